/*
 * Shows a grid of picked media followed by an add tile, inflating item_report_img for both kinds
 * of cell. getItemCount includes the add tile only while fewer than maxCount items are present,
 * and getItemViewType treats the position just after the last media item as that tile. Tapping the
 * add tile calls OnAddPicClickListener, the delete badge removes the item with positional
 * notifications, and tapping a picture goes to the optional OnPicItemClickListener. The media list
 * is kept by reference, so deletions change the list passed to setMedias.
 */
package com.dravator.basic.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.main.R;
import com.dravator.basic.main.utils.PathUtils;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ImageViewHolder> {

    public static final String TAG = "PictureSelector";
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PIC = 2;

    private LayoutInflater inflater;
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * The default cap is three items; once it is reached the add tile disappears.
     */
    private int maxCount = 3;


    private OnAddPicClickListener addPicListener;
    protected OnPicItemClickListener itemClickListener;
    /**
     * Read once at construction; when true, original files that were neither cut nor compressed
     * load by Uri instead of by path string.
     */
    private boolean useUriPath;

    public PictureAdapter(Context context, OnAddPicClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.addPicListener = listener;
        useUriPath = PathUtils.isUriPathSupported();
    }

    /**
     * 刷新数据
     */
    public void setMedias(List<LocalMedia> medias) {
        // Only the reference is stored; no change notification is sent here.
        this.medias = medias;
    }

    private boolean isAddItem(int position) {
        // The add tile sits at position medias.size(): position 0 when the list is empty, position
        // 2 after two items.
        return position == (medias.size() == 0 ? 0 : medias.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return TYPE_ADD;
        }
        return TYPE_PIC;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share this layout; onBindViewHolder decides what each cell shows.
        View view = inflater.inflate(R.layout.item_report_img, parent, false);
        return new ImageViewHolder(view);
    }

    private void onAddClick(View view) {
        addPicListener.onAddPicClick();
    }

    /**
     * Trace with maxCount 3 and three items, where no add tile is shown: deleting position 1
     * leaves 2 items, notifies the removal, inserts the add tile at 2 because 2 equals maxCount -
     * 1, then refreshes from position 1 onward.
     */
    private void onDeleteClick(ImageViewHolder holder, View view) {
        // The position is read at click time, because the one passed to onBindViewHolder can be
        // stale after earlier removals.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION && medias.size() > adapterPosition) {
            medias.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            // Dropping below maxCount brings the add tile back after the last media item.
            if (medias.size() == maxCount - 1) {
                notifyItemInserted(medias.size());
            }
            // Rebinds the cells after the removed one so that their positions move up.
            notifyItemRangeChanged(adapterPosition, medias.size());
        }
    }

    private void onPicClick(ImageViewHolder holder, View view) {
        int adapterPosition = holder.getAdapterPosition();
        // Reached only when a listener existed at bind time, as checked in onBindViewHolder.
        itemClickListener.onPicItemClick(adapterPosition, view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(R.drawable.ic_common_add_photo);
            holder.imageView.setOnClickListener(this::onAddClick);
            // INVISIBLE rather than GONE keeps the badge's space in the add tile's layout.
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(view -> onDeleteClick(holder,view));
            LocalMedia media = medias.get(position);
            // With a null media or an empty path, binding stops after the delete badge is set up,
            // so no image is loaded for that cell.
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Reads the compressed file's length from disk during binding; integer division
                // gives whole kilobytes, for example 2,560 bytes logs as 2k.
                Log.i(TAG, "压缩后文件大小::" + (new File(media.getCompressPath()).length() / 1024) + "k");
            }
            // 多媒体类型
            if (mimeType == PictureMimeType.ofAudio()) {
                // Audio makes the duration view visible; both branches set the same start
                // drawable, and for other types its visibility is left as it was.
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_view_num, 0, 0, 0);
            }
            // Audio shows a fixed drawable; other media load as a rounded image with Cr_99 passed
            // for both color arguments.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.live_view_num);
            } else {
                Context context = holder.itemView.getContext();
                // The Uri form is used only when it is supported and the media was neither cut nor
                // compressed, which is exactly when path holds the original; cut or compressed
                // paths go as plain strings.
                ImageLoader.loadImage(ImageLoader.TYPE_ROUND, context, holder.imageView, useUriPath && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path, R.color.Cr_99, R.color.Cr_99);
            }

            // The item click listener is attached only if one was set before this bind; setting it
            // later takes effect on the next bind.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(view -> onPicClick(holder,view));
            }
        }
    }

    public void setOnItemClickListener(OnPicItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, with maxCount 3, two items give 3 cells including the add tile, and three
        // items give 3 cells with no add tile.
        if (medias.size() < maxCount) {
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    public void setMaxCount(int maxCount) {
        // No notification is sent, so a new cap shows only on the next refresh.
        this.maxCount = maxCount;
    }

    public interface OnPicItemClickListener {
        void onPicItemClick(int position, View view);
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView deleteView;
        TextView durationView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }

}
