/*
 * Gives typed access to the four required children of the activity_report layout, whose root is a
 * NestedScrollView. Either inflate overload creates the tree and passes it to bind, which looks
 * each child up by ID. A binding is built only when all four are found, so none of its public
 * fields can be null.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.main.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RecyclerView rlPics;

  @NonNull
  public final RecyclerView rlReason;

  @NonNull
  public final TextView tvNum;

  private ActivityReportBinding(@NonNull NestedScrollView rootView, @NonNull EditText etReason,
      @NonNull RecyclerView rlPics, @NonNull RecyclerView rlReason, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.rlPics = rlPics;
    this.rlReason = rlReason;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the caller to place the returned root, usually through
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only shapes the inflated root's layout params here. Adding it to the
    // parent is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that was
    // missing. With et_reason found and rl_pics absent, control leaves at the second check with id
    // equal to R.id.rl_pics, and later views are not searched.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.rl_pics;
      RecyclerView rlPics = ViewBindings.findChildViewById(rootView, id);
      if (rlPics == null) {
        break missingId;
      }

      id = R.id.rl_reason;
      RecyclerView rlReason = ViewBindings.findChildViewById(rootView, id);
      if (rlReason == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a NestedScrollView
      // therefore fails with ClassCastException, not a missing-view error.
      return new ActivityReportBinding((NestedScrollView) rootView, etReason, rlPics, rlReason,
          tvNum);
    }
    // getResourceName turns the integer ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
