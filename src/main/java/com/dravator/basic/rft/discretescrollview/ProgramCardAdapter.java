/*
 * Keeps its own copy of a programme list and shows each entry as a card with title and cover, its
 * selected state taken from the bean. A click is resolved by the holder's position at click time
 * and forwarded with the bean to the one OnItemClickListener.
 */
package com.dravator.basic.rft.discretescrollview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Programme cards of the channel page: cover and name; the selected programme is marked.
 */
public class ProgramCardAdapter extends RecyclerView.Adapter<ProgramCardAdapter.CardHolder> {
    /**
     * Filled only through setItems; getItems hands out this same list, so changes made through it
     * appear only after a notify call.
     */
    private final List<ProgramBean> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setItems(List<ProgramBean> programs) {
        // Replaces rather than appends; a null list leaves the adapter empty, and
        // notifyDataSetChanged redraws every card since no diff is computed.
        items.clear();
        if (programs != null) {
            items.addAll(programs);
        }
        notifyDataSetChanged();
    }

    public List<ProgramBean> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rft_program_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        ProgramBean bean = items.get(position);
        holder.name.setText(bean.getTitle());
        // Both the title and the card get the flag so state-list drawables on either can react; it
        // is set on every bind, true or false, so a recycled holder never keeps an old selection.
        holder.name.setSelected(bean.isSelect());
        holder.itemView.setSelected(bean.isSelect());
        ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, holder.itemView.getContext(), holder.cover, bean.getCoverImg());
        holder.itemView.setOnClickListener(v -> {
            // Position is read at click time rather than captured at bind, so it stays right after
            // items move; NO_POSITION means the holder is being removed and the click is dropped.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(items.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(ProgramBean item, int pos);
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        CardHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_img);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
