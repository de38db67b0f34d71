/*
 * Looks up the layout's root and its five named children by id and holds them in final fields, so
 * callers get typed references instead of repeated lookups. inflate builds the view tree and hands
 * it to bind, and bind also serves a view inflated elsewhere. A root that lacks any of the five
 * ids ends in a NullPointerException naming that id, so a binding never exists with a field unset.
 */
package com.dravator.basic.rft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.rft.R;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

/**
 * Binds fragment_rft_program_vod_list_hor: the horizontal programme row and, below it, the
 * horizontal row of the chosen programme's snippets, each in its own refresh layout.
 */
public final class FragmentRftProgramVodListHorBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's root to be a LinearLayout; any other root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView programRecyclerview;

  @NonNull
  public final HorizontalSmoothRefreshLayout refreshLayoutSnippet;

  @NonNull
  public final HorizontalSmoothRefreshLayout refreshLayoutWhole;

  @NonNull
  public final RecyclerView snippetRecyclerview;

  @NonNull
  public final TextView tvTitleSnippet;

  private FragmentRftProgramVodListHorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView programRecyclerview,
      @NonNull HorizontalSmoothRefreshLayout refreshLayoutSnippet,
      @NonNull HorizontalSmoothRefreshLayout refreshLayoutWhole,
      @NonNull RecyclerView snippetRecyclerview, @NonNull TextView tvTitleSnippet) {
    this.rootView = rootView;
    this.programRecyclerview = programRecyclerview;
    this.refreshLayoutSnippet = refreshLayoutSnippet;
    this.refreshLayoutWhole = refreshLayoutWhole;
    this.snippetRecyclerview = snippetRecyclerview;
    this.tvTitleSnippet = tvTitleSnippet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the add is done separately, so the root still gets the
    // parent's layout params while bind receives the layout's own root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rft_program_vod_list_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRftProgramVodListHorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single error path below with id still
    // holding the id that was not found; the lookups run in field order, so the first missing one
    // is the one reported.
    missingId: {
      id = R.id.program_recyclerview;
      RecyclerView programRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (programRecyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout_snippet;
      HorizontalSmoothRefreshLayout refreshLayoutSnippet = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutSnippet == null) {
        break missingId;
      }

      id = R.id.refresh_layout_whole;
      HorizontalSmoothRefreshLayout refreshLayoutWhole = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutWhole == null) {
        break missingId;
      }

      id = R.id.snippet_recyclerview;
      RecyclerView snippetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (snippetRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title_snippet;
      TextView tvTitleSnippet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSnippet == null) {
        break missingId;
      }

      return new FragmentRftProgramVodListHorBinding((LinearLayout) rootView, programRecyclerview,
          refreshLayoutSnippet, refreshLayoutWhole, snippetRecyclerview, tvTitleSnippet);
    }
    // getResourceName gives the full resource name of the missing id, which makes the exception
    // say which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
