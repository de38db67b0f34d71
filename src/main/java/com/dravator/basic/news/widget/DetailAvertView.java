/*
 * Shows one advert inside this frame, either as a picture or as a looping video that starts by
 * itself, chosen in setAdvertData by the bean's video flag. setAdvertData first releases any
 * earlier player, then clears the old children and inflates the matching layout. Both paths fall
 * back to a fixed default label when the bean has none, and both send taps to handleAdvertClick.
 * The videoManager field keeps the manager cloned for the latest video advert. resumeVideo,
 * pauseVideo and releasePlayer act on that manager only when its play tag does not start with the
 * audio or voice media type name.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ClickUtils3;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.js.tools.JsVideoHelper;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.MediaType2;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

public class DetailAvertView extends FrameLayout {
    private Context context;
    /**
     * Set only by addVideoAdvert and read by the resume, pause and release methods; while it is
     * null, all three return at once.
     */
    private VideoManager videoManager;

    public DetailAvertView(@NonNull Context context) {
        this(context, null);
    }

    public DetailAvertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailAvertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    /**
     * The click is reported before the URL is checked, so a tap on an advert with no URL is still
     * counted. A tap that ClickUtils3 flags as a fast repeat returns before any reporting.
     */
    private void handleAdvertClick(AdvertBean bean) {
        if (bean == null) {
            return;
        }

        if (ClickUtils3.isFastClick()) {
            return;
        }
        AdvertManager.getInstance().reportClick(bean);
        String advertUrl = bean.getAdvertUrl();
        if (TextUtils.isEmpty(advertUrl)) {
            return;
        }

        NewsRouter.openUrl(context, advertUrl);
    }

    /**
     * The layout is inflated without a parent and added as a child at the end. Only the first
     * picture entry is used. A null or empty picture list still adds the layout, showing only the
     * label.
     */
    private void addPictureAdvert(AdvertBean bean) {
        if (bean == null) {
            return;
        }
        View advertLy = LayoutInflater.from(context).inflate(R.layout.layout_advert_picture, null);
        List<AdvertFileBean> picList = bean.getPicList();
        if (picList != null && !picList.isEmpty()) {
            AdvertFileBean advertFileBean = picList.get(0);
            if (advertFileBean != null) {
                String ratio = advertFileBean.getRatio();
                // The ratio must have the form "w:h". An empty value, or one without a colon such
                // as "4x3", falls back to 16:9, which matches the placeholder drawable.
                if (TextUtils.isEmpty(ratio) || !ratio.contains(":")) {
                    ratio = "16:9";
                }

                ImageView imageView = advertLy.findViewById(R.id.iv_news_pic);
                ImageSizeHelper.getInstance().applyRatioSize(context, imageView, 1, ratio, 24);
                imageView.setOnClickListener(v -> onPictureClick(bean, v));

                // This cast throws unless the layout's iv_news_pic is an RCImageView. Corners
                // follow the app-wide round-image setting: 3dp here and 4dp in the video layout.
                RCImageView view = (RCImageView) imageView;
                if (BaseApplication.instance().isRoundImg()) {
                    view.setRadius(SizeUtils.dp2px(3.0f));
                } else {
                    view.setRadius(0);
                }

                ImageLoader.display(0, context, imageView, advertFileBean.getUrl(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
            }
        }

        String label = bean.getLabel();
        if (TextUtils.isEmpty(label)) {
            label = "广告";
        }
        TextView tvLabel = advertLy.findViewById(R.id.tv_label);
        tvLabel.setText(label);

        addView(advertLy);
    }

    private void onPictureClick(AdvertBean advertBean, View v) {
        handleAdvertClick(advertBean);
    }


    /**
     * Unlike the picture path, this path always gets a player, and its manager replaces the
     * videoManager field.
     */
    private void addVideoAdvert(AdvertBean bean) {
        if (bean == null) {
            return;
        }
        View advertLy = LayoutInflater.from(context).inflate(R.layout.layout_advert_video, null);
        RCRelativeLayout rcRelativeLayout = advertLy.findViewById(R.id.container);
        if (rcRelativeLayout != null) {
            if (BaseApplication.instance().isRoundImg()) {
                rcRelativeLayout.setRadius(SizeUtils.dp2px(4.0f));
            } else {
                rcRelativeLayout.setRadius(0);
            }

        }
        AdvertVideoPlayer videoView = advertLy.findViewById(R.id.video_view);
        // The advert id is used as the player's play tag.
        videoView.setPlayTag(bean.getId());

        // The field holds the cloned manager so that resumeVideo, pauseVideo and releasePlayer can
        // reach this player later. Any earlier manager was already released by setAdvertData
        // before this runs.
        VideoManager clonedManager = VideoManager.cloneWithListener(videoView);
        videoManager = clonedManager;
        videoView.setVideoManager(clonedManager);

        videoView.setIgnoreAudioLoss(true);
        videoView.setPlayButtonPosition(2);

        videoView.getSurface_container().setOnClickListener(v -> onVideoClick(bean, v));
        videoView.getmCoverImage().setBackgroundResource(R.color.default_img_bg_color);
        videoView.setThumbPlay(true);
        videoView.setDetailed(false);
        videoView.setNetworkBgStatus(View.GONE);
        videoView.loadCoverWithGlide(bean.getCoverPath(), R.drawable.vc_default_image_16_9);
        videoView.setUpLazy(bean.getVideoUrl(), true, null, null, null);

        videoView.setLooping(true);
        videoView.getTitleTextView().setVisibility(View.GONE);
        videoView.getFullscreenButton().setVisibility(View.GONE);
        videoView.getBackButton().setVisibility(View.GONE);

        videoView.setShowPauseCover(true);
        videoView.setReleaseWhenLossAudio(true);

        String label = bean.getLabel();
        if (TextUtils.isEmpty(label)) {
            label = "广告";
        }
        TextView tvLabel = advertLy.findViewById(R.id.tv_label);
        tvLabel.setText(label);
        addView(advertLy);

        // Playback starts last, after the layout has been added to this view and the lazy setup
        // and looping options are in place.
        videoView.startPlayLogic();
    }

    private void onVideoClick(AdvertBean advertBean, View v) {
        handleAdvertClick(advertBean);
    }

    /**
     * The old player is released before the null check, so an earlier video stops even when the
     * new bean is null. A null bean only hides the view, and the old children stay until the next
     * non-null bean.
     */
    public void setAdvertData(AdvertBean adventBean) {
        releasePlayer();
        if (adventBean == null) {
            setVisibility(View.GONE);
            return;
        }
        removeAllViews();

        setVisibility(View.VISIBLE);
        if (adventBean.isVideo()) {
            addVideoAdvert(adventBean);
        } else {
            addPictureAdvert(adventBean);
        }
    }

    public void resumeVideo() {
        if (videoManager == null) {
            return;
        }
        String playTag = videoManager.getPlayTag();

        // A tag of "audio_1" is skipped here. An empty tag or a tag such as "12" is forwarded to
        // the listener.
        if (TextUtils.isEmpty(playTag) || !(playTag.startsWith(MediaType2.audio.name()) || playTag.startsWith(MediaType2.voice.name()))) {
            if (videoManager.listener() != null) {
                videoManager.listener().onVideoResume();
            }
        }
    }

    public void pauseVideo() {
        if (videoManager == null) {
            return;
        }
        String playTag = videoManager.getPlayTag();

        if (TextUtils.isEmpty(playTag) || !(playTag.startsWith(MediaType2.audio.name()) || playTag.startsWith(MediaType2.voice.name()))) {
            if (videoManager.listener() != null) {
                videoManager.listener().onVideoPause();
            }
        }
    }

    /**
     * The "Js-Video" tag is handed to JsVideoHelper. Any other tag that is empty or does not start
     * with an audio or voice name gets onCompletion first and is then released.
     */
    public void releasePlayer() {
        if (videoManager == null) {
            return;
        }

        String playTag = videoManager.getPlayTag();

        if (TextUtils.equals(playTag, "Js-Video")) {
            JsVideoHelper.getInstance().release();
        } else {
            // 不是音频时按正常流程释放
            if (TextUtils.isEmpty(playTag) || !(playTag.startsWith(MediaType2.audio.name()) || playTag.startsWith(MediaType2.voice.name()))) {
                if (videoManager.listener() != null) {
                    videoManager.listener().onCompletion();
                }
                videoManager.releaseMediaPlayer();
            }
        }
    }
}
