package com.dravator.xinhuasdk.base.fragment;

/**
 * The back-press contract under the name view-binding fragments implement; the same as
 * FragmentBackListener.
 */
public interface BackPressedHandler extends FragmentBackListener {
}
