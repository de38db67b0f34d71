/*
 * Styles a landscape video row with praise, comment and share buttons. It runs the shared video
 * binding, passes play button positions 1 to 4 and hides the cover title. Praise and comment taps
 * go to the item view click handler with this row's position, while share is handled in this
 * holder by calling share directly.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

/**
 * @description 横版视频样式 点赞评论分享样式
 */
public class NewsHorVideoStyle2Holder extends NewsVideoHolder {

    public NewsHorVideoStyle2Holder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);

        // 视频播放按钮样式
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2, 3, 4));

        // Both views are routed to the adapter-level handler along with the row position.
        TextView tvPraise = (TextView) holder.getView(R.id.tv_praise);
        TextView tvComment = (TextView) holder.getView(R.id.tv_comment);
        setOnItemViewClickListener(tvPraise, position);
        setOnItemViewClickListener(tvComment, position);


        // Share stays in this holder and uses the bound data and holder.
        holder.getView(R.id.tv_share).setOnClickListener(v -> {
            share(data, holder);
        });

        // Runs after the listeners are attached; it decides whether the praise and comment buttons
        // are visible for this item.
        handleBottomOprBtnVisible(data, tvPraise, tvComment);
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    /**
     * The cover title is not shown in this style.
     */
    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

}
