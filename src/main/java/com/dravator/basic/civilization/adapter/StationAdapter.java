/*
 * Lists stations in a RecyclerView, showing each entry's institute name, and highlights the row at
 * selectedIndex, which starts at 0, by selecting both the name and the row view and showing its
 * indicator. setStations and setSelectedIndex each redraw all rows. A row click passes its
 * position straight to the listener from setOnItemClickListener, which is called without a null
 * check, so a listener is expected before any row is tapped.
 */
package com.dravator.basic.civilization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.dao.model.response.practice.StationBean;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StationBean> stations;
    private Context context;
    private StationClickListener listener;
    private int selectedIndex = 0;

    class StationViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        private View indicator;

        public StationViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_text_name);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }

    public StationAdapter(Context context) {
        this.context = context;
    }

    private void notifyItemClick(int position, View view) {
        listener.onItemSelected(position);
    }

    public List<StationBean> getStations() {
        // Returns the list field itself, the same one last passed to setStations.
        return stations;
    }

    public void setStations(List<StationBean> groups) {
        this.stations = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setStations.
        return stations == null ? 0 : stations.size();
    }

    public void setOnItemClickListener(StationClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final StationViewHolder viewHolder = (StationViewHolder) holder;
        // Rows show the institute name of each station entry.
        viewHolder.nameView.setText(stations.get(position).getInstituteName());
        // The lambda keeps the bind-time position, which holds because every change here rebinds
        // all rows.
        viewHolder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
        // The row view is selected as well as the name, and both are cleared in the other branch
        // so a recycled row does not keep an old highlight.
        if (position == selectedIndex) {
            viewHolder.nameView.setSelected(true);
            viewHolder.indicator.setVisibility(View.VISIBLE);
            holder.itemView.setSelected(true);

        } else {
            viewHolder.nameView.setSelected(false);
            viewHolder.indicator.setVisibility(View.INVISIBLE);
            holder.itemView.setSelected(false);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tree_list, parent, false));
    }

    public interface StationClickListener {
        void onItemSelected(int groupIndex);
    }
}
