/*
 * Shows a bottom-anchored dialog that holds the current program name above an EPGFragment guide
 * for one channel. newInstance packs the channel id, top margin, name, selected index, selected
 * program id and record flag into the arguments. onCreateView reads them back, offsets the content
 * by the margin and adds the guide as a child fragment. The dialog is registered on the default
 * EventBus from onCreate to onDestroy, and a ChangeProgramEvent for the same channel updates the
 * shown name and closes the dialog. onStart sizes the window to full screen width at the bottom,
 * with no dimming.
 */
package com.dravator.basic.rft.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.rft.R;
import com.dravator.xinhuasdk.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramGuideDialogFragment extends DialogFragment
{

    /**
     * Filled from IS_OPEN_RECORD in onCreateView and handed to the guide, so it is false until
     * then.
     */
    private boolean openRecord;
    private TextView programNameView;
    /**
     * Set in onCreateView and compared against each event's channel; while it is still null,
     * TextUtils.equals lets only events whose channel id is also null through.
     */
    private String channelId;

    /**
     * Takes a View only so it fits the click lambda; the argument is ignored.
     */
    private void dismissDialog(View v)
    {
        dismiss();
    }

    /**
     * The keys written here are the ones onCreateView reads, so a renamed key on one side leaves
     * the other reading the Bundle default.
     */
    public static ProgramGuideDialogFragment newInstance(int topMargin, boolean isOpenRecord, String channelId,
            String programName, int selectIdx , String selectProgramId)
    {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putInt("topMargin", topMargin);
        args.putString("programName", programName);
        args.putInt("SELECT_IDX", selectIdx);
        args.putString("SELECT_PROGRAM_ID", selectProgramId);
        args.putBoolean("IS_OPEN_RECORD", isOpenRecord);
        ProgramGuideDialogFragment fragment = new ProgramGuideDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Dialog_BaseBottom_DimFalse);
        setCancelable(true);
        // EventBus throws if the same object registers twice, so this single register is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState)
    {
        int currentSelect = getArguments().getInt("SELECT_IDX");
        String currentSelectProgramId = getArguments().getString("SELECT_PROGRAM_ID");
        if (getDialog() != null)
        {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
        }
        // Padding is cleared and the default background replaced so the inflated layout can reach
        // the window edges.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.layout_dialog_program_guides, container, false);
        // A tap on the root view that no child consumes closes the dialog.
        view.setOnClickListener(v -> {
            dismissDialog(v);
        });

        if (getArguments() != null)
        {
            channelId = getArguments().getString("channelId");
            openRecord = getArguments().getBoolean("IS_OPEN_RECORD");
            LinearLayout contentLayout = view.findViewById(R.id.content_layout);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            // The LayoutParams object is changed in place before the view is attached, so the
            // first layout pass already uses this margin.
            params.topMargin = getArguments().getInt("topMargin");
        }
        programNameView = view.findViewById(R.id.tv_current_program_name);
        programNameView.setText(getArguments().getString("programName"));
        // channelId and openRecord must be read from the arguments above before this point, or the
        // EPGFragment gets their defaults. After recreation the restored guide is kept, and a new
        // one is added only when none is found.
        if (getChildFragmentManager().findFragmentById(R.id.epg_fragment_container) == null)
        {
            EPGFragment epgFragment = EPGFragment
                    .newInstance(openRecord, channelId, currentSelect, currentSelectProgramId , false , 0);
            // commitAllowingStateLoss does not throw when state is already saved; in that case the
            // add may be lost on restore.
            getChildFragmentManager().beginTransaction().add(R.id.epg_fragment_container, epgFragment)
                    .commitAllowingStateLoss();
        }

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Only reacts to program changes of the channel this dialog was opened for
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeProgramEvent changeProgramEvent)
    {
        if (!TextUtils.equals(changeProgramEvent.getBelongToChannelId(), channelId))
        {
            return;
        }
        // programNameView exists only after onCreateView, so earlier matching events are dropped,
        // and the dialog closes only after the name was set.
        if (programNameView != null)
        {
            programNameView.setText(changeProgramEvent.getEpgBean().getTitle());
            // Dismissing while allowing state loss avoids an IllegalStateException when the event
            // arrives after state was saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // onStart runs each time the dialog becomes visible, so these window settings are applied
        // again after every restart.
        Window window = getDialog().getWindow();
        if (window != null)
        {
            window.setWindowAnimations(R.style.dialog_anim);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.getDecorView().getLayoutParams();
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null)
            {
                // A zero dim amount leaves the screen behind undarkened, and the width is the
                // screen width in pixels.
                params.dimAmount = 0.0f;
                params.gravity = Gravity.BOTTOM;
                params.width = (int) DensityUtils.getScreenWidth(getContext());
                window.setAttributes(params);
            }
        }
    }
}
