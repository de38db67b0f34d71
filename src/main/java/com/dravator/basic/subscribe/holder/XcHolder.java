/*
 * Binds an XcLiveBean into a row that shows its cover, creation time, status text and icons, and
 * either a visit count or a play count with a duration. Cast states 0 and 3 take the first branch,
 * which shows the visit count and puts a tinted tag drawable in front of the title; every other
 * state takes the second branch, which shows the play count, a plain title and the length. Each
 * branch sets the visibility of all three counters, so a recycled row shows only the ones for its
 * current state.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dravator.basic.common.widget.CenteredImageSpan;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.utils.TagBitmapUtils;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.XcLiveAdapter;

public class XcHolder extends BaseItemBinder<XcLiveAdapter, XYBaseViewHolder, XcLiveBean> {
    public XcHolder(XcLiveAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, XcLiveBean bean, int position) {
        ImageView ivXcState = holder.getImageView(R.id.iv_xc_state);
        TextView tvXcTime = holder.getTextView(R.id.tv_xc_time);
        TextView tvXcStatus = holder.getTextView(R.id.tv_xc_status);
        TextView tvXcTitle = holder.getTextView(R.id.tv_xc_title);
        tvXcTime.setText(DateUtils.formatDateTime(bean.getCreatetime()));
        ImageLoader.loadImageWithPlaceholder(0, holder.getContext(), holder.getImageView(R.id.iv_xc_cover), bean.getCastCoverImg(), R.drawable.vc_default_image_16_9);
        // States 0 and 3 share one presentation; the time text takes color_f36b49 here and
        // color_4385f4 in the other branch.
        if (bean.getCastState() == 0 || bean.getCastState() == 3) {
            tvXcStatus.setText(holder.getContext().getResources().getString(R.string.string_living));
            ivXcState.setImageResource(R.mipmap.ic_xc_living);
            tvXcTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f36b49));
            holder.showImageResource(R.id.iv_xc_status, R.drawable.ic_pai_not_pass);
            holder.setViewVisibility(R.id.tv_xc_visits, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_xc_length, View.GONE);
            holder.setViewVisibility(R.id.tv_xc_play_count, View.GONE);
            // The visit count is cast to int before formatting; the other branch shows the same
            // count as the play count.
            holder.setHtmlOrText(R.id.tv_xc_visits, NumberFormatUtils.formatCount((int) bean.getVisitCount()));
            // prefix the title with a themed "living" tag once the view is laid out
            tvXcTitle.post(() -> {
                String status = holder.getContext().getString(R.string.string_living);
                StringBuilder title = new StringBuilder(bean.getTitle());
                // The two leading spaces give the span a placeholder: index 0 is replaced by the
                // tag image and index 1 stays as a gap, so a title "News" becomes "  News" with
                // the tag covering the first space.
                SpannableString sp = new SpannableString("  " + title.toString());
                Drawable tag = TagBitmapUtils.createTagDrawable(tvXcTitle, com.dravator.basic.core.R.layout.icon_vote_tag, status);
                // The tag is tinted with the theme's news-list detail button color and sized to 30
                // by 20 dp.
                String colorStr = AppThemeInstance.getInstance().getAppTheme().getStyle().getNewsList().getDetailBtnColor();
                DrawableCompat.setTint(tag, ColorUtils2.parseColor(colorStr));
                tag.setBounds(0, 0, DensityUtils2.dpToPx(30.0F), DensityUtils2.dpToPx(20.0F));
                CenteredImageSpan imageSpan = new CenteredImageSpan(tag, 1);
                sp.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvXcTitle.setText(sp);
            });
        } else {
            tvXcStatus.setText(holder.getContext().getResources().getString(R.string.string_review));
            ivXcState.setImageResource(R.mipmap.ic_xc_normal);
            tvXcTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_4385f4));
            holder.showImageResource(R.id.iv_xc_status, R.drawable.ic_pai_wait_reviewed);
            holder.setViewVisibility(R.id.tv_xc_visits, View.GONE);
            holder.setViewVisibility(R.id.tv_xc_length, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_xc_play_count, View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_xc_play_count, NumberFormatUtils.formatCount((int) bean.getVisitCount()));
            tvXcTitle.setText(bean.getTitle());
            // 3600000 ms is one hour: a duration of 5400000 (90 minutes) uses the hours format,
            // while 3599999 falls to the minutes format.
            if (bean.getDuration() >= 3600000) {
                holder.setHtmlOrText(R.id.tv_xc_length, DateUtils.formatDurationHours(bean.getDuration()));
            } else {
                holder.setHtmlOrText(R.id.tv_xc_length, DateUtils.formatDurationMinutes(bean.getDuration()));
            }
        }
    }
}
