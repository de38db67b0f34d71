package com.dravator.basic.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the common toolbar that screens include under the id "toolbar". Its callers only
 * bind it and read its root.
 */
public final class ToolbarCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolbarCommonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonBinding bind(@NonNull View rootView) {
    return new ToolbarCommonBinding(rootView);
  }
}
