/*
 * Connects LetterOfResidenceActivity's views to its fields and sends clicks on six views to its
 * single onClick, which tells them apart by view id. Each clickable view is also kept in a field
 * here, so unbind can detach its listener. Fields are set in the constructor and cleared in unbind
 * in matching sets.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.modle_media_certification.R;

public class LetterOfResidenceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LetterOfResidenceActivity target;

  private View leftBtnView;

  private View officialPhotoView;

  private View officialView;

  private View positiveDeleteView;

  private View copyDownloadLinkView;

  private View btnView;

  @UiThread
  public LetterOfResidenceActivity_ViewBinding(LetterOfResidenceActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterOfResidenceActivity_ViewBinding(final LetterOfResidenceActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: if the id is missing the library throws, and the quoted text names the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Layout id tv_copy_download_link maps to the field tvDownLoadLink, so the name in the layout
    // and the name in code differ.
    view = Utils.findRequiredView(source, R.id.tv_copy_download_link, "field 'tvDownLoadLink' and method 'onClick'");
    target.tvDownLoadLink = Utils.castView(view, R.id.tv_copy_download_link, "field 'tvDownLoadLink'", TextView.class);
    copyDownloadLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_official, "field 'iv_official' and method 'onClick'");
    target.iv_official = Utils.castView(view, R.id.iv_official, "field 'iv_official'", ImageView.class);
    officialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_delete, "field 'iv_positive_delete' and method 'onClick'");
    target.iv_positive_delete = Utils.castView(view, R.id.iv_positive_delete, "field 'iv_positive_delete'", ImageView.class);
    positiveDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The photo-pick view has no field in the activity; it is looked up only to attach the click
    // listener, so only this class keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_official_photo, "method 'onClick'");
    officialPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterOfResidenceActivity target = this.target;
    if (target == null) {
      // Calling unbind twice fails here, before it would touch listener views that are already
      // null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's view fields are cleared so it no longer refers to the layout's views after
    // unbind.
    target.left_btn = null;
    target.title_tv = null;
    target.tvDownLoadLink = null;
    target.iv_official = null;
    target.iv_positive_delete = null;
    target.tv_btn = null;

    // Each listener is removed so these views no longer call back into the activity once it is
    // cleared.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    copyDownloadLinkView.setOnClickListener(null);
    copyDownloadLinkView = null;
    officialView.setOnClickListener(null);
    officialView = null;
    positiveDeleteView.setOnClickListener(null);
    positiveDeleteView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    officialPhotoView.setOnClickListener(null);
    officialPhotoView = null;
  }
}
