/*
 * A bottom sheet listing a content item's comments, with paging, likes, top-level comments and
 * replies. onCreateDialog reads the arguments, builds the list and creates a CommentManager that
 * calls back into this class for loaded pages, child-reply pages, posting results and like
 * changes. State shared across these callbacks drives the flow: mPage for top-level paging,
 * childCommentBeans for per-parent reply paging, isReply to choose the kind of post, and
 * totalCount for the caller. When the shield flag is 1 it shows an empty message and does not
 * request comments. On dismiss it reports totalCount through CommentCountListener.
 */
package com.dravator.basic.core.widget.comment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CommentAdapter2;
import com.dravator.basic.core.holder.NewsMCommentPopHolder;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.subscribe.ChildCommentClickBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentListDialog extends BottomSheetDialogFragment implements View.OnClickListener, CommentManager.MCommentListener, CommentManager.MAddCommentListener, NewsMCommentPopHolder.CommentActionListener, CommentManager.PraiseListener {

    /**
     * Wrapped by wrapAdapter. Item indices in adapter are shifted when notifying through the
     * wrapper.
     */
    private LRecyclerView recyclerView;
    protected LRecyclerViewAdapter wrapAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    private CommentAdapter2 adapter;
    private View rootView;
    private ImageView closeButton;
    private BottomSheetBehavior behavior;
    private CommentCountListener dismissListener;
    private RelativeLayout commentLayout;
    private EmptyLayout emptyLayout;
    private CommentManager presenter;
    public static String KEY_ID = "ID";
    public static String KEY_IS_SHIELD = "isShield";
    public static String KEY_IS_COMMENT = "isComment";
    public static String KEY_PAGE_INFO = "PageInfoBean";
    public static String KEY_TOTAL = "total";
    private String contentId;
    /**
     * Set when the dialog is built and sent as the timestamp on every child-reply page request.
     * That gives every reply page of this session the same reference time.
     */
    private long startTime;
    /**
     * 0 hides the comment input bar. The value is also passed to the adapter to control like
     * display.
     */
    private int commentFlag;
    /**
     * 1 means comments are shielded. No comments are loaded, and posted comments are not inserted
     * into the list.
     */
    private int shieldFlag;
    /**
     * Written just before each reply dialog opens and read when that dialog submits, so it picks
     * between a reply and a top-level comment.
     */
    private boolean isReply;
    /**
     * Set from each page response's total and raised by one for each successful post. It is
     * reported on dismiss.
     */
    private int totalCount;
    private final int pageSize = 10;
    /**
     * Next top-level page to fetch, starting at 1. It only advances in handleMComments when a page
     * brings items, or is set by appendComments.
     */
    private int mPage = 1;
    /**
     * One tracker per parent comment id, holding the next reply page to fetch. Cleared on dismiss.
     */
    private List<ChildCommentClickBean> childCommentBeans = new ArrayList<>();
    private PageInfoBean pageInfo;

    /**
     * isComment and isShield are int flags read back by readArguments. pageInfoBean may be null;
     * sendComment then skips page tracking.
     */
    public static CommentListDialog newInstance(String contentId, int isComment, int isShield, PageInfoBean pageInfoBean) {
        CommentListDialog dialog = new CommentListDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, contentId);
        bundle.putInt(KEY_IS_COMMENT, isComment);
        bundle.putInt(KEY_IS_SHIELD, isShield);
        bundle.putParcelable(KEY_PAGE_INFO, pageInfoBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Without arguments every field keeps its default: null ids, 0 flags, which shows the input
     * bar hidden and comments unshielded.
     */
    private void readArguments() {
        if (getArguments() == null) {
            return;
        }
        Bundle arguments = getArguments();
        this.contentId = arguments.getString(KEY_ID);
        this.commentFlag = arguments.getInt(KEY_IS_COMMENT);
        this.shieldFlag = arguments.getInt(KEY_IS_SHIELD);
        this.pageInfo = arguments.getParcelable(KEY_PAGE_INFO);
    }

    /**
     * Requires readArguments first, since the flags chosen here come from the arguments. Paging
     * resets to page 1. Pull-to-refresh is off, so more items only arrive through load-more, which
     * requests page mPage.
     */
    private void initView() {
        mPage = 1;
        itemDecoration = ItemDecorationUtils.createListDivider(requireContext());
        recyclerView = rootView.findViewById(R.id.rlv_comment);
        commentLayout = rootView.findViewById(R.id.rl_comment);
        closeButton = rootView.findViewById(R.id.iv_close_pop);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        rootView.findViewById(R.id.tv_comment).setOnClickListener(this);
        // At the top of the list the parent may intercept touches, so the sheet can be dragged.
        // Anywhere else the list keeps the gesture and scrolls. Returning false lets the list
        // handle the event normally.
        recyclerView.setOnTouchListener((view, event) -> {
            if (!recyclerView.canScrollVertically(-1)) {
                recyclerView.requestDisallowInterceptTouchEvent(false);
            } else {
                recyclerView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new CommentAdapter2<>(getContext());
        adapter.setCommentType(24);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapAdapter);
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setPullRefreshEnabled(false);
        closeButton.setOnClickListener(this);

        commentLayout.setVisibility(commentFlag == 0 ? View.GONE : View.VISIBLE);
        adapter.setShowPraise(commentFlag);
        // The manager is given this class as its comment, posting and like listener, so every
        // network result comes back through the callbacks below.
        presenter = new CommentManager(getActivity());
        presenter.setMCommentListener(this);
        presenter.setMAddCommentListener(this);
        presenter.setPraiseListener(this);
        if (shieldFlag == 1) {
            emptyLayout.showEmptyMessage(10, getString(R.string.error_no_comment));
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestComments();
        }
    }


    /**
     * Re-requests with the current mPage, which handleMComments has already moved to the next
     * page.
     */
    private void loadMore() {
        reloadComments();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, com.dravator.basic.common.R.style.Theme_Dialog_BottomSheet);
    }

    /**
     * Registers with EventBus here, and onDestroyView unregisters it. The sheet content is set to
     * 60 percent of the screen height, for example 1200 px on a 2000 px screen.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = View.inflate(getContext(), R.layout.layout_news_comment, null);
        bottomSheetDialog.setContentView(rootView);
        View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        readArguments();
        initView();
        EventBus.getDefault().register(this);
        View parent = (View) rootView.getParent();
        behavior = BottomSheetBehavior.from(parent);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        rootView.setLayoutParams(params);
        return bottomSheetDialog;
    }

    /**
     * Stops the manager and drops the EventBus registration when the view goes away. The
     * registration check avoids unregistering twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (R.id.iv_close_pop == i) {
            dismiss();
        } else if (R.id.tv_comment == i) {
            isReply = false;
            showReplyDialog("", "", "");
        }
    }

    public void reloadComments() {
        requestComments();
    }

    /**
     * The ids are captured by the lambda and sent with the text when the user submits. isReply is
     * read only at that later moment.
     */
    private void showReplyDialog(String name, String firstCommentId, String parentId) {
        ReplyDialog dialog = new ReplyDialog(getContext(), name);
        dialog.setReplyListener((view, content) -> sendComment(firstCommentId, content, parentId));
        dialog.show();
    }


    public interface CommentCountListener {
        void onCountChanged(int count);
    }

    /**
     * Toggles the like: a comment with isPraise 0 gets a like request, any other value a removal.
     * The result arrives in praiseSuccess or delPraiseSuccess.
     */
    @Override
    public void onCommentClick(int position, MNewsCommentResponse data) {
        MCommentPraiseParams params = new MCommentPraiseParams();
        params.setLevel(data.getLevel());
        params.setId(data.getId());
        presenter.setMCommentPraise(data.getIsPraise() == 0, params);
    }

    /**
     * Replying to a top-level comment uses its id as both the reply target and the top-level
     * comment id.
     */
    @Override
    public void onContentClick(int position, MNewsCommentResponse data) {
        isReply = true;
        showReplyDialog(data.getUserName(), data.getId(), data.getId());
    }


    /**
     * Replying to a nested reply targets that reply's id, while the top-level id comes from the
     * parent item at parentPosition. Example: reply r7 under comment c3 sends r7 as replyId and c3
     * as firstCommentId.
     */
    @Override
    public void onChildClick(int parentPosition, int position, MNewsCommentResponse data) {
        MNewsCommentResponse parentComment = (MNewsCommentResponse) adapter.getItems().get(parentPosition);
        isReply = true;
        showReplyDialog(data.getUserName(), data.getId(), parentComment.getId());
    }

    /**
     * Loads the next page of replies for parent id. It reuses that parent's tracker if one exists,
     * or else creates and stores a new one. The page number sent is the tracker's pageNo, which
     * handleMChildComments advances after a page is merged.
     */
    @Override
    public void onRetryClick(int position, String id) {
        isReply = true;
        ChildCommentClickBean childCommentClickBean = null;
        if (childCommentBeans.size() > 0) {
            boolean has = false;
            for (int i = 0; i < childCommentBeans.size(); i++) {
                if (TextUtils.equals(childCommentBeans.get(i).parentId, id)) {
                    has = true;
                    childCommentClickBean = childCommentBeans.get(i);
                    break;
                }
            }
            if (!has) {
                childCommentClickBean = new ChildCommentClickBean(id, 1, position);
                childCommentBeans.add(childCommentClickBean);
            }
        } else {
            childCommentClickBean = new ChildCommentClickBean(id, 1, position);
            childCommentBeans.add(childCommentClickBean);
        }

        MQueryChildCommentsParams params = new MQueryChildCommentsParams();
        params.setPageSize(childCommentClickBean.pageSize);
        params.setPageNum(childCommentClickBean.pageNo);
        params.setCurrentTimeMillis(startTime);
        params.setId(id);
        presenter.requestMChildComments(params);
    }

    /**
     * Only top-level items are searched, so a liked nested reply finds no match here. Payload 2
     * asks the wrapper for a partial rebind of that row.
     */
    @Override
    public void praiseSuccess(int praiseNum, int level, String id) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MNewsCommentResponse data = (MNewsCommentResponse) adapter.getItems().get(i);
            if (TextUtils.equals(data.getId(), id)) {
                data.setPraiseNum(praiseNum);
                data.setIsPraise(1);
                wrapAdapter.notifyItemChanged(wrapAdapter.getAdapterPosition(false, i), 2);
            }

        }
    }

    /**
     * Mirror of praiseSuccess. It stores the server count and clears the liked flag.
     */
    @Override
    public void delPraiseSuccess(int praiseNum, int level, String id) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MNewsCommentResponse data = (MNewsCommentResponse) adapter.getItems().get(i);
            if (TextUtils.equals(data.getId(), id)) {
                data.setPraiseNum(praiseNum);
                data.setIsPraise(0);
                wrapAdapter.notifyItemChanged(wrapAdapter.getAdapterPosition(false, i), 2);
            }

        }
    }

    /**
     * Under shielding only the toast shows. Otherwise the new comment goes to the top of the list,
     * and an empty list first swaps the empty view for the list. A response with an empty id is
     * not inserted.
     */
    @Override
    public void addMCommentSuccess(String msg, MNewsCommentResponse data) {
        ToastUtils.show(msg);
        if (shieldFlag == 1) {
            return;
        }
        if (!TextUtils.isEmpty(data.getId())) {
            if (adapter.getItems().isEmpty()) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            }
            totalCount++;
            adapter.addItemAt(0, data);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * The count rises even if no loaded item matches parentId. On a match the reply is prepended
     * to that parent's child list and childNum rises by one, so later reply paging compares
     * against the new total.
     */
    @Override
    public void addMChildCommentSuccess(String msg, String parentId, MNewsCommentResponse data) {
        ToastUtils.show(msg);
        totalCount++;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MNewsCommentResponse model = (MNewsCommentResponse) adapter.getItems().get(i);
            if (TextUtils.equals(model.getId(), parentId)) {
                List<MNewsCommentResponse> temp = model.getList();
                int childNum = model.getChildNum() + 1;
                temp.add(0, data);
                model.setList(temp);
                model.setChildNum(childNum);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Clearing the trackers makes reply paging start from page one next time. The caller receives
     * the count including comments posted in this session.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (!childCommentBeans.isEmpty()) {
            childCommentBeans.clear();
        }

        if (dismissListener != null) {
            dismissListener.onCountChanged(totalCount);
        }

    }


    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View sheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(@NonNull View sheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {

                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    };

    @Override
    public void addMCommentFailure(int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addMCommentSuccess(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Load-more stays on only while more pages exist. Example: pages 3 with mPage 1 enables it,
     * and after the third page mPage 3 is not below 3, so it turns off. The first page replaces
     * the list, and later pages append. An empty page leaves mPage unchanged and shows the empty
     * message only when nothing is loaded.
     */
    @Override
    public void handleMComments(MNewsCommentListResponse responseList) {
        recyclerView.refreshComplete(10);
        recyclerView.setLoadMoreEnabled(responseList.getPages() > mPage);
        totalCount = responseList.getTotal();
        if (responseList.getList() != null && responseList.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            adapter.updateItems(mPage == 1, responseList.getList());
            mPage++;
        } else {
            if (adapter.getItemCount() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.showEmptyMessage(10, getString(R.string.error_no_comment));
            }
        }
    }

    @Override
    public void handleErrorMsg(int errCode, String errMsg) {
        ToastUtils.show(errMsg);
    }

    /**
     * The network-error view replaces the list only when nothing has loaded yet. A failed later
     * page keeps the loaded items and only shows the toast.
     */
    @Override
    public void handleRequestError(String msg, int code) {
        ToastUtils.show(msg);
        recyclerView.refreshComplete(10);
        if (adapter.getItems().size() <= 0) {
            // 第一个请求就请求失败
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * For the first reply page the first two entries of the response are dropped before merging.
     * New replies go just before the parent's last list entry, which stays at the end. Once the
     * entries before it reach childNum it is removed. Example: childNum 5 and a list of two
     * replies plus that entry (size 3): adding three gives size 6, and 6 minus 1 is at least 5, so
     * the last entry goes. The tracker then moves to the next page.
     */
    @Override
    public void handleMChildComments(MNewsCommentListResponse responseList, String replyId) {

        if (responseList.getList() == null) {
            return;
        }
        for (int index = 0; index < childCommentBeans.size(); index++) {
            ChildCommentClickBean clickBean = childCommentBeans.get(index);
            if (TextUtils.equals(clickBean.parentId, replyId)) {
                int position = findCommentPosition(replyId);
                if (position < 0) {
                    continue;
                }
                MNewsCommentResponse model = (MNewsCommentResponse) adapter.getItems().get(position);
                List<MNewsCommentResponse> temp = model.getList();
                if (clickBean.pageNo == 1) {
                    responseList.getList().remove(0);
                    responseList.getList().remove(0);
                }
                temp.addAll(temp.size() - 1, responseList.getList());
                if (temp.size() - 1 >= model.getChildNum()) {
                    temp.remove(temp.size() - 1);
                }
                model.setList(temp);
                adapter.notifyItemChanged(position);
                clickBean.pageNo += 1;
            }
        }

    }

    /**
     * Returns the index of the top-level item with this id, or -1 if it is not loaded.
     */
    private int findCommentPosition(String id) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (TextUtils.equals(((MNewsCommentResponse) adapter.getItems().get(i)).getId(), id)) {
                return i;
            }
        }
        return -1;
    }


    public void showDialog(FragmentManager manager) {
        this.show(manager, CommentListDialog.class.getSimpleName());
    }

    /**
     * Uses the current mPage and the fixed page size of 10. The response arrives in
     * handleMComments or an error callback.
     */
    public void requestComments() {
        MQueryCommentsParams params = new MQueryCommentsParams();
        params.setPageSize(pageSize);
        params.setPageNum(mPage);
        params.setId(contentId);
        presenter.requestMComments(params);
    }


    /**
     * A user who is not logged in is sent to login, and one without a bound phone to the
     * bind-phone screen. In both cases nothing is posted and the text is lost. Empty text only
     * shows a prompt. A reply sends firstCommentId as replyId and parentId as firstCommentId.
     * Tracking runs when the request is issued, before the result is known.
     */
    public void sendComment(String firstCommentId, String content, String parentId) {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(getContext());
        } else if (!UserInfoManager.getInstance().isPhoneBound()) {
            ARouter.getInstance().build("/me/bindPhone").navigation();
        } else {
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getContext().getString(R.string.comment_empty_prompt));
            } else {
                if (isReply) {
                    //回复
                    MAddChildCommentParams params = new MAddChildCommentParams();
                    params.setContent(content);
                    params.setContentId(contentId);
                    params.setReplyId(firstCommentId);
                    params.setFirstCommentId(parentId);
                    presenter.addMChildComment(params);
                } else {
                    MAddFirstCommentParams commentParams = new MAddFirstCommentParams();
                    commentParams.setContent(content);
                    commentParams.setContentId(contentId);
                    presenter.addMComment(commentParams);
                }
                if (pageInfo != null) {
                    StatisticsUtils.trackPage(pageInfo);
                }
                AnalyticsManager.getInstance().trackComment();
            }
        }


    }

    public void setDismissListener(CommentCountListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Fills the list from a page the caller already has, replacing current items. Example: total
     * 25 with 10 items sets mPage to 2, so load-more fetches page 2. Total 10 with 10 items turns
     * load-more off.
     */
    public void appendComments(MNewsCommentListResponse commentPageInfo) {
        adapter.updateItems(true, commentPageInfo.getList());
        if (commentPageInfo.getTotal() > adapter.getItems().size()) {
            mPage = 2;
        } else {
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    /**
     * On any comment event posted on the main thread, it re-attaches this dialog as the action
     * listener of the adapter's current pop holder, if one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setListener(MNewsCommentResponse oneCommentEvent) {
        if (adapter.getMCommentPopHolder() != null) {
            adapter.getMCommentPopHolder().setItemActionListener(this);
        }
    }

}
