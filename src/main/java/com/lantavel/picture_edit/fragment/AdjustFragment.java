/*
 * Lets the user tune the brightness, contrast and saturation of one image using a single shared
 * SeekBar. The image comes from the URI in the arguments or from setBitmap. Selecting MODE_NONE
 * then resets all three stored values to 127 and points the ImageAdjuster at that bitmap. Tapping
 * a tab switches the mode and moves the bar to that tab's stored value. Each progress change feeds
 * the adjuster and replaces the shown bitmap at once, while the value is stored only when the
 * finger lifts. Save hands the current bitmap to the callback and cancel only reports
 * cancellation; both hide the fragment.
 */
package com.lantavel.picture_edit.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lantavel.picture_edit.R;
import com.lantavel.picture_edit.view.ImageAdjuster;

import callback.BitmapEditCallback;
import util.BitmapUtils;

public class AdjustFragment extends Fragment implements View.OnClickListener {

    private ImageView imageView;
    private ImageButton saveButton;
    private ImageButton cancelButton;
    private TextView titleView;
    private LinearLayout seekBarContainer;
    private SeekBar seekBar;
    private TextView brightnessView, contrastView, saturationView;

    /**
     * Filled lazily in applyMode because it needs a Context; setTabStyle reads it, so applyMode
     * must run before any setTabStyle call.
     */
    private int[] tintColors;//标签文字颜色：未选中、选中

    private ImageAdjuster adjuster;
    private Bitmap bitmap;
    private BitmapEditCallback callback;

    /**
     * Last committed value per tab. It is written in onStopTrackingTouch, reset to defaultProgress
     * by MODE_NONE, and put back on the bar by onClick when its tab is chosen.
     */
    private int brightnessProgress;
    private int saturationProgress;
    private int contrastProgress;

    /**
     * mode starts at -1, which matches none of these, so the seek listener ignores changes until
     * selectMode has run.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_BRIGHTNESS = 1;
    private static final int MODE_SATURATION = 2;
    private static final int MODE_CONTRAST = 3;
    /**
     * Starting value for every tab; the selectMode(MODE_NONE) call in onCreateView applies it.
     */
    public final int defaultProgress = 127;

    private int mode = -1;

    /**
     * Hides rather than removes, so the fragment, its views and the adjuster stay alive for a
     * later edit; commit is asynchronous, so the hide takes effect after this returns.
     */
    private void hideFragment() {
        final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.hide(this);
        transaction.commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_adjust, container, false);

        imageView = view.findViewById(R.id.iv_pic);
        saveButton = view.findViewById(R.id.ib_picture_edit_bottom_save);
        cancelButton = view.findViewById(R.id.ib_picture_edit_bottom_cancel);
        titleView = view.findViewById(R.id.tv_title);
        seekBarContainer = view.findViewById(R.id.ll_seekbar);
        seekBar = view.findViewById(R.id.seekbar);
        brightnessView = view.findViewById(R.id.tv_brightness);
        contrastView = view.findViewById(R.id.tv_contrast);
        saturationView = view.findViewById(R.id.tv_saturation);


