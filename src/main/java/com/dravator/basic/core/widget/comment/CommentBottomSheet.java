/*
 * Shows a bottom-sheet dialog that lists the top-level comments of one content id ten at a time,
 * and lets the user post comments and replies, expand reply pages and praise comments.
 * onCreateDialog inflates the layout, reads the arguments and calls initViews, which builds the
 * list and registers this sheet as the CommentManager's listener before the first request goes
 * out. Results come back through the listener callbacks, which edit the adapter's items in place
 * and notify only the rows that changed. pageNum, commentCount and childClickList are shared
 * across these callbacks, and commentCount is handed to the DismissListener when the sheet closes.
 */
package com.dravator.basic.core.widget.comment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.holder.NewsCommentPopHolder;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.CommentPraiseEvent;

public class CommentBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener, CommentManager.NormalCommentListener, CommentManager.AddCommentListener, NewsCommentPopHolder.CommentActionListener, CommentManager.PraiseListener {

    /**
     * Bundle keys written by newInstance and read back by readArguments; both sides must use the
     * same keys or the values arrive as defaults.
     */
    public static String ARG_ID = "ID";
    public static String ARG_IS_COMMENT = "isComment";
    public static String ARG_IS_SHIELD = "isShield";
    public static String ARG_PAGE_INFO = "PageInfoBean";

    /**
     * Next top-level page to request. It starts at 1, is reset in initViews, and advances only
     * after a non-empty page arrives in showFirstComments, or is set to 2 by appendComments.
     */
    private int pageNum = 1;
    private final int PAGE_SIZE = 10;
    protected LRecyclerViewAdapter recyclerAdapter;
    protected DividerDecoration divider;
    private BottomSheetBehavior behavior;
    private CommentAdapter2 commentAdapter;
    /**
     * One entry per parent comment whose replies the user has expanded, each holding that parent's
     * next reply page; the list is cleared on dismiss.
     */
    private List<ChildCommentClickBean> childClickList = new ArrayList<>();
    private CommentManager presenter;
    private LRecyclerView recyclerView;
    private ImageView closeButton;
    private RelativeLayout commentLayout;
    private EmptyLayout emptyLayout;
    /**
     * Comments added successfully while the sheet is open, reported through DismissListener on
     * dismiss.
     */
    private int commentCount = 0;
    private String contentId;
    /**
     * A value of 1 skips every comment request, shows the no-comment message and makes
     * addCommentSuccess leave the list unchanged.
     */
    private int isShield;
    /**
     * A value of 0 hides the comment input row; the value is also passed to the adapter as its
     * praise setting.
     */
    private int isComment;
    private PageInfoBean pageInfo;
    private DismissListener dismissListener;

    private View rootView;
    /**
     * Taken when the dialog is created and sent with every reply-page request, so all pages of one
     * session carry the same time value.
     */
    private long openTime;

    /**
     * The dialog's text is posted with parentId as the reply target and firstCommentId as the
     * top-level comment it belongs to; empty strings, as sent by the comment button, post a new
     * top-level comment.
     */
    private void showReplyDialog(String username, String parentId, String firstCommentId) {
        ReplyDialog replyDialog = new ReplyDialog(getContext(), username);
        replyDialog.setReplyListener((v, s) -> sendReplyFromDialog(parentId, firstCommentId, v, s));
        replyDialog.show();
    }

    private void showFirstComments(CommentListResult response) {
        // The loading indicator is ended first, whatever the page holds, so the list can ask for
        // another page later.
        recyclerView.refreshComplete(10);
        // Load-more stays on only while the server reports more pages than the one just requested;
        // for example pages 3 and pageNum 3 turns it off.
        recyclerView.setLoadMoreEnabled(response.getPages() > pageNum);
        if (response.getList() != null && response.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Passing true for page 1 starts the list over, and later pages are added to it.
            // pageNum only advances here, so an empty page is asked for again with the same number
            // on the next load-more.
            commentAdapter.updateItems(pageNum == 1, response.getList());
            pageNum++;
        } else {
            // An empty page after earlier pages keeps the loaded comments visible; the no-comment
            // message appears only when nothing has loaded at all.
            if (commentAdapter.getItems().size() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setErrorMessage(10,
                        getString(R.string.error_no_comment));
            }
        }
    }

