package com.dravator.basic.common.utils;

/**
 * Whether the leader card shows its "more" entry, as the leader configuration last said.
 */
public class FlagHolder {

    private static volatile boolean flag;

    public static boolean getFlag() {
        return flag;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }
}
