/*
 * Binds one entry of a question-and-answer thread: an entry of type 1, 2 or 3, each with its own
 * label, icon and time prefix, plus the body text, an optional video player and an optional
 * picture grid. bindData looks up the row's views and stores the player and grid in fields. It
 * then sets texts and the status badge by entry type and fills the media last. setImgData turns
 * picture attachments into the grid and relies on the grid field stored earlier in the same
 * bindData call.
 */
package com.dravator.module_politics.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.adapter.PhotoGridAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.politics.AttachBean;
import com.dravator.basic.dao.model.response.politics.QaDetailBean;
import com.dravator.basic.dao.model.response.shot.ImageInfo;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.DetailListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PoliticListItemHolder extends BaseItemBinder<DetailListAdapter, XYBaseViewHolder, QaDetailBean> {
    private DetailListAdapter adapter;
    /**
     * Overwritten on every bindData call, as is the grid field below, so each refers to the views
     * of the row bound most recently, not to a fixed row.
     */
    private XYVideoPlayer videoPlayer;
    ImageView ivPoliticTag;
    private PhotoGridAdapter imgAdapter;
    private NineGridView imgPolitic;
    private List<ImageInfo> mImgList = new ArrayList<>();
    public PoliticListItemHolder(DetailListAdapter mAdapter) {
        super(mAdapter);
        adapter = mAdapter;
    }
    /**
     * Precondition: imgPolitic must already be set by bindData. mImgList is replaced first, so each
     * call shows only the given attachments.
     */
    private void setImgData(XYBaseViewHolder holder, List<AttachBean> urls) {
        mImgList = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            // The full path serves as both the main and the small path. Width and height are
            // copied so that a single image can keep its shape.
            imageInfo.setPath(urls.get(i).getPath());
            imageInfo.setPath_s(urls.get(i).getPath());
            imageInfo.setImgW(urls.get(i).getWidth());
            imageInfo.setImgH(urls.get(i).getHeight());
            mImgList.add(imageInfo);
        }
        // The loader is set through the NineGridView class, not this grid instance, and is
        // replaced on each call. Whether images are rounded is read from the application each time
        // an image is displayed.
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                if (BaseApplication.instance().isRoundImg()) {
                    ImageLoader.display(ImageLoader.TYPE_ROUND, context, imageView, url);
                } else {
                    ImageLoader.display(0, context, imageView, url);
                }
            }

            @Override
            public Bitmap getCacheImage(String url) {
                return null;
            }
        });
        PhotoGridAdapter imgAdapter = new PhotoGridAdapter(holder.getContext(), mImgList,false);
        // Only a lone image gets a custom ratio, width over height: an 800 by 600 picture gives
        // 1.333. A missing or zero size falls back to a square 1.0.
        if (mImgList.size() == 1) {
            ImageInfo imageInfo = mImgList.get(0);
            int imgH = imageInfo.getImgH();
            int imgW = imageInfo.getImgW();
            if (imgW > 0 && imgH > 0) {
                imgPolitic.setSingleImageRatio((float) imgW / (float) imgH);
            } else {
                imgPolitic.setSingleImageRatio(1.0f);
            }
        }
        imgPolitic.setAdapter(imgAdapter);
        imgPolitic.setDetailed(true);
    }
    @Override
    public void bindData(XYBaseViewHolder holder, QaDetailBean item, int position) {
        ImageView ivComeBack = holder.getImageView(R.id.iv_come_back);
        TextView typeText =  holder.getTextView(R.id.tv_type);
        ivPoliticTag =  holder.getImageView(R.id.iv_politic_tag);
        videoPlayer = (XYVideoPlayer) holder.getView(R.id.politic_video);
        imgPolitic = (NineGridView) holder.getView(R.id.img_politic);
        // The follow-up button, status badge and unit title start hidden, and only the branches
        // below turn them back on, so none keeps visibility from an earlier bind.
        holder.setViewVisibility(R.id.iv_come_back,View.GONE);
        holder.setViewVisibility(R.id.ll_question,View.GONE);
        holder.setViewVisibility(R.id.tv_title,View.GONE);
        TextView questionLayout = (TextView)holder.getView(R.id.ll_question);
        // The theme color tints the button shape before it becomes the follow-up button
        // background. If the drawable cannot be loaded, the background is set to null.
        GradientDrawable background = (GradientDrawable) ContextCompat.getDrawable(holder.getContext(), R.drawable.shape_red_btn);
        if (background != null) {
            background.setColor(AppThemeInstance.getInstance().getThemeColorRes());
        }
        questionLayout.setBackground(background);
        // For entry type 1, politic type 1, 2 or 3 picks the consult, complaint or letter label,
        // icon and time prefix. Any other politic type leaves those three views unchanged.
        if (item.getQaType()==1){
            if (item.getPoliticType()==1){
                typeText.setText("咨询");
                ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_consult);
                holder.setHtmlOrText(R.id.tv_time,"咨询时间："+item.getCreatetime());
            }else if (item.getPoliticType()==2) {
                typeText.setText("投诉");
                ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_complaint);
                holder.setHtmlOrText(R.id.tv_time,"投诉时间："+item.getCreatetime());
            }else if (item.getPoliticType()==3){
                typeText.setText("来信");
                ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_letter);
                holder.setHtmlOrText(R.id.tv_time,"来信时间："+item.getCreatetime());
            }
            // The badge shows pending when the handle state is 1. Otherwise it shows published
            // when isOpen is 1, and replied when it is not.
            holder.setViewVisibility(R.id.iv_come_back,View.VISIBLE);
            if (item.getHandleState()==1){
                ivComeBack.setImageResource(R.mipmap.ic_pending);
            }else {
                if (item.getIsOpen()==1){
                    ivComeBack.setImageResource(R.mipmap.ic_published);
                }else {
                    ivComeBack.setImageResource(R.mipmap.ic_replied);
                }
            }

        }else if (item.getQaType()==2) {
            typeText.setText("回复");
            ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_answer);
            holder.setHtmlOrText(R.id.tv_time,"回复时间："+item.getCreatetime());
            holder.setHtmlOrText(R.id.tv_title,item.getHandleUnitName());
            holder.setViewVisibility(R.id.tv_title,View.VISIBLE);
        }else if (item.getQaType()==3) {
            typeText.setText("追问");
            ivPoliticTag.setBackgroundResource(R.mipmap.politic_icon_questioning);
            holder.setHtmlOrText(R.id.tv_time,"追问时间："+item.getCreatetime());
        }
        holder.setHtmlOrText(R.id.tv_content,item.getContent());
        // Only the last row, and only if it is of type 2, can show the follow-up button: with 4
        // items, position 3 qualifies. The button is visible when the first item's speaker id
        // equals the user id from UserInfoManager, and the badge is then hidden.
        if (adapter.getItemCount() == position + 1 && item.getQaType()==2){
            holder.setViewVisibility(R.id.ll_question,TextUtils.equals((adapter.getItemCount()>0)?(adapter.getItems().get(0)).getSpeakUserId() : "", UserInfoManager.getInstance().getUserId())
                            ?View.VISIBLE:View.GONE);
            holder.setViewVisibility(R.id.iv_come_back,View.GONE);
        }else {
            holder.setViewVisibility(R.id.ll_question,View.GONE);
        }
        // The listener is attached even when the button is hidden. It passes this entry's type, a
        // reply flag and its speakFirstId to the add-question screen.
        holder.getView(R.id.ll_question).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", item.getQaType());
            bundle.putBoolean("reply",true);
            bundle.putString("qa_id",item.getSpeakFirstId());
            NewsRouter.navigate("/politics/PoliticAddQaActivity", bundle);
        });

        if (item.getVideoList() != null && item.getVideoList().size() > 0) {
            holder.setViewVisibility(R.id.rl_video, View.VISIBLE);
            AttachBean urls = item.getVideoList().get(0);
            // Width at least equal to height takes the 16:9 path with the wide placeholder, so a
            // square video, or one with both sizes 0, counts as landscape. A taller video uses
            // vertical play and the tall placeholder. The orientation test is repeated below for a
            // second round of sizing.
            if (urls.getWidth()>=urls.getHeight()){
                //设置视频播放器比例
                ImageSizeHelper.getInstance().setVideoPlayerRatio16x9(holder.getContext(), videoPlayer, 20);
                ImageLoader.displayWithPlaceholder(4,holder.getContext(),
                        videoPlayer.getmCoverImage(), urls.getPath(),R.drawable.vc_default_image_2_1,R.drawable.vc_default_image_2_1);
            }else if (urls.getWidth()<urls.getHeight()){
                videoPlayer.setDetailVerticalVideoPlay(true);
                //设置视频播放器尺寸
                ImageSizeHelper.getInstance().setVideoPlayerSizeByMargin(holder.getContext(), videoPlayer, 0);
                ImageLoader.displayWithPlaceholder(4,holder.getContext(),
                        videoPlayer.getmCoverImage(), urls.getPath(),R.drawable.vc_default_image_9_16,R.drawable.vc_default_image_9_16);
            }

            videoPlayer.setThumbPlay(true);
            if (urls.getWidth()>=urls.getHeight()) {
                ImageSizeHelper.getInstance().setVideoPlayerRatioSize(holder.getContext(), videoPlayer,
                        1, "16:9", 19.5f);
                //设置图片比例
                ImageSizeHelper.getInstance().applyRatioSize(holder.getContext(), videoPlayer.getmCoverImage(),
                        1, "16:9", 0);
            }else if (urls.getWidth()<urls.getHeight()) {
                videoPlayer.setDetailVerticalVideoPlay(true);
                //设置视频播放器尺寸
                ImageSizeHelper.getInstance().setVideoPlayerSizeByMargin(holder.getContext(), videoPlayer,0);

            }
            videoPlayer.setUpLazy(urls.getPath(), true,
                    null, null,
                    null);
            videoPlayer.setPlayTag(urls.getId());
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            //隐藏返回按钮
            videoPlayer.getBackButton().setVisibility(View.GONE);
            // The click listener captures a final local copy, because the videoPlayer field is
            // overwritten on the next bind and would then point at another row's player.
            final XYVideoPlayer rowPlayer = videoPlayer;
            videoPlayer.getFullscreenButton().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直接横屏
                            rowPlayer.startWindowFullscreen(holder.getContext(), false, true);
                        }
                    }
            );
            videoPlayer.setPlayPosition(position);
            videoPlayer.setAutoFullWithSize(true);
            videoPlayer.setShowPauseCover(true);
            videoPlayer.setReleaseWhenLossAudio(true);
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setIsTouchWiget(false);
        } else {
            holder.setViewVisibility(R.id.rl_video, View.GONE);
        }

        // setImgData runs only for a non-empty picture list. Otherwise the grid is hidden and left
        // as it was.
        if (item.getPicList() != null && item.getPicList().size() > 0) {
           holder.setViewVisibility(R.id.img_politic, View.VISIBLE);
           setImgData(holder,item.getPicList());
        } else {
            holder.setViewVisibility(R.id.img_politic, View.GONE);
        }


    }
}
