/*
 * Binds a news item that carries an article to a row with a list video player. bindData loads the
 * cover, sets the title and play URL, and configures fullscreen and playback. It then fills the
 * source and time labels and ends with setTheme, which tints the theme-coloured views. The
 * videoPlayer field is reassigned on every bind, while the fullscreen listener captures rowPlayer,
 * the local copy for this row.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class NewsVideoListHolder extends BaseItemBinder<NewsItemAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Shared by every row this binder serves; after each bindData it refers to the player of the
     * row bound most recently.
     */
    XYVideoPlayer videoPlayer;

    public NewsVideoListHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, NewsItemBean data, final int permission) {
        NewsArticleBean model = data.getArticleBean();
        holder.setTag(AppThemeInstance.getInstance().getSearchFontColor());
        videoPlayer = (XYVideoPlayer) holder.getView(R.id.video_view);
        videoPlayer.loadCoverWithGlide(model.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        // The short title is preferred; a null or empty short title falls back to the full title.
        String videoTitle = TextUtils.isEmpty(model.getShorttitle()) ? model.getTitle() : model.getShorttitle();
        videoPlayer.setTitle(videoTitle);
        // The URL is registered lazily, so the player is only prepared when playback starts; the
        // title argument repeats the rule above.
        videoPlayer.setUpLazy(model.getPlayUrl(), true, null, null,
                TextUtils.isEmpty(model.getShorttitle()) ? model.getTitle() : model.getShorttitle());
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        final XYVideoPlayer rowPlayer = videoPlayer;
        // Uses rowPlayer captured at bind time, so the button opens fullscreen for this row's
        // player even after the field has moved on to another row.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
            }
        });
        // The item id and the adapter position, passed in as permission, tag this player so the
        // player library can match the current playback to its row.
        videoPlayer.setPlayTag(model.getId());
        videoPlayer.setPlayPosition(permission);
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        // On natural completion, fullscreen is left first if active, then the shared video
        // instance is released through VideoManager.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                VideoManager.releaseVideo();
            }
        });
        holder.setHtmlOrText(R.id.tv_news_source, data.getSourceName());
        holder.setHtmlOrText(R.id.tv_news_time, DateUtils.formatTime(data.getPublishTime(), false, false));
        setTheme(holder);
    }

    /**
     * Colours three special labels and the optional tv_top tag with the theme colour. tv_top also
     * gets a shape background built from 0.5dp and 1dp converted to pixels, the theme colour, and
     * that colour at alpha 0.06, which is about 15 of 255 (0.06 × 255 = 15.3).
     */
    private void setTheme(XYBaseViewHolder holder) {
        int colorRes = AppThemeInstance.getInstance().getThemeColorRes();
        holder.setTextColor(R.id.tv_news_special1, colorRes);
        holder.setTextColor(R.id.tv_news_special2, colorRes);
        holder.setTextColor(R.id.tv_news_special3, colorRes);
        TextView tv_top = holder.getTextView(R.id.tv_top);
        // tv_top is looked up rather than assumed, so layouts without it can share this binder.
        if (tv_top != null) {
            tv_top.setTextColor(colorRes);
            tv_top.setBackground(ColorUtils2.createShapeDrawable(SizeUtils.dp2px(0.5F), colorRes, ColorUtils.setAlphaComponent(colorRes, 0.06f), SizeUtils.dp2px(1.0F)));
        }
    }
}
