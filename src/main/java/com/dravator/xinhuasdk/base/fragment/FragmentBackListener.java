package com.dravator.xinhuasdk.base.fragment;

/**
 * A fragment that may consume the back press before its activity does.
 */
public interface FragmentBackListener {
    /** True when the fragment handled the back press. */
    boolean onBackPressed();
}
