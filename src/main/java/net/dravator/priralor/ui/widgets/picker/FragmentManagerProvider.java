package net.dravator.priralor.ui.widgets.picker;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment manager of the activity a view's context belongs to (through any context wrappers),
 * or null when the view does not sit in a FragmentActivity.
 */
final class FragmentManagerProvider {

    private FragmentManagerProvider() {
    }

    static FragmentManager getFragmentManager(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return ((FragmentActivity) context).getSupportFragmentManager();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
