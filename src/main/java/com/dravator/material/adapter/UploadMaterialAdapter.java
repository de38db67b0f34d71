/*
 * Shows the materials picked for upload. Each row has a preview loaded from its local path, a play
 * badge for types other than 1, and an editable title. Title edits are written straight back into
 * the row's MaterialBean, so the list passed in holds what the user typed. Clicks on the preview
 * and focus gained by the title field are reported by position to listeners that may be unset.
 */
package com.dravator.material.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.material.MaterialBean;
import com.dravator.material.R;

import java.util.List;

public class UploadMaterialAdapter extends BaseClickAdapter<MaterialBean, XYBaseViewHolder> {

    private OnItemFocusListener focusListener;
    protected OnItemClickListener2 clickListener;

    public UploadMaterialAdapter(Context context, List<MaterialBean> list) {
        super(context,list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.layout_material_upload_item;
    }

    @Override
    public int resolveViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, MaterialBean t) {
        ImageView iv_play = (ImageView) holder.getView(R.id.iv_play);
        ImageView target = (ImageView) holder.getView(R.id.iv_photo);
        Glide.with(holder.getContext()).load(t.getPath()).into(target);
        iv_play.setVisibility(t.getType() == 1? View.GONE : View.VISIBLE);
        // The position is captured when the row is bound, so the listener receives the position
        // from that bind.
        target.setOnClickListener(v->handleItemClick(position,v));
        EditText editText = (EditText) holder.getView(R.id.et_title);
        editText.setOnFocusChangeListener((View v, boolean hasFocus) -> handleFocusChange(position, v, hasFocus));
        // Holders are recycled, so the watcher added for the previous item is kept in a view tag
        // and removed first. Otherwise setText below would fire it and write this item's title
        // into the earlier bean, and later typing would update both beans.
        Object oldWatcher = editText.getTag(R.id.et_title);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The title is set before the new watcher is attached, so loading it does not write back
        // to the bean.
        editText.setText(t.getTitle());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                t.setTitle(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_title, watcher);
    }

    public void setFocusListener(OnItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setClickListener(OnItemClickListener2 l) {
        clickListener = l;
    }

    private void handleItemClick(int position, View v){
        if (null != this.clickListener){
            clickListener.onItemClick(position);
        }
    }

    private void handleFocusChange(int position, View v, boolean hasFocus) {
        // Only gaining focus is reported; losing focus does nothing.
        if (hasFocus){
            if (null != this.focusListener){
                focusListener.onItemFocus(position);
            }
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }


    public interface OnItemFocusListener{
        void onItemFocus(int position);
    }
}
