package com.dravator.basic;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Stands in for the arouter-register build plugin: hands ARouter the route index classes by name,
 * as the plugin's code in LogisticsCenter.loadRouterMap does, so routes resolve where there are no
 * dex files to scan. A module whose index is not in the build is skipped.
 */
public final class RouteIndex {

    private static final String PREFIX = "com.alibaba.android.arouter.routes.ARouter$$";

    /** Modules with routes: ARouter's own, then the app's former modules. */
    private static final String[] MODULES = {
            "arouterapi", "main", "news", "me", "subscribe", "rft", "civilization", "community", "core",
            "material", "modle_media_certification", "module_politics", "priralor", "topics"
    };

    private RouteIndex() {
    }

    /**
     * Must run before ARouter.init, whose afterInit looks up the interceptor service by route.
     */
    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String kind : new String[]{"Root$$", "Providers$$"}) {
                    String className = PREFIX + kind + module;
                    if (isPresent(className)) {
                        register.invoke(null, className);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route index", e);
        }
    }

    // ARouter logs a failed lookup through its logger, which ARouter.init has not set yet.
    private static boolean isPresent(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
