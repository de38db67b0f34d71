/*
 * A bottom-sheet fragment for typing a comment or reply, with a text field and cancel and reply
 * buttons. onCreateDialog builds the sheet, sizes it and calls initViews, which reads the optional
 * reply name, wires the listeners, focuses the field and sets the hint. The reply button stays
 * disabled and grey until the field holds text. Tapping reply passes the text to the
 * OnReplyListener set through setReplyListener, then dismisses. The keyboard is hidden on either
 * button tap and again on dismiss.
 */
package com.dravator.basic.core.widget.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;

public class CommentInputDialog extends BottomSheetDialogFragment implements View.OnClickListener, TextWatcher {

    private EditText editText;
    private Context context;
    private OnReplyListener replyListener;
    private TextView cancelView;
    private TextView replyView;
    private BottomSheetBehavior<View> behavior;
    private String replyName = "";

    /**
     * Quietly does nothing once the fragment is detached from its activity. It also needs editText
     * to have been set by initViews.
     */
    private void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        Activity activity = getActivity();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * The name is stored in the arguments bundle so it survives fragment re-creation. It is read
     * back in initViews.
     */
    public static CommentInputDialog newInstance(String replyName) {
        CommentInputDialog fragment = new CommentInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("replyName", replyName);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Must run after the layout is inflated, because every view lookup here depends on it. The
     * reply button starts disabled and grey, and afterTextChanged later toggles it. An absent
     * argument leaves replyName null, which updateHint treats the same as empty.
     */
    private void initViews(View root) {
        editText = root.findViewById(R.id.et_comment);
        cancelView = root.findViewById(R.id.tv_cancel);
        replyView = root.findViewById(R.id.tv_reply);
        replyView.setTextColor(getContext().getResources().getColor(R.color.color_99));
        if (getArguments() != null) {
            replyName = getArguments().getString("replyName");
        }
        cancelView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        editText.addTextChangedListener(this);
        replyView.setEnabled(false);
        focusAndShowKeyboard(editText);
        updateHint();
    }

    /**
     * The content view's parent is the sheet container, and its CoordinatorLayout params carry the
     * BottomSheetBehavior. Setting it non-hideable means a downward swipe cannot hide the sheet.
     * The cast chain needs the view to be attached already, so the call is posted.
     */
    private static void disableDragging(View dialog) {

        View bottomSheet = (View) dialog.getParent();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        BottomSheetBehavior bsBehavior = (BottomSheetBehavior) behavior;
        bsBehavior.setHideable(false);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The toast fires on every edit while the length is 2000 or more. It does not trim the
        // text.
        if (editable.length() >= 2000) {
            ToastUtils.show(getString(R.string.string_most_2000));
        }

        // Example: typing "a" enables the button in the highlight color; deleting it disables the
        // button and turns it grey again. So the listener is never handed empty text.
        if (!TextUtils.isEmpty(editable)) {
            replyView.setTextColor(getContext().getResources().getColor(R.color.color_tit_22_dd));
            replyView.setEnabled(true);
        } else {
            replyView.setTextColor(getContext().getResources().getColor(R.color.color_99));
            replyView.setEnabled(false);
        }
    }

    public interface OnReplyListener {
        void onReply(View view, String content);
    }

    public void setReplyListener(OnReplyListener listener) {
        replyListener = listener;
    }

    /**
     * The keyboard is hidden first, while editText is still attached to the window. A null
     * listener still dismisses the sheet, but the text is dropped.
     */
    @Override
    public void onClick(View view) {
        hideKeyboard();
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_reply) {
            if (replyListener != null) {
                replyListener.onReply(view, editText.getText().toString());
            }
            dismiss();
        }

    }

    /**
     * Builds the sheet by hand with BottomSheetStyle instead of using the superclass dialog. It
     * then clears the container background so the layout's own background shows.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetStyle);

        View view = View.inflate(getContext(), R.layout.bottom_comment, null);

        bottomSheetDialog.setContentView(view);

        View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);

        bottomSheet.setBackgroundResource(android.R.color.transparent);

        View parent = (View) view.getParent();
        behavior = BottomSheetBehavior.from(parent);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height is 20 percent of the screen height plus 40 dp converted by DensityUtils2.
        // Example: a 2000 px tall screen gives 400 px plus that converted amount.
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.2) + DensityUtils2.dp(40.0F);
        view.setLayoutParams(params);

        initViews(view);

        // Posted so it runs after the content view sits inside the sheet container and has been
        // laid out.
        view.post(() -> disableDragging(view));

        return bottomSheetDialog;

    }


    /**
     * Hides the keyboard however the sheet is closed, including back press or outside tap, not
     * only through the buttons.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        hideKeyboard();
        super.onDismiss(dialog);
    }

    /**
     * With a name, the hint is "回复" followed by the name and a colon, for example "回复Tom:".
     * Otherwise it is the generic write-comment string.
     */
    public void updateHint() {
        if (!TextUtils.isEmpty(replyName)) {
            editText.setHint(String.format("回复%s:", replyName));
        } else {
            editText.setHint(getContext().getString(R.string.string_write_comment));
        }
    }

    /**
     * Makes the field focusable in touch mode before requesting focus, since the keyboard request
     * needs a focused view. SHOW_IMPLICIT is a soft request that the input method may ignore. A
     * null field does nothing.
     */
    public void focusAndShowKeyboard(final EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().
                    getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

        }
    }
}
