/*
 * Binds a media card through the NewsCardViewHolder helpers, which set the play button position,
 * the bottom info and the subscribe header. It then shows the cover with a small-to-full fallback,
 * an avatar only when there is no cover, and the media title. For content type 18 it later
 * replaces that title with the item's HTML title and a cast-state icon appended.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class NewsSubscribeTakeHandHolder extends NewsCardViewHolder{
    public NewsSubscribeTakeHandHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int layoutPosition) {
        super.bindData(holder, item, layoutPosition);
        setVideoPlayBtnPosition(holder);
        setBottomInfo(holder, item, layoutPosition);
        setSubscribeHeader(holder, item, layoutPosition);
        MediaBean mediaBean = item.getMediaBean();
        if (mediaBean != null) {
            String coverImg_s;
            // The small cover is preferred; when it is empty, the full cover is loaded instead.
            if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
                coverImg_s = mediaBean.getCoverImg_s();
            } else {
                coverImg_s = mediaBean.getCoverImg();
            }
            holder.loadImageAdaptive(R.id.iv_pic,
                    coverImg_s, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            holder.loadCircleImage(R.id.subscribe_live_img, mediaBean.getMediaHeadImg());
            // The avatar is hidden whenever a cover exists and is shown only when both cover
            // fields are empty.
            if (!TextUtils.isEmpty(coverImg_s)) {
                holder.setViewVisibility(R.id.subscribe_live_img, View.GONE);
            } else {
                holder.setViewVisibility(R.id.subscribe_live_img, View.VISIBLE);
            }
            holder.setHtmlOrText(R.id.subscribe_live_title, mediaBean.getTitle());
        }

        // The icon title applies only to content type 18 with media present; other items keep the
        // media title set above.
        if (item.getContentType() == 18 && mediaBean != null) {
            SpannableTextView subscribeLiveTitle = (SpannableTextView) holder.getTextView(R.id.subscribe_live_title);
            // post runs this after the current bind returns, so castState and the title are read
            // at that time, and the result overwrites the media title.
            subscribeLiveTitle.post(() -> {
                int castState = mediaBean.getCastState();
                Spanned spanned = Html.fromHtml(item.getTitle());
                Drawable drawable;
                // cast states 0, 1, 2, 3 and 5 use the finished icon, others the broadcast one
                if (castState == 0
                        || castState == 3) {
                    drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                } else if (castState == 1
                        || castState == 2
                        || castState == 5) {
                    drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                } else {
                    drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                }
                // ContextCompat.getDrawable can return null; in that case only the parsed title is
                // shown, without an icon.
                if (drawable != null) {
                    subscribeLiveTitle.appendImage(spanned, drawable);
                } else {
                    subscribeLiveTitle.setText(spanned);
                }
            });
        }
    }

}
