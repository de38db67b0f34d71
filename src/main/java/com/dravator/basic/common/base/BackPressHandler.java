package com.dravator.basic.common.base;

/**
 * Lets a component take part in back-press handling. The boolean reports the outcome to the
 * caller.
 */
public interface BackPressHandler {

    boolean onBackPressed();
}
