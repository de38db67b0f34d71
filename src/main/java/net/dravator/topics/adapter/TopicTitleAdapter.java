/*
 * Feeds a MagicIndicator navigator one colored title view per string plus a fixed-width underline,
 * and passes title clicks to the listener as the tapped position. The navigator asks getCount for
 * the number of titles, then builds the indicator and each title view.
 */
package net.dravator.topics.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.dravator.topics.R;

public class TopicTitleAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {

    private Activity activity;
    private List<String> titles;
    private OnTitleClickListener listener;

    public TopicTitleAdapter(List<String> titles, OnTitleClickListener listener ,Activity activity) {
        this.titles = titles;
        this.listener = listener;
        this.activity = activity ;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles, so no title view is requested.
        return null == titles ? 0 : titles.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the set 30dp width instead of the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 30.0));
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
        // Uses the current app theme color, read each time an indicator is built.
        indicator.setColors(AppThemeInstance.getInstance().getThemeColorRes());
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int position) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Called only for positions below getCount(), so titles is non-null here.
        colorTransitionPagerTitleView.setText(titles.get(position));
        // Horizontal padding of 20dp on each side, converted without a context, unlike the
        // indicator's sizes.
        colorTransitionPagerTitleView.setPadding(DensityUtils2.dp2px(20.0F), 0, DensityUtils2.dp2px(20.0F), 0);
        // Both colors resolve against the stored activity, so it must be non-null.
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity ,R.color.news_related_title));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity ,R.color.common_title));
        colorTransitionPagerTitleView.setTextSize(17);
        // The lambda captures this view's position, so each title reports its own index.
        colorTransitionPagerTitleView.setOnClickListener(view -> onItemClick(position, view));
        return colorTransitionPagerTitleView;
    }

    private void onItemClick(int position, View v) {
        // A click needs a non-null listener.
        listener.onTitleClick(position);
    }

    public interface OnTitleClickListener {
        void onTitleClick(int position);
    }
}
