/*
 * Builds a configurable dialog from a layout resource. The Builder collects size, gravity,
 * animation style, cancel rules, back-key handling and click listeners keyed by view id, and it is
 * stored as a Parcelable in the fragment arguments. onCreateView reads the builder back, copies
 * its settings into fields, inflates the layout, passes the inflated view to an optional callback
 * and binds the listeners. onActivityCreated runs afterwards and applies the copied settings to
 * the dialog window, so onCreateView must fill those fields first.
 */
package com.dravator.basic.common.widget;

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

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseDialogFragment;
import com.dravator.basic.common.utils.DensityUtils2;

import java.util.ArrayList;
import java.util.List;

public class CommonDialogFragment extends BaseDialogFragment {
    /**
     * Pixel sizes, used only when both are positive; otherwise the window spans the full width and
     * wraps its content.
     */
    private int height;
    private int width;
    private int animationStyle;
    private boolean cancelTouchOut;
    private boolean cancelable;
    private boolean interceptKeyDown;
    private int gravity;
    private List<ClickListenerBean> listenerBeans;
    private Builder builder;

    @Override
    public View findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    @Override
    protected void initViews() {
        if (rootView == null) return;
        // The layout root must be a ViewGroup because of this cast, and the root itself is not in
        // the list, only its descendants.
        List<View> views = collectChildViews((ViewGroup) rootView);

        // For each registered id, the first matching view in collection order gets the listener,
        // so a repeated id in the layout binds only one view. Ids with no matching view are passed
        // over.
        for (int i = 0; i < listenerBeans.size(); i++) {
            for (int j = 0; j < views.size(); j++) {
                View view = views.get(j);
                if (listenerBeans.get(i).ids == view.getId()) {
                    view.setOnClickListener(listenerBeans.get(i).listener);
                    break;
                }
            }
        }
    }

