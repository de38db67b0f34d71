package com.dravator.xinhuasdk.imageloader.utils;

/**
 * Work the image loader runs off the main thread, such as clearing its disk cache.
 */
public interface BackgroundTask extends Runnable {
}
