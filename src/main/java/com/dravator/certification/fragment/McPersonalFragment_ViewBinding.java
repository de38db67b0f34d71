/*
 * Connects McPersonalFragment's fields to the views of its inflated layout and sends clicks on
 * eleven of them to the fragment's onClick, under ButterKnife's Unbinder contract. The constructor
 * resolves each view by resource id, checks it against the field's widget type and stores it on
 * the fragment. For clickable views it also keeps the view in a private field and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it nulls the
 * fragment's fields, removes each listener and clears the stored views. Several fields read ids
 * that the government binding also uses, such as et_id_card and tv_real_name.
 */
package com.dravator.certification.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.modle_media_certification.R;

public class McPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; it is null after unbind, and that null is what rejects a
   * repeated unbind.
   */
  private McPersonalFragment target;

  /**
   * Each of these View fields holds one clickable view solely so that unbind can take its listener
   * off again.
   */
  private View classifyChooseView;

  private View locationChooseView;

  private View btnView;

  private View reverseDeleteView;

  private View positiveDeleteView;

  private View reverseView;

  private View positiveView;

  private View mediaHeadView;

  private View obtainPhoneCodeView;

  /**
   * tv_id_positive and tv_id_reverse are stored both in fragment fields and here, unlike pure
   * display views, which have no entry in this class.
   */
  private View idPositiveView;

  private View idReverseView;

  /**
   * Must run on the UI thread after the layout is inflated. A missing id makes findRequiredView or
   * findRequiredViewAsType throw IllegalStateException, and a view of the wrong class makes
   * castView throw. The quoted description then names the field, so a layout change that drops one
   * of these ids fails at bind time.
   */
  @UiThread
  public McPersonalFragment_ViewBinding(final McPersonalFragment target, View source) {
    this.target = target;

    View view;
    // Field names with a _p suffix read ids without it. et_id_card_p comes from R.id.et_id_card,
    // and in the same way et_real_name_p, tv_phone_num_p and tv_real_name_p map to their
    // unsuffixed ids. tv_id_card_content_p comes from R.id.tv_id_card.
    target.et_id_card_p = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card_p'", EditText.class);
    target.et_real_name_p = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name_p'", EditText.class);
    target.et_media_name = Utils.findRequiredViewAsType(source, R.id.et_media_name, "field 'et_media_name'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_media_summary = Utils.findRequiredViewAsType(source, R.id.et_media_summary, "field 'et_media_summary'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    // The untyped view is looked up first because it is needed both for the cast into the fragment
    // field and for the listener field.
    view = Utils.findRequiredView(source, R.id.tv_classify_choose, "field 'tv_classify_choose' and method 'onClick'");
    target.tv_classify_choose = Utils.castView(view, R.id.tv_classify_choose, "field 'tv_classify_choose'", TextView.class);
    classifyChooseView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a fast repeated tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the captured final constructor parameter, not this.target, so the view holds
        // the fragment through the listener until unbind detaches it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_choose, "field 'tv_location_choose' and method 'onClick'");
    target.tv_location_choose = Utils.castView(view, R.id.tv_location_choose, "field 'tv_location_choose'", TextView.class);
    locationChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_media_summary = Utils.findRequiredViewAsType(source, R.id.tv_media_summary, "field 'tv_media_summary'", TextView.class);
    target.tv_phone_num_p = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num_p'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two delete icons and the iv_reverse and iv_positive images each get their own listener.
    // All four call the same onClick, so the fragment tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_reverse_delete, "field 'iv_reverse_delete' and method 'onClick'");
    target.iv_reverse_delete = Utils.castView(view, R.id.iv_reverse_delete, "field 'iv_reverse_delete'", ImageView.class);
    reverseDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_delete, "field 'iv_positive_delete' and method 'onClick'");
    target.iv_positive_delete = Utils.castView(view, R.id.iv_positive_delete, "field 'iv_positive_delete'", ImageView.class);
    positiveDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'iv_reverse' and method 'onClick'");
    target.iv_reverse = Utils.castView(view, R.id.iv_reverse, "field 'iv_reverse'", ImageView.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'iv_positive' and method 'onClick'");
    target.iv_positive = Utils.castView(view, R.id.iv_positive, "field 'iv_positive'", ImageView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_media_head, "field 'iv_media_head' and method 'onClick'");
    target.iv_media_head = Utils.castView(view, R.id.iv_media_head, "field 'iv_media_head'", ImageView.class);
    mediaHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    target.tv_real_name_p = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name_p'", TextView.class);
    target.tv_id_card_content_p = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card_content_p'", TextView.class);
    // Here field and id share the name tv_obtain_phone_code, whereas the government binding stores
    // the same id in tvSendAuthCode.
    view = Utils.findRequiredView(source, R.id.tv_obtain_phone_code, "field 'tv_obtain_phone_code' and method 'onClick'");
    target.tv_obtain_phone_code = Utils.castView(view, R.id.tv_obtain_phone_code, "field 'tv_obtain_phone_code'", TextView.class);
    obtainPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_positive, "field 'tv_id_positive' and method 'onClick'");
    target.tv_id_positive = Utils.castView(view, R.id.tv_id_positive, "field 'tv_id_positive'", TextView.class);
    idPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_reverse, "field 'tv_id_reverse' and method 'onClick'");
    target.tv_id_reverse = Utils.castView(view, R.id.tv_id_reverse, "field 'tv_id_reverse'", TextView.class);
    idReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: nulls the twenty-two fragment fields it set, then removes the eleven
   * click listeners and clears the stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    McPersonalFragment target = this.target;
    // this.target is cleared first, so a second call throws here instead of reaching
    // setOnClickListener on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields gets null, so it must not run between
    // unbind and a new binding.
    target.et_id_card_p = null;
    target.et_real_name_p = null;
    target.et_media_name = null;
    target.et_phone_num = null;
    target.et_media_summary = null;
    target.et_phone_code = null;
    target.tv_classify_choose = null;
    target.tv_location_choose = null;
    target.tv_media_summary = null;
    target.tv_phone_num_p = null;
    target.tv_btn = null;
    target.iv_reverse_delete = null;
    target.iv_positive_delete = null;
    target.iv_reverse = null;
    target.iv_positive = null;
    target.iv_media_head = null;
    target.ll_personal = null;
    target.tv_real_name_p = null;
    target.tv_id_card_content_p = null;
    target.tv_obtain_phone_code = null;
    target.tv_id_positive = null;
    target.tv_id_reverse = null;

    // Each listener was created with a reference to the fragment, so removing it stops a view that
    // outlives the binding from keeping the fragment reachable.
    classifyChooseView.setOnClickListener(null);
    classifyChooseView = null;
    locationChooseView.setOnClickListener(null);
    locationChooseView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    reverseDeleteView.setOnClickListener(null);
    reverseDeleteView = null;
    positiveDeleteView.setOnClickListener(null);
    positiveDeleteView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    mediaHeadView.setOnClickListener(null);
    mediaHeadView = null;
    obtainPhoneCodeView.setOnClickListener(null);
    obtainPhoneCodeView = null;
    idPositiveView.setOnClickListener(null);
    idPositiveView = null;
    idReverseView.setOnClickListener(null);
    idReverseView = null;
  }
}
