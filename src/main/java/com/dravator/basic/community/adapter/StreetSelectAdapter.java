/*
 * Binds street items into one-type rows and, in edit mode, puts "×" before each name. setEditMode
 * stores the flag and rebinds every row, and bindItem reads it for each row.
 */
package com.dravator.basic.community.adapter;

import android.content.Context;

import com.dravator.basic.community.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.StreetBean;

public class StreetSelectAdapter extends BaseClickAdapter<StreetBean, XYBaseViewHolder> {

    private boolean editMode;

    public StreetSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_my_street;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int i, StreetBean item) {
        // Example: with edit mode on, the name Elm gives "×Elm"; with it off, "Elm".
        holder.setHtmlOrText(R.id.tv_name, (editMode ? "×" : "") + item.getName());
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();

    }
}
