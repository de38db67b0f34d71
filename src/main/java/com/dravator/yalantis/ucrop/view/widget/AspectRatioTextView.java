/*
 * Shows one aspect-ratio option as a label and draws a filled dot on the canvas while the view is
 * selected. The ratio values come from the view's XML attributes at construction or from
 * setAspectRatio later, and both paths store the two axes and their quotient and then refresh the
 * label. getAspectRatio(true) swaps the axes in place, so the label and the returned value flip
 * orientation on each such call. applyColor sets the dot colour and the selected text colour
 * together.
 */
package com.dravator.yalantis.ucrop.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dravator.luck.picture.lib.R;
import com.dravator.yalantis.ucrop.model.AspectRatio;

import java.util.Locale;

public class AspectRatioTextView extends AppCompatTextView {

  /**
   * Multiplier on dotSize that sets how far the dot is lifted from cY in onDraw.
   */
  private final float dotScale = 1.5f;

  private final Rect clipBounds = new Rect();

  private String ratioTitle;
  /**
   * Holds ratioX / ratioY, or 0 when either axis is 0; swapRatioAxes treats 0 as a ratio that must
   * not be swapped.
   */
  private float aspectRatio;

  private float ratioX, ratioY;
  private int dotSize;

  private Paint dotPaint;

  public AspectRatioTextView(Context context) {
    this(context, null);
  }

  public AspectRatioTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AspectRatioTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // readAttributes recycles the TypedArray, so it must not be used after this call.
    readAttributes(context.obtainStyledAttributes(attrs, R.styleable.picture_library_ucrop_AspectRatioTextView));
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public AspectRatioTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle);
    readAttributes(context.obtainStyledAttributes(attrs, R.styleable.picture_library_ucrop_AspectRatioTextView));
  }

  /**
   * @param color - dot color and selected text color, {@link android.graphics.Color}
   */
  private void applyColor(@ColorInt int color) {
    if (dotPaint != null) {
      dotPaint.setColor(color);
    }
    // The first matching state set wins, so a selected view gets the given colour and every other
    // state falls through to the empty set, which matches all states; swapping the two entries
    // would hide the selected colour.
    final ColorStateList textColorStateList = new ColorStateList(new int[][]{
        new int[]{android.R.attr.state_selected},
        new int[]{}
    }, new int[]{
        color,
        ContextCompat.getColor(getContext(), R.color.picture_library_ucrop_color_widget)
    });
    setTextColor(textColorStateList);
  }

  private void readAttributes(@NonNull TypedArray attributes) {
    setGravity(Gravity.CENTER_HORIZONTAL);

    ratioTitle = attributes.getString(R.styleable.picture_library_ucrop_AspectRatioTextView_ucrop_artv_ratio_title);
    ratioX = attributes.getFloat(R.styleable.picture_library_ucrop_AspectRatioTextView_ucrop_artv_ratio_x, 0);
    ratioY = attributes.getFloat(R.styleable.picture_library_ucrop_AspectRatioTextView_ucrop_artv_ratio_y, 0);

    // Avoids dividing by zero: 16 and 9 give about 1.778, while an axis of 0 gives a ratio of 0.
    if (ratioX != 0 && ratioY != 0) {
      aspectRatio = ratioX / ratioY;
    } else {
      aspectRatio = 0;
    }

    dotSize = getContext().getResources()
        .getDimensionPixelSize(R.dimen.picture_library_ucrop_size_dot_scale_text_view);

    dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    dotPaint.setStyle(Paint.Style.FILL);

    updateRatioText();

    // Runs after dotPaint is created, so the dot picks up the active colour as well as the text.
    applyColor(getResources().getColor(R.color.picture_library_ucrop_color_widget_active));

    attributes.recycle();
  }

  private void updateRatioText() {
    if (!TextUtils.isEmpty(ratioTitle)) {
      setText(ratioTitle);
    } else {
      // Without a title the axes are truncated to ints, so 1.5 and 1 show as "1:1"; Locale.US
      // keeps the digits ASCII.
      setText(String.format(Locale.US, "%d:%d", (int) ratioX, (int) ratioY));
    }
  }

  /**
   * Swaps ratio values
   */
  private void swapRatioAxes() {
    // A ratio of 0 keeps its axes; otherwise 4:3 becomes 3:4 and the ratio becomes 0.75.
    if (aspectRatio != 0) {
      float temp = ratioX;
      this.ratioX = ratioY;
      this.ratioY = temp;
      this.aspectRatio = this.ratioX / this.ratioY;
    }
  }

  /**
   * Passing true changes the stored state and the label, so two calls with true bring back the
   * first orientation.
   */
  public float getAspectRatio(boolean toggleRatio) {
    if (toggleRatio) {
      swapRatioAxes();
      updateRatioText();
    }
    return aspectRatio;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The dot appears only in the selected state, in the same colour as the selected text.
    if (isSelected()) {
      canvas.getClipBounds(clipBounds);
      float cX = (clipBounds.right - clipBounds.left) / 2.0f;
      float cY = clipBounds.bottom - clipBounds.top / 2.0f;
      canvas.drawCircle(cX, cY - (dotSize * dotScale), dotSize / 2.0f, dotPaint);
    }
  }

  public void setActiveColor(@ColorInt int color) {
    applyColor(color);
    // Redraws so the dot shows the new paint colour at once.
    invalidate();
  }

  public void setAspectRatio(@NonNull AspectRatio aspectRatio) {
    this.ratioTitle = aspectRatio.getAspectRatioTitle();
    this.ratioX = aspectRatio.getAspectRatioX();
    this.ratioY = aspectRatio.getAspectRatioY();
    // Same zero guard as in readAttributes, so both sources of ratio values give the same ratio
    // and label.
    if (ratioX != 0 && ratioY != 0) {
      this.aspectRatio = ratioX / ratioY;
    } else {
      this.aspectRatio = 0;
    }
    updateRatioText();
  }
}
