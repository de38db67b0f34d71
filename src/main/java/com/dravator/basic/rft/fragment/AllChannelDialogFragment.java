/*
 * Shows every channel as a grid in a full-width, undimmed dialog and reports which one the user
 * picks. newInstance stores the top offset, the current channel and the channel list in the
 * arguments. onCreateView reads them, pushes the panel down by the offset and builds the grid with
 * the current channel marked. onViewCreated then sizes the window to the activity's visible area,
 * and onStart clears the dim. A tap on the root outside the panel closes the dialog; tapping the
 * current channel only closes it, while tapping another marks it and, 100 ms later, calls the
 * listener and closes.
 */
package com.dravator.basic.rft.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftRadioChannelAdapter;
import com.dravator.xinhuasdk.utils.DensityUtils;

import java.util.ArrayList;

public class AllChannelDialogFragment extends DialogFragment {

    public interface OnChannelSelectListener {
        void onChannelSelected(RTFLiveBean selectedChannel);
    }

    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_LIST = "KEY_LIST";
    private static final String KEY_TOP_MARGIN = "topMargin";
    /**
     * Set from outside through setOnChannelSelectListener and kept only in this field, not in the
     * arguments; it may be null, so the pick callback checks it before calling.
     */
    private OnChannelSelectListener listener;

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The list may be null, in which case onCreateView builds no grid; data is the channel drawn
     * as selected and compared against on each tap.
     */
    public static AllChannelDialogFragment newInstance(int topMargin, RTFLiveBean data, ArrayList<RTFLiveBean> list) {
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_TOP_MARGIN, topMargin);
        arguments.putParcelable(KEY_DATA, data);
        arguments.putParcelableArrayList(KEY_LIST, list);
        AllChannelDialogFragment fragment = new AllChannelDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setOnChannelSelectListener(OnChannelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style and no-title flag are in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE,
                R.style.Theme_Dialog_BaseBottom_DimFalse);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
        }
        // Zero decor padding lets the inflated layout reach the window edges.
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        View rootView = inflater.inflate(R.layout.rtf_layout_dialog_all_channel, container, false);
        // A tap on the root that no child consumes, such as the strip above the panel, closes the
        // dialog.
        rootView.setOnClickListener(this::onCloseClick);

        Bundle arguments = getArguments();
        if (arguments != null) {
            int topMargin = arguments.getInt(KEY_TOP_MARGIN);
            LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
            // The cast below requires content_layout to sit in a RelativeLayout; with a topMargin
            // of 200 px the panel starts 200 px down, and the strip above it belongs to the
            // closing root.
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            ((RelativeLayout.LayoutParams) (layoutParams)).topMargin = topMargin;
            RTFLiveBean data = arguments.getParcelable(KEY_DATA);
            ArrayList<RTFLiveBean> channels = arguments.getParcelableArrayList(KEY_LIST);
            if (channels != null) {
                RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                // Spacing of 12 dp is converted to pixels for the current screen density.
                recyclerView.addItemDecoration(new GridSpacingDivider((int) DensityUtils.dp2px(getContext(), 12f)));
                RftRadioChannelAdapter adapter = new RftRadioChannelAdapter();
                adapter.setSelectedChannel(data);
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                        RTFLiveBean selectedChannel = adapter.getSelectedChannel();
                        RTFLiveBean channel = (RTFLiveBean) baseAdapter.getItem(position);
                        // Ids are compared with TextUtils.equals, so two null ids also count as
                        // the same channel.
                        if (TextUtils.equals(selectedChannel.getId(), channel.getId())) {
                            dismiss();
                        } else {
                            adapter.setSelectedChannel(channel);
                            // The adapter learns the new selection first; the listener call and
                            // the dismiss are posted on the grid's view and run 100 ms later.
                            recyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onChannelSelected(channel);
                                    }
                                    dismiss();
                                }
                            }, 100);
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
                adapter.setList(channels);
            }
        }
        return rootView;
    }


    @Override
    public void onStart() {
        // Runs after super.onStart, when the dialog window exists, and sets its dim to 0 so the
        // screen behind is not darkened.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.dimAmount = 0f;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Rect rect = new Rect();
        Activity context = getActivity();
        if (context != null) {
            // The visible display frame excludes areas such as the status bar; if it spans y = 80
            // to 2340, the dialog is made 2260 px tall and full width.
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (getDialog() != null) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, rect.height());
            }
        }
    }
}
