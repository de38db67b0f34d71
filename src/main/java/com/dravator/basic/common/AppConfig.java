package com.dravator.basic.common;

/**
 * Build-time switches of the app.
 */
public final class AppConfig {

    /** Sticky items head the first channel's list. */
    public static final boolean ENABLE_FEATURE = true;

    private AppConfig() {
    }
}
