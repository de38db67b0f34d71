/*
 * Binds a live-broadcast item from a subscribed media, taking every value from the item's
 * MediaBean. The bind fills the publisher header (avatar, verification mark, bold name), a cover
 * image with a small-to-full fallback, the publish time and title, and a follow button shown only
 * under page and site conditions. It also sets a live or finished badge chosen by cast state. The
 * paywall mark and the like views are set even when MediaBean is null. Follow taps are passed to
 * the adapter's item click listener together with the layout position.
 */
package com.dravator.basic.core.holder;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class NewsSubscribeLiveHolder extends BaseItemBinder<NewsItemAdapter, XYBaseViewHolder, NewsItemBean> {


    public NewsSubscribeLiveHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int layoutPosition) {
        MediaBean mediaBean = item.getMediaBean();
        ImageView ivLogo = helper.getImageView(R.id.iv_subscribe_logo);
        ImageView ivAtlas = helper.getImageView(R.id.iv_atlas);
        TextView tvAtlas = helper.getTextView(R.id.tv_atlas);
        if (mediaBean != null) {
            // The header row is hidden while the adapter reports its list as expanded.
            if (getAdapter().isListExpanded()) {
                helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
            } else {
                helper.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
            }
            int castState = mediaBean.getCastState();
            // An empty head image gets the circle placeholder directly; otherwise the image is
            // loaded as a circle, with the same placeholder used for loading and for errors.
            if (TextUtils.isEmpty(mediaBean.getMediaHeadImg())) {
                ivLogo.setImageResource(R.drawable.ic_circle_replace);
            } else {
                ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE,
                        ivLogo.getContext(), ivLogo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            }
            helper.getView(R.id.ll_subscribe_info).setOnClickListener(v -> NewsRouter.openMediaBean(mediaBean));
            helper.setViewVisibility(R.id.ll_subscribe_info, getAdapter().isListExpanded() ? View.GONE : View.VISIBLE);
            helper.setViewVisibility(R.id.iv_v, (mediaBean.getIsVipAuthentication() == 1) ? View.VISIBLE : View.GONE);
            TextView tvSubscribeName = helper.getTextView(R.id.tv_subscribe_name);
            tvSubscribeName.setText(mediaBean.getMediaName());
            // TextView.setTextSize uses sp by default, so the name is forced to 16sp bold whatever
            // the layout declares.
            tvSubscribeName.setTextSize(16);
            tvSubscribeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            TextView tvTime = helper.getTextView(R.id.tv_time);
            TextView tvLike = helper.getTextView(R.id.tv_like);
            ImageView ivLike = helper.getImageView(R.id.iv_like);
            TextView subscribeLiveTitle = helper.getTextView(R.id.subscribe_live_title);

            helper.loadCircleImage(R.id.subscribe_live_img, mediaBean.getMediaHeadImg());
            // The small cover is preferred; for example, an empty small cover with a non-empty
            // full cover loads the full cover.
            String coverImg_s;
            if (!TextUtils.isEmpty(mediaBean.getCoverImg_s())) {
                coverImg_s = mediaBean.getCoverImg_s();
            } else {
                coverImg_s = mediaBean.getCoverImg();
            }
            helper.loadImageAdaptive(R.id.iv_pic,
                    coverImg_s, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);

            // The round avatar is shown only when both cover fields are empty, so that it stands
            // in for the missing picture.
            if (!TextUtils.isEmpty(coverImg_s)) {
                helper.setViewVisibility(R.id.subscribe_live_img, View.GONE);
            } else {
                helper.setViewVisibility(R.id.subscribe_live_img, View.VISIBLE);
            }
            helper.setHtmlOrText(R.id.subscribe_live_name, mediaBean.getMediaName());
            // ic_praise is used when isPraise is 1 and the white icon otherwise; both like views
            // are hidden again at the end of bindData.
            Drawable drawable = ContextCompat.getDrawable(ivLike.getContext(), mediaBean.getIsPraise() == 1 ?
                    R.drawable.ic_praise : R.drawable.ic_white_praise);
            ivLike.setImageDrawable(drawable);
            tvLike.setText(String.valueOf(mediaBean.getPraiseCount()));

            tvTime.setText(DateUtils.formatTime(mediaBean.getLastpublishTime(), false));
            subscribeLiveTitle.setText(mediaBean.getTitle());
            FollowButton followButton = (FollowButton) helper.getView(R.id.follow_btn);
            // The button shows only when the page style is not 111, the item comes from the same
            // publish site, and the user's stored media ids lack this one. For example, on page
            // style 111 it is hidden even for an unfollowed media.
            boolean containsMedia = UserInfoManager.getInstance().containsMediaId(mediaBean.getMediaId());
            boolean haveFollow = (getAdapter().getPageStyle() != 111
                    && item.fromSamePublishSite() && !containsMedia);
            if (haveFollow) {
                followButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setVisibility(View.GONE);
            }
            // The followed state is set even when the button is hidden, so it is already correct
            // if a later bind shows the button.
            followButton.setFollowed(mediaBean.getIsSubScribe() == 1);
            // A click listener is attached only when the adapter has one; the cast requires the
            // adapter to be a BaseClickAdapter.
            if (getAdapter().getItemViewClickListener() != null) {
                helper.getView(R.id.follow_btn).setOnClickListener(v ->
                        getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, layoutPosition));
            }
            // cast states 0, 1, 3 and 4 show the live badge, 2 and 5 the finished one
            if (castState == 0
                    || castState == 1
                    || castState == 3
                    || castState == 4) {

                // A cast state outside 0 to 5 matches neither branch, so the badge keeps whatever
                // the recycled view last showed.
                ivAtlas.setImageDrawable(ContextCompat.getDrawable(ivAtlas.getContext(), R.drawable.ic_live_living));
                tvAtlas.setText(R.string.live_living);
            } else if (castState == 2
                    || castState == 5) {
                ivAtlas.setImageResource(R.drawable.ic_live_finished);
                tvAtlas.setText(R.string.live_finished);
            }

        }
        // This check sits outside the null block, so the paywall mark is also reset for items
        // without media; a price of 0 or less hides it.
        if (mediaBean != null && mediaBean.getPrice() > 0) {
            helper.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_paywall).setVisibility(View.GONE);
        }
        // Both like views are hidden for every item, overriding the icon and count set above.
        helper.setViewVisibility(R.id.tv_like, View.GONE);
        helper.setViewVisibility(R.id.iv_like, View.GONE);
    }

}
