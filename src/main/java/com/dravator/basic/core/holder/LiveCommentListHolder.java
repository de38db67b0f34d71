/*
 * Binds one live chat entry in one of three forms chosen by its type: a chat bubble for type 2 or
 * lower, a gift notice for 3 or an activity card for 4. bindData first works out the display name
 * from the entry's site and the current user's stored profile, and for the user's own entries may
 * also swap in the local head image. Chat entries go on the right when they match the current user
 * and on the left otherwise. Gift text is built by setGiftContentText, which colors the name and
 * the count and puts a clickable icon span on each star mark.
 */
package com.dravator.basic.core.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.LiveChatAdapter;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.ClickableTextSpan;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.live.ActivityInfoBean;
import com.dravator.basic.dao.model.response.live.GiftRecordEntity;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveCommentListHolder extends BaseItemBinder<LiveChatAdapter, XYBaseViewHolder, LiveCommentBean> {

    /**
     * The container fields are reassigned on every bindData and the avatar fields only in the chat
     * branch, so they hold the views of the most recently bound row.
     */
    RelativeLayout rl_chat_view;
    RelativeLayout rl_gift_view;
    RelativeLayout rl_activity_view;
    ImageView ivLeft, ivRight;

    /**
     * Display name worked out for the row being bound; the chat and activity branches both read
     * it.
     */
    private String userName;

    public LiveCommentListHolder(LiveChatAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindData(XYBaseViewHolder holder, LiveCommentBean data, int position) {
        this.rl_chat_view = holder.findCachedView(R.id.rl_chat_view);
        this.rl_gift_view = holder.findCachedView(R.id.rl_gift_view);
        this.rl_activity_view = holder.findCachedView(R.id.rl_activity_view);

        String userId = UserInfoManager.getInstance().getUserId();
        // Entries from this app's own site use userName as it is; entries from another site prefer
        // newUserName and fall back to userName when newUserName is empty.
        if (data.getSiteId().equals(AppThemeInstance.getInstance().getAppTheme().getSiteId())) {
            userName = data.getUserName();
        } else {
            if (TextUtils.isEmpty(data.getNewUserName())) {
                userName = data.getUserName();
            } else {
                userName = data.getNewUserName();
            }
        }
        if (!TextUtils.isEmpty(userId)) {
            // Own-entry test: the first three characters of the local user id are dropped and the
            // rest must appear anywhere in the entry's user id, so local "ab_123" gives "123",
            // which matches "xy_123". The local id must be at least three characters long or
            // substring throws.
            if (data.getUserId().contains(userId.substring(3, userId.length()))) {
                // With a username status of 3 and a non-empty dftName, dftName replaces the name;
                // a head image status of 3 writes the profile's head image into the entry bean
                // itself.
                if (UserInfoManager.getInstance().getUserInfo().getUsernameStatus() == 3 && !TextUtils.isEmpty(data.getDftName())) {
                    userName = data.getDftName();
                }
                if (UserInfoManager.getInstance().getUserInfo().getHeadimgStatus() == 3) {
                    data.setUserHead(UserInfoManager.getInstance().getUserInfo().getHeadimg());
                }
            }
        }
        // Types above 4 match no branch, so none of the three containers changes visibility.
        if (data.getType() <= 2) {
            rl_chat_view.setVisibility(View.VISIBLE);
            rl_gift_view.setVisibility(View.GONE);
            rl_activity_view.setVisibility(View.GONE);
            ivLeft = holder.getImageView(R.id.iv_logo_left);
            ivRight = holder.getImageView(R.id.iv_logo_right);
            holder.setHtmlOrText(R.id.tv_user_left, userName);
            holder.setHtmlOrText(R.id.tv_date_left, DateUtils.formatDate(data.getCreatetime(), "yyyy-MM-dd HH:mm"));
            holder.setHtmlOrText(R.id.tv_date_right, DateUtils.formatDate(data.getCreatetime(), "yyyy-MM-dd HH:mm"));
            // The same own-entry test as above picks the side; the unused avatar is INVISIBLE
            // instead of GONE, so it still takes up its space.
            if (!TextUtils.isEmpty(userId) && data.getUserId().contains(userId.substring(3, userId.length()))) {
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(data.getUserHead())) {
                    ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), ivRight, data.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    ivRight.setImageResource(R.drawable.ic_circle_replace);
                }
                holder.setViewVisibility(R.id.ll_text_left, View.GONE);
                holder.setViewVisibility(R.id.ll_text_right, View.VISIBLE);
                holder.setHtmlOrText(R.id.tv_content_right, data.getContent());
            } else {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(data.getUserHead())) {
                    ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), ivLeft, data.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
                } else {
                    ivLeft.setImageResource(R.drawable.ic_circle_replace);
                }
                holder.setViewVisibility(R.id.ll_text_left, View.VISIBLE);
                holder.setViewVisibility(R.id.ll_text_right, View.GONE);
                holder.setHtmlOrText(R.id.tv_content_left, data.getContent());
            }
        } else if (data.getType() == 3) {
            rl_chat_view.setVisibility(View.GONE);
            rl_gift_view.setVisibility(View.VISIBLE);
            rl_activity_view.setVisibility(View.GONE);
            holder.setHtmlOrText(R.id.tv_date_gift, DateUtils.formatDate(data.getCreatetime(), "yyyy-MM-dd HH:mm"));
            GiftRecordEntity giftRecord = data.getGiftRecord();
            String name = giftRecord.getUsername();
            // A name longer than 10 characters is cut to its first 9 plus "..", so a 12-character
            // name becomes 11 characters.
            if (giftRecord.getUsername().length() > 10) {
                name = giftRecord.getUsername().substring(0, 9) + "..";
            }
            // A trailing space is added to the name here, and setGiftContentText adds two more
            // before the gift part.
            setGiftContentText(holder.getTextView(R.id.tv_content), name + " ", "送出" + giftRecord.getGiftName() + " ★  x" + giftRecord.getGiftCount(), giftRecord.getPresentIcon(), position);
        } else if (data.getType() == 4) {
            rl_chat_view.setVisibility(View.GONE);
            rl_gift_view.setVisibility(View.GONE);
            rl_activity_view.setVisibility(View.VISIBLE);
            ActivityInfoBean activityInfo = data.getActivityInfo();
            // A missing activityInfo returns after the activity container has already been made
            // visible, so this call leaves its child views unset.
            if (activityInfo == null) {
                return;
            }
            holder.setHtmlOrText(R.id.tv_user_activity, userName);
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.getContext(), holder.getImageView(R.id.iv_logo_activity), data.getActivityInfo().getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_cover_activity), activityInfo.getCoverImg(), R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
            holder.setHtmlOrText(R.id.tv_title_activity, activityInfo.getTitle());
            holder.setHtmlOrText(R.id.tv_time_activity, DateUtils.formatDate(activityInfo.getCreatetime(), "yyyy-MM-dd HH:mm"));
            holder.getImageView(R.id.iv_cover_activity).setOnClickListener(v -> {
                String url = data.getActivityInfo() == null ? "" : data.getActivityInfo().getUrl();
                // When PlatformNavigator reports that it handled the URL, nothing else runs;
                // otherwise a minimal NewsItemBean with the activity's id, content type and title
                // is opened through NewsRouter. An empty URL is passed when the entry no longer
                // holds activity info.
                boolean navigated = PlatformNavigator.navigate(holder.getContext(), url);
                if (navigated) {

                } else {
                    NewsArticleBean articleBean = new NewsArticleBean();
                    articleBean.setTitle(activityInfo.getTitle());
                    NewsItemBean newsItemBean = new NewsItemBean();
                    // contentType is a string, and Integer.parseInt throws NumberFormatException
                    // if it is not a plain integer.
                    newsItemBean.setContentType(Integer.parseInt(activityInfo.getContentType()));
                    newsItemBean.setId(activityInfo.getId());
                    newsItemBean.setArticleBean(articleBean);
                    NewsRouter.openNewsItem(holder.getContext(), newsItemBean);
                }
            });
            return;
        }
    }


    /**
     * Colors the name and the count, then marks each star character in the text with a
     * ClickableTextSpan that carries the gift icon URL and the target view.
     */
    private void setGiftContentText(TextView textView, String userName, String giftName, String giftIconUrl, int pos) {
        // Sets the base color for the whole text; the colored spans below override it for the name
        // and the count.
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_tit_66_99));
        // For the name "Tom " and a count of 3, the text ends in "★  x3"; the first span covers
        // the 4 characters of "Tom " and the second runs from the last 'x' to the end, covering
        // "x3".
        String content = userName + "  " + giftName;
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(AppContextUtils.getAppContext().getResources().getColor(R.color.newsLiveName)),
                0, userName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(AppContextUtils.getAppContext().getResources().getColor(R.color.newsLiveName)),
                content.lastIndexOf("x"), content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // 正则表达式匹配，在文本中查找指定的关键字，把关键字做单独处理
        String starMark = "★";
        // The pattern is the star character itself, so a star inside the gift name also gets a
        // span.
        Pattern p = Pattern.compile(starMark);
        Matcher m = p.matcher(content);
        while (m.find()) {
            spannableString.setSpan(new ClickableTextSpan(giftIconUrl, textView),
                    m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }

}
