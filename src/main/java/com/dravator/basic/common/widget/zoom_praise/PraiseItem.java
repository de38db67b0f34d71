package com.dravator.basic.common.widget.zoom_praise;

/**
 * One praise icon pair for LikeButton: the drawable shown when praised, the one shown when not,
 * and its kind.
 */
public class PraiseItem {

    public enum PraiseType {
        Heart
    }

    private final int onIconResourceId;
    private final int offIconResourceId;
    private final PraiseType praiseType;

    public PraiseItem(int onIconResourceId, int offIconResourceId, PraiseType praiseType) {
        this.onIconResourceId = onIconResourceId;
        this.offIconResourceId = offIconResourceId;
        this.praiseType = praiseType;
    }

    public int getOnIconResourceId() {
        return onIconResourceId;
    }

    public int getOffIconResourceId() {
        return offIconResourceId;
    }

    public PraiseType getPraiseType() {
        return praiseType;
    }
}
