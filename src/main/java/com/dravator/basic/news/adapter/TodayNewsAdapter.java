/*
 * Renders a list of NewsItemBean rows as a dated timeline in one layout, where each row shows a
 * dot, title, time and author, and a date header appears only when the row's day key differs from
 * the row above. bindItem takes the row's player from the holder into the shared videoPlayer
 * field, picks big-image or compact mode from the list pattern, then hands off to bindItemContent.
 * bindItemContent branches on the item's kind to fill text, the picture or the video player. The
 * header decision uses lastDateText, which is rebuilt from the previous item through dateKey
 * before each comparison, so dateKey and the branches of bindItemContent must read the same
 * timestamp for each kind.
 */
package com.dravator.basic.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.news.R;

public class TodayNewsAdapter extends BaseClickAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * Player of the row being bound. bindItem assigns it before calling bindItemContent, which
     * reads it, so calling the public bindItemContent on its own would act on the player of
     * whichever row was bound last.
     */
    private XYVideoPlayer videoPlayer;
    /**
     * Day key of the row above, used to decide whether the current row repeats the date
     * header.
     */
    private String lastDateText = "";

    public TodayNewsAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Every row returns type 0, so all rows share item_today_news, and the kinds of item differ
     * only in which views are shown and what is filled in.
     */
    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_today_news;
    }

    /**
     * The count is the live list size, which bindItem also uses to find the last row.
     */
    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, NewsItemBean item)  {
        videoPlayer = (XYVideoPlayer) holder.getView(R.id.video_play);
        // INVISIBLE keeps the upper line's space in the layout on the first row, unlike the GONE
        // used for v_line on the last row.
        if (position == 0) {
            holder.getView(R.id.top_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }
        // List patterns 2, 7 and 10 take the big-image path: the picture view is first resized for
        // that pattern, then bindItemContent shows either the picture or the player. Every other
        // pattern hides both.
        if (2 == item.getMListpattern() || 7 == item.getMListpattern() || 10 == item.getMListpattern()) {
            ImageSizeHelper.getInstance().adjustListItemSize(holder.getContext(), holder.getImageView(R.id.iv_pic), item.getMListpattern());
            bindItemContent(holder, position, item, true);
        } else {
            bindItemContent(holder, position, item, false);
        }
        // The blue theme swaps the dot drawable and the time color together; any other theme gets
        // the default pair.
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            holder.showImageResource(R.id.iv_dot, R.drawable.ic_today_news_blue);
        } else {
            holder.showImageResource(R.id.iv_dot, R.drawable.ic_today_news_img);
        }
        holder.getTextView(R.id.tv_time).setTextColor(AppThemeInstance.getInstance().isBlueTheme() ? ContextCompat.getColor(holder.getContext(), R.color.color_4385F4) : ContextCompat.getColor(holder.getContext(), R.color.color_F54D42));
        // Only the row at getItemCount() - 1 drops its lower line. For example, with 5 items
        // position 4 hides v_line and positions 0 to 3 show it.
        holder.getView(R.id.v_line).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }


    /**
     * Branches are tried in the order article, content type 6, content type 7, activity,
     * subscribe, content type 42. An item that matches an earlier test never reaches a later one,
     * and dateKey keeps the same order. Requires that videoPlayer belongs to this holder.
     */
    public void bindItemContent(XYBaseViewHolder holder, int position, NewsItemBean bean, boolean isBigImg) {
        if (isBigImg) {
            // Content type 4 in big-image mode shows the player instead of the picture; the
            // article branch below sets up the player only for this same type.
            if (bean.getContentType() == 4) {
                holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.iv_pic).setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
            }
        } else {
            holder.getImageView(R.id.iv_pic).setVisibility(View.GONE);
            videoPlayer.setVisibility(View.GONE);
        }
        // The author line hides when there is no source name or when the site check holds; its
        // text is set either way.
        if (TextUtils.isEmpty(bean.getSourceName()) || SiteFeatureUtils.isSiteXOrU()) {
            holder.getTextView(R.id.tv_author).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_author).setVisibility(View.VISIBLE);
        }
        holder.getTextView(R.id.tv_author).setText(bean.getSourceName());
        // The key of the row above is rebuilt from the list on every bind instead of trusting what
        // the previous bind left behind, since rows can be bound in any order while scrolling.
        // Example: keys A, A, B at positions 0 to 2 give row 1 the key A, so its header hides; row
        // 2 then compares A with B and shows its header.
        if (position > 0) {
            lastDateText = dateKey(getItems().get(position - 1));
        }
        if (bean.isArticle()) {
            holder.getTextView(R.id.tv_title).setText(bean.getArticleBean().getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(bean.getArticleBean().getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(bean.getArticleBean().getPublishTime(), false));
            // The first row has no row above, so its header always shows.
            if (position == 0) {
                lastDateText = DateUtils.formatTime(bean.getArticleBean().getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                // Grouping compares the formatTime(..., true) text, not the formatDate text that
                // is displayed. lastDateText holds the key of the item above; rows with the
                // same key hide their header.
                if (lastDateText.equals(DateUtils.formatTime(bean.getArticleBean().getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    // This write matters only within this bind; the next bind at a position above
                    // zero replaces lastDateText from the list at its start.
                    lastDateText = DateUtils.formatTime(bean.getArticleBean().getPublishTime(), true);
                }
            }

            if (bean.getContentType() == 4) {
                // The local copy is what the fullscreen listener captures, so a later bind that
                // reassigns videoPlayer does not redirect this row's button.
                XYVideoPlayer player = videoPlayer;
                player.getmCoverImage().setBackgroundResource(R.color.white);
                player.getmCoverImage().setScaleType(ImageView.ScaleType.FIT_XY);
                //player设置详情
                player.loadCoverWithGlide(bean.getArticleBean().getCoverImg_s(), R.drawable.vc_default_image_16_9);
                player.setUpLazy(bean.getArticleBean().getPlayUrl(), true, null, null, "");
                player.getTitleTextView().setVisibility(View.VISIBLE);
                player.getBackButton().setVisibility(View.GONE);
                // Fullscreen goes through startFullscreen with this row's player.
                player.getFullscreenButton().setOnClickListener(v -> {
                    startFullscreen(player, holder, v);
                });
                // The tag and position tie the player to this row's article id and adapter
                // position.
                player.setPlayTag(bean.getArticleBean().getId());
                player.setPlayPosition(position);
                player.setAutoFullWithSize(true);
                player.setShowPauseCover(true);
                player.setReleaseWhenLossAudio(true);
                player.setShowFullAnimation(false);
                player.setIsTouchWiget(false);

            } else {
                // Articles that are not video get the rounded small cover in iv_pic, which stays
                // hidden on compact rows.
                ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getArticleBean().getCoverImg_s());
            }

        } else if (bean.getContentType() == 6) {
            // The topic, live, activity and subscribe branches share one shape: rounded cover,
            // title, date, time, and the header check on their own publish time.
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getTopicBean().getMCoverImg_s());
            NewsTopicBean topicBean = bean.getTopicBean();
            holder.getTextView(R.id.tv_title).setText(topicBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(topicBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(topicBean.getPublishTime(), false));
            if (position == 0) {
                lastDateText = DateUtils.formatTime(topicBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils.formatTime(topicBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils.formatTime(topicBean.getPublishTime(), true);
                }
            }

        } else if (bean.getContentType() == 7) {
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getLiveBean().getMCoverImg_s());
            NewsLiveBean liveBean = bean.getLiveBean();
            holder.getTextView(R.id.tv_title).setText(liveBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(liveBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(liveBean.getPublishTime(), false));
            if (position == 0) {
                lastDateText = DateUtils.formatTime(liveBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils.formatTime(liveBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils.formatTime(liveBean.getPublishTime(), true);
                }

            }

        } else if (bean.isActivity()) {
            // Activity items read the article bean as articles do, but load getMCoverImg_s rather
            // than getCoverImg_s and never set up the player.
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getArticleBean().getMCoverImg_s());
            NewsArticleBean articleBean = bean.getArticleBean();
            holder.getTextView(R.id.tv_title).setText(articleBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(articleBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(articleBean.getPublishTime(), false));
            if (position == 0) {
                lastDateText = DateUtils.formatTime(articleBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils.formatTime(articleBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils.formatTime(articleBean.getPublishTime(), true);
                }

            }

        } else if (bean.isSubscribe()) {
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, holder.getContext(), holder.getImageView(R.id.iv_pic), bean.getMediaBean().getCoverImg_s());
            MediaBean mediaBean = bean.getMediaBean();
            holder.getTextView(R.id.tv_title).setText(mediaBean.getTitle());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(mediaBean.getPublishTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(mediaBean.getPublishTime(), false));
            if (position == 0) {
                lastDateText = DateUtils.formatTime(mediaBean.getPublishTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils.formatTime(mediaBean.getPublishTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils.formatTime(mediaBean.getPublishTime(), true);
                }

            }

        } else if (bean.getContentType() == 42) {
            // Q&A rows use the content as title, use the creation time for date, time and header
            // key, and load no picture.
            SubscribeQABean mSubscribeQABean = bean.getSubscribeQABean();
            holder.getTextView(R.id.tv_title).setText(mSubscribeQABean.getContent());
            holder.getTextView(R.id.tv_date).setText(DateUtils.formatDate(mSubscribeQABean.getCreateTime()));
            holder.getTextView(R.id.tv_time).setText(DateUtils.formatTime(mSubscribeQABean.getCreateTime(), false));
            if (position == 0) {
                lastDateText = DateUtils.formatTime(mSubscribeQABean.getCreateTime(), true);
                holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
            } else {
                if (lastDateText.equals(DateUtils.formatTime(mSubscribeQABean.getCreateTime(), true))) {
                    holder.getTextView(R.id.tv_date).setVisibility(View.GONE);
                } else {
                    holder.getTextView(R.id.tv_date).setVisibility(View.VISIBLE);
                    lastDateText = DateUtils.formatTime(mSubscribeQABean.getCreateTime(), true);
                }

            }

        }

    }

    /**
     * Returns the grouping key for a row, using the same branch order and timestamp as
     * bindItemContent so neighbouring rows compare like with like. Kinds that match no branch
     * yield an empty key.
     */
    private String dateKey(NewsItemBean bean) {
        if (bean.isArticle()) return DateUtils.formatTime(bean.getArticleBean().getPublishTime(), true);
        if (bean.getContentType() == 6) return DateUtils.formatTime(bean.getTopicBean().getPublishTime(), true);
        if (bean.getContentType() == 7) return DateUtils.formatTime(bean.getLiveBean().getPublishTime(), true);
        if (bean.isActivity()) return DateUtils.formatTime(bean.getArticleBean().getPublishTime(), true);
        if (bean.isSubscribe()) return DateUtils.formatTime(bean.getMediaBean().getPublishTime(), true);
        if (bean.getContentType() == 42) return DateUtils.formatTime(bean.getSubscribeQABean().getCreateTime(), true);
        return "";
    }

    /**
     * Opens the given row's player in a fullscreen window using the holder's context.
     */
    private void startFullscreen(XYVideoPlayer player, XYBaseViewHolder holder, View v) {
        player.startWindowFullscreen(holder.getContext(), false, true);
    }


}
