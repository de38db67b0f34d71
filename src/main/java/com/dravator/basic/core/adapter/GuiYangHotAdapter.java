/*
 * Shows a list of hot news titles, each beside the same fixed navigation icon.
 */
package com.dravator.basic.core.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ImageLoadUtils;

public class GuiYangHotAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {
	public GuiYangHotAdapter() {
		super(R.layout.item_gui_yang_hot);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder holder, NewsItemBean item) {
        // The icon is chosen by a fixed file name, so it is identical on every row whatever the
        // item holds.
        ImageLoadUtils.loadNavIcon((ImageView) holder.getView(R.id.iv_img), "icon_jia_xiu_gui_yang_hot_news.png");

        holder.setText(R.id.tv_title, item.getTitle());
	}
}
