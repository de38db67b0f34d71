/*
 * Gives typed access to the views of fragment_wx_query_bind_status: nine required children under a
 * FrameLayout root, among them two LinearLayouts, an EmptyLayout from the common widget package
 * and an EditText. Both inflate overloads build the tree and pass the root to bind. bind can also
 * be called directly on an existing tree. bind resolves the children in a fixed order and builds
 * the holder only when every one is present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first id it could not find.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public final class FragmentWxQueryBindStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final TextView payBindTv;

  @NonNull
  public final EditText payCodeEt;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView statusImg;

  @NonNull
  public final TextView wxNickName;

  @NonNull
  public final TextView wxPhone;

  private FragmentWxQueryBindStatusBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout contentLayout,
      @NonNull EmptyLayout emptyView, @NonNull TextView payBindTv, @NonNull EditText payCodeEt,
      @NonNull TextView sendCode, @NonNull TextView statusImg, @NonNull TextView wxNickName,
      @NonNull TextView wxPhone) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.payBindTv = payBindTv;
    this.payCodeEt = payCodeEt;
    this.sendCode = sendCode;
    this.statusImg = statusImg;
    this.wxNickName = wxNickName;
    this.wxPhone = wxPhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxQueryBindStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The returned root has no parent-derived
    // layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxQueryBindStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachment out of the inflate call means the returned view is the layout root, not
    // parent. bind depends on that, because it casts the root to FrameLayout. The later addView
    // dereferences parent, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wx_query_bind_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxQueryBindStatusBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Control reaches the statements after this labeled block only through a break. At that point
    // id holds the id of the lookup that just returned null.
    missingId: {
      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so assigning the result to EmptyLayout inserts a
      // cast. A view with this id but of a different class makes bind throw ClassCastException
      // instead of reporting a missing view.
      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.pay_bind_tv;
      TextView payBindTv = ViewBindings.findChildViewById(rootView, id);
      if (payBindTv == null) {
        break missingId;
      }

      // The same cast applies here: the view found under pay_code_et must be an EditText or a
      // subclass of it.
      id = R.id.pay_code_et;
      EditText payCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (payCodeEt == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.status_img;
      TextView statusImg = ViewBindings.findChildViewById(rootView, id);
      if (statusImg == null) {
        break missingId;
      }

      id = R.id.wx_nick_name;
      TextView wxNickName = ViewBindings.findChildViewById(rootView, id);
      if (wxNickName == null) {
        break missingId;
      }

      id = R.id.wx_phone;
      TextView wxPhone = ViewBindings.findChildViewById(rootView, id);
      if (wxPhone == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is cast to FrameLayout only now, so a wrong root type
      // surfaces after the child checks rather than before them.
      return new FragmentWxQueryBindStatusBinding((FrameLayout) rootView, codeLayout, contentLayout,
          emptyView, payBindTv, payCodeEt, sendCode, statusImg, wxNickName, wxPhone);
    }
    // Converts the numeric id back to its resource name so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
