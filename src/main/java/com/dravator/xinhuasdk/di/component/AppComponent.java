package com.dravator.xinhuasdk.di.component;

import java.util.Map;

/**
 * The app-wide object graph that screens receive in setupActivityComponent; it holds extras
 * shared across the app.
 */
public interface AppComponent {
    /** Values shared across the app by key, such as the parsed config modules. */
    Map<String, Object> extras();
}
