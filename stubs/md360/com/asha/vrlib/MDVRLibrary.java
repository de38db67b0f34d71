// Stand-in for MD360Player's MDVRLibrary: keeps the display, interaction and projection settings
// and hands the video player a Surface to play into; it renders no panorama.
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.Surface;

import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;

public class MDVRLibrary {
    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int DISPLAY_MODE_GLASS = 102;
    public static final int INTERACTIVE_MODE_MOTION = 1;
    public static final int INTERACTIVE_MODE_TOUCH = 2;
    public static final int INTERACTIVE_MODE_MOTION_WITH_TOUCH = 3;
    public static final int INTERACTIVE_MODE_CARDBORAD_MOTION = 4;
    public static final int INTERACTIVE_MODE_CARDBORAD_MOTION_WITH_TOUCH = 5;
    public static final int PROJECTION_MODE_SPHERE = 201;

    private final Builder mConfig;
    private int mDisplayMode;
    private int mInteractiveMode;
    private int mProjectionMode = PROJECTION_MODE_SPHERE;
    private float mTextureWidth;
    private float mTextureHeight;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;

    private MDVRLibrary(Builder builder) {
        mConfig = builder;
        mDisplayMode = builder.displayMode;
        mInteractiveMode = builder.interactiveMode;
        if (builder.surfaceReadyCallback != null) {
            try {
                // The Surface is made at once on the calling thread and handed to the callback
                // before this constructor returns, and nothing is ever drawn from it. MD360Player
                // instead creates its video texture on its GL thread and reports the Surface
                // later.
                mSurfaceTexture = new SurfaceTexture(0);
                mSurface = new Surface(mSurfaceTexture);
                builder.surfaceReadyCallback.onSurfaceReady(mSurface);
            } catch (RuntimeException e) {
                if (builder.notSupportCallback != null) {
                    // Here the not-supported callback fires only when the Surface or
                    // SurfaceTexture cannot be built. It then gets the interactive mode as its
                    // argument. MD360Player calls it when the device lacks the sensors for the
                    // chosen interactive mode.
                    builder.notSupportCallback.onNotSupport(mInteractiveMode);
                }
            }
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The mode is only recorded, with no change to rendering, unlike MD360Player.
     */
    public void switchDisplayMode(Context context, int mode) {
        mDisplayMode = mode;
    }

    public void switchInteractiveMode(Context context, int mode) {
        mInteractiveMode = mode;
    }

    public void switchProjectionMode(Context context, int mode) {
        mProjectionMode = mode;
    }

    public int getDisplayMode() {
        return mDisplayMode;
    }

    public int getInteractiveMode() {
        return mInteractiveMode;
    }

    public int getProjectionMode() {
        return mProjectionMode;
    }

    /** The video's frame size changed. */
    public void onTextureResize(float width, float height) {
        mTextureWidth = width;
        mTextureHeight = height;
    }

    /** The player behind the surface changed (e.g. prepared again). */
    public void notifyPlayerChanged() {
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // Any finger lifting counts as a click, and the event is never reported as consumed.
        // MD360Player runs its touch and pinch handlers and detects real taps.
        if (mConfig.gestureListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            mConfig.gestureListener.onClick(event);
        }
        return false;
    }

    public void onResume(Context context) {
        if (mConfig.glSurfaceView != null) {
            mConfig.glSurfaceView.onResume();
        }
    }

    public void onPause(Context context) {
        if (mConfig.glSurfaceView != null) {
            mConfig.glSurfaceView.onPause();
        }
    }

    public void onDestroy() {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
    }

    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    public interface INotSupportCallback {
        void onNotSupport(int mode);
    }

    public interface IGestureListener {
        void onClick(MotionEvent e);
    }

    public static class Builder {
        private final Activity activity;
        private int displayMode = DISPLAY_MODE_NORMAL;
        private int interactiveMode = INTERACTIVE_MODE_MOTION;
        private IOnSurfaceReadyCallback surfaceReadyCallback;
        private INotSupportCallback notSupportCallback;
        private IGestureListener gestureListener;
        private MDPinchConfig pinchConfig = new MDPinchConfig();
        private boolean pinchEnabled;
        private MD360DirectorFactory directorFactory;
        private IMDProjectionFactory projectionFactory;
        private BarrelDistortionConfig barrelDistortionConfig = new BarrelDistortionConfig();
        private GLSurfaceView glSurfaceView;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder displayMode(int displayMode) {
            this.displayMode = displayMode;
            return this;
        }

        public Builder interactiveMode(int interactiveMode) {
            this.interactiveMode = interactiveMode;
            return this;
        }

        public Builder asVideo(IOnSurfaceReadyCallback callback) {
            surfaceReadyCallback = callback;
            return this;
        }

        public Builder ifNotSupport(INotSupportCallback callback) {
            notSupportCallback = callback;
            return this;
        }

        public Builder listenGesture(IGestureListener listener) {
            gestureListener = listener;
            return this;
        }

        public Builder pinchConfig(MDPinchConfig config) {
            pinchConfig = config;
            return this;
        }

        public Builder pinchEnabled(boolean enabled) {
            pinchEnabled = enabled;
            return this;
        }

        public Builder directorFactory(MD360DirectorFactory factory) {
            directorFactory = factory;
            return this;
        }

        public Builder projectionFactory(IMDProjectionFactory factory) {
            projectionFactory = factory;
            return this;
        }

        public Builder barrelDistortionConfig(BarrelDistortionConfig config) {
            barrelDistortionConfig = config;
            return this;
        }

        public MDVRLibrary build(GLSurfaceView glSurfaceView) {
            this.glSurfaceView = glSurfaceView;
            return new MDVRLibrary(this);
        }
    }
}
