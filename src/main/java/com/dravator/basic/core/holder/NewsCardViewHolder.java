/*
 * Shared binding helpers for rows in a news list. Each helper fills part of a row from a
 * NewsItemBean: title with inline tag images, tag chips, top badge, time, source, paywall icon,
 * related-channel link, praise and comment counts, subscription header, and the
 * share/praise/comment bar. bindData applies only the card background, the margins and the theme
 * colors; the other helpers are left for subclasses to call. The site flags are read once per
 * instance and decide which views show. Close, praise, comment and follow clicks go to the
 * adapter's item view click listener with the bound position, and bindDataPayloads lets the
 * adapter refresh only the counts or the subscription header.
 */
package com.dravator.basic.core.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.NewsTypeLabels;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.widget.FollowButton;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.utils.TagBitmapUtils;
import com.dravator.basic.dao.utils.ReadStateUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import java.util.List;

public abstract class NewsCardViewHolder extends BaseItemBinder<NewsItemAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Site flags are evaluated once when the binder is built and reused for every row it binds.
     * Later branches in setBottomInfo, setThemeColor and showBottomShareCommentPraise switch on
     * them.
     */
    protected final boolean isZjMediaCenter = SiteFeatureUtils.isSiteX();
    protected final boolean isEeds = SiteFeatureUtils.isVariantF();
    protected final boolean isAiyw = SiteFeatureUtils.isMainEdition();
    protected final boolean isNthh = SiteFeatureUtils.isSiteOrQ();
    protected final boolean isZssm = SiteFeatureUtils.isSiteXOrU();
    // -1 表示尚未读取
    private int hVideoChannelStyle = -1;
    /**
     * Card margin in pixels, loaded lazily on first use; 0 means it has not been read from
     * resources yet.
     */
    private int horizontalMargin;

    public NewsCardViewHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * Decides the row background. The matching alias or list pattern 108 gets a transition name
     * and a plain or top-rounded background. List pattern 109 is left alone. Otherwise the card
     * background and side margins are applied only when the theme list style is 2.
     */
    private void bindCardMode(XYBaseViewHolder holder, NewsItemBean item, int position) {
        String channelAlias = getAdapter().getChannelAlias();
        // Both conditions lead to the same branch, which returns before any card styling, so these
        // rows never get the card background or margins.
        if (((!TextUtils.isEmpty(channelAlias)) && (TextUtils.equals(channelAlias, "cankaodygz")))
                || getAdapter().listPattern == 108) {
            View inner = holder.getViewOrNull(R.id.rl_item_root);
            if (inner != null) {
                // The transition name carries the position, so each row gets a distinct
                // shared-element name; for example, row 3 becomes "skipDetail3".
                inner.setTransitionName("skipDetail" + position);
                // Only the first row gets the top-rounded white shape, and only while the
                // adapter's recommend flag is set; every other row gets the flat empty background
                // color.
                if (position == 0 && getAdapter().recommendVisible) {
                    inner.setBackgroundResource(R.drawable.shape_top_radius_12_white);
                } else {
                    inner.setBackgroundColor(ContextCompat.getColor(holder.context, R.color.empty_bg));
                }
            }
            return;
        }
        if (getAdapter().listPattern == 109) {
            return;
        }
        //列表样式为 2 时使用卡片背景和左右边距
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View root = holder.getViewOrNull(R.id.rl_item_root);
            if (root == null) return;
            // Content types 20 and 6 have exceptions where the card style is skipped; any other
            // content type falls through to the card styling.
            switch (item.getContentType()) {
                case 20:
                    StyleCardBean banner = item.getStyleCardBean();
                    // A style card keeps the card look only when its card type is 1 and it is not
                    // a substation card.
                    if (banner.getCardType() != 1 || banner.isSubstation()) {
                        return;
                    }
                    break;
                case 6:
                    if (item.getMListpattern() == 12) {
                        return;
                    }
                    NewsTopicBean columnBean = item.getTopicBean();
                    int style = columnBean.getCoverStyle();
                    // Topic rows with cover style 1 or 2, or with list pattern 12, return early
                    // and keep their own background.
                    if (style == 1 || style == 2) {
                        return;
                    }
                    break;
            }

            root.setBackgroundResource(R.drawable.shape_news_list_card);

            // The cast assumes the root sits in a parent whose layout params carry margins. Both
            // margins are set to the same value and reassigned so the change takes effect.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            layoutParams.rightMargin = layoutParams.leftMargin = horizontalMargin;
            root.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reports true only when the adapter's channel has type 2 and the theme's horizontal video
     * channel style is 2. Once read, the style is cached in hVideoChannelStyle.
     */
    private boolean isHorizontalVideo2Channel() {
        if (hVideoChannelStyle < 0) {
            ChannelBean channel = getAdapter().getChannel();
            if (channel != null && channel.getChannelType() == 2) {
                hVideoChannelStyle = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
            }
        }
        return hVideoChannelStyle == 2;
    }

    //设置标签
    protected void bindTagView(XYBaseViewHolder holder, NewsItemBean item) {

        // The three chip views are optional in a layout; each one is only touched when present.
        TextView tagView1 = (TextView) holder.getViewOrNull(R.id.tv_news_special1);
        TextView tagView2 = (TextView) holder.getViewOrNull(R.id.tv_news_special2);
        TextView tagView3 = (TextView) holder.getViewOrNull(R.id.tv_news_special3);
        String tally = item.getTally();
        // An empty or null tally hides all three chips and stops here.
        if (TextUtils.isEmpty(tally)) {
            if (tagView1 != null) {
                tagView1.setVisibility(View.GONE);
            }
            if (tagView2 != null) {
                tagView2.setVisibility(View.GONE);
            }
            if (tagView3 != null) {
                tagView3.setVisibility(View.GONE);
            }
            return;
        }
        if (SiteFeatureUtils.isMainEdition()) {
            tally = tally.replace("原创", "");
        }
        // Removes fixed words and then splits on commas, so chip N shows the Nth entry. For
        // "a,,b", chip 1 shows "a", chip 2 is hidden and chip 3 shows "b". A removed word leaves
        // an empty entry that hides its slot instead of shifting later tags forward. split also
        // drops trailing empty entries, so "a,b," yields only two entries and chip 3 is hidden.
        String[] arrays = tally.replace("书记稿", "")
                .replace("市长稿", "")
                .split(",");
        if (tagView3 != null) {
            if (arrays.length > 2 && !TextUtils.isEmpty(arrays[2])) {
                tagView3.setVisibility(View.VISIBLE);
                tagView3.setText(arrays[2]);
            } else {
                tagView3.setVisibility(View.GONE);
            }
        }
        if (tagView2 != null) {
            if (arrays.length > 1 && !TextUtils.isEmpty(arrays[1])) {
                tagView2.setVisibility(View.VISIBLE);
                tagView2.setText(arrays[1]);
            } else {
                tagView2.setVisibility(View.GONE);
            }
        }
        if (tagView1 != null) {
            if (arrays.length > 0 && !TextUtils.isEmpty(arrays[0])) {
                tagView1.setVisibility(View.VISIBLE);
                tagView1.setText(arrays[0]);
            } else {
                tagView1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only article and subscribe items can enable the buttons. For any other item both flags stay
     * false and both views are hidden.
     */
    public void handleBottomOprBtnVisible(NewsItemBean item, View praiseView, View commentView) {
        boolean hasPraise = false;
        boolean hasComment = false;
        if (item.isArticle()) {
            NewsArticleBean articleBean = item.getArticleBean();
            if (articleBean != null) {
                // Comments are hidden only when commenting is off and the item is shielded at the
                // same time. Either condition alone still shows the comment button.
                hasComment = !(articleBean.getIsComment() == 0 && articleBean.getIsShield() == 1);
                hasPraise = articleBean.getOpenPraise() == 1;
            }
        } else if (item.isSubscribe()) {
            MediaBean mediaBean = item.getMediaBean();
            if (mediaBean != null) {
                hasComment = !(mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1);
                hasPraise = mediaBean.getOpenPraise() == 1;
            }
        }
        if (praiseView != null) {
            if (hasPraise) {
                praiseView.setVisibility(View.VISIBLE);
            } else {
                //tag 为 "1" 时保留占位
                if (TextUtils.equals("1", String.valueOf(praiseView.getTag()))) {
                    praiseView.setVisibility(View.INVISIBLE);
                } else {
                    praiseView.setVisibility(View.GONE);
                }
            }
        }
        if (commentView != null) {
            if (!hasComment) {
                //tag 为 "1" 时保留占位
                if (TextUtils.equals("1", String.valueOf(commentView.getTag()))) {
                    commentView.setVisibility(View.INVISIBLE);
                } else {
                    commentView.setVisibility(View.GONE);
                }
            } else {
                commentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Content types 22, 23, 26 and 27 skip all of the bottom-line setup below, so their tags,
     * time, counts and source are not touched here.
     */
    protected void setBottomInfo(XYBaseViewHolder holder, NewsItemBean item, int position) {
        if (item.getContentType() == 22 || item.getContentType() == 23 || item.getContentType() == 26 || item.getContentType() == 27) {
            return;
        }
        //标签处理
        bindTagView(holder, item);
        //显示和隐藏置顶
        ImageView cloneView = (ImageView) holder.getViewOrNull(R.id.iv_news_close);
        // A pinned row shows the top badge and hides the close icon, because the two share the
        // same corner.
        if (item.getIsTop() == 0) {
            holder.setViewVisibility(R.id.tv_top, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
            if (cloneView != null) {
                cloneView.setVisibility(View.GONE);
            }
        }
        // The click listener is attached even when the close icon is hidden; clicks go to the
        // adapter with this position.
        setOnItemViewClickListener(cloneView, position);
        //设置时间
        TextView timeView = holder.getTextView(R.id.tv_news_time);
        // The isNthh sites never show the time. Instead they swap in a dot-style close icon with
        // 10dp left padding.
        if (isNthh) {
            timeView.setVisibility(View.GONE);
            if (cloneView != null) {
                cloneView.setImageResource(R.drawable.ic_news_close_point);
                cloneView.setPadding(SizeUtils.dp2px(10.0f), 0, 0, 0);
            }
        } else if (isZssm && item.isTopic()) { //专题底部时间不展示
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            // The two false flags are passed straight to DateUtils.formatPublishTime with the raw
            // publish time.
            timeView.setText(DateUtils.formatPublishTime(item.getPublishTime(), false, false));
        }
        //点赞数、评论数
        setNewsProperties(holder, item, position);
        //设置源
        TextView sourceView = holder.getTextView(R.id.tv_news_source);
        // The isAiyw and isZssm sites always hide the source; the other sites hide it only when
        // the source name is empty.
        if (!isAiyw && !isZssm && !TextUtils.isEmpty(item.getSourceName())) {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(item.getSourceName());
        } else {
            sourceView.setVisibility(View.GONE);
        }
        //展示付费
        ImageView ivPayWall = holder.getViewOrNull(R.id.iv_paywall);
        if (ivPayWall != null) {
            // The paywall icon shows only for non-audio items with a positive pay amount; a zero
            // or negative amount hides it.
            ivPayWall.setVisibility(item.isAudio() || item.getPayAmount() <= 0 ? View.GONE : View.VISIBLE);
        }
        //关联频道
        final String channelId = item.getChannelId();
        final String channelName = ChannelListHelper.getChannelRelation(channelId);
        TextView tvRelation = holder.getViewOrNull(R.id.tv_relation_channel);
        if (tvRelation != null) {
            // The related channel is hidden when it is empty or when it names the channel already
            // being shown. A null current channel is compared as "", so any non-empty relation
            // then shows.
            if (TextUtils.isEmpty(channelName) || getAdapter() == null || TextUtils.equals(channelName, getAdapter().getChannel() == null ? "" : getAdapter().getChannel().getName())) {
                tvRelation.setVisibility(View.GONE);
            } else {
                tvRelation.setVisibility(View.VISIBLE);
                tvRelation.setText(channelName);
                // The value is passed directly to setTextColor and setTint, so it is used as a
                // color int here. The chip background is the same color at 4% alpha with a 12dp
                // corner radius and no stroke.
                int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
                tvRelation.setTextColor(themeColor);

                tvRelation.setBackground(ColorUtils2.createRoundRectDrawable(0, 0,
                        ColorUtils.setAlphaComponent(themeColor, 0.04f), SizeUtils.dp2px(12.0f)));
                Drawable rightDrawable = ContextCompat.getDrawable(tvRelation.getContext(), R.drawable.ic_right_arrow_red);
                if (rightDrawable != null) {
                    rightDrawable.setTint(themeColor);
                    tvRelation.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                }
                // channelId and channelName are captured at bind time, so the click opens the
                // channel this row was bound with.
                tvRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsRouter.openChannelNamed(holder.getContext(), channelId, channelName);
                    }
                });
            }
        }
    }

    /**
     * The operation bar and the default bottom container are mutually exclusive: exactly one of
     * the two is visible after this call.
     */
    protected void setBottomShareCommentPraise(XYBaseViewHolder holder, NewsItemBean item, int position) {
        if (showBottomShareCommentPraise(holder, item)) {
            holder.setViewVisible(R.id.ll_bottom_container, false);
            holder.setViewVisible(R.id.ll_opr_bar, true);
            //分享
            View shareLayout = holder.getViewOrNull(R.id.shareLayout);
            if (shareLayout != null) {
                // Share is handled locally by share(); praise and comment are passed to the
                // adapter's item view click listener instead.
                shareLayout.setOnClickListener(v -> share(item, holder));
            }
            //点赞
            View praiseLayout = holder.getViewOrNull(R.id.praiseLayout);
            if (praiseLayout != null) {
                setOnItemViewClickListener(praiseLayout, position);
            }
            //评论
            View commentLayout = holder.getViewOrNull(R.id.commentLayout);
            if (commentLayout != null) {
                setOnItemViewClickListener(commentLayout, position);
            }
            // Runs after the listeners are attached, so a hidden praise or comment view still has
            // its listener set.
            handleBottomOprBtnVisible(item, praiseLayout, commentLayout);
        } else {
            holder.setViewVisible(R.id.ll_bottom_container, true);
            holder.setViewVisible(R.id.ll_opr_bar, false);
        }
    }

    /**
     * Counts and liked state come from the adapter's properties for this item, not from the item
     * itself. This lets a PAYLOAD_PROPERTIES_CHANGE refresh update them without rebinding the
     * whole row.
     */
    protected void setNewsProperties(XYBaseViewHolder holder, NewsItemBean item, int position) {
        TextView visitView = (TextView) holder.getViewOrNull(R.id.tv_visit);
        TextView praiseView = (TextView) holder.getViewOrNull(R.id.tv_praise);
        TextView commentView = (TextView) holder.getViewOrNull(R.id.tv_comment);
        NewsItemAdapter adapter = getAdapter();
        NewsPropertiesBean propertiesBean = adapter.getPropertiesOf(item);
        if (praiseView != null) {
            //点赞
            final Drawable rightDrawable;
            // The liked or unliked drawable is taken from the adapter and placed on the left of
            // the praise count.
            rightDrawable = propertiesBean.isPraise() ? adapter.getLikeDrawable() : adapter.getNoLikeDrawable();
            praiseView.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
            int praiseCount = propertiesBean.getPraiseCount();
            // Zero or negative counts show empty text instead of "0"; positive counts are
            // formatted by NumberFormatUtils.formatCount.
            if (praiseCount > 0) {
                praiseView.setText(NumberFormatUtils.formatCount(praiseCount));
            } else {
                praiseView.setText("");
            }
        }
        if (commentView != null) {
            int commentCount = propertiesBean.getCommentCount();
            // A shielded item shows no comment count even when the count is positive.
            if (commentCount > 0 && !item.isShield()) {
                commentView.setText(NumberFormatUtils.formatCount(commentCount));
            } else {
                commentView.setText("");
            }
        }
        TextView commentNumView = (TextView) holder.getViewOrNull(R.id.tv_news_comment_num);
    }

    /**
     * The adapter listener is looked up at click time, so a listener set after binding still
     * receives clicks, and a null listener makes the click do nothing. The position is the one
     * captured when the view was bound.
     */
    protected void setOnItemViewClickListener(View view, int position) {
        if (view != null) {
            view.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position);
                }
            });
        }
    }

    /**
     * Shows the media header only for subscribe items outside the expanded list. On the expanded
     * media details page the header is always hidden, even for subscribe items.
     */
    protected void setSubscribeHeader(XYBaseViewHolder holder, NewsItemBean item, int position) {
        View subscribeInfoLayout = (LinearLayout) holder.getViewOrNull(R.id.ll_subscribe_info);
        LinearLayout newsPropertyLayout = (LinearLayout) holder.getViewOrNull(R.id.ll_news_property);
        View mediaInfoBottom = holder.getViewOrNull(R.id.ll_media_info_bottom);
        boolean isMediaDetailsPage = getAdapter().isListExpanded();
        boolean isSubscribe = !isMediaDetailsPage && item.isSubscribe();
        // 媒体号信息显示及隐藏
        if (isSubscribe) {
            MediaBean mediaBean = item.getMediaBean();
            // A subscribe item without a media bean returns before any view is changed, so the
            // header keeps whatever state it already had.
            if (mediaBean == null) {
                return;
            }
            String mediaName = mediaBean.getMediaName();
            if (subscribeInfoLayout != null) {
                subscribeInfoLayout.setVisibility(View.VISIBLE);
            }
            if (mediaInfoBottom != null) {
                mediaInfoBottom.setVisibility(View.GONE);
            }

            // The logo is loaded only if the view has already been cached by the holder, with a
            // circular placeholder image.
            if (holder.findCachedView(R.id.iv_subscribe_logo) != null) {
                holder.loadImageWithSize(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
            }
            TextView tvMediaName = (TextView) holder.getViewOrNull(R.id.tv_subscribe_name);
            if (tvMediaName != null) {
                tvMediaName.setText(mediaName);
                tvMediaName.setTextSize(16);
                tvMediaName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // The verified badge shows only when the VIP authentication value is exactly 1.
            holder.setViewVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
            FollowButton followButton = (FollowButton) holder.getViewOrNull(R.id.follow_btn);
            if (followButton != null) {
                boolean isFollowed = UserInfoManager.getInstance().containsMediaId(mediaBean.getMediaId());
                // The follow button shows only when all four checks pass: the page style is not
                // 111, the item comes from the same publishing site, the first basic function
                // switch is off, and the user does not already follow this media id.
                if (getAdapter().getPageStyle() != 111
                        && item.fromSamePublishSite() && !FeatureSwitch.isFirstBasicFunction(holder.getContext()) && !isFollowed) {
                    followButton.setVisibility(View.VISIBLE);
                } else {
                    followButton.setVisibility(View.GONE);
                }
                // The followed state drawn on the button comes from a database lookup by media id,
                // separate from the UserInfoManager check that decides visibility.
                followButton.setFollowed(AppDataBase.getInstance(holder.getContext()).getLivePwdVerDao().findByMediaId(mediaBean.getMediaId()) != null);
                setOnItemViewClickListener(followButton, position);
            }
            if (subscribeInfoLayout != null) {
                // Tapping the header opens the media page for the bean captured in this bind.
                subscribeInfoLayout.setOnClickListener(v -> NewsRouter.openMediaBean(mediaBean));
            }
        } else {
            if (subscribeInfoLayout != null) {
                subscribeInfoLayout.setVisibility(View.GONE);
            }
            if (mediaInfoBottom != null) {
                mediaInfoBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The three tag chips always take the theme color. The top badge uses a fixed color with no
     * background on the isNthh sites. Elsewhere it gets theme-colored text on a 0.5dp theme
     * stroke, a 6% alpha fill and a 1dp radius.
     */
    protected void setThemeColor(XYBaseViewHolder holder) {
        int themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        holder.setTextColor(R.id.tv_news_special1, themeColor);
        holder.setTextColor(R.id.tv_news_special2, themeColor);
        holder.setTextColor(R.id.tv_news_special3, themeColor);
        //置顶色、背景色
        TextView tvTop = holder.getTextView(R.id.tv_top);
        if (tvTop != null) {
            if (isNthh) {
                tvTop.setTextColor(Color.parseColor("#B80011"));
                tvTop.setBackground(null);
            } else {
                tvTop.setTextColor(themeColor);
                tvTop.setBackground(ColorUtils2.createRoundRectDrawable(SizeUtils.dp2px(0.5f), themeColor, ColorUtils.setAlphaComponent(themeColor, 0.06f), SizeUtils.dp2px(1.0f)));
            }
        }
    }

    /**
     * Picks at most one inline decoration for the title, in this order: a type label bitmap, a
     * live state icon for content type 18, a live icon for types 22 and 23 with a stream URL, or
     * the program name for radio and TV program items.
     */
    protected void setTitle(final XYBaseViewHolder holder, NewsItemBean item, int position) {
        SpannableTextView tvTitle = (SpannableTextView) holder.getTextView(R.id.tv_news_title);
        if (tvTitle == null) return;
        holder.limitLines(tvTitle);
        if (!item.isRadioAndTelevision()) {
            // Radio and television items keep their normal title color; other items get the read
            // or unread color keyed by item id.
            ReadStateUtils.setReadTextColor(tvTitle, item.getId());
        }
        //设置标题
        final CharSequence title = Html.fromHtml(item.getTitle());
        String typeLabel = NewsTypeLabels.getTypeLabel(item);
        if (!TextUtils.isEmpty(typeLabel)) {
            // The tag bitmap is built from a layout inside a post() call, so it runs on the view's
            // message queue after this bind returns. Its width and height are then passed to
            // appendSizedImage.
            tvTitle.post(() -> {
                Bitmap voteBit = TagBitmapUtils.createTagBitmap(tvTitle, R.layout.icon_vote_tag, typeLabel);
                tvTitle.appendSizedImage(title, new BitmapDrawable(holder.getContext().getResources(), voteBit), voteBit.getWidth(), voteBit.getHeight());
            });
        } else if (item.getContentType() == 18) {
            tvTitle.post(() -> {
                final Drawable drawable;
                // Cast states 0, 1, 2, 3 and 5 all get the finished icon; any other state gets the
                // broadcast icon.
                switch (item.getMediaBean().getCastState()) {
                    case 0:
                    case 3:
                    case 1:
                    case 2:
                    case 5:
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_finished);
                        break;
                    default:
                        drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_show_live_broadcast);
                        break;
                }
                if (drawable != null) {
                    tvTitle.appendImage(title, drawable);
                } else {
                    tvTitle.setText(title);
                }
            });
        } else if (item.getContentType() == 22 || item.getContentType() == 23) {
            // Content types 22 and 23 get the live icon only when the radio or TV bean has a
            // non-empty URL.
            if (TextUtils.isEmpty(item.getRadioTelevisionBean().getUrl())) {
                tvTitle.setText(title);
            } else {
                //有直播地址时加直播图标
                Drawable liveTagDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_live_living2);
                if (liveTagDrawable != null) {
                    tvTitle.appendImage(title, liveTagDrawable);
                } else {
                    tvTitle.setText(title);
                }
            }
        } else if (item.isRadioAndTelevisionProgram()) {
            TelevisionRadioProgramBean television = item.getTvRadioProgramBean();
            tvTitle.setText(Html.fromHtml(television.getProgramName()));
            // Program rows show the program name instead of the item title, and hide the title
            // view entirely when the name is empty.
            tvTitle.setVisibility(TextUtils.isEmpty(television.getProgramName()) ? View.GONE : View.VISIBLE);
        } else {
            tvTitle.setText(title);
        }
    }

    /**
     * Only article and subscribe items with a bean build share info; for any other item nothing
     * happens.
     */
    public void share(NewsItemBean item, XYBaseViewHolder helper) {
        ShareInfo shareObject = null;
        if (item.isArticle() && item.getArticleBean() != null) {
            shareObject = ShareInfo.getShareInfo(item.getArticleBean());
        } else if (item.isSubscribe() && item.getMediaBean() != null) {
            shareObject = ShareInfo.getShareInfo(item.getMediaBean());
        }
        if (shareObject != null) {
            // The listener is set on the shared ShareHelper instance before each share, replacing
            // the one from any earlier share call.
            ShareHelper.getInstance().setShareListener(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Each successful share adds one to the item's share count and redraws
                    // tv_share in the holder passed in; a count of 0 or less shows empty text.
                    item.setShareCount(item.getShareCount() + 1);
                    TextView tvShare = (TextView) helper.getViewOrNull(R.id.tv_share);
                    if (tvShare != null) {
                        int shareCount = item.getShareCount();
                        if (shareCount > 0) {
                            tvShare.setText(NumberFormatUtils.formatCount(shareCount));
                        } else {
                            tvShare.setText("");
                        }
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                }
            });
            // The false flag is passed through to showShareWithFlag together with the current
            // activity from the holder.
            ShareHelper.getInstance().showShareWithFlag(helper.getActivity(), shareObject, false);
        }
    }

    /**
     * The checks run in order. The first basic function switch turns the bar off for every item. A
     * type 2 channel with horizontal video style 2 turns it on for every item. Otherwise only
     * video items on the isEeds or isZjMediaCenter sites, or videos with list pattern 10 on the
     * isAiyw site, show it.
     */
    protected boolean showBottomShareCommentPraise(XYBaseViewHolder holder, NewsItemBean item) {
        if (FeatureSwitch.isFirstBasicFunction(holder.getContext())) {
            return false;
        }
        if (isHorizontalVideo2Channel()) {
            return true;
        }
        boolean showShareCommentPraise = false;
        if (isEeds || isZjMediaCenter) {
            showShareCommentPraise = item.isVideo();
        } else if (isAiyw) {
            showShareCommentPraise = item.isVideo() && item.getMListpattern() == 10;
        }
        return showShareCommentPraise;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // A null item binds nothing, leaving the recycled row as it was.
        if (item != null) {
            bindCardMode(holder, item, position);

            setThemeColor(holder);
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, NewsItemBean item, int position, List<Object> payloads) {
        // The base class handles the payloads first; this method then reacts only to Integer
        // payloads and ignores all others.
        super.bindDataPayloads(helper, item, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    // PAYLOAD_PROPERTIES_CHANGE redraws only the counts and like icon.
                    // VIEW_TYPE_SIMPLE redraws the subscription header, and only for subscribe
                    // items.
                    if (((Integer) payload).intValue() == NewsItemAdapter.PAYLOAD_PROPERTIES_CHANGE) {
                        setNewsProperties(helper, item, position);
                    } else if (((Integer) payload).intValue() == NewsItemAdapter.VIEW_TYPE_SIMPLE) {
                        if (item.isSubscribe()) {
                            setSubscribeHeader(helper, item, position);
                        }
                    }
                }
            }
        }
    }
}
