// Stand-in for MD360Player's BarrelDistortionConfig: the lens distortion of glass mode.
package com.asha.vrlib.model;

public class BarrelDistortionConfig {
    private boolean defaultEnabled = false;
    private float scale = 0.95f;

    public BarrelDistortionConfig setDefaultEnabled(boolean defaultEnabled) {
        this.defaultEnabled = defaultEnabled;
        return this;
    }

    public BarrelDistortionConfig setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public float getScale() {
        return scale;
    }
}
