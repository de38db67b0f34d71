package com.dravator.xinhuasdk.mvp;

/**
 * A screen (activity or fragment) that a presenter drives.
 */
public interface IView {
}
