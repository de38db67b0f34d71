/*
 * Binds the layout_time_picker resource to typed references. These are nine WheelView wheels
 * (year, month, day, week, hour, min and second, plus bucketStart and bucketEnd), a top bar
 * RelativeLayout with cancel, confirm and time TextViews, and an inner LinearLayout named
 * timepicker. inflate builds the tree and passes its root to bind. bind resolves all fourteen
 * views by id and only then builds the binding. If any view is missing, it throws instead, naming
 * the first id it could not find.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.dravator.xinhuasdk.R;

public final class LayoutTimePickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it must be a LinearLayout, and it is a separate view from the
   * timepicker field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView bucketEnd;

  @NonNull
  public final WheelView bucketStart;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final WheelView second;

  /**
   * A child LinearLayout found by id under the root, which is not the object getRoot returns.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WheelView week;

  @NonNull
  public final WheelView year;

  private LayoutTimePickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView bucketEnd,
      @NonNull WheelView bucketStart, @NonNull WheelView day, @NonNull WheelView hour,
      @NonNull WheelView min, @NonNull WheelView month, @NonNull RelativeLayout rlTopBar,
      @NonNull WheelView second, @NonNull LinearLayout timepicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTime, @NonNull WheelView week,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.bucketEnd = bucketEnd;
    this.bucketStart = bucketStart;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.rlTopBar = rlTopBar;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
    this.week = week;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so this returns its own LinearLayout root
    // while parent only provides LayoutParams. addView then attaches it by hand, and that step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Fourteen lookups run in this fixed order, starting with bucket_end and ending with year.
    // Each stores its id first, then breaks out of the block on null. For example, if bucket_end
    // and bucket_start are found but day is absent, the exception names day, and the wheels after
    // it are not searched.
    missingId: {
      id = R.id.bucket_end;
      WheelView bucketEnd = ViewBindings.findChildViewById(rootView, id);
      if (bucketEnd == null) {
        break missingId;
      }

      id = R.id.bucket_start;
      WheelView bucketStart = ViewBindings.findChildViewById(rootView, id);
      if (bucketStart == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // The top bar is only checked for presence here; its three TextViews are looked up from the
      // root like every other view, not from within this container.
      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.week;
      WheelView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The root cast runs last, so a root that is not a
      // LinearLayout throws a ClassCastException rather than the missing-view exception.
      return new LayoutTimePickerBinding((LinearLayout) rootView, bucketEnd, bucketStart, day, hour,
          min, month, rlTopBar, second, timepicker, tvCancel, tvConfirm, tvTime, week, year);
    }
    // getResourceName turns the failing id into its readable resource name, so the message
    // identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
