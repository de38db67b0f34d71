/*
 * Wraps the item_account_child layout, whose root is a LinearLayout, in a holder of typed view
 * fields. inflate builds the tree and bind resolves the children. bind does not search for llRoot:
 * it casts the root view itself, so llRoot and the value getRoot returns are the same object. bind
 * looks up the remaining six children below the root. The first one it cannot find causes a
 * NullPointerException naming its resource id.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ItemAccountChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as llRoot, since bind passes the single cast root
   * for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * A separate ConstraintLayout found beneath the root under the id root. It is a different view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final View vDivider;

  private ItemAccountChildBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull ConstraintLayout root, @NonNull TextView tvBack, @NonNull TextView tvCoinCount,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.root = root;
    this.tvBack = tvBack;
    this.tvCoinCount = tvCoinCount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the LinearLayout root itself, which bind
    // needs for its casts. Attachment, if requested, happens afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_account_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChildBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // llRoot is taken from the root rather than looked up, so it can never be reported missing.
      // The cast runs first and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      // From here on, each lookup assigns id before searching. A break therefore leaves id naming
      // the failed child.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all six looked-up children exist. rootView is cast again for the first
      // argument, so the first two arguments are the same object.
      return new ItemAccountChildBinding((LinearLayout) rootView, llRoot, root, tvBack, tvCoinCount,
          tvDate, tvDescription, vDivider);
    }
    // Translates the id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
