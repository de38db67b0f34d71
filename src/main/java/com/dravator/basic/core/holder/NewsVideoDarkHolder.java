/*
 * Binds a video news card in the dark-styled video list on top of the base video holder, and keeps
 * at most one card "selected", meaning its mask is hidden. When playback of a card starts, that
 * entry is marked selected, its mask is hidden, and the first other selected item is cleared and
 * refreshed through an item-changed payload of 888. bindDataPayloads reacts to that payload by
 * re-running only convertSelectPlay. When playback ends, the player is released and an auto-play
 * event carrying the finished position is posted. A stop leaves the entry selected only when the
 * adapter is in dark mode.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.DarkVideoAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsVideoDarkHolder extends NewsVideoHolder {
    public NewsVideoDarkHolder(DarkVideoAdapter adapter) {
        super(adapter);
    }

    /**
     * 底部信息：转发、阅读量的初始化
     */
    private void convertProperties(XYBaseViewHolder holder, final NewsItemBean item) {
        // Share and read counts come from the adapter's properties for the item's content id. A
        // count of zero shows as empty text rather than "0", and any other count goes through
        // NumberFormatUtils.formatCount. Each TextView is optional, since a layout without it
        // simply skips that count.
        NewsPropertiesBean properties = getAdapter().getPropertiesById(item.getContentId());
        TextView tv_share = (TextView) holder.getViewOrNull(R.id.tv_share);
        if (tv_share != null) {
            int shareCount = properties.getShareCount();
            if (shareCount == 0) {
                tv_share.setText("");
            } else {
                tv_share.setText(NumberFormatUtils.formatCount(shareCount));
            }
        }


        TextView tvVisit = (TextView) holder.getViewOrNull(R.id.tv_visit_dark);
        if (tvVisit != null) {
            int newsVisit = properties.getReadCount();
            if (newsVisit == 0) {
                tvVisit.setText("");
            } else {
                tvVisit.setText(NumberFormatUtils.formatCount(newsVisit));
            }
        }

    }

    /**
     * A selected item hides its mask, and an unselected one shows it. This uses the inherited
     * videoPlayer field, so it depends on bindData having assigned that field for this holder
     * first.
     */
    private void convertSelectPlay(XYBaseViewHolder holder, final NewsItemBean item) {
        holder.getView(R.id.view_mask).setVisibility(item.isSelect() ? View.GONE : View.VISIBLE);
        if (!item.isSelect()) {
            videoPlayer.setNetworkBgStatus(View.GONE);
        }
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean item, final int position) {
        // super.bindData configures videoPlayer with showSmall true and a grey cover background,
        // and the two lines below override both for the dark style.
        super.bindData(holder, item, position);
        videoPlayer.setShowSmall(false);
        videoPlayer.getmCoverImage().setBackgroundResource(R.color.black);
        holder.getView(R.id.fl_share).setOnClickListener(v -> {
            share(item,holder);
        });
        holder.getView(R.id.fl_comment).setOnClickListener(v -> {
            NewsRouter.openNewsItem(holder.getContext(), item);
        });
        View praise = holder.getView(R.id.fl_praise);
        // Praise and title taps are both forwarded to the item view click listener with this
        // position.
        setOnItemViewClickListener(praise, position);
        setOnItemViewClickListener(holder.getView(R.id.tv_news_title), position);
        handleBottomOprBtnVisible(item, holder.getViewOrNull(R.id.fl_praise), holder.getView(R.id.fl_comment));
        convertSelectPlay(holder, item);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                // 888 is the same payload value that onVideoStart sends when it clears another
                // item's selection. Other payloads are left to the super call.
                if (payload instanceof Integer && (Integer) payload == 888) {
                    convertSelectPlay(holder, item);
                }
            }
        }
    }

    @Override
    protected void setNewsProperties(XYBaseViewHolder holder, final NewsItemBean item, final int position) {
        super.setNewsProperties(holder, item, position);
        convertProperties(holder, item);
    }

    @Override
    protected void setBottomInfo(XYBaseViewHolder holder, final NewsItemBean item, final int position) {
        // This replaces the base setBottomInfo without calling super, so the base paywall
        // start-button check does not run for this holder; only the share and read counts are
        // filled in.
        setNewsProperties(holder, item, position);
    }

    @Override
    protected void onVideoStart(XYBaseViewHolder holder, NewsItemBean entry, GSYBaseVideoPlayer videoPlayer) {
        super.onVideoStart(holder, entry, videoPlayer);
        entry.setSelect(true);
        convertSelectPlay(holder, entry);

        // The break stops after the first other selected item, so only one previous selection is
        // cleared, which keeps single selection. For example, if item 2 was selected and item 5
        // starts, item 2 is deselected and notified at its own position with payload 888, then the
        // loop ends.
        for (int i = 0; i < ((NewsItemAdapter) getAdapter()).getItems().size(); i++) {
            NewsItemBean bean = (NewsItemBean) ((NewsItemAdapter) getAdapter()).getItems().get(i);
            if (bean != entry && bean.isSelect()) {
                bean.setSelect(false);
                getAdapter().notifyItemChanged(((NewsItemAdapter) getAdapter()).getItemPosition(bean), 888);
                break;
            }
        }


    }

    @Override
    protected void onVideoEnd(XYBaseViewHolder holder, NewsItemBean entry, GSYBaseVideoPlayer videoPlayer, int position) {
        //当前是全屏切换小屏
        boolean backFullScreen = false;
        // This overrides the base onVideoEnd without calling super, so no end statistic is
        // recorded here. Whether fullscreen had to be exited is carried in the event along with
        // the position.
        if (videoPlayer.isIfCurrentIsFullscreen()) {
            videoPlayer.onBackFullscreen();
            backFullScreen = true;
        }
        //释放播放器
        VideoManager.releaseVideo();

        //发送自动播放事件
        EventBus.getDefault().post(new NewsListVideoAutoPlayEvent(position, backFullScreen, ""));
    }

    @Override
    protected void onVideoStop(XYBaseViewHolder holder, NewsItemBean entry, GSYBaseVideoPlayer videoPlayer) {
        super.onVideoStop(holder, entry, videoPlayer);
        // In dark mode the stopped entry stays selected and unmasked; otherwise it returns to the
        // masked state.
        entry.setSelect(((DarkVideoAdapter) getAdapter()).isDarkMode());
        convertSelectPlay(holder, entry);
    }

}
