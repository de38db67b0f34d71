/*
 * Looks up the views of a ShortVideoCommitActivity under a root view, stores them in the
 * activity's fields, and sends clicks on seven views to the activity's one onViewClicked handler.
 * unbind undoes both steps. The constructor must run on the UI thread after the activity's layout
 * is in place, because each required lookup throws when its id is absent or the view has another
 * type. The binder keeps its own references to the clickable views so that unbind can detach their
 * listeners. unbind works once; a second call throws.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.subscribe.R;

public class ShortVideoCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and nulled at the start of unbind; that null is how a repeated unbind is
   * detected.
   */
  private ShortVideoCommitActivity target;

  /**
   * This and the six View fields below hold the clickable views only so unbind can clear their
   * listeners; the back button is kept nowhere else, since the activity has no field for it.
   */
  private View fileImage;

  private View channelLayout;

  private View savej;

  private View submit;

  private View connect_activity;

  private View chageCoverj;

  private View back;

  @UiThread
  public ShortVideoCommitActivity_ViewBinding(ShortVideoCommitActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoCommitActivity_ViewBinding(final ShortVideoCommitActivity target,
      View source) {
    this.target = target;

    target.edFileName = Utils.findRequiredViewAsType(source, R.id.ed_file_name, "field 'edFileName'", EditText.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cd_file_preview, "field 'mCardView'", CardView.class);
    View view;
    // The description string is used only in the exception message when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.iv_file_image, "field 'ivFileImage' and method 'onViewClicked'");
    target.ivFileImage = Utils.castView(view, R.id.iv_file_image, "field 'ivFileImage'", ImageView.class);
    fileImage = view;
    // Butter Knife's debouncing listener ignores a further click while an earlier debounced click
    // is still pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked has to tell the seven
        // views apart by their id.
        target.onViewClicked(p0);
      }
    });
    target.tvSelectChannel = Utils.findRequiredViewAsType(source, R.id.tv_select_channel, "field 'tvSelectChannel'", TextView.class);
    target.edFileDesc = Utils.findRequiredViewAsType(source, R.id.ed_file_desc, "field 'edFileDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_channel_layout, "field 'mChannelLayout' and method 'onViewClicked'");
    target.mChannelLayout = Utils.castView(view, R.id.ll_channel_layout, "field 'mChannelLayout'", LinearLayout.class);
    channelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    savej = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.dividerBelowMedia = Utils.findRequiredView(source, R.id.divider_below_media_name, "field 'dividerBelowMedia'");
    view = Utils.findRequiredView(source, R.id.ll_connect_activity, "field 'llConnectActivity' and method 'onViewClicked'");
    target.llConnectActivity = Utils.castView(view, R.id.ll_connect_activity, "field 'llConnectActivity'", LinearLayout.class);
    connect_activity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConnectActivity = Utils.findRequiredViewAsType(source, R.id.tv_connect_activity, "field 'tvConnectActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_cover, "field 'tvChangeCover' and method 'onViewClicked'");
    target.tvChangeCover = Utils.castView(view, R.id.tv_change_cover, "field 'tvChangeCover'", TextView.class);
    chageCoverj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach the click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoCommitActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references means any later use of these fields throws a
    // NullPointerException instead of touching stale views.
    target.edFileName = null;
    target.mCardView = null;
    target.ivFileImage = null;
    target.tvSelectChannel = null;
    target.edFileDesc = null;
    target.mChannelLayout = null;
    target.tvDescCount = null;
    target.tvTitleCount = null;
    target.tvSave = null;
    target.tvSubmit = null;
    target.dividerBelowMedia = null;
    target.llConnectActivity = null;
    target.tvConnectActivity = null;
    target.tvChangeCover = null;

    // Listeners are removed before the references are dropped, so a click after unbinding can no
    // longer reach the activity.
    fileImage.setOnClickListener(null);
    fileImage = null;
    channelLayout.setOnClickListener(null);
    channelLayout = null;
    savej.setOnClickListener(null);
    savej = null;
    submit.setOnClickListener(null);
    submit = null;
    connect_activity.setOnClickListener(null);
    connect_activity = null;
    chageCoverj.setOnClickListener(null);
    chageCoverj = null;
    back.setOnClickListener(null);
    back = null;
  }
}
