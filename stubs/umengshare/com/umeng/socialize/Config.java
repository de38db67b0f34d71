// Stand-in for Umeng share's Config: which mini-program build a share opens.
package com.umeng.socialize;

public class Config {
    public static final int MINI_RELEASE = 0;
    public static final int MINI_TEST = 1;
    public static final int MINI_PREVIEW = 2;
    public static int MINITYPE = MINI_RELEASE;

    public static void setMiniTest() {
        MINITYPE = MINI_TEST;
    }

    public static void setMiniPreView() {
        MINITYPE = MINI_PREVIEW;
    }
}
