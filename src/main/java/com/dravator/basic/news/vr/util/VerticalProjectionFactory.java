package com.dravator.basic.news.vr.util;

import com.asha.vrlib.strategy.projection.AbsProjectionStrategy;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;
import com.asha.vrlib.strategy.projection.MultiFishEyeProjection;

import com.asha.vrlib.common.MDDirection;

public class VerticalProjectionFactory implements IMDProjectionFactory {

    public static final int PROJECTION_ID = 9611;

    // Only PROJECTION_ID gets a custom projection; other modes are left to the library
    @Override
    public AbsProjectionStrategy createStrategy(int type) {
        if (type != PROJECTION_ID) return null;

        return new MultiFishEyeProjection(0.745f, MDDirection.VERTICAL);
    }
}
