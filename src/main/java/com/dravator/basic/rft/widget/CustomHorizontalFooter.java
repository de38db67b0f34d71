/*
 * Supplies a horizontal load-more footer view for SmoothRefreshLayout: a centred progress spinner
 * that the layout's callbacks animate. The constructor builds the view tree once. onRefreshBegin
 * starts the spinner and onRefreshComplete stops it, while every other IRefreshView callback does
 * nothing. getView hands back the footer itself, so the layout places this RelativeLayout
 * directly.
 */
package com.dravator.basic.rft.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.drawable.ProgressDrawable;
import com.dravator.xinhuasdk.utils.DensityUtils;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.indicator.IIndicator;

import me.dkzwm.widget.srl.extra.IRefreshView;

/**
 * 横向加载更多的footer，居中显示一个旋转的进度图标
 */
public class CustomHorizontalFooter extends RelativeLayout implements IRefreshView {

    /**
     * Started in onRefreshBegin and stopped in onRefreshComplete.
     */
    private ProgressDrawable drawable;


    public CustomHorizontalFooter(Context context) {
        super(context);
        initView(context);
    }

    /**
     * A LinearLayout holding a 20 dp square icon with 8 dp side margins is wrapped to its content
     * and centred in this layout, so the spinner stays in the middle of whatever size the footer
     * is given.
     */
    private void initView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView imageView = new ImageView(context);
         drawable = new ProgressDrawable();
        // The colour is ARGB with full alpha; the drawable has to exist before any refresh
        // callback runs, since only those callbacks start and stop it.
        drawable.setColor(0xff666666);
        imageView.setImageDrawable(drawable);

        // dpToPx results are cast to int, so any fractional pixel is dropped.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) DensityUtils.dpToPx(context, 20), (int) DensityUtils.dpToPx(context, 20));
        params.leftMargin = (int) DensityUtils.dpToPx(context, 8);
        params.rightMargin = (int) DensityUtils.dpToPx(context, 8);
        linearLayout.addView(imageView, params);

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(linearLayout, layoutParams);
    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {

    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, IIndicator indicator) {
        // Guarded by a null check, although initView assigns the drawable in the only constructor.
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator) {

    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout frame, byte status, IIndicator indicator) {

    }

    @Override
    public void onFingerUp(SmoothRefreshLayout frame, IIndicator indicator) {

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {

    }

    @Override
    public int getCustomHeight() {
        return 0;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getType() {
        return 1;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
