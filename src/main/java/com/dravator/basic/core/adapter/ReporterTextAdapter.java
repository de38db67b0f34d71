/*
 * Shows reporter names as text chips from a fixed layout.
 */
package com.dravator.basic.core.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.comment.ScreenUtil;
import com.dravator.basic.dao.model.response.news.ReporterArrBean;

import java.util.List;

public class ReporterTextAdapter extends BaseQuickAdapter<ReporterArrBean, BaseViewHolderKt> {


    public ReporterTextAdapter(List<ReporterArrBean> data) {
        super(R.layout.layout_news_detail_text_reporters, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt holder, ReporterArrBean item) {
        TextView textView = holder.getView(R.id.tv_reporter);
        // 7dp of left and right padding is applied in code on every bind, with no vertical
        // padding, whatever the layout sets.
        int horizental = ScreenUtil.dp2px(7);
        textView.setPadding(horizental, 0, horizental, 0);
        textView.setText(item.getReporterName());
    }
}
