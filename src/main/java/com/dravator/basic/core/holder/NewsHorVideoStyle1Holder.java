/*
 * Styles a landscape video row on top of the shared video binding. It gives the cover a black
 * background, passes the play button positions 1 and 2, and makes tapping the cover title open the
 * news item through NewsRouter. The cover image is not rounded, and read items are not shown
 * differently.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

/**
 * @description 横版视频样式
 */
public class NewsHorVideoStyle1Holder extends NewsVideoHolder {

    public NewsHorVideoStyle1Holder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The shared video binding runs before this holder's cover and title changes.
        super.bindData(holder, data, position);

        // 封面
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.black);
        // 视频播放按钮样式
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2));

        // A tap on the cover title opens the bound item directly.
        videoPlayer.getCoverTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsRouter.openNewsItem(holder.getContext(), data);
            }
        });
    }

    /**
     * Keeps the video cover's corners square.
     */
    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    /**
     * Read and unread items look the same in this style.
     */
    @Override
    public boolean isReadDistinguished() {
        return false;
    }

}
