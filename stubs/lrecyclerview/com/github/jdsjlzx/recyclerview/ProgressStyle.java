// Stand-in for LRecyclerView's ProgressStyle: the spinner style numbers of header and footer.
package com.github.jdsjlzx.recyclerview;

public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int BallSpinFadeLoader = 22;
    public static final int LineSpinFadeLoader = 23;
}
