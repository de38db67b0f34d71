package com.dravator.basic.news.vr.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.asha.vrlib.MDVRLibrary;
import com.dravator.basic.news.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Full-screen base of the panorama players: shows layoutId(), binds its views, builds the VR
 * library from createVRLibrary() and then calls init(); the library follows the activity's
 * resume, pause and destroy. busy() and cancelBusy() show and hide the loading indicator.
 */
public abstract class BaseVRActivity extends AppCompatActivity {

    protected MDVRLibrary mVRLibrary;
    /** Buffered share of the source, 0 to 100. */
    protected int mCurrentBufferPercentage;

    private Unbinder unbinder;
    private int projectionBeforePlanet = -1;

    public abstract int layoutId();

    public abstract void init();

    protected abstract MDVRLibrary createVRLibrary();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(layoutId());
        unbinder = ButterKnife.bind(this);
        mVRLibrary = createVRLibrary();
        init();
    }

    public MDVRLibrary getVRLibrary() {
        return mVRLibrary;
    }

    public void busy() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    public void cancelBusy() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    /** Little-planet view: the sphere projection, until delPlanetMoudle puts the former one back. */
    public void addPlanetMoudle() {
        if (projectionBeforePlanet < 0) {
            projectionBeforePlanet = mVRLibrary.getProjectionMode();
        }
        mVRLibrary.switchProjectionMode(this, MDVRLibrary.PROJECTION_MODE_SPHERE);
    }

    public void delPlanetMoudle() {
        if (projectionBeforePlanet >= 0) {
            mVRLibrary.switchProjectionMode(this, projectionBeforePlanet);
            projectionBeforePlanet = -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVRLibrary != null) {
            mVRLibrary.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVRLibrary != null) {
            mVRLibrary.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVRLibrary != null) {
            mVRLibrary.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
