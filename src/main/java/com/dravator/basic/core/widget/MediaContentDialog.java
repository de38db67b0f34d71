/*
 * Shows a bottom-anchored dialog with an HTML title and HTML content. Below them sits either a
 * publisher block with avatar, name and time, or a single name-and-time line, chosen by the
 * isMedia flag. newInstance packs every value into the fragment arguments, and onCreateView reads
 * them back under the same keys and fills the views. onStart then stretches the window to full
 * width at getDialogHeight(), pinned to the bottom with no dim and a transparent window
 * background. Closing through the close button or the root layout goes through dismiss(), which
 * notifies an optional DismissListener.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.NewsRouter;

public class MediaContentDialog extends DialogFragment implements View.OnClickListener {

    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * 关闭按钮
     */
    private ImageView closeButton;
    /**
     * 媒体发布图片
     */
    private ImageView mediaImage;
    /**
     * 媒体发布人
     */
    private TextView mediaNameView;
    /**
     * 媒体发布时间
     */
    private TextView mediaTimeView;
    /**
     * 媒体发布人的item
     */
    private LinearLayout mediaLayout;
    /**
     * 默认 item
     */
    private FrameLayout isShowLayout;
    /**
     * 媒体发布人
     */
    private TextView textNameView;
    /**
     * 内容
     */
    private TextView contentView;
    /**
     * 标题
     */
    private TextView titleTextView;

    private TextView mediaTitleView;
    private TextView subtitleView;
    private TextView authorView;
    private TextView summaryView;
    private TextView sourceView;
    private TextView dateView;
    private TextView countView;
    private TextView linkView;

    /**
     * 是否是媒体发布的内容
     */
    private boolean isMedia;
    /**
     * 头像
     */
    private String url;
    /**
     * 媒体发布人
     */
    private String name;
    /**
     * 媒体发布时间
     */
    private String time;
    /**
     * 内容
     */
    private String content;
    /**
     * 标题
     */
    private String title;
    /**
     * 媒体发布人Id
     */
    private String mediaId;
    /**
     * 类型
     */
    private String type;
    /**
     * Subtracted from the display height in getDialogHeight; 0 gives a full-height dialog, and a
     * new value only takes effect when set before onStart.
     */
    private int offsetHeight = 0;// 弹窗高度在屏幕高度的偏移量

    /**
     * The keys written here must match those read in onCreateView; a renamed key would leave that
     * field null or false.
     */
    public static MediaContentDialog newInstance(boolean isMedia, String title, String url, String name,
                                                 String time, String content, String mediaId, String type) {
        MediaContentDialog mediaContentDialog = new MediaContentDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMedia", isMedia);
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("name", name);
        bundle.putString("time", time);
        bundle.putString("content", content);
        bundle.putString("mediaId", mediaId);
        bundle.putString("type", type);
        mediaContentDialog.setArguments(bundle);

        return mediaContentDialog;
    }

    private DismissListener dismissListener;

    @Override
    public void dismiss() {
        // The listener runs after the fragment's own dismiss, and only for calls that go through
        // this method.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return bottomSheetBehavior;
    }

    public int getDialogHeight() {
        // Needs an attached activity. It starts from metrics.heightPixels and then, when a context
        // and window service exist, switches to the display size height minus offsetHeight; for
        // example, a y of 2000 with an offset of 300 gives 1700. The offset is not applied on the
        // first path.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        // 获取当前显示的分辨率 高:metrics.heightPixels
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        if (getContext() != null) {
            WindowManager vm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (vm != null) {
                vm.getDefaultDisplay().getSize(point);
                height = point.y - getOffsetHeight();
            }
        }
        return height;
    }

    public int getOffsetHeight() {
        return offsetHeight;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOffsetHeight(int offsetHeight) {
        this.offsetHeight = offsetHeight;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is routed here; the root layout has its own listener.
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = View.inflate(getContext(), R.layout.dialog_video_content, null);
        mediaLayout = v.findViewById(R.id.media_layout);
        mediaImage = v.findViewById(R.id.media_img);
        mediaNameView = v.findViewById(R.id.media_name);
        mediaTimeView = v.findViewById(R.id.media_time);

        isShowLayout = v.findViewById(R.id.isShowLayout);
        textNameView = v.findViewById(R.id.text_name);
        contentView = v.findViewById(R.id.tv_content);

        titleTextView = v.findViewById(R.id.tv_title);
        closeButton = v.findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        // Tapping any part of the root layout that no child consumes closes the dialog.
        v.findViewById(R.id.base_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without arguments every field keeps its default: false for isMedia and null for the
        // strings.
        if (getArguments() != null) {
            isMedia = getArguments().getBoolean("isMedia");
            url = getArguments().getString("url");
            name = getArguments().getString("name");
            time = getArguments().getString("time");
            content = getArguments().getString("content");
            title = getArguments().getString("title");
            mediaId = getArguments().getString("mediaId");
            type = getArguments().getString("type");
        }

        // Title and content are both parsed as HTML, so their markup is rendered rather than shown
        // as text.
        titleTextView.setText(Html.fromHtml(title));
        contentView.setText(Html.fromHtml(content));

        if (isMedia) {
            // 显示媒体的封装内容
            textNameView.setVisibility(View.GONE);
            mediaLayout.setVisibility(View.VISIBLE);
            mediaNameView.setText(name);
            mediaTimeView.setText(time);

            // An empty or null url shows the circle placeholder directly; otherwise the circular
            // load uses the same drawable as its placeholder.
            if (TextUtils.isEmpty(url)) {
                mediaImage.setImageDrawable(
                        ContextCompat.getDrawable(mediaImage.getContext(), R.drawable.ic_circle_replace));
            } else {
                ImageLoader.loadImageWithPlaceholder(ImageLoader.TYPE_CIRCLE, getContext(), mediaImage, url, R.drawable.ic_circle_replace);
            }

            mediaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the publisher using the mediaId and type taken from the arguments.
                    NewsRouter.openMediaWithType(mediaId, type);
                }
            });
        } else {
            // 显示默认的封装内容
            textNameView.setVisibility(View.VISIBLE);
            mediaLayout.setVisibility(View.GONE);
            // With no name only the time is shown; otherwise name and time are joined by three
            // spaces, so "N" and "T" give "N   T".
            if (TextUtils.isEmpty(name)) {
                textNameView.setText(time);
            } else {
                textNameView.setText(name + "   " + time);
            }
        }

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // No dimming behind the dialog, and the transparent window background lets the layout draw
        // its own background.
        params.dimAmount = 0.0f;
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = getDialogHeight();
        window.setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Callback for owners that need to know when dismiss() has run.
     */
    public interface DismissListener {

        void onDismiss();

    }

}
