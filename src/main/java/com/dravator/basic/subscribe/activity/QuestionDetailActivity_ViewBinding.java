/*
 * Looks up each widget of the question detail screen by resource id, stores it into the matching
 * field of a QuestionDetailActivity, and attaches click handling to thirteen of those widgets. The
 * constructor does all of this work at once, and any id that is missing, or whose view is not the
 * expected widget type, throws immediately. Every click on the thirteen views passes through a
 * debouncing listener into the activity's single onClick(View) method. unbind() undoes the
 * constructor by clearing the activity's fields and detaching those listeners, and it may be
 * called only once per binding.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.subscribe.R;

/**
 * Holds the activity and the thirteen clickable views so that unbind() can still reach them after
 * it has cleared the activity's own fields.
 */
public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the bindings as released,
   * which is how a second unbind() is detected.
   */
  private QuestionDetailActivity target;

  /**
   * Each of these View fields keeps a view that received a click listener, so unbind() can remove
   * that listener later.
   */
  private View rightImgView;

  private View leftBtnView;

  private View rightContentView;

  private View serviceDetailEditView;

  private View payPromptView;

  private View emptyLayoutView;

  private View listPic1View;

  private View listPic2View;

  private View listPic3View;

  private View listPic4View;

  private View listPic5View;

  private View listPic6View;

  private View praiseView;

  /**
   * Searches the activity's window decor view, so the activity's content view must already be set
   * before this runs; otherwise the first required id is not found and an exception is thrown.
   */
  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view tree that contains the screen's ids, and the same source is searched
   * for every field. The steps run in order, so if one id fails, the fields before it are already
   * filled and none after it are.
   */
  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    // The same local variable is reused for each clickable view. It is both cast into the activity
    // field and saved into this binding's own field for unbind().
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The quoted field and
    // method text is used only to build that exception message.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.right_btn, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // The debouncing listener drops a click that arrives before its re-enable, posted to the main
    // thread, has run. A quick double tap therefore reaches onClick only once, and this guard is
    // shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same method, so the activity's onClick must tell the
        // source apart, for example by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightContent' and method 'onClick'");
    target.rightContent = Utils.castView(view, R.id.right_tv, "field 'rightContent'", TextView.class);
    rightContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handling here, so nothing about them needs to be undone in
    // unbind() beyond clearing the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.ivQuestImg = Utils.findRequiredViewAsType(source, R.id.iv_quest_img, "field 'ivQuestImg'", ImageView.class);
    target.ivReplyImg = Utils.findRequiredViewAsType(source, R.id.iv_reply_img, "field 'ivReplyImg'", ImageView.class);
    target.tvQuestName = Utils.findRequiredViewAsType(source, R.id.tv_quest_name, "field 'tvQuestName'", TextView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    target.tvQuestSign = Utils.findRequiredViewAsType(source, R.id.tv_quest_sign, "field 'tvQuestSign'", TextView.class);
    target.tvReplyDepartment = Utils.findRequiredViewAsType(source, R.id.tv_reply_department, "field 'tvReplyDepartment'", TextView.class);
    target.tvQuestTime = Utils.findRequiredViewAsType(source, R.id.tv_quest_time, "field 'tvQuestTime'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.includePersonalBig = Utils.findRequiredViewAsType(source, R.id.include_personal_big, "field 'includePersonalBig'", ConstraintLayout.class);
    target.detailAnswer = Utils.findRequiredViewAsType(source, R.id.detail_answer, "field 'detailAnswer'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.qa_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    target.praiseCountView = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'praiseCount'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'questionContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_detail_edit, "field 'tvServiceDetailEdit' and method 'onClick'");
    target.tvServiceDetailEdit = Utils.castView(view, R.id.tv_service_detail_edit, "field 'tvServiceDetailEdit'", TextView.class);
    serviceDetailEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fee_status, "field 'tvPayPrompt' and method 'onClick'");
    target.tvPayPrompt = Utils.castView(view, R.id.tv_fee_status, "field 'tvPayPrompt'", TextView.class);
    payPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The empty layout is clickable too, which lets a tap on the empty or error placeholder reach
    // onClick just as the buttons do.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three header picture containers are looked up by type only. A view with one of these ids
    // must be a ConstraintLayout, or castView inside findRequiredViewAsType throws.
    target.picOne = Utils.findRequiredViewAsType(source, R.id.qa_detail_head_pic_one, "field 'picOne'", ConstraintLayout.class);
    target.picTwo = Utils.findRequiredViewAsType(source, R.id.qa_detail_head_pic_two, "field 'picTwo'", ConstraintLayout.class);
    target.picThree = Utils.findRequiredViewAsType(source, R.id.qa_detail_head_pic_three, "field 'picThree'", ConstraintLayout.class);
    // The six list pictures are bound one after another, and each gets its own listener. onClick
    // receives the tapped ImageView itself, so its id identifies which of the six was pressed.
    view = Utils.findRequiredView(source, R.id.qa_list_pic, "field 'listPic1' and method 'onClick'");
    target.listPic1 = Utils.castView(view, R.id.qa_list_pic, "field 'listPic1'", ImageView.class);
    listPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_2, "field 'listPic2' and method 'onClick'");
    target.listPic2 = Utils.castView(view, R.id.qa_list_pic_2, "field 'listPic2'", ImageView.class);
    listPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_3, "field 'listPic3' and method 'onClick'");
    target.listPic3 = Utils.castView(view, R.id.qa_list_pic_3, "field 'listPic3'", ImageView.class);
    listPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_4, "field 'listPic4' and method 'onClick'");
    target.listPic4 = Utils.castView(view, R.id.qa_list_pic_4, "field 'listPic4'", ImageView.class);
    listPic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_5, "field 'listPic5' and method 'onClick'");
    target.listPic5 = Utils.castView(view, R.id.qa_list_pic_5, "field 'listPic5'", ImageView.class);
    listPic5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_6, "field 'listPic6' and method 'onClick'");
    target.listPic6 = Utils.castView(view, R.id.qa_list_pic_6, "field 'listPic6'", ImageView.class);
    listPic6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.replayParent = Utils.findRequiredViewAsType(source, R.id.ll_replay_parent, "field 'replayParent'", LinearLayout.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.llEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'llEditContainer'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The question and answer audio players are both found as XYRecordPlayer, so each id must
    // refer to that widget class.
    target.rpv_question = Utils.findRequiredViewAsType(source, R.id.rpv_question, "field 'rpv_question'", XYRecordPlayer.class);
    target.rpv_anwser = Utils.findRequiredViewAsType(source, R.id.rpv_anwser, "field 'rpv_anwser'", XYRecordPlayer.class);
    target.pic_layout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'pic_layout'", LinearLayout.class);
    target.pic_one_layout = Utils.findRequiredViewAsType(source, R.id.pic_one_layout, "field 'pic_one_layout'", FrameLayout.class);
    // Only the praise icon is clickable; the count and tip text next to it are plain fields.
    view = Utils.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'onClick'");
    target.ivPraise = Utils.castView(view, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last lookup, so reaching the end of the constructor means every required id was
    // present with the right type.
    target.tvPraiseTip = Utils.findRequiredViewAsType(source, R.id.tv_praise_tip, "field 'tvPraiseTip'", TextView.class);
  }

  /**
   * Releases references to the view tree so the activity no longer holds widgets after this call.
   * Calling it a second time throws instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // The target is read into a local first because the field is nulled right after. Checking for
    // null here is what rejects a repeated unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work starts, so even if a later step throws, this binding
    // already counts as unbound.
    this.target = null;

    // Every widget field the constructor filled is set back to null here, so the activity's fields
    // must not be used after unbinding.
    target.rightImg = null;
    target.leftBtn = null;
    target.rightContent = null;
    target.title = null;
    target.ivQuestImg = null;
    target.ivReplyImg = null;
    target.tvQuestName = null;
    target.tvReplyName = null;
    target.tvQuestSign = null;
    target.tvReplyDepartment = null;
    target.tvQuestTime = null;
    target.tvReplyTime = null;
    target.includePersonalBig = null;
    target.detailAnswer = null;
    target.mRecyclerView = null;
    target.praiseCountView = null;
    target.questionContent = null;
    target.tvServiceDetailEdit = null;
    target.tvPayPrompt = null;
    target.mEmptyLayout = null;
    target.picOne = null;
    target.picTwo = null;
    target.picThree = null;
    target.listPic1 = null;
    target.listPic2 = null;
    target.listPic3 = null;
    target.listPic4 = null;
    target.listPic5 = null;
    target.listPic6 = null;
    target.replayParent = null;
    target.mLottieAnimationView = null;
    target.llEditContainer = null;
    target.refreshLayout = null;
    target.rpv_question = null;
    target.rpv_anwser = null;
    target.pic_layout = null;
    target.pic_one_layout = null;
    target.ivPraise = null;
    target.tvPraiseTip = null;

    // Each listener is removed through the view saved in this binding, not through the activity
    // field, because those activity fields were nulled just above. The saved reference is then
    // dropped as well.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightContentView.setOnClickListener(null);
    rightContentView = null;
    serviceDetailEditView.setOnClickListener(null);
    serviceDetailEditView = null;
    payPromptView.setOnClickListener(null);
    payPromptView = null;
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
    listPic1View.setOnClickListener(null);
    listPic1View = null;
    listPic2View.setOnClickListener(null);
    listPic2View = null;
    listPic3View.setOnClickListener(null);
    listPic3View = null;
    listPic4View.setOnClickListener(null);
    listPic4View = null;
    listPic5View.setOnClickListener(null);
    listPic5View = null;
    listPic6View.setOnClickListener(null);
    listPic6View = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
