/*
 * Bottom sheet offering three choices: pick images, pick one video, or cancel. Each picker is
 * started with PictureSelector from the hosting activity, and the sheet dismisses itself right
 * after. The picked files therefore come back through the activity's result handling, not through
 * this dialog.
 */
package com.dravator.material.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.base.BaseBottomDialog;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.material.R;

public class BottomDialogFragment extends BaseBottomDialog {


    @Override
    protected int getStubLayoutRes() {
        return R.layout.fragment_bottom_dialog;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageView iv_photo = rootView.findViewById(R.id.iv_photo);
        ImageView iv_video = rootView.findViewById(R.id.iv_video);
        ImageView iv_cancel = rootView.findViewById(R.id.iv_cancel);
        // Up to ten images, limited to JPEG and PNG, with no camera entry, with preview and with
        // compression.
        iv_photo.setOnClickListener(v->{
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(2)
                    .imageSpanCount(4)
                    .previewImage(true)
                    .isCamera(false)
                    .isZoomAnim(true)
                    .compress(true)
                    .isGif(true)
                    .maxSelectNum(10)
                    .queryMimeTypeConditions(PictureMimeType.ofJPEG(),PictureMimeType.ofPNG())
                    .forResult(188);
            // Dismissing right after forResult is possible because the gallery was launched from
            // the activity, not from this dialog.
            dismiss();
        });
        iv_video.setOnClickListener(this::openVideoPicker);
        iv_cancel.setOnClickListener(this::onCancelClick);
    }

    /**
     * Opens the gallery for a single MP4 video with preview. It uses request code 188, the same as
     * the image picker, so the result handler receives both kinds under one code.
     */
    private void openVideoPicker(View view){
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(2)
                .imageSpanCount(4)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(true)
                .previewVideo(true)
                .maxSelectNum(1)
                .queryMimeTypeConditions(PictureMimeType.ofMP4())
                .forResult(188);
        dismiss();
    }


    private void onCancelClick(View view){
        dismiss();
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.white;
    }
}
