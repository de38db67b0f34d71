/*
 * Lists institute names in a RecyclerView and marks the row at selectedIndex, which starts at 0,
 * by selecting its name and showing its indicator. A row click only passes the position to the
 * listener; the owner decides whether to call setSelectedIndex, which redraws every row.
 * getSelectedPair reads the possess id and name at selectedIndex, so the list must hold more than
 * selectedIndex entries when it is called.
 */
package com.dravator.basic.civilization.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.dao.model.response.practice.InstituteBean;

import java.util.List;

public class InstituteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<InstituteBean> institutes;
    private Context context;
    private InstituteClickListener listener;
    private int selectedIndex = 0;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Pair<String, String> getSelectedPair() {
        return new Pair<>(institutes.get(selectedIndex).getPossessId(), institutes.get(selectedIndex).getInstituteName());
    }

    class InstituteViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        private View indicator;

        public InstituteViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_text_name);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }

    public InstituteAdapter(Context context, List<InstituteBean> institutes) {
        this.institutes = institutes;
        this.context = context;
    }

    /**
     * With no listener set a click does nothing; the view argument is not used.
     */
    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemSelected(position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound until setInstitutes supplies data.
        return institutes == null ? 0 : institutes.size();
    }


    public void setInstitutes(List<InstituteBean> institutes) {
        this.institutes = institutes;
        notifyDataSetChanged();
    }



    public void setOnItemClickListener(InstituteClickListener listener) {
        this.listener = listener;
    }

    /**
     * All rows are redrawn rather than only the old and new ones, so each bound row compares its
     * position with the new index.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final InstituteViewHolder viewHolder = (InstituteViewHolder) holder;
        // String.valueOf shows a null name as the text "null" instead of failing.
        viewHolder.nameView.setText(String.valueOf(institutes.get(position).getInstituteName()));
        // The lambda keeps the bind-time position; this holds because every data or selection
        // change here calls notifyDataSetChanged, which rebinds every row.
        viewHolder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
        // Both branches set the name and indicator state because holders are recycled; INVISIBLE
        // keeps the indicator's space so names do not shift.
        if (position == selectedIndex) {
            viewHolder.nameView.setSelected(true);
            viewHolder.indicator.setVisibility(View.VISIBLE);

        } else {
            viewHolder.nameView.setSelected(false);
            viewHolder.indicator.setVisibility(View.INVISIBLE);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InstituteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false));
    }

    public interface InstituteClickListener {
        void onItemSelected(int position);
    }
}
