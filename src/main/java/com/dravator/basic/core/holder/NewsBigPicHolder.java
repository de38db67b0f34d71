/*
 * Binds list rows that show one large cover picture for several kinds of feed item, such as
 * articles, votes, live streams, TV/radio channels and programmes, subscriptions and topics. Each
 * bind method loads that kind's small cover URL into the same picture view with a 16:9
 * placeholder, then switches on the overlays its item needs. These include the vote deadline,
 * atlas count, live state icon, appointment button, play icon and programme countdown. Most bind
 * methods only switch overlays on, and resetView is where they are switched off, so the two must
 * be changed together when an overlay is added. setAdapterType and setVideoPlayBtnPosition adjust
 * the praise count, image size and play button placement from adapter and theme settings.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

public class NewsBigPicHolder extends NewsViewHolder {

    public NewsBigPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindActivity(XYBaseViewHolder helper, NewsItemBean item, int position) {
        NewsArticleBean newsArticleBean = item.getArticleBean();
        int tag = newsArticleBean.getMListpattern();
        // The cover comes from the small cover field; the 16:9 drawable is the placeholder
        // resource passed to the loader, the same one every bind method in this holder uses.
        helper.loadImageWithPlaceholder(R.id.iv_news_pic, newsArticleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        helper.setHtmlOrText(R.id.tv_news_time, DateUtils.formatTime(newsArticleBean.getPublishTime(), false, false));

        // Only list patterns 2 and 10 show the vote deadline bar; the source text is hidden so the
        // bar takes its place in the bottom row.
        if (tag == 2 || tag == 10) {
            /*投票*/
            RelativeLayout rl_vote_time = helper.getView(R.id.rl_vote_time);
            helper.setViewVisibility(R.id.tv_news_source, View.GONE);
            rl_vote_time.setVisibility(View.VISIBLE);
            String time = DateUtils.getRemainingTime(newsArticleBean.getEndtime());
            // A returned string of exactly "0" is treated as the deadline having passed and gets
            // the finished label and background; any other value is appended to the remaining-time
            // prefix with the running background.
            if (!"0".equals(time)) {
                helper.setHtmlOrText(R.id.tv_vote_time, "距截止" + time);
                helper.setBackgroundResource(R.id.tv_vote_time, R.drawable.shape_tv_vote_time_bg);
            } else {
                helper.setHtmlOrText(R.id.tv_vote_time, "已结束");
                helper.setBackgroundResource(R.id.tv_vote_time, R.drawable.icon_vote_time_finish);
            }
        }
    }

    @Override
    protected void bindArticle(XYBaseViewHolder helper, NewsItemBean item, int position) {
        NewsArticleBean newsArticleBean = item.getArticleBean();
        helper.loadImageWithPlaceholder(R.id.iv_news_pic, newsArticleBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        int contentType = item.getContentType();
        // Unlike bindActivity, which reads the pattern from the article bean, this reads it from
        // the list item itself.
        int tag = item.getMListpattern();
        // The atlas count badge appears only for content type 2 with pattern 2 or 10; the picture
        // count is turned into text with String.valueOf, so a count of 12 shows "12".
        if (contentType == 2 && (tag == 2 || tag == 10)) {
            helper.setViewVisibility(R.id.ll_atlas, View.VISIBLE);
            helper.setHtmlOrText(R.id.tv_atlas, String.valueOf(item.getArticleBean().getPics()));
        }
    }

    @Override
    protected void bindLive(XYBaseViewHolder helper, NewsItemBean item, int position) {
        NewsLiveBean newsLiveBean = item.getLiveBean();
        int tag = newsLiveBean.getMListpattern();
        helper.loadImageWithPlaceholder(R.id.iv_news_pic, newsLiveBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);

        if (tag == 2 || tag == 10) {
            ImageView live_state = (ImageView) helper.findCachedView(R.id.iv_live_state);
            live_state.setVisibility(View.VISIBLE);
            // Live states 1, 2 and 3 each pick their own icon; only state 1 also touches the
            // appointment button.
            if (newsLiveBean.getState() == 1) {
                live_state.setImageResource(R.drawable.ic_live_notice);
                // The appointment button is styled only when the adapter's page style is 111; an
                // appointment flag other than 0 or 1 leaves the button's text and colour as they
                // were.
                if (getAdapter().getPageStyle() == 111) {
                    TextView btnAppointment = helper.getTextView(R.id.tv_appointment);
                    if (newsLiveBean.getIsAppointment() == 1) {
                        //已预约
                         btnAppointment.setText("已预约");
                         btnAppointment.setTextColor(helper.getContext().getResources().getColor(R.color.color_d8));
                         // The selected state drives the button's state-based styling: selected
                         // while it can still be booked, unselected once booked.
                         btnAppointment.setSelected(false);

                    }else if (newsLiveBean.getIsAppointment() == 0) {
                        //预约
                        btnAppointment.setText("预约");
                        btnAppointment.setTextColor(helper.getContext().getResources().getColor(R.color.white));
                        btnAppointment.setSelected(true);
                    }
                } else {
                    // Outside page style 111 the button is hidden for upcoming live items.
                    helper.getTextView(R.id.tv_appointment).setVisibility(View.GONE);
                }
            } else if (newsLiveBean.getState() == 2) {
                live_state.setImageResource(R.drawable.ic_live_living2);
            } else if (newsLiveBean.getState() == 3) {
                live_state.setImageResource(R.drawable.ic_live_review);
            }
        }

    }

    @Override
    protected void bindRadioTelevision(XYBaseViewHolder helper, NewsItemBean item, int position) {
        RadioTelevisionBean radioTelevisionBean = item.getRadioTelevisionBean();
        helper.loadImageWithPlaceholder(R.id.iv_news_pic, radioTelevisionBean.getCoverImg_s(), R.drawable.vc_default_image_16_9);
        int contentType = item.getContentType();
        // For content types 22 and 23 the time slot shows the channel name and the source slot
        // shows a TV label (22) or a radio label (23); any other type shows the formatted creation
        // time instead.
        if (contentType == 22 || contentType == 23) {
            helper.setHtmlOrText(R.id.tv_news_time, radioTelevisionBean.getChannelName());
            if (contentType == 22) {
                helper.setHtmlOrText(R.id.tv_news_source, helper.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                helper.setHtmlOrText(R.id.tv_news_source, helper.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            helper.setHtmlOrText(R.id.tv_news_time, DateUtils.formatTime(radioTelevisionBean.getCreatetime(), false, false));
        }
    }

    @Override
    protected void bindSubscribe(XYBaseViewHolder helper, NewsItemBean item, int position) {

        MediaBean mediaBean = item.getMediaBean();
        helper.loadImageWithPlaceholder(R.id.iv_news_pic, mediaBean.getCoverImg_s(), R.drawable.vc_default_image_16_9);

        // The play icon shows only for content type 13 when the list pattern is not 7; for example
        // type 13 with pattern 2 shows it, and type 13 with pattern 7 hides it.
        boolean visibility = item.getContentType() == 13 && item.getMListpattern() != 7;
        helper.setViewVisible(R.id.iv_play, visibility);
    }

    @Override
    protected void bindTopic(XYBaseViewHolder helper, NewsItemBean item, int position) {
        NewsTopicBean newsTopicBean = item.getTopicBean();
        helper.loadImageWithPlaceholder(R.id.iv_news_pic, newsTopicBean.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        LinearLayout ll_bottom_container = helper.getView(R.id.ll_bottom_container);
        View item_root = helper.getViewOrNull(R.id.rl_item_root);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ll_bottom_container.getLayoutParams();
        TextView tvVisit = helper.getViewOrNull(R.id.tv_visit);
        // The bottom bar collapses only when every condition holds: the site check passes, both
        // tally and source name are empty, and the visit view exists and is already GONE. If the
        // visit view is absent, the bar stays visible.
        if (SiteFeatureUtils.isSiteOrQ() && TextUtils.isEmpty(newsTopicBean.getTally()) && TextUtils.isEmpty(newsTopicBean.getSourceName())
                && tvVisit != null && tvVisit.getVisibility() == View.GONE) {
            ll_bottom_container.setVisibility(View.GONE);
            // A collapsed bar also drops its top margin and gives the row 10dp of bottom padding.
            // The visible case below uses the title margin dimension and 12dp, so the row's height
            // tracks whether the bar shows.
            layoutParams.topMargin = 0;
            if (item_root != null) {
                item_root.setPadding(item_root.getPaddingLeft(), item_root.getPaddingTop(), item_root.getPaddingRight(), SizeUtils.dp2px(10.0F));
            }
        } else {
            ll_bottom_container.setVisibility(View.VISIBLE);
            layoutParams.topMargin = helper.getContext().getResources().getDimensionPixelSize(R.dimen.tv_title_margin_top);
            if (item_root != null) {
                item_root.setPadding(item_root.getPaddingLeft(), item_root.getPaddingTop(), item_root.getPaddingRight(), SizeUtils.dp2px(12.0F));
            }
        }
        // The margin was changed on the existing params object, so it is set back on the view to
        // make the new margin take effect in layout.
        ll_bottom_container.setLayoutParams(layoutParams);

    }

    @Override
    protected void bindTvRadioProgram(XYBaseViewHolder helper, NewsItemBean bean, int position) {
        // The parent's programme binding runs first; this method then adds the cover and the
        // live/countdown overlay.
        super.bindTvRadioProgram(helper, bean, position);
        TelevisionRadioProgramBean tvRadioProgramBean = bean.getTvRadioProgramBean();
        helper.loadImageWithPlaceholder(R.id.iv_news_pic, tvRadioProgramBean.getCover_s(), R.drawable.vc_default_image_16_9);

        // The countdown layout and the live state icon both start hidden, then at most one of them
        // is shown below.
        final LinearLayout radioLayout = (LinearLayout) helper.findCachedView(R.id.tvRadioLayout);
        radioLayout.setVisibility(View.GONE);

        final ImageView liveStateView = (ImageView) helper.findCachedView(R.id.iv_live_state);
        liveStateView.setVisibility(View.GONE);

        // An empty countdown window means no countdown is offered, so the item is shown as live
        // straight away.
        if (TextUtils.isEmpty(tvRadioProgramBean.getLiveCountDown())) {
            liveStateView.setVisibility(View.VISIBLE);
            liveStateView.setImageResource(R.drawable.ic_live_living2);
            return;
        }
        final CountdownTextView countdownView = (CountdownTextView) helper.getTextView(R.id.countdownTv);
        // Zero or negative seconds until the start time means the programme has begun, so it shows
        // the living icon.
        long countDownSeconds = DateUtils.getSecondsUntil(tvRadioProgramBean.getStartTime());
        if (countDownSeconds <= 0) {
            liveStateView.setVisibility(View.VISIBLE);
            liveStateView.setImageResource(R.drawable.ic_live_living2);
        } else {
            // The remaining time, in whole minutes, is compared with the countdown window in
            // minutes. Starting in 1500 s gives 25 min: with a window of "30" the countdown runs,
            // with "20" the notice icon shows instead. A window that is not an integer makes
            // parseInt throw NumberFormatException.
            int countMinutes = (int) countDownSeconds / 60;
            if (countMinutes > Integer.parseInt(tvRadioProgramBean.getLiveCountDown())) {
                liveStateView.setVisibility(View.VISIBLE);
                liveStateView.setImageResource(R.drawable.ic_live_notice);
            } else {
                radioLayout.setVisibility(View.VISIBLE);
                // The listener captures the final view references, so ticks and finish act on the
                // views bound here; a countdown is started on each bind that reaches this branch.
                countdownView.setStartTime(tvRadioProgramBean.getStartTime()).setListener(new CountdownTextView.CountdownListener() {
                    @Override
                    public void onTick(long leftSeconds, long totalSeconds) {
                        // shown as mm:ss
                        long minutes = leftSeconds / 60;
                        // Example: 125 s left gives minutes 2 and seconds 5, shown as "02:05";
                        // values of 100 minutes or more just print more digits, e.g. 6000 s gives
                        // "100:00".
                        long seconds = leftSeconds % 60;
                        String minutesStr = minutes < 10 ? ("0" + minutes) : minutes + "";
                        String secondsStr = seconds < 10 ? ("0" + seconds) : seconds + "";
                        String countdownText = String.format("%s:%s", minutesStr, secondsStr);
                        countdownView.setText(countdownText);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the row switches from the countdown layout to
                        // the living icon without needing a rebind.
                        radioLayout.setVisibility(View.GONE);

                        liveStateView.setVisibility(View.VISIBLE);
                        liveStateView.setImageResource(R.drawable.ic_live_living2);
                    }
                }).start();
            }
        }
    }

    @Override
    protected void resetView(XYBaseViewHolder helper, NewsItemBean item, int position) {
        super.resetView(helper, item, position);
        // Cover corners are rounded with radius 4 on every reset.
        helper.setRoundRadius(4);
        helper.setViewVisibility(R.id.ll_atlas, View.GONE);
        helper.setViewVisibility(R.id.iv_live_state, View.GONE);
        helper.setViewVisibility(R.id.rl_vote_time, View.GONE);
        helper.setViewVisibility(R.id.tv_pic_tag, View.GONE);
        // The close button is shown only in adapter list pattern 107 and only for items that are
        // not fixed; fixed items never get it.
        helper.setViewVisibility(R.id.iv_news_close, ((NewsItemAdapter)getAdapter()).listPattern == 107&&!item.isFixed() ? View.VISIBLE : View.GONE);

        helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        helper.setViewVisibility(R.id.iv_live_state, View.GONE);
        helper.setViewVisibility(R.id.tvRadioLayout, View.GONE);
    }

    @Override
    protected void setAdapterType(XYBaseViewHolder holder, NewsItemBean item, int position) {
        // In list pattern 111 the praise count is shown with a praised or unpraised icon chosen
        // from the item's praise flag.
        if (((NewsItemAdapter)getAdapter()).listPattern == 111){
            TextView tv_praise_count = holder.getTextView(R.id.tv_praise_count);
            tv_praise_count.setVisibility(View.VISIBLE);
            tv_praise_count.setText(NumberFormatUtils.formatCount(item.getMediaDetailPraiseCount()));
            Drawable praise = item.mediaNewsIsPraise() ? ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise) : ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon would not appear.
            praise.setBounds(0, 0, praise.getMinimumWidth(), praise.getMinimumHeight());
            tv_praise_count.setCompoundDrawables(praise, null, null, null);
        }else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        //公共资讯点赞数量
        if (((NewsItemAdapter)getAdapter()).listPattern != 111) {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        RelativeLayout imageLayout = (RelativeLayout) holder.getView(R.id.rl_img);
        // The image container is resized from the item's list pattern by the shared size helper,
        // after the praise handling.
        ImageSizeHelper.getInstance().adjustListItemSize(holder.getContext(), imageLayout, item.getMListpattern());
    }

    @Override
    protected void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
        ImageView ivPlay = (ImageView) holder.getView(R.id.iv_play);
        if (ivPlay != null) {
            // The margin comes from a dimension resource and the position code from the app theme;
            // the codes are listed in the comment on the switch.
            int margin = holder.context.getResources().getDimensionPixelSize(R.dimen.list_item_play_margin);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPlay.getLayoutParams();
            int position = AppThemeInstance.getInstance().getAppTheme().getPlayBtPosition();
            // 1 center, 2 bottom left, 3 top right, 4 top left, 5 bottom right
            switch (position) {
                case 4:
                    // Each case first removes the rules that conflict with its corner, because
                    // rules stay on the same params object across binds; for example, a leftover
                    // CENTER_IN_PARENT with ALIGN_PARENT_TOP would fight over the vertical
                    // position. A code outside 1–5 leaves the params unchanged.
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.leftMargin = margin;
                    params.topMargin = margin;
                    break;
                case 2:
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.leftMargin = margin;
                    params.bottomMargin = margin;
                    break;
                case 3:
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.rightMargin = margin;
                    params.topMargin = margin;
                    break;
                case 5:
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.removeRule(RelativeLayout.CENTER_IN_PARENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.rightMargin = margin;
                    params.bottomMargin = margin;
                    break;
                case 1:
                    params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // Centring zeroes the left and bottom margins set by the bottom-left case so
                    // the icon is not pushed off centre.
                    params.leftMargin = 0;
                    params.bottomMargin = 0;
                    break;
            }
            // The edited params are set back on the play icon so the new rules and margins are
            // laid out.
            ivPlay.setLayoutParams(params);
        }
    }

	@Override
	protected void bindPartyNews(XYBaseViewHolder helper, NewsItemBean bean, int position) {

	}

	@Override
	protected void bindUar(XYBaseViewHolder helper, NewsItemBean bean, int position) {

	}
}
