/*
 * Shows a custom layout as a centered dialog fragment configured through the nested Builder.
 * Builder inflates the layout and collects size, cancel, style and back-key options. create or
 * createWithCallback puts the Builder into the fragment's arguments, and onCreateView reads it
 * back, copies its options into fields and returns the inflated view. onActivityCreated then
 * applies those fields to the dialog window, so it relies on onCreateView having run first. When
 * forcibly updating, the dialog is made non-cancelable and the back key is consumed by handleKey.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DensityUtils2;

public class CustomDialog extends DialogFragment {
    private Builder builder;
    private ViewCreatedListener viewCreatedListener;
    private int width;
    private int height;
    private boolean cancelTouchOut;
    private View contentView;
    private int styleRes;
    /**
     * When true, onActivityCreated makes the dialog non-cancelable and handleKey swallows the back
     * key, so the user cannot close it this way.
     */
    private boolean isForciblyUpdate;

    /**
     * In a DialogFragment the dialog is created before onCreateView, which is where this is
     * called, so getDialog is available at that point.
     */
    private void bindKeyListener() {
        getDialog()
                .setOnKeyListener(this::handleKey);
    }

    /**
     * Returning true consumes the event. With isForciblyUpdate set, the back key therefore does
     * nothing. Every other key, and back when not forced, is left to the dialog's default
     * handling.
     */
    private boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return isForciblyUpdate;
        } else {
            return false;
        }
    }

    /**
     * Stores the Builder in the arguments under the simple class name, the same key onCreateView
     * reads back. This is the only path by which options reach the fragment.
     */
    private static CustomDialog newInstance(Builder builder) {
        Bundle args = new Bundle();
        args.putParcelable(CustomDialog.class.getSimpleName(), builder);
        CustomDialog fragment = new CustomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    /**
     * Only usable once onCreateView has assigned contentView.
     */
    public View findView(int id) {
        return contentView.findViewById(id);
    }

    public void setViewCreatedListener(ViewCreatedListener viewCreatedListener) {
        this.viewCreatedListener = viewCreatedListener;
    }

    /**
     * The tag is the simple class name, so every dialog shown this way shares one tag.
     */
    public void showIn(FragmentManager fragmentManager) {
        show(fragmentManager, CustomDialog.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog()
                .getWindow();
        getDialog().setCanceledOnTouchOutside(cancelTouchOut);
        getDialog().setCancelable(!isForciblyUpdate);
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // styleRes comes from the Builder's resStyle, which create replaces with
        // R.style.CustomProgressDialog when it is still -1.
        window.setWindowAnimations(styleRes);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // An explicit size is used only when both dimensions are positive. For example, width 600
        // with height 0 falls back to WRAP_CONTENT for both.
        if (width > 0 && height > 0) {
            params.height = height;
            params.width = width;
        } else {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads back the Builder stored by newInstance under the same key.
        builder = getArguments().getParcelable(CustomDialog.class.getSimpleName());
        if (builder == null) {
            dismiss();
        }

        height = builder.height;
        width = builder.width;
        cancelTouchOut = builder.cancelTouchOut;
        styleRes = builder.resStyle;
        // writeToParcel does not write the view, so a Builder rebuilt from a Parcel leaves
        // contentView null, and the dialog then dismisses itself.
        contentView = builder.view;
        isForciblyUpdate = builder.isForciblyUpdate;
        if (contentView == null) {
            dismissAllowingStateLoss();
            return null;
        }

        // Unlike createWithCallback, this listener runs each time the view is created, and only if
        // it was set through setViewCreatedListener before then.
        if (viewCreatedListener != null) {
            viewCreatedListener.onCreated(contentView);
        }
        bindKeyListener();
        return contentView;
    }

    public interface ViewCreatedListener {
        void onCreated(View contentView);
    }

    /**
     * Holds dialog options. setLayout must be called before setViewClickListener, setText,
     * setVisibilityById and createWithCallback, because they all work on the inflated view.
     */
    public static final class Builder implements Parcelable {

        /**
         * Used only to inflate the layout and to resolve dimension resources.
         */
        private Context context;
        private int width;
        private int height;
        private boolean cancelTouchOut;
        /**
         * Neither view nor context is written to the Parcel. Only the in-memory Builder instance
         * keeps them.
         */
        private View view;
        /**
         * -1 marks that no style was chosen. create and createWithCallback replace it with
         * R.style.CustomProgressDialog.
         */
        private int resStyle = -1;
        private boolean isForciblyUpdate;

        public Builder(Context context) {
            this.context = context;
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };

        public Builder setViewClickListener(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes)
                    .setOnClickListener(listener);
            return this;
        }

        public CustomDialog create() {
            if (resStyle == -1) {
                setStyleRes(R.style.CustomProgressDialog);
            }

            return CustomDialog.newInstance(this);
        }

        public CustomDialog createWithCallback(ViewCreatedListener viewCreatedListener) {
            if (resStyle == -1) {
                setStyleRes(R.style.CustomProgressDialog);
            }

            // Runs immediately on the Builder's already inflated view, before the fragment exists,
            // so child views can be set up once here.
            viewCreatedListener.onCreated(view);

            return CustomDialog.newInstance(this);
        }

        public Builder setCancelTouchOut(boolean cancelTouchOut) {
            this.cancelTouchOut = cancelTouchOut;
            return this;
        }

        public Builder setWidthRes(int widthRes) {
            // getDimensionPixelOffset truncates the dimension to whole pixels.
            width = context.getResources()
                    .getDimensionPixelOffset(widthRes);
            return this;
        }

        public Builder setWidthDp(int dp) {
            width = DensityUtils2.dp2px(dp);
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeightRes(int heightRes) {
            height = context.getResources()
                    .getDimensionPixelOffset(heightRes);
            return this;
        }

        public Builder setHeightDp(int dp) {
            height = DensityUtils2.dp2px(dp);
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setForciblyUpdate(boolean isForciblyUpdate) {
            this.isForciblyUpdate = isForciblyUpdate;
            return this;
        }

        public Builder setText(int viewRes, String text) {
            TextView textView = view.findViewById(viewRes);
            textView.setText(text);
            return this;
        }

        public Builder setVisibilityById(int viewRes, int visibilityById) {
            view.findViewById(viewRes)
                    .setVisibility(visibilityById);
            return this;
        }

        public Builder setStyleRes(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder setLayout(int layout) {
            // Inflating with a null parent means the root's layout_width and layout_height are not
            // applied. The dialog size comes from width and height, or from WRAP_CONTENT.
            view = LayoutInflater.from(context)
                    .inflate(layout, null);
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor exactly: height, width,
            // cancelTouchOut, isForciblyUpdate, resStyle.
            dest.writeInt(this.height);
            dest.writeInt(this.width);
            // Booleans are written as byte 1 or 0, and the Parcel constructor reads any non-zero
            // byte as true.
            dest.writeByte(this.cancelTouchOut ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isForciblyUpdate ? (byte) 1 : (byte) 0);
            dest.writeInt(this.resStyle);
        }

        protected Builder(Parcel in) {
            this.height = in.readInt();
            this.width = in.readInt();
            this.cancelTouchOut = in.readByte() != 0;
            this.isForciblyUpdate = in.readByte() != 0;
            this.resStyle = in.readInt();
        }
    }
}
