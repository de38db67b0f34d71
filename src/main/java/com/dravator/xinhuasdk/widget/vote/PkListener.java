package com.dravator.xinhuasdk.widget.vote;

/**
 * Hears which side of a PkView the user supports.
 */
public interface PkListener {
    void onPositiveSupport();

    void onNegativeSupport();
}
