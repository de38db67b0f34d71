/*
 * Shows a modal prompt with an optional title and optional scrollable content, closed by a close
 * icon. Callers build a DialogBuilder and pass it to newInstance, which parcels it into the
 * fragment arguments under TAG, then call showDialog. onCreateView inflates the layout, reads the
 * builder back and hands off to setupViews. Window size depends on content: with content it is set
 * once, just before the first draw, from the text's line count; without content a fixed size is
 * applied at once.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.subscribe.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class PromptDialogFragment extends DialogFragment {

  private View        mRootView;
  private DialogBuilder mDialogBuilder;
  private TextView    tvContent;
  private TextView    tvTitle;

  private static final String TAG = "PromptDialogFragment";

  /**
   * The builder travels in the arguments Bundle, not a field, so it comes back when the system
   * recreates the fragment.
   */
  public static PromptDialogFragment newInstance(DialogBuilder dialogBuilder) {
    PromptDialogFragment paiPromptDialogFragment = new PromptDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(TAG, dialogBuilder);
    paiPromptDialogFragment.setArguments(bundle);
    return paiPromptDialogFragment;
  }

  public void showDialog(FragmentManager fragmentManager) {
    show(fragmentManager, getClass().getName());
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull
          LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mRootView = inflater.inflate(R.layout.fragmen_prompt_dialog, container, false);
    if (getArguments() != null) {
      // setupViews reads mDialogBuilder without a null check, so the fragment must be created
      // through newInstance.
      mDialogBuilder = getArguments().getParcelable(TAG);
    }
    setupViews();
    return mRootView;
  }

  private void setupViews() {
    tvContent = mRootView.findViewById(R.id.tv_content);
    tvTitle = mRootView.findViewById(R.id.tv_title);
    // An empty or null title leaves the layout's own title text in place.
    if (!TextUtils.isEmpty(mDialogBuilder.getTitle())) {
      tvTitle.setText(mDialogBuilder.getTitle());
    }
    if (!TextUtils.isEmpty(mDialogBuilder.getContent())) {
      tvContent.setText(mDialogBuilder.getContent());
      // Lets long content scroll inside the fixed-height dialog instead of being clipped.
      tvContent.setMovementMethod(new ScrollingMovementMethod());
      // The line count is known only after layout, so sizing waits for the first pre-draw pass.
      tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          int lineCount = tvContent.getLineCount();
          Window window = getDialog().getWindow();
          DisplayMetrics dm = new DisplayMetrics();
          window.getWindowManager().getDefaultDisplay().getMetrics(dm);
          WindowManager.LayoutParams params = window.getAttributes();
          // 宽度为屏幕宽度的4/5，内容超过3行时加高
          params.width = DensityUtils.getScreenWidth(getDialog().getContext()) / 5 * 4;
          // Four or more lines give a 250 dp height; one to three lines give 200 dp.
          params.height = ScreenUtils.dip2px(getDialog().getContext(), lineCount > 3 ? 250 : 200);
          window.setAttributes(params);
          window.setBackgroundDrawableResource(R.color.transparent);
          // Removing the listener makes this sizing run only once; returning false cancels this
          // drawing pass so the frame is not drawn at the old size.
          tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
          return false;
        }
      });
    } else {
      Window window = getDialog().getWindow();
      DisplayMetrics dm = new DisplayMetrics();
      window.getWindowManager().getDefaultDisplay().getMetrics(dm);
      WindowManager.LayoutParams params = window.getAttributes();
      // Without content the window gets a fixed 400 x 200 dp, set immediately since no text needs
      // measuring.
      params.width = ScreenUtils.dip2px(getDialog().getContext(), 400);
      params.height = ScreenUtils.dip2px(getDialog().getContext(), 200);
      window.setAttributes(params);
      window.setBackgroundDrawableResource(R.color.transparent);
    }
    mRootView.findViewById(R.id.iv_pai_prompt_close).setOnClickListener(v -> onCloseClick(v));
  }

  private void onCloseClick(View v) {
    dismiss();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Holds the title and content; setters return this so calls chain, e.g.
   * create().setTitle(t).setContent(c).
   */
  public static class DialogBuilder implements Parcelable {

    private String title;

    private String content;

    public static DialogBuilder create() {
      return new DialogBuilder();
    }

    public DialogBuilder() {
    }

    public String getTitle() {
      return title;
    }

    public DialogBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    public String getContent() {
      return content;
    }

    public DialogBuilder setContent(String content) {
      this.content = content;
      return this;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.title);
      dest.writeString(this.content);
    }

    protected DialogBuilder(Parcel in) {
      this.title = in.readString();
      this.content = in.readString();
    }

    /**
     * Bundle.getParcelable in onCreateView uses this to rebuild the builder from its parcel.
     */
    public static final Parcelable.Creator<DialogBuilder> CREATOR = new Parcelable.Creator<DialogBuilder>() {
      @Override
      public DialogBuilder createFromParcel(Parcel source) {
        return new DialogBuilder(source);
      }

      @Override
      public DialogBuilder[] newArray(int size) {
        return new DialogBuilder[size];
      }
    };
  }
}
