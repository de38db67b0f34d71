/*
 * Binds a NewsItemBean into a PaiAdapter row. The row shows a cover, visit and praise counters,
 * and a title that is either keyword-highlighted or parsed as HTML. For one list type it also
 * shows a review-state block with an optional edit icon. The adapter supplies the keyword, the
 * list type and the listener for taps on the edit icon. Nothing is changed when the item's
 * MediaBean is null.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.PaiAdapter;

public class PaiHolder extends BaseItemBinder<PaiAdapter, XYBaseViewHolder, NewsItemBean> {

    public PaiHolder(PaiAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, NewsItemBean item, int position) {
        MediaBean mediaBean = item.getMediaBean();
        // The views are looked up before the null check, but none of them is changed when the
        // media bean is null.
        TextView visitTextView = baseViewHolder.getTextView(R.id.tv_pai_visit_count);
        TextView praiseTextView = baseViewHolder.getTextView(R.id.tv_pai_praise_count);
        ImageView statusView = baseViewHolder.getImageView(R.id.iv_status);
        ImageView editImageView = baseViewHolder.getImageView(R.id.iv_pai_edit);
        TextView statusTextView = baseViewHolder.getTextView(R.id.tv_status);
        if (mediaBean != null) {
            baseViewHolder.setRoundRadius(4);
            baseViewHolder.loadImageDefault916(R.id.iv_cover, mediaBean.getCoverImg());
            // The visit count is narrowed to int before formatCount; the praise count is passed as
            // returned.
            visitTextView.setText(NumberFormatUtils.formatCount((int) mediaBean.getVisitCount()));
            praiseTextView.setText(NumberFormatUtils.formatCount(mediaBean.getPraiseCount()));
            Drawable praiseIcon;
            // A praise flag of 1 shows ic_praise and any other value shows ic_white_praise. Bounds
            // are set because setCompoundDrawables draws at the bounds it is given.
            if (mediaBean.getIsPraise()==1){
                praiseIcon = ContextCompat.getDrawable(baseViewHolder.getContext(), R.drawable.ic_praise);
            }else {
                praiseIcon = ContextCompat.getDrawable(baseViewHolder.getContext(), R.drawable.ic_white_praise);
            }
            praiseIcon.setBounds(0, 0, praiseIcon.getMinimumWidth(), praiseIcon.getMinimumHeight());
            praiseTextView.setCompoundDrawables(praiseIcon, null, null, null);
            TextView titleTextView = baseViewHolder.getTextView(R.id.tv_title);
            //文章标题
            String title = mediaBean.getTitle();
            // Highlighting needs both a non-empty title and a non-empty keyword, and it colours
            // matches with the parsed theme colour. This path skips the HTML check below.
            if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(getAdapter().getKeyword())){
                titleTextView.setText(NumberFormatUtils.highlightKeyword(ColorUtils2.parseColor(AppThemeInstance.getInstance().getThemeColorValue()), title, getAdapter().getKeyword()));
            }else {
                // Without highlighting, a title containing "<f" goes through Html.fromHtml, and
                // anything else, including null, is set as plain text.
                if (title != null && title.contains("<f")) {
                    titleTextView.setText(Html.fromHtml(title));
                } else {
                    titleTextView.setText(title);
                }
            }
            // Only list type 209 shows the state block. Any other type hides both the block and
            // the edit icon, so recycled rows do not carry them over.
            if (getAdapter().getListType() == 209) {
                // 随着列表类型变化 去设置显示
                baseViewHolder.setViewVisibility(R.id.ll_state, View.VISIBLE);
                // The state picks the icon and label: 2 shows string_state_un_reviewed, 3 shows
                // string_state_reviewed, 5 shows string_state_not_pass, and any other value, such
                // as 4, falls to string_state_under_line. In every case the edit icon is visible
                // only when getAuditMind() is non-empty.
                switch (mediaBean.getState()) {
                    case 2:
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            editImageView.setVisibility(View.VISIBLE);
                        } else {
                            editImageView.setVisibility(View.GONE);
                        }
                        statusView.setImageResource(R.drawable.ic_pai_wait_reviewed);
                        statusTextView.setText(baseViewHolder.getContext().getResources().getString(R.string.string_state_un_reviewed));
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            editImageView.setVisibility(View.VISIBLE);
                        } else {
                            editImageView.setVisibility(View.GONE);
                        }
                        statusView.setImageResource(R.drawable.ic_pai_pass);
                        statusTextView.setText(baseViewHolder.getContext().getResources().getString(R.string.string_state_reviewed));
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            editImageView.setVisibility(View.VISIBLE);
                        } else {
                            editImageView.setVisibility(View.GONE);
                        }
                        statusView.setImageResource(R.drawable.ic_pai_not_pass);
                        statusTextView.setText(baseViewHolder.getContext().getResources().getString(R.string.string_state_not_pass));
                        break;
                    default:
                        if (!TextUtils.isEmpty(mediaBean.getAuditMind())) {
                            editImageView.setVisibility(View.VISIBLE);
                        } else {
                            editImageView.setVisibility(View.GONE);
                        }
                        statusView.setImageResource(R.drawable.ic_pai_under_line);
                        statusTextView.setText(baseViewHolder.getContext().getResources().getString(R.string.string_state_under_line));
                }
                // The listener is attached on each bind in this branch. It passes the adapter, the
                // tapped view and the bind-time position to the adapter's item listener, and does
                // nothing when no listener is set.
                editImageView.setOnClickListener(v -> {
                    if (getAdapter().getItemViewClickListener() != null) {
                        getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position);
                    }
                });
            } else {
                editImageView.setVisibility(View.GONE);
                baseViewHolder.setViewVisibility(R.id.ll_state, View.GONE);
            }
        }
    }

}
