/*
 * Shows picked photos and videos in a list where an entry with an empty path acts as the add cell.
 * Tapping the add cell ensures camera permission, showing a tip dialog while RxPermissions asks,
 * then opens the PictureSelector gallery with the current picks under request code 188. Tapping a
 * picked item plays a video or previews images, and the delete icon removes the item and notifies
 * the SelectionListener. getItemCount caps the visible entries at maxCount. Several calls cast
 * getContext() to Activity, so the adapter must run under an Activity context.
 */
package net.dravator.priralor.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.PictureVideoPlayActivity;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.politics.gy.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import utils.VideoUrlChecker;

/**
 * <p>描述：（发表／投稿界面图片、视频）</p>
 */
public class SelectedPictureAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolderKt> {


    /**
     * Held only while the permission request runs; onPermissionResult dismisses it and clears the
     * field.
     */
    private net.dravator.priralor.ui.widgets.dialog.TipDialog permissionDialog;
    /**
     * This limit is passed to the gallery and is also the row cap in getItemCount.
     */
    private int maxCount = 5;
    private int mimeType = PictureMimeType.ofImage();
    private SelectionListener selectionListener;

    public SelectedPictureAdapter() {
        super(R.layout.priralor_item_selected_picture);
    }

    @Override
    protected void convert(BaseViewHolderKt helper, LocalMedia item) {
        ImageView ivCover = helper.getView(R.id.iv_video_cover);
        ImageView ivDelete = helper.getView(R.id.iv_video_delete);
        ImageView ivPlayer = helper.getView(R.id.iv_play);
        // An empty or null path marks the add cell, which hides the delete and play icons and
        // shows the add icon.
        boolean add = TextUtils.isEmpty(item.getPath());
        if (add) {
            ivPlayer.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            ivCover.setImageResource(R.drawable.priralor_ic_attach_add);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(view -> onDeleteClick(helper, view));
            // The MIME prefix decides the play icon: "image" hides it and "video" shows it. Both
            // cases load a thumbnail from the path with a placeholder.
            String pictureType = item.getPictureType();
            if (!TextUtils.isEmpty(pictureType) && pictureType.startsWith("image")) {
                ivPlayer.setVisibility(View.GONE);
                Context context = ivCover.getContext();
                Glide.with(context).load(item.getPath())
                        .placeholder(R.drawable.priralor_bg_common_default_small_4_3)
                        .into(ivCover);
            } else if (!TextUtils.isEmpty(pictureType) && pictureType.startsWith("video")) {
                ivPlayer.setVisibility(View.VISIBLE);
                Context context = ivCover.getContext();
                Glide.with(context).load(item.getPath())
                        .placeholder(R.drawable.priralor_bg_common_default_small_4_3)
                        .into(ivCover);
            }
        }
        ivCover.setOnClickListener(view -> onCoverClick(add, item, helper, view));
    }

    /**
     * 删除图片或者视频
     */
    private void onDeleteClick(BaseViewHolderKt helper, View view) {
        // Removes the row at the holder's current position, then rebinds every row before
        // notifying the listener.
        int position = helper.getBindPosition();
        remove(position);
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    private void onCoverClick(boolean add, LocalMedia item, BaseViewHolderKt helper, View view) {
        if (add) {
            //添加按钮,触发获取图库
            boolean permissionCme = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!permissionCme) {
                permissionDialog = new net.dravator.priralor.ui.widgets.dialog.TipDialog(getContext(), getContext().getString(R.string.priralor_permission_camera_tips));
                if (!permissionDialog.isShowing()) {
                    permissionDialog.show();
                }
                // RxPermissions needs the Activity; the result is delivered on the main thread to
                // onPermissionResult, which also dismisses the tip dialog.
                new RxPermissions((Activity) getContext())
                        .request(Manifest.permission.CAMERA)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aBoolean -> {
                            onPermissionResult(aBoolean);
                        });
            } else {
                openGalleryIfGranted(true);
            }
        } else {
            /**
             * 预览
             */
            List<LocalMedia> beans = new ArrayList<>(getData());
            beans.remove(getData().size() - 1);
            final String path = item.getPath();
            if (!TextUtils.isEmpty(path)) {
                if (VideoUrlChecker.isVideo(path)) {
                    /**
                     * 视频
                     */
                    Bundle bundle = new Bundle();
                    bundle.putString("video_path", path);
                    // Videos open in PictureVideoPlayActivity with the path under the "video_path"
                    // key; images open the external preview at this item's position among the
                    // copied entries.
                    Intent intentPlay = new Intent(getContext(), PictureVideoPlayActivity.class);
                    intentPlay.putExtras(bundle);
                    getContext().startActivity(intentPlay);
                } else {
                    /**
                     * 图片
                     */
                    PictureSelector.create((Activity) getContext()).externalPicturePreview(helper.getBindPosition(), beans);
                }
            }
        }
    }

    private void onPermissionResult(Boolean aBoolean) throws Exception {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        openGalleryIfGranted(aBoolean);
    }

    /**
     * The current picks, minus the trailing add cell, are passed as the existing selection. The
     * Activity receives the result under request code 188; a denial shows a toast instead.
     */
    private void openGalleryIfGranted(Boolean aBoolean) {
        if (aBoolean) {
            List<LocalMedia> beans = new ArrayList<>(getData());
            beans.remove(getData().size() - 1);
            PictureSelector.create((Activity) getContext())
                    .openGallery(mimeType)
                    .selectionMedia(beans)
                    .maxSelectNum(maxCount)
                    .imageSpanCount(4)
                    .isAllSelection(false)
                    .selectionMode(2)
                    .isCamera(true)
                    .maxSelectVideoNum(1)
                    .previewImage(true)
                    .previewVideo(true)
                    .compress(true)
                    .forResult(188);
        } else {
            Toast.makeText(getContext(), R.string.priralor_camera_permission_tips, Toast.LENGTH_SHORT).show();
        }
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // Shows at most maxCount rows. With maxCount 5 and six entries (five picks plus the add
        // cell), only the five picks show and the add cell is hidden.
        return getData() == null ? 0 : getData().size() > maxCount ? maxCount : getData().size();
    }

    /**
     * Called after a deletion changes the picks.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }
}
