/*
 * Binds one chat MessageBean to a row that holds both a right-side and a left-side bubble, and
 * shows only one of them. A message whose user id equals the logged-in user's id goes right with
 * its own avatar. Any other message goes left, where commentType picks a fixed label, that label
 * plus the target user name, a vote layout, or the sender's own name and avatar. On either side,
 * resourceType 1 goes to handlePicMsg, 2 to handleAudioMsg and anything else to handleTxtMsg. The
 * ivLeft and ivRight fields hold the avatar views of the latest bind.
 */
package com.dravator.basic.rft.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChatAdapter;
import com.dravator.basic.rft.widget.AudioMsgPlayer;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;


/**
 * @描述 聊天
 */
public class RftChatHolder extends BaseItemBinder<RftChatAdapter, XYBaseViewHolder, MessageBean> {

    public RftChatHolder(RftChatAdapter adapter) {
        super(adapter);
    }

    /**
     * Reassigned during each bind and used only within that bind, so they point at the most
     * recently bound row.
     */
    ImageView ivLeft, ivRight;

    @Override
    public void bindData(XYBaseViewHolder holder, MessageBean s, int position) {
        // The vote tag is hidden at the start of every bind, so only the commentType 3 branch can
        // show it; a recycled row that held a vote would otherwise keep its tag.
        holder.setViewVisibility(R.id.iv_vote_tag, View.GONE);
        // This comparison picks the side. A null user id on the message throws
        // NullPointerException here.
        if (s.getUserId().equals(UserInfoManager.getInstance().getUserId())) {
            ivRight = holder.getImageView(R.id.iv_img_right);
            holder.setViewVisibility(R.id.iv_img_right, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_img_left, View.INVISIBLE);
            if (!TextUtils.isEmpty(s.getUserHeadImg())) {
                ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), ivRight, s.getUserHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            } else {
                ivRight.setImageResource(R.drawable.ic_circle_replace);
            }
            // Only the chosen view is filled. Any resourceType other than 1 or 2, including 0, is
            // treated as text.
            if (s.getResourceType() == 1) {
                handlePicMsg(holder.getView(R.id.iv_right_comment), s);
            } else if (s.getResourceType() == 2) {
                handleAudioMsg(holder.getView(R.id.ap_right), s);
            } else {
                handleTxtMsg(holder.getTextView(R.id.tv_right_comment), s);
            }
            // Drops everything from the last colon onward, so "10:30:15" becomes "10:30". An empty
            // time, or one with no colon, leaves the view's earlier text in place.
            if (!TextUtils.isEmpty(s.getCreatetime()) && s.getCreatetime().contains(":")) {
                int lastIndex = s.getCreatetime().lastIndexOf(":");
                String time = s.getCreatetime().substring(0, lastIndex);
                holder.setHtmlOrText(R.id.tv_right_time, time);
            }
            // Both bubbles get an explicit visibility on each bind because rows are recycled
            // between the user's own messages and other messages.
            holder.setViewVisibility(R.id.ll_right_comment, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_left_comment, View.GONE);
        } else {
            holder.setViewVisibility(R.id.iv_img_left, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_img_right, View.INVISIBLE);
            // Name and time are made visible again here because the vote branch hides them, and
            // this row may have shown a vote before.
            holder.setViewVisibility(R.id.tv_left_name, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_left_time, View.VISIBLE);
            if (s.getResourceType() == 1) {
                handlePicMsg(holder.getView(R.id.iv_left_comment), s);
            } else if (s.getResourceType() == 2) {
                handleAudioMsg(holder.getView(R.id.ap_left), s);
            } else {
                handleTxtMsg(holder.getTextView(R.id.tv_left_comment), s);
            }
            if (!TextUtils.isEmpty(s.getCreatetime()) && s.getCreatetime().contains(":")) {
                int lastIndex = s.getCreatetime().lastIndexOf(":");
                String time = s.getCreatetime().substring(0, lastIndex);
                holder.setHtmlOrText(R.id.tv_left_time, time);
            }
            holder.setViewVisibility(R.id.ll_left_comment, View.VISIBLE);
            holder.setViewVisibility(R.id.ll_right_comment, View.GONE);
            ivLeft = holder.getImageView(R.id.iv_img_left);
            // commentType 1 shows a fixed label, 2 shows that label followed by getToUserName(),
            // and 3 is a vote with tag and no name or time. Types 1 to 3 all use rft_host_photo.
            // Any other value shows the sender's name and avatar.
            if (s.getCommentType() == 1) {
                holder.setHtmlOrText(R.id.tv_left_name, "主持人");
                ivLeft.setImageResource(R.mipmap.rft_host_photo);
            } else if (s.getCommentType() == 2) {
                holder.setHtmlOrText(R.id.tv_left_name, "主持人 回复：" + s.getToUserName());
                ivLeft.setImageResource(R.mipmap.rft_host_photo);
            } else if (s.getCommentType() == 3) {
                //投票
                holder.setViewVisibility(R.id.tv_left_name, View.GONE);
                holder.setViewVisibility(R.id.tv_left_time, View.GONE);
                holder.setViewVisibility(R.id.iv_vote_tag, View.VISIBLE);
                ivLeft.setImageResource(R.mipmap.rft_host_photo);
                // Only a text vote (resourceType 0) gets the theme colour. handleTxtMsg already
                // reset the colour earlier in this bind, so this line must come after it.
                if (s.getResourceType() == 0) {
                    holder.getTextView(R.id.tv_left_comment).setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
                }
            } else {
                holder.setHtmlOrText(R.id.tv_left_name, s.getUserName());
                if (!TextUtils.isEmpty(s.getUserHeadImg())) {
                    ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), ivLeft, s.getUserHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    ivLeft.setImageResource(R.drawable.ic_circle_replace);
                }
            }

        }
    }

    /**
     * Hides any floating window that is showing, shows the audio length in the player's time view,
     * and then calls setUp with the message's resource path. Long.parseLong throws
     * NumberFormatException when getResourceLength() is null or not a whole-number string.
     */
    private void handleAudioMsg(AudioMsgPlayer audioMsgPlayer, MessageBean messageBean) {
        // This runs on every bind of an audio message, not only when playback starts.
        if (FloatWindowUtils.isFloatShowing()) {
            FloatWindowUtils.hideFloat();
        }
        // The length is in milliseconds.
        audioMsgPlayer.getCurrentTimeTextView().setText(AudioMsgPlayer.formatTime(Long.parseLong(messageBean.getResourceLength())));
        audioMsgPlayer.setUp(messageBean.getResourcePath(), false, "");
    }

    /**
     * Sets a click that opens the photo detail route with the image path at index 0. It then sizes
     * the view to keep the image's width-to-height ratio within px on each side, and loads the
     * image with vc_default_image_9_16 as the placeholder resource.
     */
    private void handlePicMsg(RCImageView iv, MessageBean messageBean) {
        // px is the screen width less 140 dp and bounds both sides of the image. For example, a
        // 1080 px screen where dp2px(140) is 420 gives 660.
        int px = (int) (DensityUtils.getScreenWidth(iv.getContext()) - DensityUtils.dp2px(140));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/news/photoDetail")
                        .withString("picString", messageBean.getResourcePath())
                        .withInt("photo_index", 0).navigation();
            }
        });
        // The float cast avoids integer division. A zero height gives a ratio of Infinity or NaN.
        // Either value takes the else branch below and ends with a height of 0.
        float ratio = (float) messageBean.getResourceWidth() / messageBean.getResourceHeight();
        int layoutHeight, layoutWith;
        // For a portrait image such as 300 by 600 (ratio 0.5) with px 660, the height starts at
        // 660. The width becomes 330, and the height is recomputed as 330 / 0.5 = 660.
        if (ratio < 1) {
            layoutHeight = px;
            layoutWith = (int) (ratio * layoutHeight);
            if (layoutWith > px) layoutWith = px;
            layoutHeight = (int) (layoutWith / ratio);
            if (layoutHeight > px) layoutHeight = px;
        } else {
            // For a landscape or square image the width takes px and the height follows. For
            // example, 1200 by 600 (ratio 2) with px 660 gives 660 by 330.
            layoutWith = px;
            layoutHeight = (int) (layoutWith / ratio);
            if (layoutHeight > px) layoutHeight = px;
        }
        // The view's existing params object is edited in place rather than replaced.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.height = layoutHeight;
        layoutParams.width = layoutWith;
        ImageLoaderManager.newBuilder(iv.getContext()).placeholderRes(R.drawable.vc_default_image_9_16)
                .load(messageBean.getResourcePath()).into(iv);
    }

    /**
     * The colour is reset to common_title before the text is set. This stops the theme colour of a
     * text vote from an earlier bind carrying over to a recycled row.
     */
    private void handleTxtMsg(TextView textView, MessageBean messageBean) {
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.common_title));
        textView.setText(messageBean.getTxt());
    }
}
