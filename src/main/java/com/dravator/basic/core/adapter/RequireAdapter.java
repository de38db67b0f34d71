/*
 * Shows each string of a plain list as one text row, rendered as HTML or text by the holder.
 */
package com.dravator.basic.core.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;

public class RequireAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {

    public RequireAdapter() {
        super(R.layout.item_rct_require);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, String item) {
        helper.setHtmlOrText(R.id.tv_require, item);
    }
}
