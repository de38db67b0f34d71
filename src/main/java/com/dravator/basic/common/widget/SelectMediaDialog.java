/*
 * A bottom dialog offering pick photo, take photo and cancel, built on BaseBottomDialog with a
 * transparent background colour resource. Each button carries its item constant as a view tag. One
 * shared click handler reads the tag back and forwards it to the listener, so the callback
 * receives ITEM_PICK_PHOTO, ITEM_TAKE_PHOTO or ITEM_CANCEL. onClick does not dismiss the dialog
 * itself.
 */
package com.dravator.basic.common.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseBottomDialog;

/**
 * 【选择照片/拍照】对话框
 */
public class SelectMediaDialog extends BaseBottomDialog implements View.OnClickListener {
    public final static int ITEM_PICK_PHOTO = 0; // 挑选(照片)
    public final static int ITEM_TAKE_PHOTO = 1; // 拍照
    public final static int ITEM_CANCEL = 2;     // 取消

    /**
     * 选择照片
     */
    private Button pickPhotoButton;
    /**
     * 拍照
     */
    private Button takePhotoButton;
    /**
     * 取消
     */
    private Button cancelButton;
    /**
     * This is optional; clicks are ignored while it is null.
     */
    private OnItemClickListener2 listener;

    public static SelectMediaDialog newInstance() {
        return new SelectMediaDialog();
    }

    public OnItemClickListener2 getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.trans;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // rootView is inherited from BaseBottomDialog, and all three ids must exist in the layout
        // from getStubLayoutRes, or the setTag calls below throw NullPointerException.
        pickPhotoButton = rootView.findViewById(R.id.btn_pick_photo);
        takePhotoButton = rootView.findViewById(R.id.btn_take_photo);
        cancelButton = rootView.findViewById(R.id.btn_cancel);

        // The tags carry the item constants that onClick unboxes and passes to the listener.
        takePhotoButton.setTag(ITEM_TAKE_PHOTO);
        pickPhotoButton.setTag(ITEM_PICK_PHOTO);
        cancelButton.setTag(ITEM_CANCEL);
        pickPhotoButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected int getStubLayoutRes() {
        return R.layout.layout_dialog_select_pai_video;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            // The cast assumes every tag on these views is an Integer.
            int flag = (int) v.getTag();
            if (null != listener) {
                listener.onItemClick(flag);
            }
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int which);
    }
}
