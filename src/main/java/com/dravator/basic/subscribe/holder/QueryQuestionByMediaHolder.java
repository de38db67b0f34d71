/*
 * Binds one question row of a media's Q&A list: the asker's portrait, name, signature and time,
 * the question as text or as a record player, the first reply if there is one, an unanswered
 * label, and the praise count with its icon. Category 2 on either the question or the reply swaps
 * the text view for the player. Clicks on the two players and on the status label go to the
 * adapter's item view click listener with the row position, and the listener decides what happens.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQAChildBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaContentAdapter;

public class QueryQuestionByMediaHolder extends BaseItemBinder<MediaContentAdapter, XYBaseViewHolder, SubscribeQABean> {

    /**
     * Same object as the adapter passed to super. The status label's click handler reads the
     * listener through this field, while the other handlers use getAdapter().
     */
    private MediaContentAdapter commonAdapter;

    public QueryQuestionByMediaHolder(MediaContentAdapter adapter) {
        super(adapter);
        this.commonAdapter = adapter;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final SubscribeQABean entity, int position) {
        TextView tvStatus = holder.getTextView(R.id.qa_status);
        LinearLayout llParent = holder.getView(R.id.rl_replay_container);
        TextView tvPraise = holder.getTextView(R.id.qa_praise_count);
        // Without a portrait URL the placeholder drawable is set explicitly, so a recycled row
        // never keeps the previous asker's image.
        if (!TextUtils.isEmpty(entity.getUserPortrait())) {
            holder.loadImageOrDefault(R.id.iv_quest_img, entity.getUserPortrait());
        } else {
            holder.showImageResource(R.id.iv_quest_img, R.drawable.ic_circle_replace);
        }
        holder.getTextView(R.id.tv_quest_name).setText(entity.getUserName());
        if (!TextUtils.isEmpty(entity.getUserSign())) {
            holder.setHtmlOrText(R.id.tv_quest_sign, entity.getUserSign());
        } else {
            // An empty signature clears the text rather than leaving it alone, for the same
            // reason: recycled rows must not show old values.
            holder.getTextView(R.id.tv_quest_sign).setText("");
        }
        holder.setHtmlOrText(R.id.tv_quest_time, DateUtils.formatTime(entity.getCreateTime(),false));
        XYRecordPlayer vpQAudio = holder.getView(R.id.rpv_question);
        TextView tvcontent = holder.getTextView(R.id.qa_personal_content);
        // Category 2 shows the question as a record player sized from its duration and hides the
        // text. Any other category shows the text content.
        if (entity.getCategory() == 2) {
            vpQAudio.setRecordLength(entity.getDuration() , 60);
            tvcontent.setVisibility(View.GONE);
            vpQAudio.setVisibility(View.VISIBLE);
        } else {
            holder.setHtmlOrText(R.id.qa_personal_content, entity.getContent());
            vpQAudio.setVisibility(View.GONE);
            tvcontent.setVisibility(View.VISIBLE);
        }
        // Listeners are reassigned on every bind so the captured position matches the row now
        // shown. With no listener set, a click does nothing.
        vpQAudio.setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), vpQAudio, position);
            }
        });
        // getList() must not be null here. Only the first child in the list is shown as the reply,
        // however many there are.
        if (!entity.getList().isEmpty()) {
            llParent.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            SubscribeQAChildBean data = entity.getList().get(0);
            holder.loadImageWithSize(R.id.iv_reply_img, data.getMediaPortrait(), R.drawable.ic_circle_replace);
            holder.setHtmlOrText(R.id.tv_reply_name, data.getMediaName());
            holder.setHtmlOrText(R.id.tv_reply_time, DateUtils.formatTime(data.getCreateTime(),false));
            TextView tvReplyContent = holder.getView(R.id.qa_replay_content);
            XYRecordPlayer vpReplyAudio = holder.getView(R.id.rpv_replay);
            if (data.getCategory() == 2) {
                vpReplyAudio.setRecordLength(data.getDuration() , 60);
                tvReplyContent.setVisibility(View.GONE);
                vpReplyAudio.setVisibility(View.VISIBLE);
            } else {
                tvReplyContent.setText(data.getContent());
                vpReplyAudio.setVisibility(View.GONE);
                tvReplyContent.setVisibility(View.VISIBLE);
            }
            vpReplyAudio.setOnClickListener(v -> {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), vpReplyAudio, position);
                }
            });
        } else {
            // The unanswered label appears only when the signed-in user's media ids include this
            // question's media and no reply exists. In every other case neither the label nor a
            // reply block is shown.
            if (UserInfoManager.getInstance().containsMediaId(entity.getMediaId()) && entity.getList().isEmpty()) {
                tvStatus.setVisibility(View.VISIBLE);
                llParent.setVisibility(View.GONE);
                tvStatus.setText(holder.getContext().getString(R.string.string_unanswered));
                tvStatus.setBackgroundResource(AppThemeInstance.getInstance().isBlueTheme() ?
                        R.drawable.politic_shape_reply_blue : R.drawable.politic_shape_complain_type_selected_red);
                tvStatus.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.white));
            } else {
                tvStatus.setVisibility(View.GONE);
                llParent.setVisibility(View.GONE);
            }
        }
        holder.getTextView(R.id.qa_status).setOnClickListener(v -> {
            if (commonAdapter.getItemViewClickListener() != null) {
                commonAdapter.getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position);
            }
        });
        // The praise state picks both the text color and the icon. A value of 1 gives the
        // highlighted look, and any other value gives the plain one.
        if (entity.getIsPraise() == 1) {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_theme_red));
        } else {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_tit_99_66));
        }
        if(entity.getIsPraise() == 1) {
            Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.mipmap.comment_praise_select);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. Without this the icon would keep empty bounds and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(holder.getContext(), R.mipmap.comment_praise_unselect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawable, null, null, null);
        }
        // A count of 0 is still shown as "0". Only a negative count hides the view.
        if (entity.getPraiseCount() >= 0) {
            tvPraise.setVisibility(View.VISIBLE);
            tvPraise.setText(String.valueOf(entity.getPraiseCount()));
        } else {
            tvPraise.setVisibility(View.GONE);
        }
    }
}
