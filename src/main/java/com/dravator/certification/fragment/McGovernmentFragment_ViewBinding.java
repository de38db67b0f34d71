/*
 * Wires the views of McGovernmentFragment's layout into the fragment's fields and routes clicks to
 * its one onClick handler, under ButterKnife's Unbinder contract. The constructor looks up each
 * view in source by resource id, casts it to the field's widget type and assigns it to the
 * fragment. For seven of those views it also installs a DebouncingOnClickListener that forwards to
 * target.onClick. Each clickable view is kept in a private field so that unbind can later detach
 * its listener. The constructor runs on the UI thread against an inflated layout, and unbind
 * succeeds only once.
 */
package com.dravator.certification.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.modle_media_certification.R;

public class McGovernmentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; it is set to null by unbind, which is how a second unbind
   * is detected.
   */
  private McGovernmentFragment target;

  /**
   * These View fields exist only so unbind can remove the listener installed on each one; the
   * fragment's own fields hold the typed widgets.
   */
  private View classifyChooseView;

  private View locationChooseView;

  private View btnView;

  private View companyDeleteView;

  private View mediaHeadView;

  private View sendAuthCodeView;

  /**
   * tv_company_photo gets a listener but no fragment field, so this is the only reference to it
   * that the binding keeps.
   */
  private View companyPhotoView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when source has no
   * view with the id, and castView throws when the view is not the requested class. The quoted
   * description names the field in that error, so a layout missing one of these ids fails here, at
   * bind time, instead of leaving a null field behind.
   */
  @UiThread
  public McGovernmentFragment_ViewBinding(final McGovernmentFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, carrying it from lookup through the cast, the listener field
    // and the listener setup.
    View view;
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_media_name = Utils.findRequiredViewAsType(source, R.id.et_media_name, "field 'et_media_name'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_landline_num = Utils.findRequiredViewAsType(source, R.id.et_landline_num, "field 'et_landline_num'", EditText.class);
    target.et_office_email = Utils.findRequiredViewAsType(source, R.id.et_office_email, "field 'et_office_email'", EditText.class);
    target.et_media_summary = Utils.findRequiredViewAsType(source, R.id.et_media_summary, "field 'et_media_summary'", EditText.class);
    // Clickable views use findRequiredView followed by castView rather than
    // findRequiredViewAsType, because the untyped View is also needed for the listener field.
    view = Utils.findRequiredView(source, R.id.tv_classify_choose, "field 'tv_classify_choose' and method 'onClick'");
    target.tv_classify_choose = Utils.castView(view, R.id.tv_classify_choose, "field 'tv_classify_choose'", TextView.class);
    classifyChooseView = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter captured by the anonymous class, not
        // this.target. The listener therefore keeps the fragment reachable from the view until
        // unbind removes it. Each listener passes the clicked view to the same onClick, which has
        // to branch on that view.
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
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_company_photo = Utils.findRequiredViewAsType(source, R.id.iv_company_photo, "field 'iv_company_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_company_delete, "field 'iv_company_delete' and method 'onClick'");
    target.iv_company_delete = Utils.castView(view, R.id.iv_company_delete, "field 'iv_company_delete'", ImageView.class);
    companyDeleteView = view;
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
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_missive = Utils.findRequiredViewAsType(source, R.id.ll_missive, "field 'll_missive'", LinearLayout.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    // The layout id tv_obtain_phone_code is stored in the field tvSendAuthCode. Because the names
    // differ, renaming either one means updating this id and field pair together.
    view = Utils.findRequiredView(source, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode' and method 'onClick'");
    target.tvSendAuthCode = Utils.castView(view, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode'", TextView.class);
    sendAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_company_card = Utils.findRequiredViewAsType(source, R.id.rl_company_card, "field 'rl_company_card'", RelativeLayout.class);
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    // The description mentions only the method because no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_company_photo, "method 'onClick'");
    companyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every fragment field the constructor set, then removes the seven click listeners and
   * drops this object's own view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    McGovernmentFragment target = this.target;
    // this.target is nulled before anything else, so a second call fails fast here instead of
    // reaching setOnClickListener on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tv_btn = null;
    target.iv_company_photo = null;
    target.iv_company_delete = null;
    target.iv_media_head = null;
    target.ll_company = null;
    target.ll_1 = null;
    target.ll_missive = null;
    target.tv_prompt = null;
    target.tvSendAuthCode = null;
    target.rl_company_card = null;
    target.tv_real_name = null;
    target.tv_phone_num = null;
    target.tv_id_card = null;
    target.tv_company_name = null;

    // Each listener holds the fragment, so leaving one on a view that outlives the binding would
    // keep the fragment reachable.
    classifyChooseView.setOnClickListener(null);
    classifyChooseView = null;
    locationChooseView.setOnClickListener(null);
    locationChooseView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    companyDeleteView.setOnClickListener(null);
    companyDeleteView = null;
    mediaHeadView.setOnClickListener(null);
    mediaHeadView = null;
    sendAuthCodeView.setOnClickListener(null);
    sendAuthCodeView = null;
    companyPhotoView.setOnClickListener(null);
    companyPhotoView = null;
  }
}
