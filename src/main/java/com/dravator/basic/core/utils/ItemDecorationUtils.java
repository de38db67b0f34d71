/*
 * Builds RecyclerView item decorations that separate list rows. Each one chooses between
 * transparent card spacing and coloured divider lines from the list-style and split-line settings
 * read through AppThemeInstance. Header rows added by the project's adapters are kept out of the
 * spacing or divider rules by comparing the raw position with each adapter's header count. Each
 * call returns a new decoration.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.widget.divider.BaseItemDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.AtlasAdapter;
import com.dravator.basic.core.adapter.NewsItem24HourAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.xinhuasdk.utils.DensityUtils;

public class ItemDecorationUtils {

    /**
     * 创建一个用于卡片间隔分隔的 Decoration，首项上下都有间隔，头部不留间隔
     * 
     * @param context Context
     */
    public static RecyclerView.ItemDecoration createCardDivider(Context context) {
        return new BaseItemDivider() {
            // Resolved once from the given context when this decoration instance is created.
            final int dividerSize = context.getResources()
                    .getDimensionPixelSize(R.dimen.list_item_card_divider);
            @Override
            public ItemSpacing getSpacing(int position, RecyclerView recyclerView) {
                // Turns the raw position into a content position by subtracting the header count
                // for the three known adapter types; any other adapter keeps its raw position.
                // Example: with 2 headers, position 1 becomes -1 (a header) and position 2 becomes
                // 0 (the first item).
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof NewsItemAdapter) {
                    position -= ((NewsItemAdapter) adapter).getHeaderLayoutCount();
                } else if (adapter instanceof AtlasAdapter) {
                    position -= ((AtlasAdapter) adapter).getHeaderLayoutCount();
                } else if (adapter instanceof NewsItem24HourAdapter) {
                    position -= ((NewsItem24HourAdapter) adapter).getHeaderLayoutCount();
                }
                ItemSpacing itemSpacing = new MutableSpacing();
                // Headers get no spacing, the first item gets space above and below, and each
                // later item only below, so two adjacent cards share one gap instead of two.
                if (position < 0) {
                    itemSpacing.top = 0;
                    itemSpacing.bottom = 0;
                } else if (position == 0) {
                    itemSpacing.top = itemSpacing.bottom = dividerSize;
                } else {
                    itemSpacing.top = 0;
                    itemSpacing.bottom = dividerSize;
                }
                return itemSpacing;
            }
        };
    }

    public static DividerDecoration createListDivider(Context context){
         DividerDecoration dividerDecoration;
        // List style 2 gets a transparent gap of the card divider height, the same case in which
        // createThemeDivider returns createCardDivider. Other styles get a coloured line.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2){
            dividerDecoration = new DividerDecoration
                    .Builder(AppContextUtils.getAppContext())
                    .setHeight(R.dimen.list_item_card_divider)
                    .setColor(Color.TRANSPARENT)
                    .l(true)
                    .build();

        }else {
            // The passed context is only used to resolve the colour; the builders receive the
            // application context from AppContextUtils.
            final int colorId = context.getResources()
                    .getColor(R.color.color_card_bg);

            int splitLine = AppThemeInstance.getInstance().getAppTheme().getSplitLine();
            // splitLine 1 selects the crude height with no padding; any other value gets the
            // standard height plus the divider padding resource.
            if (splitLine == 1){
                dividerDecoration = new DividerDecoration
                        .Builder(AppContextUtils.getAppContext())
                        .setHeight(R.dimen.lrecyclerview_divider_height_crude)
                        .setColor(colorId)
                        .build();

            }else {
                dividerDecoration = new DividerDecoration
                        .Builder(AppContextUtils.getAppContext())
                        .setHeight(R.dimen.lrecyclerview_divider_height)
                        .setPadding(R.dimen.lrecyclerview_divider_padding)
                        .setColor(colorId)
                        .build();
            }

        }

        return dividerDecoration;
    }


    /**
     * 根据主题的列表样式和分割线设置创建 Decoration
     *
     * @param context Context
     */
    public static RecyclerView.ItemDecoration createThemeDivider(Context context) {
        ItemDivider itemDivider;
        // Style 2 delegates to the card spacing, so the split-line setting is ignored in that
        // case.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2){
            return createCardDivider(context);
        }
        int colorId = context.getResources()
                .getColor(R.color.color_card_bg);
        int splitLine = AppThemeInstance.getInstance().getAppTheme().getSplitLine();
        if (splitLine == 1) {
            // The visibility provider answers true only for header rows of a NewsItemAdapter, that
            // is positions below its header count, and false for every row of other adapters.
            itemDivider = new ItemDivider.Builder(context)
                    .showFirstDivider()
                    .sizeResId(R.dimen.dimen4)
                    .color(colorId)
                    .visibilityProvider((position, recyclerView) ->
                            recyclerView.getAdapter() instanceof NewsItemAdapter &&
                                    position - ((NewsItemAdapter) recyclerView.getAdapter()).getHeaderLayoutCount() < 0)
                    .build();
        } else {
            // Any split-line value other than 1 gets the dimen0_5 size, with 0 and the dimen10
            // pixel size passed to margin.
            itemDivider = new ItemDivider.Builder(context)
                    .showFirstDivider()
                    .sizeResId(R.dimen.dimen0_5)
                    .margin(0, context.getResources().getDimensionPixelSize(R.dimen.dimen10))
                    .color(colorId)
                    .visibilityProvider((position, recyclerView) ->
                            recyclerView.getAdapter() instanceof NewsItemAdapter &&
                                    position - ((NewsItemAdapter) recyclerView.getAdapter()).getHeaderLayoutCount() < 0)
                    .build();
        }
        return itemDivider;
    }

    /**
     * 创建一个用于空间幅度分隔的 Decoration，分隔大小 4dp，NewsItemAdapter 的头部被过滤
     *
     * @param context Context
     */
    public static RecyclerView.ItemDecoration createHeaderAwareDivider(Context context) {
        int colorId = context.getResources()
                .getColor(R.color.color_card_bg);
        // Same settings as the splitLine 1 branch of createThemeDivider, but without consulting
        // the theme.
        return new ItemDivider.Builder(context)
                .showFirstDivider()
                .sizeResId(R.dimen.dimen4)
                .color(colorId)
                .visibilityProvider((position, recyclerView) ->
                        recyclerView.getAdapter() instanceof NewsItemAdapter &&
                                position - ((NewsItemAdapter) recyclerView.getAdapter()).getHeaderLayoutCount() < 0)
                .build();
    }


    /**
     * 创建一个 0.5dp 的细分隔线 Decoration，左侧缩进 12dp
     *
     * @param context Context
     */
    public static RecyclerView.ItemDecoration createThinDivider(Context context) {
        int colorId = context.getResources()
                .getColor(R.color.color_card_bg);
        // No first divider and no visibility provider are set, so header rows get the line like
        // any other row.
        return new ItemDivider.Builder(context)
                .sizeResId(R.dimen.dimen0_5)
                .margin((int) DensityUtils.dp2px(context,12), 0)
                .color(colorId)
                .build();
    }
}
