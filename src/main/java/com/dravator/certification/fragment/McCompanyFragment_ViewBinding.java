/*
 * Connects the views of a McCompanyFragment layout to the fragment's fields and sends clicks on
 * eight of those views to the fragment's single onClick method, using ButterKnife's Utils lookups.
 * The constructor does all the binding from the given root view and must run on the UI thread.
 * Each clickable view is also kept in a private field of this class so that unbind can detach its
 * listener later. unbind reverses the binding once; a second call throws.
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

public class McCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; a null value marks the bindings as already cleared.
   */
  private McCompanyFragment target;

  /**
   * These eight fields hold the views that got a click listener, so unbind can remove each one.
   */
  private View viewBtn;

  private View viewClassifyChoose;

  private View viewLocationChoose;

  private View viewCompanyPhotoText;

  private View viewCompanyPhoto;

  private View viewCompanyDelete;

  private View viewObtainPhoneCode;

  private View viewMediaHead;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws an exception whose
   * message includes the quoted description text, so a layout change fails here rather than later
   * in the fragment.
   */
  @UiThread
  public McCompanyFragment_ViewBinding(final McCompanyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same found view can be cast into the fragment field
    // and also stored for unbind.
    View view;
    target.et_credit_code = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'et_credit_code'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_media_name = Utils.findRequiredViewAsType(source, R.id.et_media_name, "field 'et_media_name'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_landline_num = Utils.findRequiredViewAsType(source, R.id.et_landline_num, "field 'et_landline_num'", EditText.class);
    target.et_office_email = Utils.findRequiredViewAsType(source, R.id.et_office_email, "field 'et_office_email'", EditText.class);
    target.et_media_summary = Utils.findRequiredViewAsType(source, R.id.et_media_summary, "field 'et_media_summary'", EditText.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.tv_classify_choose, "field 'tv_classify_choose' and method 'onClick'");
    target.tv_classify_choose = Utils.castView(view, R.id.tv_classify_choose, "field 'tv_classify_choose'", TextView.class);
    viewClassifyChoose = view;
    // ButterKnife's debouncing listener drops further clicks until a re-enable posted to the main
    // thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The listener captures target, and every clickable view calls the same onClick, so the
        // fragment has to tell them apart by the view it receives.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_choose, "field 'tv_location_choose' and method 'onClick'");
    target.tv_location_choose = Utils.castView(view, R.id.tv_location_choose, "field 'tv_location_choose'", TextView.class);
    viewLocationChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_media_summary = Utils.findRequiredViewAsType(source, R.id.tv_media_summary, "field 'tv_media_summary'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_photo, "field 'iv_company_photo' and method 'onClick'");
    target.iv_company_photo = Utils.castView(view, R.id.iv_company_photo, "field 'iv_company_photo'", ImageView.class);
    viewCompanyPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_delete, "field 'iv_company_delete' and method 'onClick'");
    target.iv_company_delete = Utils.castView(view, R.id.iv_company_delete, "field 'iv_company_delete'", ImageView.class);
    viewCompanyDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_media_head, "field 'iv_media_head' and method 'onClick'");
    target.iv_media_head = Utils.castView(view, R.id.iv_media_head, "field 'iv_media_head'", ImageView.class);
    viewMediaHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    // The id tv_obtain_phone_code fills the field named tvSendAuthCode; the names differ, so a
    // search by id alone will not find the field.
    view = Utils.findRequiredView(source, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode' and method 'onClick'");
    target.tvSendAuthCode = Utils.castView(view, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode'", TextView.class);
    viewObtainPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_credit_code = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tv_credit_code'", TextView.class);
    // This view gets a click listener but no fragment field, so viewCompanyPhotoText is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_company_photo, "method 'onClick'");
    viewCompanyPhotoText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    McCompanyFragment target = this.target;
    // Guards against unbinding twice: after the first call target is null, and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer refers to the fragment, whatever happens in the
    // steps below.
    this.target = null;

    // After this, any fragment code that reads these fields gets null, so it must not touch them
    // once the views are unbound.
    target.et_credit_code = null;
    target.et_id_card = null;
    target.et_real_name = null;
    target.et_media_name = null;
    target.et_phone_num = null;
    target.et_phone_code = null;
    target.et_company_name = null;
    target.et_landline_num = null;
    target.et_office_email = null;
    target.et_media_summary = null;
    target.tv_classify_choose = null;
    target.tv_location_choose = null;
    target.tv_media_summary = null;
    target.tv_phone_num = null;
    target.tv_btn = null;
    target.iv_company_photo = null;
    target.iv_company_delete = null;
    target.iv_media_head = null;
    target.ll_company = null;
    target.tvSendAuthCode = null;
    target.tv_real_name = null;
    target.tv_id_card = null;
    target.tv_company_name = null;
    target.tv_credit_code = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the fragment reachable; a null here would mean the constructor never stored that view.
    viewClassifyChoose.setOnClickListener(null);
    viewClassifyChoose = null;
    viewLocationChoose.setOnClickListener(null);
    viewLocationChoose = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewCompanyPhoto.setOnClickListener(null);
    viewCompanyPhoto = null;
    viewCompanyDelete.setOnClickListener(null);
    viewCompanyDelete = null;
    viewMediaHead.setOnClickListener(null);
    viewMediaHead = null;
    viewObtainPhoneCode.setOnClickListener(null);
    viewObtainPhoneCode = null;
    viewCompanyPhotoText.setOnClickListener(null);
    viewCompanyPhotoText = null;
  }
}
