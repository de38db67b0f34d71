/*
 * Changes the spinner animation so that, in recommend mode, a finished refresh with pending tips
 * holds the header open 35dp and shows the tip bar, instead of collapsing at once. One second
 * later it collapses the header through the superclass animation and asks the header to hide the
 * tip. A tip text set with setTips is shown at most once and then cleared.
 */
package com.dravator.basic.core.widget.recommend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class RecommendSmartRefreshLayout extends SmartRefreshLayout {

    private boolean recommend = false;
    private String tips;

    public RecommendSmartRefreshLayout(Context context) {
        super(context);
    }

    public RecommendSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ValueAnimator animSpinner(final int spinner, int end, final Interpolator interpolator, final int duration) {
        // Only a collapse to 0 is intercepted. Every other spinner target passes straight through
        // unchanged.
        int offset = spinner;
        if (offset == 0 && recommend) {
            if (getRefreshHeader() instanceof RecommendRefreshHeaderView) {
                final RecommendRefreshHeaderView header = (RecommendRefreshHeaderView) getRefreshHeader();
                // The tip is shown only while the state is RefreshFinish and a non-empty tip is
                // pending. Otherwise the collapse proceeds normally.
                if (mState == RefreshState.RefreshFinish && !TextUtils.isEmpty(tips)) {
                    offset = SizeUtils.dp2px(35);
                    header.showTip(tips);
                    // Cleared so later collapses run normally until setTips supplies new text.
                    tips = null;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Calling the superclass directly skips this override's tip branch for
                            // the delayed collapse.
                            RecommendSmartRefreshLayout.super.animSpinner(0, 100, interpolator, duration);
                            header.hideTipDelayed();
                        }
                    },1000);
                }
            }
        }
        return super.animSpinner(offset, end, interpolator, duration);
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
