// Stand-in for MD360Player's MultiFishEyeProjection: a two-fisheye projection (kept, not drawn).
package com.asha.vrlib.strategy.projection;

import com.asha.vrlib.common.MDDirection;

public class MultiFishEyeProjection extends AbsProjectionStrategy {
    private final float radius;
    private final MDDirection direction;

    public MultiFishEyeProjection(float radius, MDDirection direction) {
        this.radius = radius;
        this.direction = direction;
    }

    public float getRadius() {
        return radius;
    }

    public MDDirection getDirection() {
        return direction;
    }
}
