/*
 * Turns the fragment_search_entry layout into a binding object with typed references to fourteen
 * of its views. inflate builds the view tree from the layout and passes the root to bind. bind
 * searches the tree for each required view in turn and, if all are present, hands them with the
 * root to the private constructor. If any view is absent, no binding is made and the caller gets
 * an exception naming the first absent id. Callers that already hold an inflated root can call
 * bind directly.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class FragmentSearchEntryBinding implements ViewBinding {
  /**
   * The root view, exposed through getRoot. bind requires the layout's top element to be a
   * NestedScrollView, because it casts the root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvEntry;

  @NonNull
  public final CardView cvRelatedTerm;

  @NonNull
  public final RCImageView ivImg;

  @NonNull
  public final LinearLayout llEntryContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRelatedTerm;

  @NonNull
  public final TextView tvSub1;

  @NonNull
  public final TextView tvSub2;

  @NonNull
  public final TextView tvSub3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores references. Every argument has already been checked non-null by
   * bind, which is the only caller, so the NonNull annotations on the public fields hold.
   */
  private FragmentSearchEntryBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvEntry,
      @NonNull CardView cvRelatedTerm, @NonNull RCImageView ivImg,
      @NonNull LinearLayout llEntryContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvChange,
      @NonNull TextView tvDesc, @NonNull TextView tvMore, @NonNull TextView tvRelatedTerm,
      @NonNull TextView tvSub1, @NonNull TextView tvSub2, @NonNull TextView tvSub3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvEntry = cvEntry;
    this.cvRelatedTerm = cvRelatedTerm;
    this.ivImg = ivImg;
    this.llEntryContainer = llEntryContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvChange = tvChange;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvRelatedTerm = tvRelatedTerm;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
    this.tvSub3 = tvSub3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building a detached tree. The result has no parent layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root itself. With true,
    // inflate would return the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_search_entry, parent, false);
    if (attachToParent) {
      // Attachment is done here instead of by the inflater, and it needs a non-null parent
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup overwrites id before searching, so at the break id names exactly the view that
    // failed. For instance, if tv_more were absent, id would hold R.id.tv_more, and
    // tv_related_term through tv_title would never be looked up.
    missingId: {
      id = R.id.cv_entry;
      CardView cvEntry = ViewBindings.findChildViewById(rootView, id);
      if (cvEntry == null) {
        break missingId;
      }

      id = R.id.cv_related_term;
      CardView cvRelatedTerm = ViewBindings.findChildViewById(rootView, id);
      if (cvRelatedTerm == null) {
        break missingId;
      }

      id = R.id.iv_img;
      RCImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_entry_container;
      LinearLayout llEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEntryContainer == null) {
        break missingId;
      }

      // The lookup matches on the id alone. The returned view is assigned to the declared type, so
      // a view with this id but a different class fails with ClassCastException rather than
      // reaching the missing-view branch.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_related_term;
      TextView tvRelatedTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTerm == null) {
        break missingId;
      }

      id = R.id.tv_sub_1;
      TextView tvSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_2;
      TextView tvSub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_3;
      TextView tvSub3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the only successful exit. All fourteen views were found, and the root is cast to
      // NestedScrollView, which throws if the layout's top element is another type.
      return new FragmentSearchEntryBinding((NestedScrollView) rootView, cvEntry, cvRelatedTerm,
          ivImg, llEntryContainer, recyclerView, refreshLayout, tvChange, tvDesc, tvMore,
          tvRelatedTerm, tvSub1, tvSub2, tvSub3, tvTitle);
    }
    // This branch is reached only through a break. It maps the failing id to its resource name,
    // and getResourceName throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names it, instead of the
    // binding being returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
