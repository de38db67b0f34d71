/*
 * Bottom-sheet dialog that shows the gift pages in a ViewPager with a tab strip, plus a text view
 * that opens a reward-ranking dialog for the live room. newInstance stores the live id in the
 * arguments, and onCreateView inflates the layout, finds the views and reads the id back.
 * onViewCreated then calls setupViews, which builds the tabs and a GiftTabPagerAdapter over the
 * current gift list. The adapter receives the list at that moment, so setGiftList has to be called
 * before the view is created for its data to appear. show is skipped once the manager's state is
 * saved.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.GiftTabPagerAdapter;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播间礼物弹窗
 */
public class LiveGiftDialogFragment extends BottomSheetDialogFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView giftListTextView;
    private String liveId;
    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String KEY_LIVE_ID = "liveId";

    /**
     * Starts empty, so the adapter gets a list even when setGiftList is never called.
     */
    private List<GiftListResponse.GiftBean> giftList = new ArrayList<>();
    /**
     * A fixed, one-element title list, so the pager is built with a single tab.
     */
    private final List<String> tabTitles = Collections.singletonList("免费礼物");

    private void setupViews() {
        // 为每个标题添加一个标签
        for (String stringId : tabTitles) {
            // Adds one tab for each title, which is one tab here.
            tabLayout.addTab(tabLayout.newTab());
        }
        // Links the tabs and the pager, so tapping a tab changes the page and swiping changes the
        // selected tab.
        tabLayout.setupWithViewPager(viewPager); // 关联TabLayout和ViewPager
        // The adapter receives the gift list reference held at this point, together with the child
        // fragment manager for its pages.
        viewPager.setAdapter(new GiftTabPagerAdapter(tabTitles, giftList, getChildFragmentManager(), 1));
        giftListTextView.setOnClickListener(v -> {
            // The ranking dialog gets the live id from the arguments, and it stays null if no
            // arguments were set.
            DialogFragment fragment = RewardGiftRankDialogFragment.newInstance(liveId);
            // Shown through the child fragment manager, which ties the ranking dialog to this
            // fragment's lifecycle.
            fragment.show(getChildFragmentManager(), fragment.getClass().getSimpleName());
        });
    }

    public static LiveGiftDialogFragment newInstance(String liveId) {
        LiveGiftDialogFragment fragment = new LiveGiftDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_LIVE_ID, liveId);
        fragment.setArguments(args);
        return fragment;
    }

    public boolean isShowing() {
        // False both before the dialog has been created and after it is hidden.
        return getDialog() != null && getDialog().isShowing();
    }


    public void setGiftList(List<GiftListResponse.GiftBean> giftList) {
        // Only replaces the reference, so a list set after setupViews has run does not reach the
        // adapter.
        this.giftList = giftList;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with the bottom-sheet theme is set before the dialog is created in
        // onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog bsd = super.onCreateDialog(savedInstanceState);
        Window window = bsd.getWindow();
        if (window != null) {
            // Makes the dialog window an application panel layered over the app window.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        return bsd;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_gift_pager, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        giftListTextView = view.findViewById(R.id.liveGiftListTv);
        Bundle bundle = getArguments();
        // liveId stays null when the fragment was created without arguments.
        if (bundle != null) liveId = bundle.getString(KEY_LIVE_ID);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(); // 继续设置其他视图组件
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Returns without showing once the manager has saved its state, which avoids the exception
        // a commit after onSaveInstanceState raises. The call then does nothing.
        if (manager.isStateSaved()) return;
        super.show(manager, tag);
    }

}
