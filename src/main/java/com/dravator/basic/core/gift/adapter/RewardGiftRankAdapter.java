/*
 * Lists the gift-reward ranking, one row per user with rank, avatar, name and total count. The
 * rank number comes from each bean's trendNo. Its colour comes from the row position, so the first
 * three rows stand out. A null list is shown as empty.
 */
package com.dravator.basic.core.gift.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class RewardGiftRankAdapter extends RecyclerView.Adapter<RewardGiftRankAdapter.RankViewHolder> {
    /**
     * Used both to inflate rows and as the Glide request context.
     */
    private Context context;
    private List<RewardGiftRankResponse.ListBean> items;

    public RewardGiftRankAdapter(Context context, List<RewardGiftRankResponse.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        RewardGiftRankResponse.ListBean bean = items.get(position);
        // The number shown is trendNo, but the colour below follows position, so the two agree
        // only when the list is sorted by rank.
        holder.rankText.setText(String.valueOf(bean.getTrendNo()));
        if (position == 0) {
            holder.rankText.setTextColor(Color.parseColor("#E02717"));
        } else if (position == 1) {
            holder.rankText.setTextColor(Color.parseColor("#FF8920"));
        } else if (position == 2) {
            holder.rankText.setTextColor(Color.parseColor("#F6B100"));
        } else {
            // Rows from the fourth on use black with alpha 0x66 in this ARGB string, a faded grey.
            holder.rankText.setTextColor(Color.parseColor("#66000000"));
        }
        // The default user drawable shows until the avatar loads, or in its place if none arrives.
        Glide.with(context).load(bean.getUserIcon()).placeholder(R.drawable.ic_user_default).into(holder.headImage);
        holder.nickNameText.setText(bean.getUserName());
        holder.numberText.setText(String.valueOf(bean.getTotalCount()));
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_reward_gift_rank, parent, false);
        return new RankViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from ever calling get on it.
        return items == null ? 0 : items.size();
    }

    /**
     * RCImageView holds the avatar; the four views are found once per row.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        private TextView rankText;
        private RCImageView headImage;
        private TextView nickNameText;
        private TextView numberText;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.rankTv);
            headImage = itemView.findViewById(R.id.headImgIv);
            nickNameText = itemView.findViewById(R.id.nickNameTv);
            numberText = itemView.findViewById(R.id.numberTv);
        }
    }
}
