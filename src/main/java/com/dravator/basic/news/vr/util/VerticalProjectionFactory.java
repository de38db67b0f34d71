package com.dravator.basic.news.vr.util;

import com.asha.vrlib.strategy.projection.a_2;
import com.asha.vrlib.strategy.projection.d_2;
import com.asha.vrlib.strategy.projection.f_2;

import s.c_2;

public class VerticalProjectionFactory implements d_2 {

    public static final int PROJECTION_ID = 9611;

    // Only PROJECTION_ID gets a custom projection; other modes are left to the library
    @Override
    public a_2 a(int type) {
        if (type != PROJECTION_ID) return null;

        return new f_2(0.745f, c_2.VERTICAL);
    }
}
