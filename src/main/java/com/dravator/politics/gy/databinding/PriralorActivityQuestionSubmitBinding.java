/*
 * Binds the question submit screen, a FrameLayout root with the type, area and department fields,
 * the text box, the picture list, the submit button and the department picker. inflate builds the
 * tree and passes it to bind. bind looks up the seven children one by one and stops at the first
 * missing one. All fields are final and non-null once a binding exists.
 */
package com.dravator.politics.gy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.politics.gy.R;

import net.dravator.priralor.ui.widgets.picker.DeptPickerView;

/**
 * Holds the question form (type, area, department, text, attachments, submit) and the department
 * picker laid over it.
 */
public final class PriralorActivityQuestionSubmitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final DeptPickerView deptPicker;

  /**
   * Private constructor, so a binding can only come from bind, which has already checked every
   * view.
   */
  private PriralorActivityQuestionSubmitBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvType, @NonNull TextView tvArea, @NonNull TextView tvDept,
      @NonNull EditText etContent, @NonNull RecyclerView rvPictures, @NonNull TextView tvSubmit,
      @NonNull DeptPickerView deptPicker) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvArea = tvArea;
    this.tvDept = tvDept;
    this.etContent = etContent;
    this.rvPictures = rvPictures;
    this.tvSubmit = tvSubmit;
    this.deptPicker = deptPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriralorActivityQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriralorActivityQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is this layout and not the parent, and adds it to the
    // parent afterwards only when asked.
    View root = inflater.inflate(R.layout.priralor_activity_question_submit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriralorActivityQuestionSubmitBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so after a break it names the missing view.
    int id;
    // Every failed lookup breaks out of this block to the error code below; only a full set of
    // seven views reaches the return.
    missingId: {
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // For example, if tv_type and tv_area are found but tv_dept is not, id holds R.id.tv_dept
      // when the block exits, and the message names that view.
      id = R.id.tv_dept;
      TextView tvDept = ViewBindings.findChildViewById(rootView, id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_pictures;
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The picker is looked up last, so a layout missing both it and an earlier view reports the
      // earlier one.
      id = R.id.dept_picker;
      DeptPickerView deptPicker = ViewBindings.findChildViewById(rootView, id);
      if (deptPicker == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a FrameLayout.
      return new PriralorActivityQuestionSubmitBinding((FrameLayout) rootView, tvType, tvArea,
          tvDept, etContent, rvPictures, tvSubmit, deptPicker);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
