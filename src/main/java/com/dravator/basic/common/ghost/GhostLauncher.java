package com.dravator.basic.common.ghost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts an activity for a result from anywhere that holds a FragmentActivity: a headless
 * fragment added to it starts the intent, hands the result data to the callback when the result
 * is RESULT_OK, and removes itself.
 */
public final class GhostLauncher {

    public static final GhostLauncher INSTANCE = new GhostLauncher();

    private static final String TAG = "GhostLauncher";

    private GhostLauncher() {
    }

    public void startForResult(FragmentActivity activity, Intent intent, Function1<Intent, Unit> callback) {
        GhostFragment fragment = new GhostFragment();
        fragment.intent = intent;
        fragment.callback = callback;
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public void launchForResult(FragmentActivity activity, Intent intent, Function1<Intent, Unit> callback) {
        startForResult(activity, intent, callback);
    }

    public static class GhostFragment extends Fragment {
        private static final int REQUEST_CODE = 0x6e05;
        Intent intent;
        Function1<Intent, Unit> callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // recreated by the system without its request: nothing to wait for
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK && callback != null) {
                    callback.invoke(data);
                }
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
