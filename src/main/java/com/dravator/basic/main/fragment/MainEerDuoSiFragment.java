/*
 * Adds a custom right-hand group to the title bar, made of two icons and a divider. It keeps the
 * group, the search box and the icon tints in step as the base class switches the bar between
 * transparent, opaque and partly faded states. initTitleBar builds the group and captures the
 * views. Each restyling override calls the base version first and then changes those captured
 * views, so they all need initTitleBar to have run. The second icon opens another app when it is
 * installed, or a web page otherwise.
 */
package com.dravator.basic.main.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.ColorHexUtils;

@Route(path = "/main/MainEerDuoSiFragment")
public class MainEerDuoSiFragment extends MainWhiteFragment {

    /**
     * Captured in initTitleBar; null until then.
     */
    private ImageView titleLeftIcon;
    private LinearLayout titleMiddleLayout;
    private ImageView searchIcon;
    private TextView searchHint;
    private ImageView addChannelIcon;
    private LinearLayout rightContainer;
    private ImageView robotIcon;
    private ImageView mengyuIcon;
    private View rightDivider;


    @Override
    protected void initTitleBar() {
        customTitleBar.setupTitleBar(appTheme, footPosition, this::onTitleBarClick);
        // Hides the first right slot; the second slot receives the custom group instead.
        customTitleBar.rlyNavTopRight1.setVisibility(View.GONE);

        // Inflated without a parent, so its size and placement come from the explicit params
        // below: 36 dp high, centred vertically, with 6 dp side margins.
        rightContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_home_titlebar_custom_eerduosi, null);
        robotIcon = rightContainer.findViewById(R.id.iv_eerduosi_right_1);
        mengyuIcon = rightContainer.findViewById(R.id.iv_eerduosi_right_2);
        robotIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mengyuIcon.setOnClickListener(v -> openMengyu(v));
        rightDivider = rightContainer.findViewById(R.id.v_eerduosi_right_divider);
        ImageLoadUtils.loadNavIcon(robotIcon, "icon_eerduosi_home_robot.png");
        ImageLoadUtils.loadNavIcon(mengyuIcon, "icon_eerduosi_home_mengyu.png");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(36));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.setMargins(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);
        customTitleBar.rlyNavTopRight2.addView(rightContainer, layoutParams);
        // Zero padding lets the group fill the slot apart from its margins.
        customTitleBar.rlyNavTopRight2.setPadding(0, 0, 0, 0);
        customTitleBar.rlyNavTopRight2.setVisibility(View.VISIBLE);
        customTitleBar.ivNavTopRight2.setVisibility(View.GONE);

        titleLeftIcon = customTitleBar.ivNavTopLeft1;
        titleMiddleLayout = customTitleBar.llyNavTopMiddle;
        searchIcon = customTitleBar.ivSearchBox;
        searchHint = customTitleBar.searchNavTopMiddle;
        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);

        // Starts in the opaque look, with stroked backgrounds and the dark search icon.
        updateSearchBar(false);
    }

    // Launches the installed app, otherwise falls back to the web page
    private void openMengyu(View view) {
        if (AppUtils.isAppInstalled("com.menk.network")) {
            AppUtils.launchApp("com.menk.network");
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.portal.example/mengyu//index.shtml?session=&site=53"));
            // If no activity can handle the link, the exception is printed and the tap does
            // nothing instead of crashing.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isCarouselEnabled() {
        // The carousel is enabled exactly when FeatureSwitch.isNotOtherFlavor returns true.
        return FeatureSwitch.isNotOtherFlavor();
    }

    @Override
    protected void updateHeaderAlpha(float alpha) {
        super.updateHeaderAlpha(alpha);

        int defaultTextColor;
        if (ThemeUtils.getInstance().isNightMode()) {
            defaultTextColor = getResources().getColor(R.color.color_99);
        } else {
            defaultTextColor = getResources().getColor(R.color.black_20);
        }

        int hintColor = ColorHexUtils.evaluateColor(alpha, ContextCompat.getColor(context, R.color.white_p60), defaultTextColor);
        searchHint.setTextColor(hintColor);
        int iconColor = ColorHexUtils.evaluateColor(alpha, 0xFFFFFFFF, 0);
        titleLeftIcon.setColorFilter(iconColor);
        addChannelIcon.setColorFilter(iconColor);
        robotIcon.setColorFilter(iconColor);
        mengyuIcon.setColorFilter(iconColor);
    }

    @Override
    protected void setBarOpaque() {
        super.setBarOpaque();
        titleLeftIcon.setColorFilter(0);
        addChannelIcon.setColorFilter(0);
        robotIcon.setColorFilter(0);
        mengyuIcon.setColorFilter(0);
        rightDivider.setBackgroundResource(R.color.black_20);
        rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
        titleMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);

        int defaultTextColor;
        if (ThemeUtils.getInstance().isNightMode()) {
            defaultTextColor = getResources().getColor(R.color.color_99);
        } else {
            defaultTextColor = getResources().getColor(R.color.black_20);
        }
        searchHint.setTextColor(defaultTextColor);
        searchIcon.setImageResource(R.mipmap.main_icon_search);
    }

    @Override
    protected void updateSearchBar(boolean isTransparent) {
        super.updateSearchBar(isTransparent);
        if (isTransparent) {
            rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            titleMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchIcon.setImageResource(R.mipmap.main_icon_search_white);
            rightDivider.setBackgroundResource(R.color.white_p20);

        } else {
            rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            titleMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            searchIcon.setImageResource(R.mipmap.main_icon_search);
            rightDivider.setBackgroundResource(R.color.black_20);
        }
    }

    @Override
    protected void setBarTransparent() {
        super.setBarTransparent();
        titleLeftIcon.setColorFilter(0xFFFFFFFF);
        addChannelIcon.setColorFilter(0xFFFFFFFF);
        robotIcon.setColorFilter(0xFFFFFFFF);
        mengyuIcon.setColorFilter(0xFFFFFFFF);

        rightDivider.setBackgroundResource(R.color.white_p20);
        rightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        titleMiddleLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchHint.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        searchIcon.setImageResource(R.mipmap.main_icon_search_white);
    }
}
