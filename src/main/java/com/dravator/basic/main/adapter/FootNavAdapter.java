/*
 * Builds the bottom navigation tabs for a MagicIndicator CommonNavigator from the theme's foot
 * list, with one FootNavItemHolder per tab. getTitleView creates each holder, stores it by index
 * for getHolder, and paints it selected or normal; afterwards the navigator's onSelected and
 * onDeselected callbacks repaint it, while a click only reports the index to the
 * OnTabClickListener. Icons load through one of two loaders depending on whether the theme
 * instance reports an update. When footAcr is 1, the tab at index 2 also copies its icon into the
 * separate footIcon view.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.FootNavItemHolder;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FootNavAdapter extends CommonNavigatorAdapter {

    private static final String TAG = "FootNavAdapter";

    private List<FootListBean> footList;
    /**
     * Holders keyed by tab index and filled as getTitleView runs; building a tab again replaces
     * its entry.
     */
    private final HashMap<Integer, FootNavItemHolder> holders;
    /**
     * Index of the last clicked tab, -1 until a click reaches a listener.
     */
    private int selectedPosition = -1;
    /**
     * Tab currently painted as selected, -1 before any selection; getTitleView reads it so that a
     * rebuilt tab keeps its selected look.
     */
    private int currentIndex = -1;
    private OnTabClickListener listener;
    /**
     * Taken from the holder at index 1; while that tab is unbuilt it stays null and setBadgeText
     * does nothing.
     */
    private TextView badgeView;
    /**
     * When true, normal-state labels use white_p60 instead of the theme's default foot font color.
     */
    private boolean inverted;
    /**
     * Context kept from the latest getTitleView call; applyNormalState needs it to resolve the
     * inverted color resource.
     */
    private Context context;
    private AppTheme theme;
    private ImageView footIcon;

    public FootNavAdapter(AppTheme theme, ImageView footIcon, OnTabClickListener listener) {
        this.theme = theme;
        this.footIcon = footIcon;
        this.footList = theme.getFootList();
        this.holders = new HashMap<>();
        this.listener = listener;
        // A null or empty foot list throws a NullPointerException right away instead of giving a
        // navigator with no tabs.
        if (footList == null || footList.size() == 0) {
            throw new NullPointerException("FootList is null,check json data...");
        }
    }

    @Override
    public int getCount() {
        return footList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {

        // Saved before any state is applied, because applyNormalState below resolves a color
        // through it.
        this.context = context;
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        FootNavItemHolder holder = new FootNavItemHolder(context, index, theme);
        holders.put(index, holder);
        // Only the tab at index 1 supplies the badge view.
        if (index == 1) {
            badgeView = holder.numView;
        }
        if (index == currentIndex) {
            applySelectedState(index, holder);
        } else {
            applyNormalState(index, holder);
        }
        titleView.setContentView(holder.itemView);
        titleView.setClipChildren(false);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                // The guard skips a repaint when the navigator reports the tab that is already
                // current.
                if (currentIndex != index) {
                    currentIndex = index;
                    applySelectedState(index,holder);
                }
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                applyNormalState(index,holder);
            }

            @Override
            public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

            }
        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a click also leaves selectedPosition unchanged; the painted
                // selection changes only through the navigator callbacks.
                if (listener != null) {
                    selectedPosition = index;
                    listener.onTabClick(selectedPosition);
                }
            }
        });

        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator is drawn under the tabs.
        return null;
    }

    public FootNavItemHolder getHolder(int index) {
        // Because keys run from 0 upward, this returns a holder only for index below the stored
        // count: with 5 holders, index 4 returns one and index 5 returns null.
        if (holders != null && holders.size() > index) {
            return holders.get(index);
        }
        return null;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
        // The notification makes the navigator request its title views again, and their
        // normal-state labels then use the new color.
        notifyDataSetChanged();
    }

    public void setBadgeText(String text) {
        if (badgeView != null) {
            // An empty text and "0" both hide the badge; for example "3" shows it with that text.
            if (TextUtils.isEmpty(text) || TextUtils.equals(text, "0")) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(text);
            }
        }
    }

    private void applyNormalState(int index,FootNavItemHolder holder){
        // hasUpdated decides between loadImage and loadNavImage for both the tab icon and the
        // copied footIcon.
        if (AppThemeInstance.getInstance().hasUpdated()) {
            ImageLoadUtils.loadImage(holder.iconView, theme.getFootList().get(index).getIcon());
            // With footAcr 1, the icon of the tab at index 2 is also shown in footIcon.
            if (theme.getFootAcr() == 1 && index == 2) {
                ImageLoadUtils.loadImage(footIcon, theme.getFootList().get(index).getIcon());
            }
        } else {
            ImageLoadUtils.loadNavImage(holder.iconView, theme.getFootList().get(index).getIcon());
            if (theme.getFootAcr() == 1 && index == 2) {
                ImageLoadUtils.loadNavImage(footIcon, theme.getFootList().get(index).getIcon());
            }
        }
        holder.iconView.setBackgroundResource(R.color.transparent);
        holder.nameView.setSelected(false);
        // The label color is white_p60 when inverted; otherwise it is the theme's foot-nav default
        // font string parsed by ColorUtils2.
        holder.nameView.setTextColor(inverted ? ContextCompat.getColor(context,R.color.white_p60) : ColorUtils2.parseColor(theme.getStyle().getFootNav().getDefaultFont()));
    }
    /**
     * Uses the same loader choice and footIcon copy as applyNormalState but with the active icon.
     * The label takes the theme color whatever inverted is, and festive mode puts ic_foot_nav_bg
     * behind the icon.
     */
    public void applySelectedState(int index,FootNavItemHolder holder) {
        if (AppThemeInstance.getInstance().hasUpdated()) {
            ImageLoadUtils.loadImage(holder.iconView, theme.getFootList().get(index).getIconActive());
            if (theme.getFootAcr() == 1 && index == 2) {
                ImageLoadUtils.loadImage(footIcon, theme.getFootList().get(index).getIconActive());
            }
        } else {
            ImageLoadUtils.loadNavImage(holder.iconView, theme.getFootList().get(index).getIconActive());
            if (theme.getFootAcr() == 1 && index == 2) {
                ImageLoadUtils.loadNavImage(footIcon, theme.getFootList().get(index).getIconActive());
            }
        }
        holder.nameView.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
        if (AppThemeInstance.getInstance().isFestiveMode()) {
            holder.iconView.setBackgroundResource(R.mipmap.ic_foot_nav_bg);
        }else {
            holder.iconView.setBackgroundResource(R.color.transparent);
        }
        // setTextColor above gives a single color, so the label's look does not depend on this
        // selected flag in either state.
        holder.nameView.setSelected(false);
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

}