    @Override
    public void showDialog(FragmentManager fragmentManager) {
        this.show(fragmentManager, CommonDialogFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Cancel rules are applied here from fields that onCreateView filled from the builder.
        getDialog().setCanceledOnTouchOutside(cancelTouchOut);
        getDialog().setCancelable(cancelable);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(animationStyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = gravity;
        // Example: calling only setWidthDp(300) leaves height at 0, so this falls back to
        // MATCH_PARENT width with WRAP_CONTENT height and the 300dp is unused.
        if (width > 0 && height > 0) {
            wl.height = height;
            wl.width = width;
        } else {
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(wl);
    }

    /**
     * Private, so instances come only from Builder.create, which stores the builder under the
     * class simple name; onCreateView reads it back with the same key.
     */
    private static CommonDialogFragment newInstance(Builder builder) {
        Bundle args = new Bundle();
        args.putParcelable(CommonDialogFragment.class.getSimpleName(), builder);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Settings are copied into fields here because onActivityCreated and the key handler read
        // them later.
        builder = getArguments().getParcelable(CommonDialogFragment.class.getSimpleName());
        height = builder.height;
        width = builder.width;
        listenerBeans = builder.listenerBeans;
        cancelTouchOut = builder.cancelTouchOut;
        animationStyle = builder.resStyle;
        interceptKeyDown = builder.interceptKeyDown;
        rootView = (inflater.inflate(builder.resLayoutId, container));
        cancelable = builder.cancelable;
        gravity = builder.gravity;
        // The callback gets the view before initViews binds the click listeners.
        if (builder.mListener != null) {
            builder.mListener.onViewInflated(rootView);
        }
        setDialogKeyListener();
        initViews();
        return rootView;
    }

    private void setDialogKeyListener() {
        getDialog().setOnKeyListener(this::onDialogKey);
    }

    // Consumes the back key when interceptKeyDown is set
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it does not cancel the dialog; other keys return
        // false and get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return interceptKeyDown;
        }
        return false;

    }

    /**
     * Depth-first walk in which each child's descendants are added before the child itself, so for
     * a layout A containing B containing C, the list is C then B.
     */
    private List<View> collectChildViews(ViewGroup container) {
        List<View> views = new ArrayList<>();
        if (container instanceof ViewGroup) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View currentChild = container.getChildAt(i);
                if (currentChild instanceof ViewGroup) {
                    views.addAll(collectChildViews((ViewGroup) currentChild));
                }
                views.add(currentChild);
            }
        }
        return views;
    }

    public interface OnViewInflatedListener {
        void onViewInflated(View view);
    }

    /**
     * Pairs a view id with the click listener that initViews attaches to the first view carrying
     * that id.
     */
    public static class ClickListenerBean implements Parcelable {

        public int ids;
        public android.view.View.OnClickListener listener;

        public ClickListenerBean(int ids, View.OnClickListener listener) {
            this.ids = ids;
            this.listener = listener;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ids);
        }

        protected ClickListenerBean(Parcel in) {
            this.ids = in.readInt();
        }

        public static final Parcelable.Creator<ClickListenerBean> CREATOR = new Parcelable.Creator<ClickListenerBean>() {
            @Override
            public ClickListenerBean createFromParcel(Parcel source) {
                return new ClickListenerBean(source);
            }

            @Override
            public ClickListenerBean[] newArray(int size) {
                return new ClickListenerBean[size];
            }
        };
    }

    public static class Builder implements Parcelable {
        /**
         * -1 means no style was chosen, and create then substitutes CustomProgressDialog, which is
         * applied as the window animations.
         */
        private int resStyle = -1;
        private int resLayoutId;
        private boolean cancelTouchOut;
        private boolean cancelable;
        private int width;
        private int height;
        /**
         * Centered unless setGravity is called; the value goes straight into the window layout
         * params.
         */
        private int gravity = Gravity.CENTER;
        private boolean interceptKeyDown;
        private List<ClickListenerBean> listenerBeans = new ArrayList<>();
        private OnViewInflatedListener mListener;

        public Builder() {
        }

        public Builder setWidth(int width) {
            this.width = width;

            return this;
        }

        /**
         * Converts dp to pixels when it is set, through DensityUtils2; setWidth takes pixels
         * directly.
         */
        public Builder setWidthDp(int width) {
            this.width = DensityUtils2.dp2px(width);
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setHeightDp(int height) {
            this.height = DensityUtils2.dp2px(height);
            return this;
        }


        public Builder setCancelTouchOut(boolean cancelTouchOut) {
            this.cancelTouchOut = cancelTouchOut;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        public Builder setLayoutRes(int resLayoutId) {
            this.resLayoutId = resLayoutId;
            return this;
        }

        public Builder setStyle(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setInterceptKeyDown(boolean interceptKeyDown) {
            this.interceptKeyDown = interceptKeyDown;
            return this;
        }

        /**
         * Listeners are bound in insertion order, so adding the same id twice makes the later
         * listener replace the earlier one on that view.
         */
        public Builder addClickListener(int id, View.OnClickListener l) {
            listenerBeans.add(new ClickListenerBean(id, l));
            return this;
        }


        public CommonDialogFragment create() {
            if (resStyle == -1) {
                setStyle(R.style.CustomProgressDialog);
            }
            return CommonDialogFragment.newInstance(this);
        }

        /**
         * Same as create() but also stores a callback that runs right after the layout is
         * inflated.
         */
        public CommonDialogFragment create(OnViewInflatedListener listener) {
            if (resStyle == -1) {
                setStyle(R.style.CustomProgressDialog);
            }
            mListener = listener;
            return CommonDialogFragment.newInstance(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the read order in Builder(Parcel), or every later
            // value shifts. Booleans travel as bytes, with 1 for true.
            dest.writeInt(this.height);
            dest.writeInt(this.width);
            dest.writeByte(this.cancelTouchOut ? (byte) 1 : (byte) 0);
            dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.interceptKeyDown ? (byte) 1 : (byte) 0);
            dest.writeInt(this.resStyle);
            dest.writeInt(this.resLayoutId);
            dest.writeInt(this.gravity);
            dest.writeTypedList(this.listenerBeans);
        }

        protected Builder(Parcel in) {
            this.height = in.readInt();
            this.width = in.readInt();
            this.cancelTouchOut = in.readByte() != 0;
            this.cancelable = in.readByte() != 0;
            this.interceptKeyDown = in.readByte() != 0;
            this.resStyle = in.readInt();
            this.resLayoutId = in.readInt();
            this.gravity = in.readInt();
            // Rebuilds the list with the bean creator, pairing with writeTypedList in
            // writeToParcel.
            this.listenerBeans = in.createTypedArrayList(ClickListenerBean.CREATOR);
        }

        /**
         * Required by Parcelable so the builder can be read back out of the fragment arguments.
         */
        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
