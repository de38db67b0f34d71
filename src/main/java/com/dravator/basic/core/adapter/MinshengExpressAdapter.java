/*
 * Binds question and answer pairs. Each row shows the HTML content as the question and the HTML
 * description as the answer, each led by its own icon, followed by the department name and submit
 * time.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.text.SpannableTextView;
import com.dravator.basic.dao.model.response.news.MinshengBean;

public class MinshengExpressAdapter extends BaseQuickAdapter<MinshengBean, XYBaseViewHolder> {

    public MinshengExpressAdapter() {
        super(R.layout.item_minsheng_express);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder holder, MinshengBean item) {
        SpannableTextView askTv = holder.getView(R.id.tv_ask);
        SpannableTextView answerTv = holder.getView(R.id.tv_answer);
        // Both drawables are fetched again on every bind.
        Drawable askBitmap = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_ask);
        Drawable answerBitmap = ContextCompat.getDrawable(getContext(), R.mipmap.ic_minsheng_answer);
        // If the icon drawable cannot be loaded, the text is set without it, so the row still
        // shows its content.
        if (askBitmap != null) {
            askTv.appendImage(Html.fromHtml(item.getContent()), askBitmap);
        } else {
            askTv.setText(Html.fromHtml(item.getContent()));
        }

        if (answerBitmap != null) {
            answerTv.appendImage(Html.fromHtml(item.getDescribe()), answerBitmap);
        } else {
            answerTv.setText(Html.fromHtml(item.getDescribe()));
        }

        askTv.setGravity(Gravity.TOP);
        answerTv.setGravity(Gravity.TOP);
        holder.setHtmlOrText(R.id.tv_depart, item.getDepartmentName());
        // The time shows as month-day and hours:minutes, with no year.
        holder.setHtmlOrText(R.id.tv_time, DateUtils.format(item.getSubmitTime(), "MM-dd HH:mm"));
    }
}
