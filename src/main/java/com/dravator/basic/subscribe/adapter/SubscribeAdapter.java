/*
 * Lists SubscribeBean entries as rows with an icon, name, description, VIP mark and follow button,
 * and passes row and follow clicks to a SubscribeClickListener. A follow click stores the clicked
 * button in followView. A caller can then report the result through updateFollowState, which
 * writes the new state into the bean and into that same button. updateData either replaces or
 * appends the data and then redraws the whole list.
 */
package com.dravator.basic.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import java.util.List;

public class SubscribeAdapter extends RecyclerView.Adapter<SubscribeAdapter.SubscribeViewHolder> {
    private List<SubscribeBean> subscribes;
    // Follow button that was clicked last, updated by updateFollowState
    View followView;
    private SubscribeClickListener listener;
    private Context context;

    public SubscribeAdapter(Context context, List<SubscribeBean> subscribes) {
        this.context = context;
        this.subscribes = subscribes;
    }

    private void handleContentClick(SubscribeBean item, View view) {
        if (listener != null) {
            listener.onContentClick(item);
        }
    }

    private void handleFollowClick(SubscribeBean item, View view) {
        followView = view;
        if (listener != null) {
            listener.onFollowClick(item, view);
        }
    }

    /**
     * When isRefresh is true, the given list itself becomes the backing list, so later appends go
     * into the caller's list. Otherwise items are added to the current list, which must support
     * addAll.
     */
    public void updateData(boolean isRefresh, List<SubscribeBean> subscribeList) {
        if (isRefresh) {
            this.subscribes = subscribeList;
        } else {
            this.subscribes.addAll(subscribeList);
        }
        notifyDataSetChanged();
    }

    public List<SubscribeBean> getSubscribes() {
        return subscribes;
    }

    @Override
    public int getItemCount() {
        return subscribes.size();
    }

    /**
     * Changes only the bean at this position and the remembered button, without notifying the
     * adapter. A followState of 1 means followed, and any other value means not followed.
     */
    public void updateFollowState(int position, int followState) {
        SubscribeBean bean = subscribes.get(position);
        bean.setIsSubscribe(followState);
        ((FollowButton) followView).setFollowed(followState == 1);
    }

    @Override
    public void onBindViewHolder(final SubscribeViewHolder holder, int position) {
        SubscribeBean bean = subscribes.get(position);
        // The click lambdas capture this position's bean, so they are set again on every bind to
        // match the recycled row.
        holder.rootView.setOnClickListener(v -> handleContentClick(bean, v));
        holder.followButton.setOnClickListener(v -> handleFollowClick(bean, v));
        holder.vipIcon.setVisibility(bean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        holder.followButton.setFollowed(bean.getIsSubscribe() == 1);
        // The follow button is hidden for media whose id UserInfoManager already contains,
        // whatever isSubscribe says.
        boolean containsInSub = UserInfoManager.getInstance().containsMediaId(bean.getId());
        holder.followButton.setVisibility(containsInSub ? View.GONE : View.VISIBLE);

        holder.nameView.setText(bean.getName());
        // An empty description falls back to the name, so such a row shows the name both as title
        // and as description. The chosen text then passes through NumberFormatUtils.format.
        String str = TextUtils.isEmpty(bean.getDescription()) ? bean.getName() : bean.getDescription();
        str = NumberFormatUtils.format(str);
        holder.descView.setText(str);

        if (!TextUtils.isEmpty(bean.getLogo())) {
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, context, holder.iconView, bean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        } else {
            holder.iconView.setImageResource(R.drawable.ic_circle_replace);
        }
    }

    @Override
    public SubscribeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_recommend_type_one, parent, false);
        return new SubscribeViewHolder(view);
    }

    public void setListener(SubscribeClickListener listener) {
        this.listener = listener;
    }

    static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView iconView;
        ImageView vipIcon;
        TextView nameView;
        FollowButton followButton;
        TextView descView;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.iconView = itemView.findViewById(R.id.img_icon);
            this.vipIcon = itemView.findViewById(R.id.iv_v);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.followButton = itemView.findViewById(R.id.follow_btn);
            this.descView = itemView.findViewById(R.id.tv_desc);
        }
    }

    public interface SubscribeClickListener {
        void onContentClick(SubscribeBean bean);

        void onFollowClick(SubscribeBean bean, View view);
    }
}
