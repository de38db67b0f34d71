/*
 * Shows selected media in a grid, followed by an "add" tile while fewer than maxCount items are
 * selected and an add listener exists. Each media tile shows a thumbnail, a delete button and, for
 * some types, a duration badge. Deleting removes the item from the held list and sends item-level
 * notifications, so the add tile reappears when room opens up. Taps on the add tile go to the add
 * listener, and taps on a media tile go to the item click listener.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.DateUtils;
import com.dravator.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectAdapter extends RecyclerView.Adapter<PictureSelectAdapter.ImageViewHolder> {

    /**
     * The add tile and media tiles share one layout; the view type only decides how
     * onBindViewHolder fills it.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * The list is held by reference. setMedias stores the caller's list, and deletions here remove
     * from that same list.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private int addIconRes;

    /**
     * Limits media items only; the add tile is extra. With 9 items the add tile is hidden.
     */
    private int maxCount = 9;
    private OnAddPicListener addPicListener;

    public PictureSelectAdapter(Context context, OnAddPicListener addPicListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicListener = addPicListener;
    }

    public void setAddIconRes(int addIconRes) {
        this.addIconRes = addIconRes;
    }

    public void setMedias(List<LocalMedia> medias) {
        // No notification is sent here, so the caller must refresh the adapter after replacing the
        // list.
        this.medias = medias;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private boolean isAddPosition(int position) {
        // The add tile can only be the slot right after the last media item, and only when
        // getItemCount added one. For example, 3 items with maxCount 9 give a count of 4, so
        // position 3 is the add tile. With 9 items the count equals the size, so no position
        // matches.
        return position == (medias.size() == 0 ? 0 : medias.size()) && getItemCount() != medias.size();
    }

    @Override
    public int getItemCount() {
        // The add tile exists only while there is room and an add listener, so a null listener
        // gives a plain media grid.
        return (medias.size() < maxCount && addPicListener != null) ? medias.size() + 1 : medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.imageView.setImageResource(addIconRes == 0 ? R.drawable.ic_common_add_photo : addIconRes);
            // This tile exists only when addPicListener is non-null, so onAddClick can call it
            // directly.
            holder.imageView.setOnClickListener(v -> onAddClick(v));
            // INVISIBLE hides the delete button but keeps its space, so the add tile stays the
            // same size as a media tile.
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(v -> onDeleteClick(holder, v));
            LocalMedia media = medias.get(position);
            int mimeType = media.getMimeType();
            String path;
            // Picks the display file: the cut path when only cropped, the compressed path whenever
            // compressed, and otherwise the original path.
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

            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The badge shows only when isPictureType returns 2; audio turns it on below
            // regardless.
            holder.durationText.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_library_picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_library_video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationText, drawable, 0);
            }
            holder.durationText.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.imageView.setImageResource(R.drawable.picture_library_audio_placeholder);
            } else {
                ImageLoader.loadImage(ImageLoader.TYPE_FIT, holder.itemView.getContext(), holder.imageView, path, R.color.color_f6, R.color.color_f6);
            }

            if (itemClickListener != null) {
                // The click handler is attached only if a listener was set before binding; setting
                // it later takes effect as rows rebind.
                holder.itemView.setOnClickListener(v -> onItemViewClick(holder, v));
            }
        }
    }

    private void onAddClick(View v) {
        addPicListener.onAddPicClick();
    }

    private void onDeleteClick(ImageViewHolder holder, View v) {
        // The position is read at click time rather than captured at bind time, because earlier
        // deletions shift the rows.
        int positionTemp = holder.getAdapterPosition();
        if (positionTemp != RecyclerView.NO_POSITION) {
            medias.remove(positionTemp);
            notifyItemRemoved(positionTemp);
            // Dropping below maxCount brings the add tile back after the last media item.
            if (addPicListener != null && medias.size() == maxCount - 1) {
                // When this deletion leaves exactly maxCount - 1 items, getItemCount grows by one
                // for the add tile, and it is announced at index medias.size().
                notifyItemInserted(medias.size());
            }
            // Rebinds the following rows so their positions update after the removal.
            notifyItemRangeChanged(positionTemp, medias.size());
        }
    }

    private void onItemViewClick(ImageViewHolder holder, View v) {
        int clickPosition = holder.getAdapterPosition();
        itemClickListener.onItemClick(clickPosition, v);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grid_img, parent, false);
        return new ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout deleteLayout;
        TextView durationText;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteLayout = itemView.findViewById(R.id.ll_del);
            durationText = itemView.findViewById(R.id.tv_duration);
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position, View v);
    }

    /**
     * Stays null until setItemClickListener is called, and rows bound while it is null get no item
     * click handler.
     */
    protected OnItemClickListener2 itemClickListener;

    public interface OnAddPicListener {
        void onAddPicClick();
    }
}
