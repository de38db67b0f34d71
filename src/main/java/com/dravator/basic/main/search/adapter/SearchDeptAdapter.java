/*
 * Shows each department search result by its name, with the search keyword tinted in the theme
 * color by the shared highlight helper.
 */
package com.dravator.basic.main.search.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.main.R;

public class SearchDeptAdapter extends BaseQuickAdapter<SearchDeptBean, BaseViewHolder> {

    private String keyword;

    public SearchDeptAdapter() {
        super(R.layout.item_dept);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchDeptBean item) {
        // keyword stays null until setKeyword is first called.
        helper.setText(R.id.tv_name, NumberFormatUtils.highlightKeyword(AppThemeInstance.getInstance().getThemeColorInt(), item.getName(), keyword));
    }

    /**
     * This does not redraw anything, so set the keyword before new data is handed to the adapter.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
