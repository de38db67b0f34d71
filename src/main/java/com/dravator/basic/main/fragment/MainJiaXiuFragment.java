/*
 * Restyles the home title bar for one variant of the carousel screen. The left, add-channel and
 * (while logged out) right icons are tinted white while the bar is transparent, tinted with a
 * blend of white and transparent as the scroll alpha changes, and cleared once the bar is opaque.
 * The search box switches between a white look and a rounded background tinted from the theme,
 * with fixed colors in night mode. The parent's updateBarStyle and onScrollAlphaChanged call these
 * overrides, and initTitleBar ends by putting the bar in its transparent state.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.config.TopNavFont;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.ColorHexUtils;
import com.dravator.basic.main.widget.CustomTitleBar;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/main/MainJiaXiuFragment")
public class MainJiaXiuFragment extends MainWhiteFragment {

    /**
     * Captured from customTitleBar in initTitleBar; every override below dereferences them, so
     * initTitleBar must run before any of them.
     */
    private ImageView addChannelIcon, leftIcon, rightIcon, searchIcon;
    private LinearLayout searchLayout;
    private TextView searchText;

    @Override
    protected void initTitleBar() {
        // The bar is set up from the theme and foot position first; its child views are captured
        // and restyled only after that.
        customTitleBar.setupTitleBar(appTheme, footPosition, this::onTitleBarClick);
        leftIcon = customTitleBar.ivNavTopLeft1;
        searchLayout = customTitleBar.llyNavTopMiddle;
        searchIcon = customTitleBar.ivSearchBox;
        searchText = customTitleBar.searchNavTopMiddle;
        rightIcon = customTitleBar.ivNavTopRight1;
        addChannelIcon = customTitleBar.ivAddChannel;
        addChannelIcon.setImageResource(R.drawable.ic_title_channel_jx_black);
        // Starts transparent: the parent sets barAlpha to 0, which lets updateBarStyle skip a
        // repeated transparent call and lets onLoginChangedEvent detect the transparent bar.
        setBarTransparent();
    }

    @Override
    protected void updateHeaderAlpha(float alpha) {
        super.updateHeaderAlpha(alpha);
        // The tint blends white and transparent using alpha, and it is applied on every scroll
        // update that reaches this hook.
        int color = ColorHexUtils.blendColor(alpha, Color.WHITE, Color.TRANSPARENT);
        leftIcon.setColorFilter(color);
        addChannelIcon.setColorFilter(color);
        // The right icon is tinted only while logged out; when logged in it keeps whatever it
        // shows.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            rightIcon.setColorFilter(color);
        }
    }

    @Override
    protected void setBarOpaque() {
        super.setBarOpaque();
        // A transparent filter in the default SRC_ATOP mode leaves the pixels unchanged, so this
        // clears the white tint. The right icon is cleared whatever the login state.
        leftIcon.setColorFilter(Color.TRANSPARENT);
        addChannelIcon.setColorFilter(Color.TRANSPARENT);
        rightIcon.setColorFilter(Color.TRANSPARENT);
        TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
        Drawable drawable = ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
        // Night mode uses a fixed dark gray; otherwise the theme's top-nav search background color
        // is used. The text color below follows the same split.
        DrawableCompat.setTint(drawable, ThemeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorUtils2.parseColor(topNav.getSearchBgColor()));
        searchLayout.setBackground(drawable);
        int color = ThemeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(topNav.getSearchFontColor());
        searchText.setTextColor(color);
        searchIcon.setImageResource(R.mipmap.main_icon_search);
    }

    @Override
    protected void updateSearchBar(boolean isLight) {
        super.updateSearchBar(isLight);
        // isLight is true when scroll alpha is below 0.5. For example, 0.3 gives the same white
        // look as setBarTransparent, while 0.7 gives the theme-tinted look that setBarOpaque also
        // applies.
        if (isLight) {
            searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            searchText.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
            searchIcon.setImageResource(R.mipmap.main_icon_search_white);
        } else {
            TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
            Drawable drawable = ColorUtils2.getDrawable(context, R.drawable.shape_nav_top_search_bg_corner30);
            DrawableCompat.setTint(drawable, ThemeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorUtils2.parseColor(topNav.getSearchBgColor()));
            searchLayout.setBackground(drawable);
            int color = ThemeUtils.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(topNav.getSearchFontColor());
            searchText.setTextColor(color);
            searchIcon.setImageResource(R.mipmap.main_icon_search);
        }
    }

    @Override
    protected void setBarTransparent() {
        super.setBarTransparent();
        leftIcon.setColorFilter(Color.WHITE);
        addChannelIcon.setColorFilter(Color.WHITE);
        // As in updateHeaderAlpha, the right icon gets the white tint only while logged out.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            rightIcon.setColorFilter(Color.WHITE);
        }
        searchLayout.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        searchIcon.setImageResource(R.mipmap.main_icon_search_white);
    }

    @Override
    public void onLoginChangedEvent(LoginSuccessEvent eventInfo) {
        super.onLoginChangedEvent(eventInfo);
        // The white tint is re-applied only when the user is now logged out and barAlpha is
        // exactly 0, meaning the bar is fully transparent. At any other alpha the icon is left as
        // the super call leaves it.
        if (!UserInfoManager.getInstance().isLoggedIn() && barAlpha == 0f) {
            rightIcon.setColorFilter(Color.WHITE);
        }
    }

    @Override
    protected IPagerIndicator createIndicator() {
        // A single channel gets no indicator.
        if (channelTitles.size() == 1) {
            return null;
        }
        LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
        // On the carousel tab no indicator is drawn unless festive mode is on. The new instance is
        // then discarded.
        if (viewPager.getCurrentItem() == currentTabIndex && !AppThemeInstance.getInstance().isFestiveMode()) {
            return null;
        }
        // Colors are set only when the magic indicator has a tag: white in festive mode, the theme
        // color for a white theme, plain white otherwise.
        if (magicIndicator != null && magicIndicator.getTag() != null) {
            linePagerIndicator.setColors(AppThemeInstance.getInstance().isFestiveMode() ? getResources().getColor(R.color.white) : AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getThemeColorRes() : Color.WHITE);
        }
        return linePagerIndicator;
    }
}
