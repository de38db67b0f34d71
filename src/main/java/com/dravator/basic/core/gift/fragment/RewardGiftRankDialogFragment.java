/*
 * A bottom sheet dialog showing the gift reward rank of one live, with the current user's own
 * entry in a footer. newInstance puts the live id into the arguments, and onCreateView reads it
 * back. onStart sizes and places the window, and onViewCreated wires the list, sends the rank
 * query and fills the footer from the login state. The reply arrives in handleGiftRank, which
 * refills the shared rankList and then looks up the user's rank in it. An empty reply and an error
 * both show the same empty state, error type 21.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.RewardGiftRankAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.allive.RewardGiftRankResponse;
import com.dravator.basic.dao.presenter.allive.RewardGiftRankPresenter;
import com.dravator.basic.dao.wrapper.allive.RewardGiftRankWrapper;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.ArrayList;
import java.util.List;

public class RewardGiftRankDialogFragment extends DialogFragment implements RewardGiftRankWrapper.View {

    private static final String LIVE_ID_ARG = "liveId";

    private RewardGiftRankWrapper.Presenter presenter;
    /**
     * Read from the arguments in onCreateView and passed to queryGiftRank; it stays null if no
     * arguments were set.
     */
    private String liveId;

    private TextView rankText;
    private RCImageView headImage;
    private TextView userNameText;
    private EmptyLayout emptyLayout;

    private RewardGiftRankAdapter rankAdapter;
    /**
     * Built once and handed to the adapter. handleGiftRank clears and refills this same list, then
     * notifies that adapter.
     */
    private final List<RewardGiftRankResponse.ListBean> rankList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            liveId = args.getString(LIVE_ID_ARG);
        }
        return inflater.inflate(R.layout.fragment_reward_gift_rank, container, false);
    }

    /**
     * Runs on every start of the dialog, after its window exists, so the bottom gravity, full
     * screen width, the sheet's height and transparent background are applied each time it is shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.dialog_anim);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().getLayoutParams();
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = (int) DensityUtils.getScreenWidth(requireContext());
                    // the layout's 420 dp root height, lost as it is inflated without a parent
                    lp.height = (int) DensityUtils.dpToPx(requireContext(), 420);
                    window.setAttributes(lp);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView toRewardTv = view.findViewById(R.id.toRewardTv);
        // The toRewardTv text closes the dialog.
        toRewardTv.setOnClickListener(this::onCloseClick);

        rankText = view.findViewById(R.id.rankTv);
        headImage = view.findViewById(R.id.headImgIv);
        userNameText = view.findViewById(R.id.currentUserNameTv);
        emptyLayout = view.findViewById(R.id.emptyLayout);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDivider.Builder(requireContext())
                .drawable(R.drawable.shape_divider)
                .marginResId(R.dimen.dimen45, R.dimen.dimen0)
                .build());

        rankAdapter = new RewardGiftRankAdapter(requireContext(), rankList);
        recyclerView.setAdapter(rankAdapter);

        new RewardGiftRankPresenter(requireContext(), this);
        presenter = new RewardGiftRankPresenter(requireContext(), this);
        // The query goes out only after the adapter exists, so the reply has a list to fill.
        presenter.queryGiftRank(liveId);

        // The footer starts as not-in-rank for a logged-in user; showMyRank replaces that once
        // rank data arrives.
        showCurrentUser();
    }

    private void showCurrentUser() {
        boolean isLogin = UserInfoManager.getInstance().isLoggedIn();
        // A logged-out user gets a red login prompt that opens login when tapped, and the avatar
        // and name are left unset.
        if (!isLogin) {
            rankText.setTextColor(Color.parseColor("#E02717"));
            rankText.setText(R.string.live_login_tips);
            rankText.setOnClickListener(this::onLoginClick);
        } else {
            rankText.setText(R.string.live_not_in_rank);
            rankText.setTextColor(Color.parseColor("#66000000"));
            // The Glide load is tied to this fragment's lifecycle and shows the default user image
            // until the avatar loads.
            Glide.with(this)
                    .load(UserInfoManager.getInstance().getUserInfo().getHeadimg())
                    .placeholder(R.drawable.ic_user_default)
                    .into(headImage);
            userNameText.setText(UserInfoManager.getInstance().getUserInfo().getUsername());
        }
    }

    private void onLoginClick(View v) {
        NewsRouter.openLogin(getContext());
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public static RewardGiftRankDialogFragment newInstance(String liveId) {
        RewardGiftRankDialogFragment fragment = new RewardGiftRankDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LIVE_ID_ARG, liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(RewardGiftRankWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleGiftRank(RewardGiftRankResponse response) {
        // A null reply, a null list and an empty list all show the empty state and return, leaving
        // rankList and the footer as they were.
        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            emptyLayout.setErrorType(21);
            return;
        }

        emptyLayout.setVisibility(View.GONE);

        rankList.clear();
        rankList.addAll(response.getList());
        rankAdapter.notifyDataSetChanged();
        showMyRank();
    }

    private void showMyRank() {
        // Logged-out users keep the login prompt from showCurrentUser.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            return;
        }
        String uid = UserInfoManager.getInstance().getUserId();
        RewardGiftRankResponse.ListBean selectedBean = null;
        // A linear scan where the first matching user id wins; TextUtils.equals also counts two
        // null ids as equal. With user id 42 and rows for users 7 and 42, the second row is picked
        // and its trendNo is shown, for example 2.
        for (RewardGiftRankResponse.ListBean bean : rankList) {
            if (TextUtils.equals(uid, bean.getUserId())) {
                selectedBean = bean;
                break;
            }
        }
        if (selectedBean != null) {
            rankText.setText(String.valueOf(selectedBean.getTrendNo()));
        } else {
            rankText.setText(R.string.live_not_in_rank);
        }
    }

    @Override
    public void handleError(boolean isMine, String type, int errorCode, String msg) {
        // Failures show the same empty state as an empty reply and leave the rank text unchanged.
        emptyLayout.setErrorType(21);
    }

}
