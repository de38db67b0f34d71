/*
 * Adds a one-pixel horizontal line across the vertical centre of the refresh header, moves the
 * inherited top view above it and the classic centre block below it, and pins a hidden tip bar to
 * the bottom. showTip makes the bar visible at 160dp wide and grows it to the app screen width
 * over 250 ms. hideTipDelayed hides the bar again half a second later. Both methods use the
 * tipView that initView creates, so initView must have run before either is called.
 */
package com.dravator.basic.core.widget.recommend;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.R;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.xinhuasdk.utils.DensityUtils;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class RecommendRefreshHeaderView extends SmartRefreshHeaderView implements RefreshHeader {

    /**
     * Created lazily on the first showTip and then reused. Its update listener keeps the
     * LayoutParams object fetched during that first call.
     */
    private ValueAnimator widthAnimator;
    private TextView tipView;

    public RecommendRefreshHeaderView(Context context) {
        super(context);
    }

    public RecommendRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        View line = new View(context);
        line.setId(R.id.line);
        // The line is 1px high, and its id is the anchor for the ABOVE and BELOW rules that
        // follow.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.addRule(CENTER_VERTICAL);
        addView(line, params);
        params = (LayoutParams) topView.getLayoutParams();
        params.addRule(ABOVE, line.getId());
        topView.setLayoutParams(params);

        View center = findViewById(R.id.srl_classics_center);
        params = (LayoutParams) center.getLayoutParams();
        // The old BELOW anchor is removed before the new one is added, so the centre block is
        // positioned only by the new line.
        params.removeRule(BELOW);
        params.addRule(BELOW, line.getId());
        center.setLayoutParams(params);

        tipView = new TextView(context);
        // The background follows the app theme colour, with white 16dp single-line text centred on
        // it.
        tipView.setBackgroundColor(AppThemeInstance.getInstance().getThemeColorRes());
        tipView.setTextColor(0xFFFFFFFF);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        tipView.setSingleLine();
        tipView.setVisibility(GONE);
        // The 35dp height matches the 35dp offset RecommendSmartRefreshLayout holds the header
        // open at, so the bar fills exactly the visible strip.
        int tipHeight = SizeUtils.dp2px(35);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, tipHeight);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(tipView,params);
    }

    /**
     * Nothing cancels an earlier post, so each call queues its own hide 500 ms later.
     */
    public void hideTipDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                tipView.setVisibility(GONE);
            }
        },500);
    }

    public void showTip(String msg) {
        tipView.setVisibility(VISIBLE);
        tipView.setText(msg);
        final ViewGroup.LayoutParams params = tipView.getLayoutParams();
        // The width is reset to 160dp on every call, so each animation starts from the narrow bar.
        // For example, at density 3 this is 480px, which then grows to the screen width, such as
        // 1080px.
        int w = (int) DensityUtils.dp2px(getContext(), 160);
        params.width = w;
        tipView.setLayoutParams(params);

        if (widthAnimator == null) {
            widthAnimator = ValueAnimator.ofInt(w, ScreenUtils.getAppScreenWidth());
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    params.width = (int) widthAnimator.getAnimatedValue();
                    tipView.setLayoutParams(params);
                }
            });
            widthAnimator.setDuration(250);
            widthAnimator.setInterpolator(new DecelerateInterpolator());
        }
        widthAnimator.start();
    }
}
