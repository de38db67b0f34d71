/*
 * Binds a card listing substation channels: a header with either a logo image or a theme-coloured
 * text label, a "more" link, and a horizontal list of channels. The list flattens the sub-channel
 * lists of every top-level channel bean. When a logged-in user has a bound entry stored locally,
 * the matching channel is moved to the front. The nested RecyclerView's decoration, layout manager
 * and adapter are created once and reused, so a rebind only replaces the list contents. Taps on
 * the link and on a channel go through NewsRouter to the substation list and detail pages.
 */
package com.dravator.basic.core.holder;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.divider.MarginCardDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.ChannelSubstationAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubstationHolder extends NewsCardViewHolder {
    public SubstationHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // Nothing is bound when the card or its content list is missing, and the views keep their
        // current state.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        String logo = styleCardBean.getLogo();
        if (TextUtils.isEmpty(logo)) {
            holder.setViewVisible(R.id.tv_label, true);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            TextView textView = holder.getView(R.id.tv_label);
            textView.setText(holder.getContext().getString(R.string.substation));
            // Without a logo, the label gets a rounded background filled and stroked with the
            // theme colour, with a 4 dp corner radius.
            int themeRes = AppThemeInstance.getInstance().getThemeColorRes();
            textView.setBackground(ColorUtils2.createRoundDrawable(0, themeRes, themeRes, SizeUtils.dp2px(4.0F)));
        } else {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.loadImageDefault32(R.id.iv_service_more_logo, logo);
        }
        holder.setHtmlOrText(R.id.tv_service_more_title, styleCardBean.getTitle());
        holder.getTextView(R.id.tv_more).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("photo_detail_imgsrc", styleCardBean.getHeadImg());
            bundle.putString("channelCode", styleCardBean.getChannelCode());
            // The channel list is cast to ArrayList, so getChannelBeans must return an ArrayList
            // or null, or the tap throws ClassCastException.
            bundle.putParcelableArrayList("KEY_DATA", (ArrayList<? extends Parcelable>) styleCardBean.getChannelBeans());
            NewsRouter.navigate("/main/SubstationActivity", bundle);
        });

        RecyclerView rvServiceContent = holder.getView(R.id.rv_service_content);
        // The decoration is added only on the first bind, so rebinding a recycled row does not
        // stack extra spacing.
        if (rvServiceContent.getItemDecorationCount() == 0) {
            rvServiceContent.addItemDecoration(new MarginCardDivider((int) DensityUtils.dpToPx(5), 0, 0, 0, 0, (int) DensityUtils.dpToPx(5)));
        }

        List<ChannelBean> appServiceBeans = styleCardBean.getChannelBeans();
        if (appServiceBeans != null && !appServiceBeans.isEmpty()) {
            rvServiceContent.setVisibility(View.VISIBLE);
            if (rvServiceContent.getLayoutManager() == null) {
                rvServiceContent.setLayoutManager(new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false));
            }
            // The adapter and bottom padding are set up once. The click listener reads the item
            // from the adapter at tap time, so it follows whatever list was set last.
            if (rvServiceContent.getAdapter() == null) {
                BaseQuickAdapter adapter = new ChannelSubstationAdapter();
                adapter.setOnItemClickListener((adapter1, view, pos) -> {
                    ChannelBean serviceBean = (ChannelBean) adapter1.getItem(pos);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("channel", serviceBean);
                    NewsRouter.navigate("/main/SubstationDetailActivity", bundle);
                });
                rvServiceContent.setAdapter(adapter);
                rvServiceContent.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));
            }
            // Stays empty unless the user is logged in and a bound entry is stored locally.
            String rankModilarId = "";
            if (UserInfoManager.getInstance().isLoggedIn()) {
                BindRankModularData boundRankModular = new LocalDataManager(holder.getContext()).getBoundStreet();
                if (boundRankModular != null) {
                    rankModilarId = boundRankModular.getRankModilarId();
                }
            }
            int rankIndex = -1;
            List<ChannelBean> channelBeanList = new ArrayList<>();
            // Only sub-channels are shown; top-level beans without a sub-channel list add nothing.
            for (ChannelBean appServiceBean : appServiceBeans) {
                List<ChannelBean> subChannelList = appServiceBean.getSubChannelList();
                if (subChannelList != null) {
                    for (int i = 0; i < subChannelList.size(); i++) {
                        boolean equals = TextUtils.equals(rankModilarId, subChannelList.get(i).getId());
                        if (equals) {
                            // The match index is offset by the count already flattened. With a
                            // first group of 3 and a match at index 1 of the second group,
                            // rankIndex is 3 + 1 = 4. A later match overwrites an earlier one.
                            rankIndex = channelBeanList.size() + i;
                            break;
                        }
                    }
                    channelBeanList.addAll(subChannelList);
                }
            }

            // A match already at index 0 needs no swap. The swap exchanges the matched channel
            // with the first one rather than shifting the others down.
            if (rankIndex > 0) {
                Collections.swap(channelBeanList, rankIndex, 0);
            }

            ((ChannelSubstationAdapter) rvServiceContent.getAdapter()).setList(channelBeanList);
        } else {
            // An empty or missing channel list hides the nested list.
            rvServiceContent.setVisibility(View.GONE);
        }
    }
}
