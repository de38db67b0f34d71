/*
 * Lists complaint types as single-choice buttons. A tap selects a row, tapping it again clears the
 * selection, and tapping another row moves it; after each tap the optional select listener is
 * told. Selection lives in selectedPosition, which survives recycling, and in selectedView, the
 * row view currently showing it, which bind keeps in step as views are reused. The context is
 * captured in onCreateViewHolder, which runs before any holder is bound, and is then used for the
 * theme drawables.
 */
package com.dravator.module_politics.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.politics.CodeListBean;
import com.dravator.module_politics.R;

import java.util.List;

public class ComplainTypeAdapter extends RecyclerView.Adapter<ComplainTypeAdapter.ComplainTypeViewHolder> {
    private final List<CodeListBean> items;
    private View selectedView;
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;
    OnSelectListener selectListener;

    Context context;
    public ComplainTypeAdapter(List<CodeListBean> items) {
        this.items = items;
    }

    public View getSelectedView() {
        return selectedView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(ComplainTypeViewHolder holder, int position) {
        holder.bean = items.get(position);
        holder.nameView.setText(holder.bean.getName());
        Drawable drawable;
        // Theme type 0 takes the blue selector background; any other value takes the red one.
        if(AppThemeInstance.getInstance().getThemeType()==0){
            drawable = ContextCompat.getDrawable(context, R.drawable.politic_seletor_complain_type_blue_bg);
        }else{
            drawable = ContextCompat.getDrawable(context, R.drawable.politic_seletor_complain_type_red_bg);
        }

        holder.nameView.setBackground(drawable);
        // Rebinding restores selection state on recycled views. Example: with position 2 selected,
        // if its view scrolls off and is rebound to position 9, that view is deselected and
        // selectedView drops to null. When position 2 is bound again, its new view becomes
        // selectedView.
        boolean selected = position == selectedPosition;
        holder.itemView.setSelected(selected);
        if (selected) {
            selectedView = holder.itemView;
        } else if (selectedView == holder.itemView) {
            selectedView = null;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There are three cases: nothing selected, so this row is selected; this row
                // already selected, so the selection is cleared; another row selected, so that
                // view is deselected and this one selected. When the selected row is off screen,
                // selectedView is null and the first branch runs; the old row is drawn unselected
                // when rebound, because selectedPosition has moved.
                if (selectedView == null) {
                    holder.itemView.setSelected(true);
                    selectedView = v;
                    selectedPosition = position;
                } else if (selectedView == v) {
                    holder.itemView.setSelected(false);
                    selectedView = null;
                    selectedPosition = -1;
                } else {
                    selectedView.setSelected(false);
                    v.setSelected(true);
                    selectedView = v;
                    selectedPosition = position;
                }
                if (selectListener != null) {
                    selectListener.onSelect();
                }
            }
        });
    }

    @Override
    public ComplainTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_politic_complain_type, parent, false);
        return new ComplainTypeViewHolder(view);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect();
    }

    public class ComplainTypeViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final View itemView;
        public CodeListBean bean;

        public ComplainTypeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = itemView.findViewById(R.id.tv_complain_type);
        }
    }
}
