/*
 * Binds the comment screen's layout, a LinearLayout root holding a FrameLayout that hosts the
 * comment list fragment and a BottomBar below it. The inflate overloads create the view tree and
 * delegate to bind. bind requires both children to exist and fails with the name of the missing id
 * otherwise.
 */
package net.dravator.topics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.widget.BottomBar;

import net.dravator.topics.R;

/**
 * Stands in for the generated binding of R.layout.sc_activity_post_comment: the comment list's
 * fragment container over the comment bottom bar.
 */
public final class ScActivityPostCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBar scBbBottom;

  @NonNull
  public final FrameLayout scFragmentContainer;

  private ScActivityPostCommentBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBar scBbBottom, @NonNull FrameLayout scFragmentContainer) {
    this.rootView = rootView;
    this.scBbBottom = scBbBottom;
    this.scFragmentContainer = scFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. Attachment happens only through the
    // explicit addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.sc_activity_post_comment, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityPostCommentBinding bind(@NonNull View rootView) {
    int id;
    // The bottom bar is checked first, so when both children are missing, the error names
    // sc_bb_bottom.
    missingId: {
      id = R.id.sc_bb_bottom;
      BottomBar scBbBottom = ViewBindings.findChildViewById(rootView, id);
      if (scBbBottom == null) {
        break missingId;
      }
      id = R.id.sc_fragment_container;
      FrameLayout scFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scFragmentContainer == null) {
        break missingId;
      }
      // The root view is cast rather than looked up, so a layout whose root is not a LinearLayout
      // fails here with ClassCastException.
      return new ScActivityPostCommentBinding((LinearLayout) rootView, scBbBottom,
          scFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
