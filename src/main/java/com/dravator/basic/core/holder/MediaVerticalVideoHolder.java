/*
 * Binds one full-screen vertical video item of a VerticalVideoAdapter list onto an
 * XYVerticalPlayer. Each bind sets up playback, an optional paid-content overlay with a QR-coded
 * download logo, the player's button callbacks and its playback callbacks. The player, the item
 * and its media id are stored in fields on every bind. The public update methods (network status,
 * share, comment, praise, follow) act only when the id they receive matches that stored media id.
 * Button taps go to the adapter's listener with the bound position, playback start is counted
 * through onVideoStart, and cached media details from the adapter's praise cache are applied after
 * each bind and on a partial refresh.
 */
package com.dravator.basic.core.holder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.AnalyticsManager;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.QrCodeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.VerticalVideoAdapter;
import com.dravator.basic.core.widget.comment.CommentListDialog;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class MediaVerticalVideoHolder extends BaseItemBinder<VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Player from the most recent bindData call, overwritten on each bind; it stays null until the
     * first bind, and the public update methods use it.
     */
    private XYVerticalPlayer videoPlayer;
    /**
     * Comment dialog opened from this binder; gotoCommentDetail dismisses and replaces it, so at
     * most one is referenced at a time.
     */
    private CommentListDialog mCommentPop;
    private NewsItemBean itemBean;
    /**
     * Media bean id of the last bound item, set in bindData; the update methods compare their
     * positionId against it and ignore calls for any other item.
     */
    private String mPositionId;

    public MediaVerticalVideoHolder(VerticalVideoAdapter newsAppAdapter) {
        super(newsAppAdapter);
    }

    /**
     * Looks up the item id in the adapter's praise cache. Only a cached MediaBean is used: it
     * replaces the item's media bean and is pushed to the player. A missing cache, a missing key
     * or a value of another type changes nothing.
     */
    private void bindDetailData(XYBaseViewHolder holder, NewsItemBean item) {
        HashMap<String, Object> commentStatus = getAdapter().getPraiseCache();
        if (commentStatus != null && commentStatus.containsKey(item.getId())) {
            Object object = commentStatus.get(item.getId());
            if (object instanceof MediaBean) {
                MediaBean mediaBean = ((MediaBean) object);
                item.setMediaBean(mediaBean);
                XYVerticalPlayer videoPlayer = holder.findCachedView(R.id.video_view);
                videoPlayer.setMediaDetail(mediaBean);
            }
        }
    }

    /**
     * Expects the item to carry a media bean, because its id and cover image are read without a
     * null check.
     */
    @SuppressLint("CheckResult")
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean itemBean, int position) {
        this.itemBean = itemBean;
        XYVerticalPlayer videoPlayer = (XYVerticalPlayer) holder.getView(R.id.video_view);
        this.videoPlayer = videoPlayer;
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setPlayTag(itemBean.getId());
        MediaBean mediaBean = itemBean.getMediaBean();
        mPositionId = mediaBean.getId();

        holder.setViewVisibility(R.id.live_announce, View.GONE);
        holder.setViewVisibility(R.id.live_finish, View.GONE);
        holder.setViewVisibility(R.id.live_offlive, View.GONE);
        FrameLayout baseLayout = holder.getView(R.id.base_layout);
        // The overlay is shown only for a paid item (pay amount above zero) that is not from the
        // same original site. For example, a pay amount of 0 hides it whatever the site.
        if (itemBean.getPayAmount() > 0 && !itemBean.fromSameOriginalSite()) {
            baseLayout.setVisibility(View.VISIBLE);
            // An empty click listener still makes the overlay clickable, so taps on it are
            // consumed and do not reach the player underneath.
            baseLayout.setOnClickListener(v -> { });
            holder.getView(R.id.ic_other_close).setOnClickListener(v -> holder.getActivity().finish());
            OtherSiteResult siteResult = itemBean.getResult();
            if (siteResult != null) {
                ImageView logoView = holder.getView(R.id.other_app_logo);
                holder.setViewVisibility(R.id.other_app_logo, View.VISIBLE);
                holder.setViewVisibility(R.id.other_app_name, View.VISIBLE);
                // The logo is loaded as a Bitmap into this custom target rather than straight into
                // the view, so it can be merged into a QR code first. Cleared and failed loads
                // leave the view as it is.
                CustomViewTarget target = new CustomViewTarget<ImageView, Bitmap>(logoView) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Builds a QR code for the download URL with the loaded logo embedded. The
                        // image is replaced only if a bitmap comes back.
                        Bitmap bitmap = QrCodeUtils.createQrCodeWithLogo(holder.getContext(), siteResult.getDownloadUrl(), resource);
                        if (bitmap != null) {
                            logoView.setImageBitmap(bitmap);
                        }
                    }
                };
                ImageLoader.loadIntoTarget(Bitmap.class, 1, holder.getContext(), siteResult.getLogo(), target);
                ImageLoader.setupImageView(holder.getContext(), logoView);
                // A long press opens the download URL with an ACTION_VIEW intent and returns true
                // to consume the press. With an empty URL it returns false, so the press is not
                // consumed.
                logoView.setOnLongClickListener(v -> {
                    if (siteResult != null && !TextUtils.isEmpty(siteResult.getDownloadUrl())) {
                        Uri uri = Uri.parse(siteResult.getDownloadUrl());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(uri);
                        holder.getActivity().startActivity(intent);
                        return true;
                    }
                    return false;
                });
                holder.getTextView(R.id.other_app_name).setText(siteResult.getName());
            } else {
                // Without a site result, both the logo and the name are hidden, but the overlay
                // itself stays visible.
                holder.setViewVisibility(R.id.other_app_logo, View.GONE);
                holder.setViewVisibility(R.id.other_app_name, View.GONE);
            }
        } else {
            baseLayout.setVisibility(View.GONE);
        }
        //设置控件显示的状态
        videoPlayer.setShowChannelHomeBtn(getAdapter().isAllowPause());
        videoPlayer.setShowAlreadyPraiseBtn(getAdapter().isAllowSeek());

        videoPlayer.setItemId(itemBean.getId());
        videoPlayer.setLooping(true);
        videoPlayer.bindNewsItem(itemBean);
        // The URL is set up lazily, and only when it is non-empty. An item without a play URL gets
        // no setUpLazy call on this bind.
        if (!TextUtils.isEmpty(itemBean.getPlayUrl())) {
            videoPlayer.setUpLazy(itemBean.getPlayUrl(), true, null, null, null);
        }
        // gotoCommentDetail reads the item back from this tag, so the comment dialog follows the
        // item currently bound to the view.
        videoPlayer.setTag(itemBean);
        videoPlayer.setDetailed(false);
        String coverImage = mediaBean.getCoverImg_s();
        // The placeholder resource is 0 when the cover is empty and the default 9:16 image
        // otherwise. For example, an empty cover string gives loadCoverGlide("", 0).
        videoPlayer.loadCoverGlide(coverImage, TextUtils.isEmpty(coverImage) ? 0 : R.drawable.vc_default_image_9_16);
        videoPlayer.getTitleTextView().setVisibility(View.INVISIBLE);
        videoPlayer.setViewClickActionInterface(new XYVerticalPlayer.ViewClickActionListener() {
            @Override
            public void backClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onBackClick(position);
                }
            }

            @Override
            public void commentClick(View view) {
                gotoCommentDetail(holder);
            }

            // l is the position reported when tracking stops. Only a positive value is sent to
            // onSeek. The listener's onShare is then called and the start button is tapped in both
            // cases.
            @Override
            public void afterReleaseStopTracking(long l) {
                if (l > 0) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onSeek(l, position);
                    }
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShare(itemBean.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }

            @Override
            public void followClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onFollowClick(position);
                }
            }

            // If the player is playing, the listener's onShare is called and the start button is
            // tapped first. onMediaClick then receives the position and the manager's current
            // playback position.
            @Override
            public void mediaClick(View v) {
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    if (getAdapter().getListener() != null) {
                        getAdapter().getListener().onShare(itemBean.getId(), videoPlayer);
                    }
                    videoPlayer.getStartButton().performClick();
                }
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onMediaClick(position, videoPlayer.getGSYVideoManager().getCurrentPosition());
                }

            }

            // A single tap calls the listener's onShare and then taps the start button, the same
            // as the tail of afterReleaseStopTracking.
            @Override
            public void oneClick() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShare(itemBean.getId(), videoPlayer);
                }
                videoPlayer.getStartButton().performClick();
            }

            @Override
            public void praiseClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onPraiseClick(position);
                }
            }

            @Override
            public void shareClick(View view) {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().onShareClick(position);
                }
            }

            @Override
            public void startTracking() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().startTracking();
                }
            }

            @Override
            public void stopTracking() {
                if (getAdapter().getListener() != null) {
                    getAdapter().getListener().stopTracking();
                }
            }

            @Override
            public void alreadyPraiseClick(View view) {
                XYVerticalPlayer.ViewClickActionListener.super.alreadyPraiseClick(view);
            }

            @Override
            public void channelHomeClick(View view) {
                XYVerticalPlayer.ViewClickActionListener.super.channelHomeClick(view);
            }
        });
        videoPlayer.setPlayPosition(position);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);

        videoPlayer.setReleaseWhenLossAudio(true);
        //全屏动画
        videoPlayer.setShowFullAnimation(false);

        videoPlayer.setIsTouchWiget(false);
        // These callbacks toggle the player's progress view: it is shown on completion, stop and
        // start errors, and hidden on prepare and resume.
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String s, Object... objects) {
                Logger.debug(hashCode() + "onAutoComplete: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickBlank(String s, Object... objects) {
                Logger.debug(hashCode() + "onClickBlank: ");

            }


            @Override
            public void onClickResume(String s, Object... objects) {
                Logger.debug(hashCode() + "onClickResume: ");
                videoPlayer.getProgress().setVisibility(View.GONE);

            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {
                super.onClickResumeFullscreen(s, objects);
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            @Override
            public void onClickStartError(String s, Object... objects) {
                super.onClickStartError(s, objects);
                Logger.debug(hashCode() + "onClickStartError: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {
                Logger.debug(hashCode() + "onClickStartIcon: ");
                // The progress view is shown while the manager reports playing and hidden
                // otherwise.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    videoPlayer.getProgress().setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.getProgress().setVisibility(View.GONE);
                }

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {
                Logger.debug(hashCode() + "onClickStartThumb: ");
            }

            @Override
            public void onClickStop(String s, Object... objects) {
                super.onClickStop(s, objects);
                Logger.debug(hashCode() + "onClickStop: ");
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {
                super.onClickStopFullscreen(s, objects);
                videoPlayer.getProgress().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayError(String s, Object... objects) {
                Logger.debug(hashCode() + "onPlayError: ");
            }

            @Override
            public void onPrepared(String s, Object... objects) {
                Logger.debug(hashCode() + "onPrepared: ");
                videoPlayer.getProgress().setVisibility(View.GONE);
            }

            // Each start of preparation runs onVideoStart, so analytics and the count event fire
            // once per prepare, not once per bind.
            @Override
            public void onStartPrepared(String s, Object... objects) {
                super.onStartPrepared(s, objects);
                Logger.debug(hashCode() + "onStartPrepared: ");
                onVideoStart(holder, itemBean, videoPlayer);
            }
        });
        //初始化进入不显示
        videoPlayer.hideInteractionViews();
        // Runs last, so a cached media bean replaces the one the player was just bound with.
        bindDetailData(holder, itemBean);
    }

    /**
     * Returns at once when nothing is bound yet, when positionId is empty, or when it names
     * another item. WIFI hides the network background. MOBILE shows it and, while the shared
     * VideoManager reports playing, taps the start button and restarts the progress timer. In
     * fullscreen this is done on the full-window player when one exists. Any other type does
     * nothing.
     */
    public void setVideoNetStatus(String positionId, String type) {
        if (videoPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(positionId)) {
            return;
        }
        if (TextUtils.equals(positionId, mPositionId)) {
            if (TextUtils.equals(type, "WIFI")) {
                videoPlayer.setNetworkBgStatus(View.GONE);
            } else if (TextUtils.equals(type, "MOBILE")) {
                if (VideoManager.getInstance().isPlaying()) {
                    if (videoPlayer.isIfCurrentIsFullscreen()) {
                        GSYVideoControlView fullWindowPlayer = videoPlayer.getFullWindowPlayer();
                        if (fullWindowPlayer != null) {
                            fullWindowPlayer.getStartButton().performClick();
                            videoPlayer.startProgressTimer();
                        }
                    } else {
                        videoPlayer.getStartButton().performClick();
                        videoPlayer.startProgressTimer();
                    }
                }
                videoPlayer.setNetworkBgStatus(View.VISIBLE);
            }
        }
    }


    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        if (!payloads.isEmpty()) {//局部刷新
            // Only the first payload is read, and it must be an Integer or this cast fails. Type
            // 100 re-applies the cached details, and any other value leaves the view alone.
            int type = (int) payloads.get(0);
            if (type == 100) {
                bindDetailData(holder, item);
            }
        }
    }

    @Nullable
    public XYVerticalPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * initShare, initComment, changePraise and changeFollowState use videoPlayer without a null
     * check, so they need a prior bindData whose media id matches positionId.
     */
    public void initShare(int shareCount, String positionId) {
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.updateShareCount(shareCount);
        }
    }

    public void initComment(String positionId, int commentCount, int isComment, int isShield) {
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.updateCommentState(commentCount, isComment, isShield);
        }
    }

    public void changePraise(String positionId, int isPraise, int praiseCount) {
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.updatePraise(praiseCount, isPraise);
        }
    }

    public void changeFollowState(boolean isFollow, String positionId) {
        if (TextUtils.equals(positionId, mPositionId)) {
            videoPlayer.setFollowState(isFollow);
        }
    }

    /**
     * Reveals the containers on the current player, after bindData hid the interaction views.
     */
    public void showUI() {
        videoPlayer.setContainersVisible(View.VISIBLE);
    }


    /**
     * Stops silently when the tagged item has no media bean. Otherwise it dismisses any earlier
     * dialog before opening a new one built from the media's id, comment and shield flags and page
     * info.
     */
    private void gotoCommentDetail(XYBaseViewHolder holder) {
        XYVerticalPlayer videoPlayer = (XYVerticalPlayer) holder.getView(R.id.video_view);
        NewsItemBean itemBean = (NewsItemBean) videoPlayer.getTag();
        MediaBean mediaBean = itemBean.getMediaBean();
        if (mediaBean == null) {
            return;
        }
        if (mCommentPop != null) {
            mCommentPop.dismiss();
            mCommentPop = null;
        }
        mCommentPop = CommentListDialog.newInstance(mediaBean.getId(), mediaBean.getIsComment(), mediaBean.getIsShield(), pageInfoBean(mediaBean));
        // The dialog reports a count that is added to the bean's stored comment count. For
        // example, 10 stored plus 3 reported shows 13 on the player.
        mCommentPop.setDismissListener(commentCount -> {
            commentCount = mediaBean.getCommentCount() + commentCount;
            videoPlayer.updateCommentCount(commentCount);
        });
        mCommentPop.showDialog(holder.getActivity().getSupportFragmentManager());
    }

    /**
     * Copies the page fields from the media bean. A null bean gives an empty PageInfoBean instead
     * of null.
     */
    private PageInfoBean pageInfoBean(MediaBean bean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (bean != null) {
            pageInfoBean.setContentType(bean.getContentType());
            pageInfoBean.setId(bean.getId());
            pageInfoBean.setTitle(bean.getTitle());
            pageInfoBean.setUrl(bean.getUrl());
            pageInfoBean.setPublishTime(bean.getPublishTime());
            pageInfoBean.setMediaId(bean.getMediaId());
            pageInfoBean.setChannelId(bean.getChannelId());
        }
        return pageInfoBean;
    }

    /**
     * Reports the item to analytics and posts an AddCountEvent with the item id, content type and
     * 0. Subclasses can override this to change what a start records.
     */
    protected void onVideoStart(XYBaseViewHolder holder, NewsItemBean item, GSYBaseVideoPlayer finalNomalVideoPlayer) {
        AnalyticsManager.getInstance().trackNewsListClick(item.getId(), item.getTitle(), item.getChannelId(), item.getChannelName());
        EventBus.getDefault().post(new AddCountEvent(item.getId(), item.getContentType(), 0));
    }

}
