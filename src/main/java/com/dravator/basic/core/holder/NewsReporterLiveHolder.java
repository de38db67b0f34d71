/*
 * Binds one reporter live-stream row from the item's MediaBean: the name, the like icon and count,
 * an HTML title, the last publish time, the avatar, a cover image and a status block that reads
 * either live or finished. bindData looks up every view from the passed holder on each call and
 * stores it in a field. It then reads the cast state to pick the status icon, the label, whether
 * the viewer count shows and whether a ban or pause hint shows. The isSelf flag is read once from
 * the adapter in the constructor, and the hints appear only when it is true. An item without a
 * MediaBean binds nothing.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.LiveReporterAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

/**
 * 记者直播
 */
public class NewsReporterLiveHolder extends BaseItemBinder<LiveReporterAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Cast state of the media bound by the most recent bindData call; it is read only later in
     * that same call.
     */
    private int castState;
    /**
     * Fixed at construction from the adapter's isLiveEnabled(); when false, the ban and pause
     * hints never appear.
     */
    private boolean isSelf;
    private ImageView ivLike,ivStatus, ivAvatar,ivPic;
    private LiveReporterAdapter adapter;
    private TextView tvLike, tvName,tvException,tvTitle,tvTime,tvCount,tvStatus;

    /**
     * Keeps its own typed reference to the adapter alongside the one passed to super.
     */
    public NewsReporterLiveHolder(LiveReporterAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
        isSelf = adapter.isLiveEnabled();
    }

    private String getString(XYBaseViewHolder holder, int res) {
        return holder.getContext().getResources().getString(res);
    }



    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int i) {
        // A null MediaBean skips the whole bind, so the row's views keep whatever they showed
        // before.
        MediaBean media = item.getMediaBean();
        if (media != null) {
            castState = media.getCastState();
            ivPic = (ImageView) holder.getView(R.id.iv_pic);
            ivStatus = holder.getImageView(R.id.iv_status);
            tvStatus = holder.getTextView(R.id.tv_status);
            tvCount = holder.getTextView(R.id.tv_count);
            ivAvatar = holder.getImageView(R.id.iv_avatar);
            tvException = holder.getTextView(R.id.tv_exception);
            tvName = holder.getTextView(R.id.tv_name);
            ivLike = holder.getImageView(R.id.iv_like);
            tvLike = holder.getTextView(R.id.tv_like);
            tvTitle = holder.getTextView(R.id.tv_title);
            tvTime = holder.getTextView(R.id.tv_time);
            tvName.setText(media.getMediaName());
            // Only isPraise equal to 1 selects the highlighted icon; 0 or any other value shows
            // the plain one.
            ivLike.setImageResource(media.getIsPraise() == 1 ? R.drawable.ic_live_like_selected : R.drawable.ic_white_praise);
            tvLike.setText(String.valueOf(media.getPraiseCount()));
            // An empty title clears tvTitle.
            if (!TextUtils.isEmpty(media.getTitle())) {
                // red颜色
                if (media.getTitle().contains("red")){
                    // Every occurrence of "red" in the title is replaced with the hex color before
                    // Html.fromHtml parses it. For example, a font tag colored red renders in
                    // #4385F4.
                    tvTitle.setText(Html.fromHtml(media.getTitle().replace("red","#4385F4")));
                }else {
                    tvTitle.setText(Html.fromHtml(media.getTitle()));
                }
            } else {
                tvTitle.setText("");
            }
            tvTime.setText(DateUtils.formatTime(media.getLastpublishTime(), false));
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), ivAvatar, media.getMediaHeadImg());
            // 图片展示
            if (!TextUtils.isEmpty(media.getCoverImg_s())) {
                ImageLoader.loadImageWithPlaceholder(7, holder.getContext(), ivPic, media.getCoverImg_s(), R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
                ivAvatar.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(media.getCoverImg())) {
                    ImageLoader.loadImageWithPlaceholder(7, holder.getContext(), ivPic, media.getCoverImg(), R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
                    ivAvatar.setVisibility(View.GONE);
                } else {
                    holder.showImageResource(R.id.iv_pic, R.drawable.vc_default_image_9_16);
                    ivAvatar.setVisibility(View.VISIBLE);
                }
            }
            // States 0, 1, 3 and 4 all show the live icon and viewer count. Any value outside 0 to
            // 5 changes none of the status views.
            if (castState == 0 || castState == 1 || castState == 3 || castState == 4) {
                //直播中
                tvException.setVisibility(View.INVISIBLE);
                ivStatus.setImageResource(R.drawable.ic_live_living);
                tvStatus.setText(R.string.live_living);
                tvCount.setVisibility(View.VISIBLE);

                // For the user's own stream, state 1 shows the ban text and states 3 and 4 show
                // the pause text. State 0 leaves the hint invisible.
                if (isSelf){
                    //是自己的直播，被禁播或暂停时显示提示
                    if (castState == 1
                            || castState == 3
                            || castState == 4) {
                        tvException.setVisibility(View.VISIBLE);
                        tvException.setText(castState == 1 ? R.string.live_forbid : R.string.live_pause);
                    }
                }
            } else if (castState == 2 || castState == 5) {
                //直播已结束
                tvException.setVisibility(View.INVISIBLE);
                ivStatus.setImageResource(R.drawable.ic_live_finished);
                tvStatus.setText(R.string.live_finished);
                tvCount.setVisibility(View.GONE);
            }
        }

    }


}
