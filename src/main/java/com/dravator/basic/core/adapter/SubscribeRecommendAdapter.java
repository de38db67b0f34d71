/*
 * Binds a horizontal strip of recommended subscription accounts, each card built from the
 * SubscribeBean inside a NewsItemBean. Each card shows the name, a description that falls back to
 * the name, a circular logo, a verified badge and a follow button. Content taps and follow taps go
 * to the OnSubscribeActionListener. A follow tap also records the tapped button, so the caller can
 * later call updateFollowState with the result and update both the model and that button. Cards
 * whose id UserInfoManager already contains hide their follow button.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.config.WeMediaFont;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;

import java.util.List;

public class SubscribeRecommendAdapter extends RecyclerView.Adapter<SubscribeRecommendAdapter.SubscribeViewHolder> {
    public static final int DEFAULT_LIMIT = 6;
    private final WeMediaFont weMediaFont;
    private List<NewsItemBean> items;
    private Context context;
    private OnSubscribeActionListener listener;
    private int itemStyle;
    SubRecommendPresenter presenter;

    public SubscribeRecommendAdapter(Context context, List<NewsItemBean> items) {
        this.context = context;
        this.items = items;
        // Read once at construction from the app theme.
        this.weMediaFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
        presenter = new SubRecommendPresenter(AppContextUtils.getAppContext());
    }

    /**
     * A refresh replaces the list reference. Otherwise items are appended in place to the current
     * list, which is the one last passed in. The whole list is then redrawn, as its length may
     * have changed.
     */
    public void updateItems(boolean refresh, List<NewsItemBean> newItems) {
        if (refresh) {
            items = newItems;
        } else {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public List<NewsItemBean> getItems() {
        return items;
    }

    public int getItemStyle() {
        return itemStyle;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The button from the most recent follow tap by a logged-in user. updateFollowState writes to
     * it, so that call has to follow a follow tap.
     */
    View lastFollowView;

    /**
     * Sets the subscription flag on the item at clickedPos and updates the last tapped button,
     * where 1 means followed. clickedPos should be the position of that same tap, because the two
     * updates are not checked against each other.
     */
    public void updateFollowState(int clickedPos, int isSubscribe) {
        items.get(clickedPos).getSubscribeBean().setIsSubscribe(isSubscribe);
        ((FollowButton) lastFollowView).setFollowed(isSubscribe == 1);
    }

    @Override
    public void onBindViewHolder(SubscribeViewHolder holder, final int position) {
        // Listeners are set again on each bind and capture this position's bean, so a recycled
        // view reports its current item.
        final SubscribeBean subscribeBean = items.get(position).getSubscribeBean();
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(subscribeBean);
                }
            }
        });
        holder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while logged out stops here, so the view is not recorded and the listener
                // is not called.
                if (NewsRouter.isNotLoggedIn()) {
                    return;
                }
                lastFollowView = v;
                if (listener != null) {
                    listener.onFollowClick(subscribeBean, v);
                }
            }
        });

        holder.followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);

        // INVISIBLE, not GONE, keeps the button's space in the layout.
        if (UserInfoManager.getInstance().containsMediaId(subscribeBean.getId())) {
            holder.followButton.setVisibility(View.INVISIBLE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
        }

        holder.nameView.setText(subscribeBean.getName());

        // A null or empty description falls back to the account name.
        String desc = TextUtils.isEmpty(subscribeBean.getDescription()) ? subscribeBean.getName() : subscribeBean.getDescription();
        holder.descView.setText(NumberFormatUtils.formatText(desc));

        holder.vipView.setVisibility(subscribeBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, holder.iconView, subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        // The cast works because RecyclerView's item layout params are margin params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.rootView.getLayoutParams();
        // List style 2 packs cells with no bottom margin; other styles pass 12f through SizeUtils.dp2px.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = SizeUtils.dp2px(12f);
        }
        // Setting the params again makes the margin change take effect.
        holder.rootView.setLayoutParams(layoutParams);
    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_recommend_type_one, parent, false);
        v.setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        // Width is the screen width divided by 3.6, e.g. 1080 px gives 300 px, so 3.6 cards span
        // the screen.
        v.getLayoutParams().width = (int) (DensityUtils.getScreenWidth(v.getContext()) / 3.6);
        return new SubscribeViewHolder(v);
    }

    /**
     * Looks up the card's child views once at creation, so binding does not search for them again.
     */
    static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView iconView;
        ImageView vipView;
        TextView nameView;
        FollowButton followButton;
        TextView descView;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            followButton = itemView.findViewById(R.id.follow_btn);
            descView = itemView.findViewById(R.id.tv_desc);
            vipView = itemView.findViewById(R.id.iv_v);
        }
    }


    public void setListener(OnSubscribeActionListener listener) {
        this.listener = listener;
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    /**
     * onFollowClick also receives the tapped view, which is the one updateFollowState later
     * updates.
     */
    public interface OnSubscribeActionListener {
        void onContentClick(SubscribeBean subscribeBean);

        void onFollowClick(SubscribeBean subscribeBean, View clickedView);
    }
}
