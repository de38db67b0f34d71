/*
 * Shows each string suggestion in a row's name view, with the stored keyword colored in the app
 * theme color by the shared highlight helper. The keyword is read each time a row binds.
 */
package com.dravator.basic.main.search.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

public class AuxiliarySearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String keyword;

    public AuxiliarySearchAdapter() {
        super(R.layout.item_auxiliary_search);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(NumberFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeColorInt(), item, keyword));
    }

    /**
     * Only rows bound after this call use the new keyword. Rows already on screen keep their old
     * highlight until the list is redrawn.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
