package com.dravator.xinhuasdk.base.fragment;

/**
 * Which directions of a list's refresh layout are on: both, pull-down only, load-more only or
 * none.
 */
public enum RefreshMode {
    NONE, BOTH, TOP, BOTTOM
}
