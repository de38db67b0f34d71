/*
 * Shows a ranked list of units in a RecyclerView, one row per PoliticIndexBean with its unit name
 * and QA index value. The first three rows get a badge image as their rank and later rows a
 * two-digit rank number. The adapter keeps the list reference it is given and replaces it through
 * setItems. Row taps go to the single listener set through setListener, if one is set.
 */
package com.dravator.module_politics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.module_politics.R;

import java.text.DecimalFormat;
import java.util.List;

public class PoliticRankAdapter extends RecyclerView.Adapter<PoliticRankAdapter.RankViewHolder> {
    /**
     * Held by reference, not copied, and may be null, which getItemCount reports as zero rows.
     */
    private List<GetQaIndexListResponse.PoliticIndexBean> items;
    private Context context;
    private OnRankItemClickListener listener;

    public PoliticRankAdapter(Context context, List<GetQaIndexListResponse.PoliticIndexBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull final RankViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getUnitName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time instead of the bound one, so a row that moved
                // after binding reports its current index, and a tap that yields NO_POSITION is
                // dropped.
                int pos = holder.getAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(pos, items.get(pos));
                }
            }
        });
        holder.numView.setText(String.valueOf(items.get(position).getQaIndex()));
        // Rows are recycled, so both text and background are reset on every bind; without this a
        // badge row reused lower down would keep its image, or a numbered row reused at the top
        // would keep its number.
        holder.rankView.setText("");
        if (position == 0) {
            holder.rankView.setBackgroundResource(R.mipmap.politics_rank1);
        } else if (position == 1) {
            holder.rankView.setBackgroundResource(R.mipmap.politics_rank2);
        } else if (position == 2) {
            holder.rankView.setBackgroundResource(R.mipmap.politics_rank3);
        } else {
            holder.rankView.setBackgroundResource(0);
            // The pattern pads to at least two digits without capping: position 3 shows "04" and
            // position 99 shows "100".
            DecimalFormat decimalFormat = new DecimalFormat("00");
            String p = decimalFormat.format(position + 1);
            holder.rankView.setText(p);
        }
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_politics_rank_list, parent, false);
        return new RankViewHolder(view);
    }

    public void setItems(List<GetQaIndexListResponse.PoliticIndexBean> items) {
        this.items = items;
        // Every row is rebound, because nothing tells which rows changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setItems(null), gives an empty list instead of an
        // exception.
        return items == null ? 0 : items.size();
    }

    static class RankViewHolder extends RecyclerView.ViewHolder {
        private TextView rankView;
        private TextView nameView;
        private TextView numView;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            rankView = itemView.findViewById(R.id.tv_rank);
            nameView = itemView.findViewById(R.id.tv_name);
            numView = itemView.findViewById(R.id.tv_num);
        }
    }

    public void setListener(OnRankItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRankItemClickListener {
        void onItemClick(int position, GetQaIndexListResponse.PoliticIndexBean item);
    }
}