        brightnessView.setOnClickListener(this);
        contrastView.setOnClickListener(this);
        saturationView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);


        // Two-phase handling: onProgressChanged re-renders on every step, including setProgress
        // calls made by code, while onStopTrackingTouch only records the value once a drag ends.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Fires only at the end of a user drag, so values restored through setProgress in
                // onClick are not written back here.
                switch (mode) {
                    case MODE_BRIGHTNESS:
                        brightnessProgress = seekBar.getProgress();
                        break;
                    case MODE_CONTRAST:
                        contrastProgress = seekBar.getProgress();
                        break;
                    case MODE_SATURATION:
                        saturationProgress = seekBar.getProgress();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each mode passes its own int to applyAdjustment (1, 2 or 0), and the result
                // replaces the bitmap field that save hands out. In MODE_NONE or before any mode
                // is set, nothing changes and the current bitmap is simply redrawn.
                switch (mode) {
                    case MODE_BRIGHTNESS:
                        adjuster.setBrightness(progress);
                        bitmap = adjuster.applyAdjustment(1);
                        break;
                    case MODE_CONTRAST:
                        adjuster.setContrast(progress);
                        bitmap = adjuster.applyAdjustment(2);
                        break;
                    case MODE_SATURATION:
                        adjuster.setSaturation(progress);
                        bitmap = adjuster.applyAdjustment(0);
                        break;
                    default:
                        break;
                }
                // A null bitmap leaves the ImageView showing its previous image.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        });

        // Loading must come before selectMode so that MODE_NONE builds the adjuster from the
        // loaded bitmap.
        loadImageFromArguments();
        titleView.setText(R.string.adjust_name);
        selectMode(MODE_NONE);
        return view;
    }

    private void loadImageFromArguments() {
        // Requires an arguments bundle, since getArguments() is used without a check. A missing
        // URI or a failed decode leaves bitmap null and the view empty.
        final Uri contentUri = getArguments().getParcelable("EXTRA_PIC_EDIT_IMAGE_URI");
        if (contentUri != null) {
            final Bitmap loadedBitmap = BitmapUtils.loadBitmap(getContext(), contentUri);
            if (loadedBitmap != null) {
                bitmap = loadedBitmap;
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The isRecycled check skips a bitmap that was already recycled elsewhere, so recycle is
        // never called twice on it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    /**
     * 设置编辑callback
     */
    public void setCallback(BitmapEditCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置编辑图片
     */
    public void setBitmap(Bitmap bitmap) {
        // Needs the views, so call it only after onCreateView; null is ignored. Resetting to
        // MODE_NONE hides the bar, sets all three values back to 127 and re-sources the adjuster,
        // so earlier adjustments are dropped.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            this.bitmap = bitmap;
            selectMode(MODE_NONE);
        }
    }

    /**
     * Reached only through selectMode, so the mode field already holds the new value.
     */
    private void applyMode(int mode) {
        if (tintColors == null) {
            tintColors = new int[]{getContext().getResources().getColor(R.color.picture_edit_adjust_text_gray),
                    getContext().getResources().getColor(R.color.picture_edit_adjust_text)};
        }

        switch (mode) {
            case MODE_NONE:
                setTabStyle(brightnessView, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                setTabStyle(saturationView, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                setTabStyle(contrastView, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                seekBarContainer.setVisibility(View.GONE);
                // mode is already MODE_NONE here, so the listener's switch falls to default and
                // never touches the adjuster, which is still null on the first call.
                seekBar.setProgress(defaultProgress);
                saturationProgress = defaultProgress;
                contrastProgress = defaultProgress;
                brightnessProgress = defaultProgress;
                // One adjuster per fragment; later resets only swap its source bitmap.
                if (adjuster == null) {
                    adjuster = new ImageAdjuster(bitmap);
                } else {
                    adjuster.setSourceBitmap(bitmap);
                }
                break;
            // Each tab mode colors its own tab, greys the other two and shows the bar; onClick
            // sets the bar position afterwards.
            case MODE_BRIGHTNESS:
                setTabStyle(brightnessView, R.drawable.icon_picture_edit_adjust_brightness, false);
                setTabStyle(saturationView, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                setTabStyle(contrastView, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            case MODE_SATURATION:
                setTabStyle(brightnessView, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                setTabStyle(saturationView, R.drawable.icon_picture_edit_adjust_saturation, false);
                setTabStyle(contrastView, R.drawable.icon_picture_edit_adjust_gray_contrast, true);
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            case MODE_CONTRAST:
                setTabStyle(brightnessView, R.drawable.icon_picture_edit_adjust_gray_brightness, true);
                setTabStyle(saturationView, R.drawable.icon_picture_edit_adjust_gray_saturation, true);
                setTabStyle(contrastView, R.drawable.icon_picture_edit_adjust_contrast, false);
                seekBarContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    private void setTabStyle(TextView brightnessView, int resId, boolean isBlack) {
        final Drawable drawable = getActivity().getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so the bounds are taken from the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        brightnessView.setCompoundDrawables(null, drawable, null, null);
        // isBlack true picks tintColors[0], the inactive color; false picks the active one.
        brightnessView.setTextColor(isBlack ? tintColors[0] : tintColors[1]);
    }

    private void selectMode(int mode) {
        this.mode = mode;
        applyMode(mode);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // selectMode runs before setProgress so that onProgressChanged sees the new mode. Example:
        // brightness is dragged to 200, then contrast is tapped with contrastProgress at 127; the
        // bar moves to 127 and the listener calls setContrast(127) and then applyAdjustment(2). If
        // the bar already sits at the stored value, no change event fires.
        if (id == R.id.tv_brightness) {
            selectMode(MODE_BRIGHTNESS);
            seekBar.setProgress(brightnessProgress);
        } else if (id == R.id.tv_saturation) {
            selectMode(MODE_SATURATION);
            seekBar.setProgress(saturationProgress);
        } else if (id == R.id.tv_contrast) {
            selectMode(MODE_CONTRAST);
            seekBar.setProgress(contrastProgress);
        } else if (id == R.id.ib_picture_edit_bottom_save) {
            hideFragment();
            // Hands over the field itself. The caller now owns it, so onDestroy must not recycle it.
            callback.bitmapEditFinish(bitmap);
            bitmap = null;
        } else if (id == R.id.ib_picture_edit_bottom_cancel) {
            // Cancel leaves the bitmap field in place, so onDestroy still recycles it.
            hideFragment();
            callback.bitmapEditCancel();
        }
    }
}
