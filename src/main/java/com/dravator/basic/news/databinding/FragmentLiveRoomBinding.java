/*
 * Binds the three views of the fragment_live_room layout: iv_change_ase, iv_show_more and
 * recycler_grid. inflate() builds and optionally attaches the tree, and bind() resolves each child
 * by id. bind() throws naming the first id not found, so a returned binding always has every field
 * set.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.news.R;

/**
 * Holds the views of fragment_live_room that LiveRoomFragment reads; the list and refresh layout
 * are looked up by its base class.
 */
public final class FragmentLiveRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChangeAse;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final RecyclerView recyclerGrid;

  /**
   * Private, reached only from bind() once every lookup has returned a view.
   */
  private FragmentLiveRoomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivChangeAse,
      @NonNull ImageView ivShowMore, @NonNull RecyclerView recyclerGrid) {
    this.rootView = rootView;
    this.ivChangeAse = ivChangeAse;
    this.ivShowMore = ivShowMore;
    this.recyclerGrid = recyclerGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind() receives the layout root and not the
    // parent; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so id still holds the
    // missing view's id for the message.
    missingId: {
      id = R.id.iv_change_ase;
      ImageView ivChangeAse = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAse == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind() is not a RelativeLayout.
      return new FragmentLiveRoomBinding((RelativeLayout) rootView, ivChangeAse, ivShowMore,
          recyclerGrid);
    }
    // Resolves the numeric id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
