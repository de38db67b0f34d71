/*
 * Binds a news card that holds a horizontally scrolling list of subscribable media. bindData fills
 * the header with a logo resource, a remote logo or a theme-coloured text label, then sets the
 * title. It then installs a new SubscribeRecommendAdapter over the card's content list and
 * registers this holder as that adapter's listener, so item taps and follow taps come back to
 * onContentClick and onFollowClick. A follow tap toggles the subscription through the holder's
 * presenter and reports a statistic. bindDataPayloads refreshes or replaces the inner items
 * without a full bind, and setScrollHor scrolls the inner list once bindData has stored it.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.widget.divider.MarginCardDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.SubscribeRecommendAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;

import java.util.List;

public class NewsSubRecommendHolder extends NewsCardViewHolder implements SubscribeRecommendAdapter.OnSubscribeActionListener {

    /**
     * Replaced by a new adapter on every bindData; it stays null until the first bind, which is
     * why bindDataPayloads checks it before use.
     */
    SubscribeRecommendAdapter recommendRecyclerAdapter;
    /**
     * One presenter per holder, built with the application context; it sends both the add and the
     * delete subscription requests.
     */
    SubRecommendPresenter presenter = new SubRecommendPresenter(AppContextUtils.getContext());
    /**
     * Stored by bindData, so setScrollHor does nothing on a holder that has not been bound yet.
     */
    RecyclerView recyclerView;


    public NewsSubRecommendHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void onContentClick(SubscribeBean subscribeBean) {
        NewsRouter.openSubscribe(subscribeBean);
    }

    @Override
    public void onFollowClick(SubscribeBean subscribeBean, View view) {
        // When the user is not logged in, this returns before any request is sent or any statistic
        // is reported.
        if (NewsRouter.isNotLoggedIn()) {
            return;
        }
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(subscribeBean.getId());
        // An isSubscribe value of 1 sends a delete request; any other value, such as 0, sends an
        // add request.
        if (subscribeBean.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(followMediaParams);
        } else {
            presenter.requestAddSubscribe(followMediaParams);

        }
        // The flag is computed from the bean's value as read here, so 0 reports true (a follow)
        // and any other value reports false.
        StatisticsUtils.reportFollow(subscribeBean.getIsSubscribe() == 0, 1,
                subscribeBean.getId());
    }

    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int layoutPosition) {
        super.bindData(holder, item, layoutPosition);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // Without a content list there is nothing for the inner list to show, so the header and
        // title stay as the base bind left them.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        // A local logo resource takes precedence, then a non-empty logo URL, and otherwise the
        // text label; each branch sets both views' visibility because the row view is recycled.
        if (styleCardBean.getLogoRes() != 0) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
            holder.getImageView(R.id.iv_subscribe_logo).setImageResource(styleCardBean.getLogoRes());
        } else {
            String logo = styleCardBean.getLogo();
            if (!TextUtils.isEmpty(logo)) {
                holder.setViewVisibility(R.id.tv_label, View.GONE);
                holder.setViewVisibility(R.id.iv_subscribe_logo, View.VISIBLE);
                holder.loadImageWithPlaceholder(R.id.iv_subscribe_logo, logo, R.drawable.vc_default_image_1_1);
            } else {
                holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
                holder.setViewVisibility(R.id.iv_subscribe_logo, View.GONE);
                int themeColorRes = AppThemeInstance.getInstance().getThemeColorRes();
                TextView tvLabel = (TextView) holder.getView(R.id.tv_label);
                tvLabel.setText(holder.getContext().getString(R.string.recommend_subscribe));
                // The label background is a shape built from the theme colour, passed twice, plus
                // a 4dp value converted to pixels.
                tvLabel.setBackground(ColorUtils2.createShapeDrawable(0
                        , themeColorRes, themeColorRes, SizeUtils.dp2px(4f)));
            }
        }
        holder.getTextView(R.id.tv_title).setText(styleCardBean.getTitle());
        recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new horizontal layout manager is set on every bind, replacing the one from the
        // previous bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContextUtils.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        RecyclerView.ItemDecoration cardDivider = null;
        // A divider is added only when the list has no decoration yet, so rebinding a recycled
        // view does not stack dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            cardDivider = new MarginCardDivider(holder.context);
            recyclerView.addItemDecoration(cardDivider);
        }
        recommendRecyclerAdapter = new SubscribeRecommendAdapter(AppContextUtils.getContext(), contentList);
        recommendRecyclerAdapter.setItemStyle(6);
        recyclerView.setAdapter(recommendRecyclerAdapter);
        // The listener is attached to the new adapter, so taps inside the list call back into this
        // holder.
        recommendRecyclerAdapter.setListener(this);
        // If the card id is empty, the general more-subscriptions screen opens; otherwise the
        // card's own media screen opens with styleCardId passed as an extra.
        holder.getView(R.id.ll_header).setOnClickListener(v -> {
            if (TextUtils.isEmpty(styleCardBean.getId())) {
                ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation();
            } else {
                ARouter.getInstance().build("/subscribe/StyleCardMediaActivity")
                        .withString("styleCardId", styleCardBean.getId()).navigation();
            }
        });
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, final NewsItemBean item, int layoutPosition, List<Object> payloads) {
        super.bindDataPayloads(holder, item, layoutPosition, payloads);
        // With no payloads there is no incremental update for this holder to apply.
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            // Only Integer payloads are handled. VIEW_TYPE_SIMPLE redraws the current inner items,
            // while VIEW_TYPE_EXTRA replaces them with the card's current content list. Both cases
            // are skipped before the first bindData, and any other payload is ignored.
            if (payload instanceof Integer) {
                int payloadInt = (int) payload;
                if (payloadInt == NewsItemAdapter.VIEW_TYPE_SIMPLE) {
                    if (recommendRecyclerAdapter != null) {
                        recommendRecyclerAdapter.notifyDataSetChanged();
                    }
                } else if (payloadInt == NewsItemAdapter.VIEW_TYPE_EXTRA) {
                    if (recommendRecyclerAdapter != null) {
                        StyleCardBean styleCardBean = item.getStyleCardBean();
                        if (styleCardBean != null && styleCardBean.getContentList() != null) {
                            List<NewsItemBean> contentList = styleCardBean.getContentList();
                            recommendRecyclerAdapter.updateItems(true, contentList);
                        }
                    }
                }
            }
        }
    }
}
