/*
 * Shows a bottom-docked dialog where the user picks a gift from a paged grid, sets how many to
 * send, and sends it. Each page holds up to 8 gifts in 4 columns. The newsLive flag picks the
 * layout and where calls go: the hosting LivePresentActivity when true, the parent PresentFragment
 * when false. setNewsLive and setGifts must run before the view is created and resumed, because
 * getContentView, the pager and onResume read both. Selection lives in each GiftBean's select flag
 * plus selectedGift. A send plays a one-shot animation over the continuous-hit area, and tapping
 * that area during the animation sends again.
 */
package com.dravator.basic.core.gift.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.stomhong.library.KeyboardController;
import com.stomhong.library.KeyboardTouchListener;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.GiftListAdapter2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.allive.GiftListResponse;

import java.util.ArrayList;
import java.util.List;

public class AlLiveGiftDialogFragment extends DialogFragment {
    @BindView(11439)
    ImageView llGiftViewTop;
    @BindView(R.id.rl_gift_view)
    RelativeLayout rlGiftView;
    @BindView(R.id.ll_gift_view)
    LinearLayout llGiftView;
    @BindView(11787)
    RelativeLayout rlGiftBottom;
    @BindView(12205)
    TextView tvGift;
    @BindView(12155)
    TextView tvCoinCount;
    @BindView(11279)
    ImageView iv_no_gift;
    @BindView(12010)
    TabLayout tabLayout;
    @BindView(11224)
    ImageView ivContinuousBg;
    @BindView(R.id.rl_continuous_hit)
    RelativeLayout rlContinuousHit;
    @BindView(12447)
    ViewPager viewPager;
    @BindView(10902)
    EditText etComment;
    @BindView(R.id.btn_et_send)
    Button btnEtSend;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_gift_count_input)
    TextView tvGiftCount;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(11437)
    LinearLayout llEtGiftCountRoot;
    @BindView(11436)
    LinearLayout llEtGiftCount;
    @BindView(12425)
    View v_split;

    @BindView(12209)
    ImageView tvCountRight;
    @BindView(11799)
    RelativeLayout rl_recharge;

    /**
     * Loaded on the first startContinuousHit and reused for every later send.
     */
    private Animation continuousHitAnimation;

    protected Activity activity;
    /**
     * Holds one adapter per page that has been built; it is cleared whenever page 0 is built
     * again, so it does not keep adapters from an earlier pass.
     */
    private List<GiftListAdapter2> gridAdapters = new ArrayList<>();
    private GiftListResponse.GiftBean selectedGift;
    /**
     * Group count sent with the gift; it is reset to 1 when a gift is selected and on every
     * resume.
     */
    private int giftCount = 1;

    /**
     * Read by getContentView when the view is inflated, so changing it afterwards does not change
     * the layout.
     */
    private boolean newsLive;
    /**
     * Starts true and is only cleared, by setGifts, when a gift has presentType above 1; while it
     * stays true, countdown ticks are ignored.
     */
    private boolean allFree = true;
    private KeyboardController keyboardHelper;
    protected DialogInterface.OnDismissListener dismissListener;
    private Unbinder unbinder;
    private List<GiftListResponse.GiftBean> gifts;
    private View rootView;
    private int giftIndex;

    /**
     * Greys out and disables the send button and count field when the gift list is missing or
     * empty. It returns early while views are not bound, which is detected through btnEtSend being
     * null.
     */
    private void refreshSendButton() {
        if (gifts == null || gifts.size() == 0) {
            if (btnEtSend == null) {
                return;
            }
            // Casting the backgrounds to GradientDrawable requires the layouts to give both views
            // shape backgrounds.
            v_split.setVisibility(View.VISIBLE);
            btnSend.setEnabled(false);
            tvGiftCount.setEnabled(false);
            // News-live dialogs follow the theme (color_4f when dark, color_f2 when light); the
            // other dialog always uses color_4f.
            if (newsLive == true) {
                if (ThemeUtils.getInstance().isDarkMode()) {
                    ((GradientDrawable) btnSend.getBackground()).setColor(
                            getResources().getColor(R.color.color_4f));
                    ((GradientDrawable) tvGiftCount.getBackground()).setColor(
                            getResources().getColor(R.color.color_4f));
                } else {
                    ((GradientDrawable) btnSend.getBackground()).setColor(
                            getResources().getColor(R.color.color_f2));
                    ((GradientDrawable) tvGiftCount.getBackground()).setColor(
                            getResources().getColor(R.color.color_f2));
                }
            } else {
                ((GradientDrawable) btnSend.getBackground()).setColor(
                        getResources().getColor(R.color.color_4f));
                ((GradientDrawable) tvGiftCount.getBackground()).setColor(
                        getResources().getColor(R.color.color_4f));
            }
            tvCountRight.setBackground(getResources().getDrawable(R.mipmap.icon_write_right));
            tvGiftCount.setTextColor(getResources().getColor(R.color.white));
        } else {
            // With gifts present, only the divider is hidden; the buttons are not re-enabled here.
            v_split.setVisibility(View.GONE);
        }
    }

    /**
     * The cast only holds when the dialog is shown from a LivePresentActivity, which is the
     * newsLive case.
     */
    private LivePresentActivity getLivePresentActivity() {
        return (LivePresentActivity) getActivity();
    }

    /**
     * The cast only holds when the parent fragment is a PresentFragment, which is the non-newsLive
     * case.
     */
    private PresentFragment getPresentFragment() {
        return (PresentFragment) getParentFragment();
    }

    /**
     * Turns typed text into a count, with 0 for anything that is not an int: "12" gives 12, while
     * "", "abc" and "99999999999" (out of int range) all give 0.
     */
    private int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Needs rootView and the bound views, so it must run after ButterKnife.bind. The touch
     * listener passes the same 1, -1 arguments that the count button later gives to showKeyboard.
     */
    private void setupInputHelper() {
        keyboardHelper = new KeyboardController(rootView, activity, llEtGiftCountRoot, null);
        keyboardHelper.bindEditText(etComment);
        etComment.setOnTouchListener(new KeyboardTouchListener(keyboardHelper, 1, -1));
    }

    /**
     * Clears the select flag on every gift in the full list, then sets it on the tapped item. Each
     * page's items come from subList over the same list, so this is the same object. Every other
     * page adapter is then notified so a highlight left on another page disappears. The count
     * returns to 1 and the send buttons come back.
     */
    private void selectGift(GiftListAdapter2 adapter, int position, GiftListResponse.GiftBean gift) {
        for (int i = 0; i < gifts.size(); i++) {
            gifts.get(i).setSelect(false);
        }
        adapter.getItems().get(position).setSelect(true);
        selectedGift = gift;
        adapter.notifyDataSetChanged();
        for (GiftListAdapter2 pageAdapter : gridAdapters) {
            if (pageAdapter != adapter) {
                pageAdapter.notifyDataSetChanged();
            }
        }
        giftCount = 1;
        tvGiftCount.setText(String.valueOf(giftCount));
        rlContinuousHit.setVisibility(View.INVISIBLE);
        showSendButtons();
    }

    protected void setupDialogWindow() {
        // The transparent background and the no-resize soft-input mode leave layout to the custom
        // keyboard; buildWindowParams then docks the window at the bottom at full width.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            WindowManager.LayoutParams windowParams = buildWindowParams(window);
            window.setAttributes(windowParams);
        }
        DensityUtils.setupWindow(window);
    }

    // 连点效果
    public void startContinuousHit(GiftListResponse.GiftBean gift) {
        selectedGift = gift;
        if (continuousHitAnimation == null) {
            continuousHitAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_coutinous_hit);
            LinearInterpolator lin = new LinearInterpolator();
            continuousHitAnimation.setInterpolator(lin);
            continuousHitAnimation.setRepeatCount(0);
            continuousHitAnimation.setRepeatMode(Animation.RESTART);
        }

        // The listener is replaced on every call, so only the latest send's end callback runs.
        continuousHitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation ends, the buttons are restored and the host refreshes. If
                // llGiftView was hidden by tapping the continuous-hit area, the dialog closes as
                // well.
                showSendButtons();
                rlContinuousHit.setVisibility(View.INVISIBLE);
                if (newsLive == true) {
                    getLivePresentActivity().refreshBalance();
                } else {
                    getPresentFragment().onDialogDismissed();
                }
                if (llGiftView.getVisibility() == View.INVISIBLE) {
                    dismiss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hideSendButtons();
        rlContinuousHit.setVisibility(View.VISIBLE);
        ivContinuousBg.startAnimation(continuousHitAnimation);
    }

    /**
     * Undoes hideSendButtons; both methods toggle the same three views.
     */
    public void showSendButtons() {
        btnSend.setVisibility(View.VISIBLE);
        tvGiftCount.setVisibility(View.VISIBLE);
        tvCountRight.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the layout from newsLive as it is when onCreateView runs.
     */
    protected int getContentView() {
        if (newsLive == true) {
            return R.layout.fragment_news_live_gift;
        } else {
            return R.layout.fragment_live_gift;
        }
    }

    /**
     * Does nothing while all gifts are free, and expects gifts to be set. On ticks divisible by
     * 60, each gift's free count goes up by one, capped at 99: 98 becomes 99, and 99 stays 99.
     */
    public void onCountdownTick(Long tick) {
        if (allFree) {
            return;
        }
        if (tick % 60 == 0) {
            for (int i = 0; i < gifts.size(); i++) {
                if (gifts.get(i).getFreeGiftCount() < 99) {
                    gifts.get(i).setFreeGiftCount(gifts.get(i).getFreeGiftCount() + 1);
                }
            }
        }
        // Passes the remainder to every live page: tick 125 gives 5. Each pager child must be a
        // RecyclerView created by GiftPagerAdapter.
        if (viewPager != null && viewPager.getChildCount() > 0) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(i);
                if (recyclerView != null) {
                    GiftListAdapter2 adapter = (GiftListAdapter2) recyclerView.getAdapter();
                    adapter.updateCountdown(tick % 60);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for window metrics, loading the animation, the page grids and the keyboard
        // controller.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogGiftFragmentStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: binding must come before the setup calls that use the bound views,
        // and setupInputHelper also needs rootView.
        rootView = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupDialogWindow();
        setupInputHelper();
        setupViewPager();
        // The balance, the recharge link and its row are hidden together when getPayAbility
        // returns 0.
        tvCoinCount.setVisibility(AppThemeInstance.getInstance().getPayAbility() == 0 ? View.GONE : View.VISIBLE);
        tvRecharge.setVisibility(AppThemeInstance.getInstance().getPayAbility() == 0 ? View.GONE : View.VISIBLE);
        rl_recharge.setVisibility(AppThemeInstance.getInstance().getPayAbility() == 0 ? View.GONE : View.VISIBLE);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields can no longer be relied on, which is why
        // refreshSendButton and setCoinCount check for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The external listener runs before super, so it sees the dialog before the base class
        // finishes dismissing it.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pulls the current balance from the host and pushes allFree back to it. Both branches
        // need the matching host type.
        if (newsLive == true) {
            tvCoinCount.setText(String.valueOf(getLivePresentActivity().getMbalance()));
        } else {
            tvCoinCount.setText(String.valueOf(getPresentFragment().getMbalance()));
        }
        if (newsLive == true) {
            getLivePresentActivity().setAllFree(allFree);
        } else {
            getPresentFragment().setAllFree(allFree);
        }
        refreshSendButton();
        // With fewer than 8 gifts there is one page, so the tab strip is hidden: 5 gifts gives no
        // tabs. It is never made visible again here.
        if (gifts.size() < 8) {
            tabLayout.setVisibility(View.INVISIBLE);
        }
        // An empty list swaps the pager for the no-gift image.
        if (gifts.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            iv_no_gift.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.GONE);
            iv_no_gift.setVisibility(View.VISIBLE);
        }
        giftCount = 1;
        tvGiftCount.setText(String.valueOf(giftCount));
    }

    /**
     * One handler for all clickable views, dispatched by view id.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.tv_recharge, R.id.tv_gift_count_input, R.id.btn_send, R.id.btn_et_send, R.id.ll_gift_view, R.id.rl_continuous_hit, R.id.rl_gift_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Opens the count panel with an empty field and shows the custom keyboard on it.
        if (id == R.id.tv_gift_count_input) {
            llEtGiftCount.setVisibility(View.VISIBLE);
            etComment.setText(null);
            etComment.setFocusable(true);//软键盘弹出
            etComment.setFocusableInTouchMode(true);
            etComment.requestFocus();
            keyboardHelper.showKeyboard(etComment, 1, -1);
        } else if (id == R.id.ll_gift_view) {
            llEtGiftCount.setVisibility(View.GONE);//软键盘消失
            keyboardHelper.hideKeyboard();
            if (!TextUtils.isEmpty(etComment.getText().toString()) && parseCount(etComment.getText().toString()) > 1) {
                giftCount = parseCount(etComment.getText().toString());
                tvGiftCount.setText(String.valueOf(giftCount));
            }
        } else if (id == R.id.tv_recharge) {
            // Asks the matching host to show recharge, then closes the dialog.
            if (newsLive == true) {
                getLivePresentActivity().showRecharge();
            } else {
                getPresentFragment().showRecharge();
            }
            dismiss();//区分新闻直播和生活直播
        } else if (id == R.id.btn_send) {//发送按钮
            if (gifts == null || gifts.size() == 0) {
                return;
            }
            if (selectedGift == null) {
                for (int i = 0; i < gifts.size(); i++) {
                    if (gifts.get(i).isSelect()) {
                        selectedGift = gifts.get(i);
                        break;
                    }
                }
            }
            selectedGift.setConnect(false);
            // The chosen count goes out as the group count, with a count of 1.
            selectedGift.setGroupCount(giftCount);
            selectedGift.setCount(1);
            if (newsLive == true) {
                if (getLivePresentActivity().checkSendGift(selectedGift)) {
                    getLivePresentActivity().sentGift(selectedGift);
                    startContinuousHit(selectedGift);
                }
            } else {
                if (getPresentFragment().checkSendGift(selectedGift)) {
                    getPresentFragment().sentGift(selectedGift);
                    startContinuousHit(selectedGift);
                }
            }
        } else if (id == R.id.btn_et_send) {
            if (gifts == null || gifts.size() == 0) {
                return;
            }
            if (selectedGift == null) {//判断是否有选中的礼物
                for (int i = 0; i < gifts.size(); i++) {
                    if (gifts.get(i).isSelect()) {
                        selectedGift = gifts.get(i);
                        break;
                    }
                }
            }
            // With an empty field, a toast asking for a gift count is shown and the panel stays
            // open.
            if (TextUtils.isEmpty(etComment.getText().toString())) {
                ToastUtils.show("选择礼物数");
                return;
            }
            // A value that parses below 1, such as "0" or text that is not a number, resets the
            // count to 1 and closes the panel without sending.
            if (parseCount(etComment.getText().toString()) < 1) {
                giftCount = 1;
                tvGiftCount.setText(String.valueOf(giftCount));
                llEtGiftCount.setVisibility(View.GONE);//软键盘消失
                keyboardHelper.hideKeyboard();
                selectedGift.setConnect(false);
                selectedGift.setCount(1);
                selectedGift.setGroupCount(giftCount);
                return;
            }
            // A valid count, for example "20", becomes both the shown count and the group count
            // before the host's check and send.
            giftCount = parseCount(etComment.getText().toString());
            tvGiftCount.setText(String.valueOf(giftCount));
            llEtGiftCount.setVisibility(View.GONE);//软键盘消失
            keyboardHelper.hideKeyboard();
            selectedGift.setConnect(false);
            selectedGift.setCount(1);
            selectedGift.setGroupCount(giftCount);
            if (newsLive == true) {
                if (getLivePresentActivity().checkSendGift(selectedGift)) {
                    getLivePresentActivity().sentGift(selectedGift);
                    startContinuousHit(selectedGift);
                }
            } else {
                if (getPresentFragment().checkSendGift(selectedGift)) {
                    getPresentFragment().sentGift(selectedGift);
                    startContinuousHit(selectedGift);
                }
            }
        } else if (id == R.id.rl_continuous_hit) {
            // Hiding llGiftView during a send makes onAnimationEnd close the dialog. Each tap asks
            // the host to repeat the selected gift once.
            llGiftView.setVisibility(View.INVISIBLE);
            llGiftViewTop.setVisibility(View.INVISIBLE);
            selectedGift.setCount(1);
            if (newsLive == true) {
                getLivePresentActivity().continuousHit(selectedGift);
            } else {
                getPresentFragment().continuousHit(selectedGift);
            }
        } else if (id == R.id.rl_gift_view) {
            dismiss();
        }
    }

    /**
     * Edits the window's existing attributes. Removing the decor padding lets MATCH_PARENT width
     * reach the screen edges.
     */
    protected WindowManager.LayoutParams buildWindowParams(Window window) {
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        windowParams.windowAnimations = R.style.DialogGiftFragmentStyle;
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return windowParams;
    }

    public void hideSendButtons() {
        btnSend.setVisibility(View.INVISIBLE);
        tvGiftCount.setVisibility(View.INVISIBLE);
        tvCountRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Linking the tabs gives one tab per page. The offscreen limit of 5 keeps neighbouring pages
     * built, so onCountdownTick reaches their grids.
     */
    protected void setupViewPager() {
        tabLayout.setupWithViewPager(viewPager);
        GiftPagerAdapter giftPagerAdapter = new GiftPagerAdapter();
        viewPager.setAdapter(giftPagerAdapter);
        viewPager.setOffscreenPageLimit(5);

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The count-send button turns to its active background as soon as the field holds any
            // text.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    btnEtSend.setBackgroundResource(R.drawable.bg_gift_send);
                } else {
                    btnEtSend.setBackgroundResource(R.drawable.bg_gift_send_gray);
                }
            }
        });
    }

    public void setNewsLive(boolean isLive) {
        this.newsLive = isLive;
    }

    /**
     * Marks the first gift selected, resets every free count to 1, and clears allFree if any gift
     * has presentType above 1: types [1, 1, 2] make allFree false. The caller's list itself is
     * stored, so later changes go to the caller's objects.
     */
    public void setGifts(List<GiftListResponse.GiftBean> gifts) {
        refreshSendButton();
        if (gifts != null && gifts.size() > 0) {
            gifts.get(0).setSelect(true);
        }
        for (int i = 0; i < gifts.size(); i++) {
            gifts.get(i).setFreeGiftCount(1);
            if (gifts.get(i).getPresentType() > 1) {
                allFree = false;
            }
        }
        this.gifts = gifts;
    }

    /**
     * Splits the shared gift list into pages of 8.
     */
    class GiftPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A missing list is replaced with an empty one. 0 or 16 gifts give 0 or 2 pages, 10
            // gifts give 2, and 1 to 7 gifts give 1.
            if (gifts == null) {
                gifts = new ArrayList<>();
            }
            if (gifts.size() % 8 == 0) {
                return gifts.size() / 8;
            } else if (gifts.size() >= 8) {
                return gifts.size() / 8 + 1;
            } else {
                return 1;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its RecyclerView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Building page 0 starts a fresh adapter list, so the adapters gathered for selectGift
            // match the pages being built.
            if (position == 0) {
                gridAdapters.clear();
            }
            if (getContext() == null) {
                return super.instantiateItem(container, position);
            }

            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
            int endListCount = 0;
            // Page p shows gifts from 8p up to min(8p+8, size): with 10 gifts, page 1 shows items
            // 8 and 9.
            if (gifts.size() >= (position + 1) * 8) {
                endListCount = (position + 1) * 8;
            } else {
                endListCount = gifts.size();
            }
            GiftListAdapter2 adapter = new GiftListAdapter2(getContext(), gifts.subList(8 * position, endListCount));
            adapter.setNewsLive(newsLive);
            adapter.setFree(allFree);
            gridAdapters.add(adapter);
            recyclerView.setAdapter(adapter);
            recyclerView.setTag(position);
            adapter.setSelectedIndex(position);
            // A tap is passed with the adapter so selectGift can find the item on that page and
            // notify the other pages.
            adapter.setOnItemClickListener((position1, gift) -> {
                selectItem(adapter, position1, gift);
            });


            container.addView(recyclerView);
            return recyclerView;
        }

        private void selectItem(GiftListAdapter2 adapter, int position1, GiftListResponse.GiftBean gift) {
            selectGift(adapter, position1, gift);
        }
    }

    /**
     * Ignored while views are not bound.
     */
    public void setCoinCount(int balance) {
        if (tvCoinCount != null) {
            tvCoinCount.setText(String.valueOf(balance));
        }
    }

    /**
     * Called from onDismiss.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Only calls super; the activity reference is stored in the Context overload.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }
}
