/*
 * Binds one answer row. It shows an unread marker, then either the text content or, when there is
 * no text, a record player set from the duration, and finally the formatted creation date. A tap
 * on the player is forwarded to the adapter's item-view click listener along with the row
 * position.
 */
package com.dravator.basic.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.AnswerAdapter;

public class AnswerHolder extends BaseItemBinder<AnswerAdapter, XYBaseViewHolder, AnswerBean> {

    public AnswerHolder(AnswerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final AnswerBean bean, final int position) {
        // The marker shows only for read state 0; any other value hides it.
        holder.itemView.findViewById(R.id.readState_iv).setVisibility(bean.getReadState() == 0 ? View.VISIBLE : View.GONE);

        XYRecordPlayer rpv_title = holder.getView(R.id.rpv_title);
        TextView title_tv = holder.getTextView(R.id.title_tv);
        // Text and player are exclusive: empty or null content shows the player and hides the
        // text.
        if (TextUtils.isEmpty(bean.getContent())) {
            rpv_title.setData(bean.getDuration());
            title_tv.setVisibility(View.GONE);
            rpv_title.setVisibility(View.VISIBLE);
        } else {
            holder.setHtmlOrText(R.id.title_tv, bean.getContent());
            rpv_title.setVisibility(View.GONE);
            title_tv.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind and captures the position of that bind.
        rpv_title.setOnClickListener(view -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), rpv_title, position);
            }
        });
        holder.setHtmlOrText(R.id.date_tv, DateUtils.formatDate(bean.getCreateTime(), false));
    }
}