    /**
     * The inputs travel in the argument Bundle and are read back in readArguments when the dialog
     * is built.
     */
    public static CommentBottomSheet newInstance(String contentId, int isComment, int isShield, PageInfoBean pageInfo) {
        CommentBottomSheet fragment = new CommentBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_ID, contentId);
        args.putInt(ARG_IS_COMMENT, isComment);
        args.putInt(ARG_IS_SHIELD, isShield);
        args.putParcelable(ARG_PAGE_INFO, pageInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void readArguments() {
        // Without arguments the fields keep their defaults: contentId and pageInfo null, isShield
        // and isComment 0.
        if (getArguments() == null) return;
        Bundle args = getArguments();
        contentId = args.getString(ARG_ID);
        isShield = args.getInt(ARG_IS_SHIELD);
        isComment = args.getInt(ARG_IS_COMMENT);
        pageInfo = args.getParcelable(ARG_PAGE_INFO);
    }

    private void initViews() {
        pageNum = 1;
        // In night mode the divider takes a dark color, otherwise the theme's small background
        // color.
        int dividerColor = ThemeUtils.getInstance().isNightMode() ? AppContextUtils.getContext().getResources().getColor(R.color.color_313136) : requireContext().getResources().getColor(R.color.theme_small_bg_color);
        divider = new DividerDecoration.Builder(AppContextUtils.getContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColor(dividerColor)
                .build();

        recyclerView = rootView.findViewById(R.id.rlv_comment);
        commentLayout = rootView.findViewById(R.id.rl_comment);
        closeButton = rootView.findViewById(R.id.iv_close_pop);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        (rootView.findViewById(R.id.tv_comment)).setOnClickListener(this);
        recyclerView.setOnTouchListener((v, event) -> handleRecyclerTouch(v, event));
        recyclerView.addItemDecoration(divider);
        int commentType = 14;
        commentAdapter = new CommentAdapter2(getContext());
        commentAdapter.setCommentType(commentType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Load-more goes through loadFirstPage, which asks for the current pageNum rather than
        // page 1.
        recyclerView.setOnLoadMoreListener(() -> onLoadMore());
        // Pull-to-refresh is off, so the only way to fetch more is load-more at the list's end.
        recyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);
        commentLayout.setVisibility(isComment == 0 ? View.GONE : View.VISIBLE);
        presenter = new CommentManager(getActivity());
        commentAdapter.setShowPraise(isComment);
        // The listeners are set before requestFirstComments below, so the first result already
        // reaches this sheet.
        presenter.setNormalCommentListener(this);
        presenter.setAddCommentListener(this);
        presenter.setPraiseListener(this);
        // Shielded content shows the no-comment message at once, and no request is made.
        if (isShield == 1) {
            emptyLayout.setErrorMessage(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestFirstComments("");
        }
    }

    // Let the sheet take over the gesture only while the list is scrolled to its top.
    private boolean handleRecyclerTouch(View v, MotionEvent event) {
        if (!recyclerView.canScrollVertically(-1)) {
            recyclerView.requestDisallowInterceptTouchEvent(false);
        } else {
            recyclerView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event to the list's own scrolling.
        return false;
    }

    private void onLoadMore() {
        loadFirstPage();
    }

    private void sendReplyFromDialog(String parentId, String firstCommentId, View v, String s) {
        sendComment(parentId, s, firstCommentId);
    }

    @Override
    public void onContentClick(int position, CommentBean item) {
        // Replying to a top-level comment uses its id as both the reply target and the
        // first-comment id.
        showReplyDialog(item.getUsername(), item.getId(), item.getId());
    }

    @Override
    public void onPraiseClick(int position, CommentBean item) {
        NormalCommentPraiseParams params = new NormalCommentPraiseParams();
        params.setCommentId(item.getId());
        // An isPraise of 0 means not yet praised, so the tap passes true to add praise; any other
        // value passes false.
        presenter.setNormalPraise(item.getIsPraise() == 0, params);
    }

    @Override
    public void onChildCommentClick(int parentPosition, int childPosition, CommentBean item) {
        // The child comment is the reply target, while the parent row's id is sent as the
        // first-comment id so the reply is placed under that parent.
        CommentBean pItem = (CommentBean) commentAdapter.getItems().get(parentPosition);
        showReplyDialog(item.getUsername(), item.getId(), pItem.getId());
    }

    @Override
    public void addCommentFailure(int errorCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void addCommentSuccess(String message, CommentBean bean, String txt) {
        ToastUtils.show(message);
        // A shielded sheet only shows the toast; the list and commentCount stay unchanged.
        if (isShield == 1) return;
        // Missing author fields are filled from the logged-in user so the new row shows a name and
        // avatar.
        if (TextUtils.isEmpty(bean.getUsername())) {
            bean.setUsername(UserInfoManager.getInstance().getUserInfo().getUsername());
        }
        if (TextUtils.isEmpty(bean.getHeadImg())) {
            bean.setHeadImg(UserInfoManager.getInstance().getUserInfo().getHeadimg());
        }
        // This counts before the state check, so a comment whose state is not 1 still counts
        // toward the dismiss value but is not shown.
        commentCount++;
        // An empty first-comment id marks a new top-level comment, which is inserted at the top
        // when its state is 1.
        if (TextUtils.isEmpty(bean.getFirstCommentId())) {
            if (bean.getState() == 1) {
                if (commentAdapter.getItems().isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                commentAdapter.getItems().add(0, bean);
                commentAdapter.notifyItemInserted(0);
            }
        } else {
            // For a reply, every row whose id equals the first-comment id gets the reply at the
            // head of its child list.
            for (int i2 = 0; i2 < commentAdapter.getItems().size(); i2++) {
                CommentBean item = (CommentBean) commentAdapter.getItems().get(i2);
                if (!TextUtils.equals(item.getId(), bean.getFirstCommentId())) continue;
                int childNum = item.getChildNum();
                List<CommentBean> list = item.getList();
                // Picks the reply-to name: the parent's user when the reply targets the parent,
                // otherwise the child whose id equals the reply id. The name is set only inside
                // this loop, so with an empty child list none is set.
                for (int j = 0; j < list.size(); j++) {
                    CommentBean commentBean = list.get(j);
                    if (TextUtils.equals(bean.getReplyId(), bean.getFirstCommentId())) {
                        bean.setReplyUsername(item.getUsername());
                    } else if (TextUtils.equals(bean.getReplyId(), commentBean.getId())) {
                        bean.setReplyUsername(commentBean.getUsername());
                    }
                }
                // Only replies with state 1 are shown. childNum grows by one, so the trimming in
                // handleNormalChildComments uses the new total.
                if (bean.getState() == 1) {
                    childNum++;
                    list.add(0, bean);
                    item.setChildList(list);
                    item.setChildNum(childNum);
                    commentAdapter.getItems().set(i2, item);
                    commentAdapter.notifyItemChanged(i2);
                }
            }
        }
    }

    @Override
    public void delPraiseSuccess(int praiseCount, int position, String itemId) {
        // Every row whose id matches is updated. The item index is converted to the wrapping
        // LRecyclerViewAdapter's position before notifying, and payload 1 is passed with it.
        for (int k = 0; k < commentAdapter.getItems().size(); k++) {
            CommentBean item = (CommentBean) commentAdapter.getItems().get(k);
            if (TextUtils.equals(item.getId(), itemId)) {
                item.setPraiseNum(praiseCount);
                item.setIsPraise(0);
                recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, k), 1);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the expanded-reply state means a later expand starts again from page 1.
        if (!childClickList.isEmpty()) {
            childClickList.clear();
        }
        if (dismissListener != null) {
            // Reports how many comments were added in this session, if a listener was set.
            dismissListener.onDismissWithCount(commentCount);
        }
    }

    @Override
    public void handleErrorMsg(int errorCode, String message) {
        ToastUtils.show(message);
    }

    @Override
    public void handleNormalChildComments(CommentListResult response) {
        // The response must hold at least one reply; the first one's first-comment id tells which
        // expanded parent this page belongs to.
        CommentBean sunItem = (CommentBean) response.getList().get(0);
        for (int i2 = 0; i2 < childClickList.size(); i2++) {
            ChildCommentClickBean cItem = childClickList.get(i2);
            if (!TextUtils.equals(cItem.parentId, sunItem.getFirstCommentId())) continue;
            // The parent is looked up again by id because rows may have shifted since the tap, for
            // example after a new top-level comment was inserted at 0.
            int parentPos = findParentPosition(cItem);
            CommentBean parentItem = (CommentBean) commentAdapter.getItems().get(parentPos);
            List<CommentBean> list = parentItem.getList();
            // the first page starts with two entries that are not added again
            if (cItem.pageNo == 1) {
                response.getList().remove(0);
                response.getList().remove(0);
            }
            // insert before the last entry of the child list
            list.addAll(list.size() - 1, response.getList());
            // After the insert, the last entry is dropped once the entries before it reach
            // childNum; for example childNum 5 with 6 entries removes the last and leaves 5.
            if (list.size() - 1 >= parentItem.getChildNum()) {
                list.remove(list.size() - 1);
            }
            parentItem.setList(list);
            commentAdapter.getItems().set(parentPos, parentItem);
            commentAdapter.notifyItemChanged(parentPos);
            // The next tap on this parent asks for the following reply page.
            cItem.pageNo++;
        }
    }

    /**
     * Returns the index of the row whose id equals the stored parent id, or the position recorded
     * at the first tap if no row matches.
     */
    private int findParentPosition(ChildCommentClickBean cItem) {
        for (int k = 0; k < commentAdapter.getItems().size(); k++) {
            if (TextUtils.equals(((CommentBean) commentAdapter.getItems().get(k)).getId(), cItem.parentId)) {
                return k;
            }
        }
        return cItem.position;
    }

    @Override
    public void handleNormalComments(CommentListResult response) {
        // A null or empty list also goes to showFirstComments, which does not advance pageNum.
        showFirstComments(response);
    }

    @Override
    public void handleRequestError(String errorMsg, int errorCode) {
        ToastUtils.show(errorMsg);
        // The error layout appears only when nothing is loaded yet, so a failed load-more keeps
        // the comments already shown.
        recyclerView.refreshComplete(10);
        if (commentAdapter.getItems().size() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onReplyClick(int position, String id) {
        // State is keyed by parent id. The row position is captured on the first tap; the row is
        // found again by id when replies arrive.
        ChildCommentClickBean cItem = null;
        // Looks for this parent's existing entry so its page number carries over; a first tap adds
        // a new entry starting at page 1.
        if (childClickList.size() > 0) {
            boolean isContain = false;
            for (int i2 = 0; i2 < childClickList.size(); i2++) {
                if (!TextUtils.equals(childClickList.get(i2).parentId, id)) continue;
                isContain = true;
                cItem = childClickList.get(i2);
                break;
            }
            if (!isContain) {
                cItem = new ChildCommentClickBean(id, 1, position);
                childClickList.add(cItem);
            }
        } else {
            cItem = new ChildCommentClickBean(id, 1, position);
            childClickList.add(cItem);
        }
        // Each reply-page request carries contentId, the parent id, openTime, and this parent's
        // stored page size and number.
        GetChildCommentListParams params = new GetChildCommentListParams();
        params.setId(contentId);
        params.setReplyId(id);
        params.setCurrentTimeMillis(openTime);
        params.setPageSize(cItem.pageSize);
        params.setPageNum(cItem.pageNo);
        presenter.requestNormalChildComments(params);
    }

    /**
     * Posts only for a logged-in user with a bound phone; otherwise it opens the phone-binding
     * screen or the login screen instead. Empty text shows a prompt and sends nothing. Analytics
     * are reported as soon as the request is sent, before its result is known, and only when
     * pageInfo is present.
     */
    public void sendComment(String replyId, String txt, String firstId) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils.show(getContext().getString(R.string.comment_empty_prompt));
                } else {
                    AddCommentParams params = new AddCommentParams();
                    params.setTxt(txt);
                    params.setContentId(contentId);
                    params.setReplyId(replyId);
                    params.setFirstCommentId(firstId);
                    presenter.addNormalComment(params);
                    if (pageInfo != null) {
                        StatisticsUtils.reportComment(pageInfo);
                        AnalyticsManager.getInstance().trackCommentWithSource(contentId, pageInfo.getPageId(), pageInfo.getPageName(), pageInfo.getChannelId(), pageInfo.getChannelName());
                    }
                }
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            NewsRouter.openLogin(getContext());
        }
    }

    /**
     * Loads a result as page one and sets the next page to 2 when the total is larger than what is
     * shown; for example total 25 with 10 items gives pageNum 2, and total 8 turns load-more off.
     */
    public void appendComments(CommentListResult response) {
        commentAdapter.updateItems(true, response.getList());
        if (response.getTotal() > commentAdapter.getItems().size()) {
            pageNum = 2;
        } else {
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close_pop == id) {
            dismiss();
        } else if (R.id.tv_comment == id) {
            showReplyDialog("", "", "");
        }
    }

    /**
     * Praise changes posted on the EventBus go through the same row updates as direct praise
     * results; the 0 position is ignored by both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentPraiseEvent(CommentPraiseEvent event) {
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId());
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews so it exists before any reply request is made.
        openTime = System.currentTimeMillis();
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        dialog.setContentView(rootView);
        // The sheet container is made transparent so only the inflated layout's own background
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // Arguments are read before initViews, which uses contentId, isComment and isShield.
        readArguments();
        initViews();
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        // The behavior comes from the sheet container that setContentView placed rootView into, so
        // this must run after setContentView.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rootView.getParent());
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // The sheet is 60% of the display height; for example 2000 px gives 1200 px.
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        rootView.setLayoutParams(params);
        this.behavior = behavior;
        return dialog;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, CommentBottomSheet.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        // The isRegistered check keeps unregister from running when the sheet was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void praiseSuccess(int praiseCount, int position, String itemId) {
        // Same as delPraiseSuccess, but marks each matching row as praised.
        for (int i2 = 0; i2 < commentAdapter.getItems().size(); i2++) {
            CommentBean item = (CommentBean) commentAdapter.getItems().get(i2);
            if (!TextUtils.equals(item.getId(), itemId)) continue;
            item.setPraiseNum(praiseCount);
            item.setIsPraise(1);
            recyclerAdapter.notifyItemChanged(recyclerAdapter.getAdapterPosition(false, i2), 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(CommentBean bean) {
        if (commentAdapter.getCommentPopHolder() != null) {
            commentAdapter.getCommentPopHolder().setItemActionListener(this);
        }
    }

    /**
     * Requests the page held in pageNum, which stays 1 only until the first non-empty page
     * arrives.
     */
    public void loadFirstPage() {
        requestFirstComments("");
    }

    /**
     * keyword is not sent; the request uses only contentId, PAGE_SIZE and the current pageNum.
     */
    public void requestFirstComments(String keyword) {
        GetFirstCommentListParams params = new GetFirstCommentListParams();
        params.setId(contentId);
        params.setPageSize(PAGE_SIZE);
        params.setPageNum(pageNum);
        presenter.requestNormalComments(params);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void addCommentSuccess(String message) {
        ToastUtils.show(message);
    }

    /**
     * Receives the number of comments added during the session when the sheet is dismissed.
     */
    public interface DismissListener {
        void onDismissWithCount(int commentCount);
    }

    // Collapses the sheet as soon as the user starts dragging it.
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
}
