/*
 * Shows one entry per filter, each with its label and a preview made from the current picture.
 * Previews are built lazily in onBindViewHolder and cached in thumbs by position. release and
 * setBitmap empty that cache, so the next bind makes the previews again from the current picture.
 * A tap runs the same filter over the full-size picture and passes that bitmap, with its position,
 * to the listener.
 */
package com.lantavel.picture_edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * The filter list: each entry shows its label over a small copy of the picture run through its
 * filter; a tap runs the filter over the whole picture and hands the result to the listener.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    public interface FilterListener {
        void onItemPreview(int position, Bitmap filteredBitmap);
    }

    /**
     * Reads its views by child index, so it relies on onCreateViewHolder adding the image first
     * and the label second.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView name;

        Holder(LinearLayout root) {
            super(root);
            preview = (ImageView) root.getChildAt(0);
            name = (TextView) root.getChildAt(1);
        }
    }

    private final Context context;
    private final List<FilterItem> items;
    /**
     * Preview cache with one slot per item position; a null slot means the preview is made on the
     * next bind of that position.
     */
    private final Bitmap[] thumbs;
    private Bitmap bitmap;
    private FilterListener listener;

    public FilterAdapter(Context context, List<FilterItem> items, Bitmap bitmap) {
        this.context = context;
        this.items = items;
        this.thumbs = new Bitmap[items.size()];
        this.bitmap = bitmap;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /** A new picture: the previews are made again from it. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        release();
        notifyDataSetChanged();
    }

    /** Recycles the previews. */
    public void release() {
        for (int i = 0; i < thumbs.length; i++) {
            if (thumbs[i] != null && !thumbs[i].isRecycled()) thumbs[i].recycle();
            thumbs[i] = null;
        }
    }

    /**
     * Each call sets up a new GPUImage with the item's filter and returns a new filtered bitmap
     * made from source.
     */
    private Bitmap filtered(Bitmap source, int position) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setFilter(items.get(position).getFilter());
        return gpuImage.getBitmapWithFilterApplied(source);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 64 dp turned into pixels for the square preview image.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        root.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
        root.addView(new TextView(context));
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(items.get(position).getName());
        if (bitmap != null && thumbs[position] == null) {
            // The longer side is scaled to 128 px, keeping the aspect; e.g. 1024x768 gives scale
            // 0.125 and a 128x96 copy. Math.max(1, ...) keeps a very thin picture, say 2000x5,
            // from getting a zero side, since 5 * 0.064 truncates to 0.
            float scale = 128f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            thumbs[position] = filtered(small, position);
        }
        holder.preview.setImageBitmap(thumbs[position]);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, since entries may
            // have moved since; NO_POSITION means the holder is no longer tied to an entry, and
            // the tap is ignored.
            int at = holder.getAdapterPosition();
            if (listener != null && bitmap != null && at != RecyclerView.NO_POSITION) {
                listener.onItemPreview(at, filtered(bitmap, at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
