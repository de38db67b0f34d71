/*
 * Lists the watermark bitmaps as 64 dp image tiles and reports the tapped one, with its position,
 * to the listener set by setWatermarkSelectListener.
 */
package com.lantavel.picture_edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The watermark list: one image per watermark; a tap hands that watermark to the listener. */
public class WatermarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface WatermarkSelectListener {
        void onWatermarkSelected(int position, Bitmap watermark);
    }

    private final Context context;
    private final List<Bitmap> watermarks;
    private WatermarkSelectListener listener;

    public WatermarkAdapter(Context context, List<Bitmap> watermarks) {
        this.context = context;
        this.watermarks = watermarks;
    }

    public void setWatermarkSelectListener(WatermarkSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 64 dp converted to pixels; FIT_CENTER below scales each watermark to fit this square
        // without changing its aspect.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the ImageView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(watermarks.get(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, so the bitmap handed on matches the entry
            // now at that place even after the list has shifted; taps on a holder with NO_POSITION
            // are ignored.
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onWatermarkSelected(at, watermarks.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return watermarks.size();
    }
}
