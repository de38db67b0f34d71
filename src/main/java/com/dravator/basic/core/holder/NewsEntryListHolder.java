/*
 * Binds a registration entry: its cover loaded with Glide, its name, and a status label chosen
 * from entryStatus.
 */
package com.dravator.basic.core.holder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.EntryListAdapter;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class NewsEntryListHolder extends BaseItemBinder<EntryListAdapter, XYBaseViewHolder, CloudEntryDetailResult> {

    public NewsEntryListHolder(EntryListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, CloudEntryDetailResult data, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_cover);
        Glide.with(holder.getContext()).load(data.getCoverImg()).into(imageView);

        holder.setHtmlOrText(R.id.tv_news_title, data.getName());
        TextView textView = holder.getTextView(R.id.iv_entry_status);
        int status = data.getEntryStatus();
        // 0 shows pending review and 1 shows registration succeeded. Any other value, including an
        // unexpected code, shows review not passed.
        if (status == 0) {
            textView.setText("待审核");
        } else if (status == 1) {
            textView.setText("报名成功");
        } else {
            textView.setText("审核不通过");
        }

    }
}
