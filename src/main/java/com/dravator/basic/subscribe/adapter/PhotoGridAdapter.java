/*
 * Shows a grid of picked LocalMedia images, where an item without a path acts as the add-photo
 * cell. onBindViewHolder loads the compressed file when there is one and the original path
 * otherwise. It shows the close button only on real images and wires taps on the image and on the
 * close button to the listener set through setListener. The adapter never changes the list itself.
 */
package com.dravator.basic.subscribe.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {

    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Must not be null, since getItemCount calls size on it without a check.
     */
    private List<LocalMedia> medias;
    private OnPhotoActionListener listener;

    public interface OnPhotoActionListener {
        /**
         * Both callbacks receive a view of the row and the position captured at bind time.
         */
        void itemClose(View v, int imgPos);
        void itemClick(View v, int imgPos);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView closeView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            closeView = itemView.findViewById(R.id.iv_close);
        }
    }

    public PhotoGridAdapter(List<LocalMedia> list, Activity activity) {
        medias = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Reports the holder's close view, not v, together with the bound position, and does nothing
     * while no listener is set.
     */
    private void onCloseClicked(PhotoViewHolder holder, int pos, View v) {
        if (listener != null) {
            listener.itemClose(holder.closeView, pos);
        }
    }

    /**
     * Works the same way for the image, passing holder.imageView and the bound position.
     */
    private void onImageClicked(PhotoViewHolder holder, int pos, View v) {
        if (listener != null) {
            listener.itemClick(holder.imageView, pos);
        }
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        final LocalMedia localMedia = medias.get(position);

        // A null or empty path marks the add cell, which gets no close button.
        if (!TextUtils.isEmpty(localMedia.getPath())) {
            holder.closeView.setVisibility(View.VISIBLE);
        } else {
            holder.closeView.setVisibility(View.GONE);
        }

        // The position is captured at bind time and both listeners are replaced on every bind, so
        // a recycled holder reports the index it last displayed.
        holder.closeView.setOnClickListener(v -> PhotoGridAdapter.this.onCloseClicked(holder, position, v));
        holder.imageView.setOnClickListener(v -> PhotoGridAdapter.this.onImageClicked(holder, position, v));

        if (!TextUtils.isEmpty(localMedia.getPath())) {
            // Prefers the compressed file, so an item with both paths loads the compressed one,
            // and an item with an empty compress path loads the original.
            ImageLoader.loadImage(0, activity, holder.imageView, TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
        } else {
            // Placeholder image for the add cell.
            holder.imageView.setImageResource(R.drawable.ic_common_add_photo);
        }
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.item_img, parent, false));
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }
}
