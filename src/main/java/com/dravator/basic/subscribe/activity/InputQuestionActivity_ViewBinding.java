/*
 * Binds fifteen views of InputQuestionActivity's layout into its fields and wires three of them to
 * its onClick. The constructor looks up each view by id under the source view, failing if the view
 * is absent or has the wrong type, then assigns it to the matching activity field. For the left
 * button, the confirm text and the record-close image it also keeps the view and installs a
 * debounced listener that forwards to target.onClick. unbind may run only once: it nulls every
 * field it set and detaches the three listeners.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dravator.basic.common.widget.MyToggleButton;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.subscribe.R;

public class InputQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private InputQuestionActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the two fields below serve
   * the same purpose.
   */
  private View leftBtnView;

  private View rightTvView;

  private View ivRecordCloseView;

  @UiThread
  public InputQuestionActivity_ViewBinding(InputQuestionActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputQuestionActivity_ViewBinding(final InputQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    // castView checks that the found view is an ImageButton before it is assigned.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks and passes the clicked
    // view to onClick, so the activity can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.qaLength = Utils.findRequiredViewAsType(source, R.id.tv_qa_length, "field 'qaLength'", TextView.class);
    target.qaChoosePicRecycler = Utils.findRequiredViewAsType(source, R.id.qa_choose_pic_recycler, "field 'qaChoosePicRecycler'", RecyclerView.class);
    target.qaContent = Utils.findRequiredViewAsType(source, R.id.et_qa_content, "field 'qaContent'", EditText.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_record_close, "field 'ivRecordClose' and method 'onClick'");
    target.ivRecordClose = Utils.castView(view, R.id.iv_record_close, "field 'ivRecordClose'", ImageView.class);
    ivRecordCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", XYRecordPlayer.class);
    target.mTvRecordPrompt = Utils.findRequiredViewAsType(source, R.id.tv_record_prompt, "field 'mTvRecordPrompt'", TextView.class);
    target.mTvRecordPromptTop = Utils.findRequiredViewAsType(source, R.id.tv_record_prompt_top, "field 'mTvRecordPromptTop'", TextView.class);
    target.lottie_view = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottie_view'", LottieAnimationView.class);
    target.ll_public_choose = Utils.findRequiredViewAsType(source, R.id.ll_public_choose, "field 'll_public_choose'", LinearLayout.class);
    target.openButton = Utils.findRequiredViewAsType(source, R.id.btn_open_switch, "field 'openButton'", MyToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputQuestionActivity target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tvCancel = null;
    target.qaLength = null;
    target.qaChoosePicRecycler = null;
    target.qaContent = null;
    target.ivRecord = null;
    target.ivRecordClose = null;
    target.recordView = null;
    target.mTvRecordPrompt = null;
    target.mTvRecordPromptTop = null;
    target.lottie_view = null;
    target.ll_public_choose = null;
    target.openButton = null;

    // Removing the listeners stops the retained views from calling back into the activity after
    // unbinding.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    ivRecordCloseView.setOnClickListener(null);
    ivRecordCloseView = null;
  }
}
