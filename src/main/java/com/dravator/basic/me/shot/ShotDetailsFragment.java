/*
 * Fills the page for one shot id. The id comes in through the arguments. initData sends the shot
 * request and the comment request one after the other, and their answers arrive in either order
 * through handleShotDetails, handleShotComments or handleError. Each answer updates only its own
 * views, plus the host activity's empty view and share button, which are reached only when the
 * host is ShotDetailsActivity. A comment sent from the dialog does not touch the list; its success
 * fetches the whole list again.
 */
package com.dravator.basic.me.shot;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.adapter.CommentAdapter;
import com.dravator.basic.core.adapter.PhotoGridAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.core.widget.ReplyDialog;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.shot.RequestShotDetailsLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.CommentBean;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ImageInfo;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.presenter.shot.ShotDetailsPresenter;
import com.dravator.basic.dao.wrapper.shot.ShotDetailsWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ShotLayoutCommentBinding;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * Body of ShotDetailsActivity: loads one shot through ShotDetailsPresenter and shows it with its
 * pictures (or its video, which the activity's VideoManager runs) and its comments; the bar at the
 * bottom sends a comment. The activity's empty layout and share button follow the shot's result.
 */
public class ShotDetailsFragment extends BaseFragment implements ShotDetailsWrapper.View {

    /**
     * Key written by newInstance and read back by initBundle, so the id survives the fragment
     * being recreated from its arguments.
     */
    private static final String SHOT_ID = "SHOT_ID";

    private String shotId;
    /**
     * Stays null until handleShotDetails succeeds; setShare relies on that to do nothing before
     * the shot has loaded.
     */
    private ShotBean shotBean;
    private ShotDetailsWrapper.Presenter presenter;
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;
    private TextView visitView;
    private NineGridView picturesView;
    private XYVideoPlayer videoView;
    private ShotLayoutCommentBinding commentBinding;
    private CommentAdapter<CommentBean> commentAdapter;

    public static ShotDetailsFragment newInstance(String shotId) {
        ShotDetailsFragment fragment = new ShotDetailsFragment();
        // The id is written into the arguments bundle rather than a field, so initBundle finds it
        // again.
        fragment.getArguments().putString(SHOT_ID, shotId);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shot_detail;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        shotId = bundle.getString(SHOT_ID);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        titleView = findViewById(R.id.shot_detail_title);
        timeView = findViewById(R.id.shot_detail_time);
        visitView = findViewById(R.id.shot_detail_visit);
        contentView = findViewById(R.id.shot_detail_content);
        picturesView = findViewById(R.id.shot_detail_pictures);
        videoView = findViewById(R.id.shot_detail_video);
        // The comment area is an included layout, bound through its generated binding from the
        // container view.
        commentBinding = ShotLayoutCommentBinding.bind(findViewById(R.id.rl_comment_list));
        commentBinding.tvNoComment.setText(R.string.error_no_comment);
        commentAdapter = new CommentAdapter<>(getContext());
        commentAdapter.setCommentType(CommentAdapter.TYPE_SHOT);
        commentBinding.recyclerviewComment.setLayoutManager(new LinearLayoutManager(getContext()));
        commentBinding.recyclerviewComment.setAdapter(new LRecyclerViewAdapter(commentAdapter));
        // The list has no paging: pull-to-refresh and load-more are off, so it shows the single
        // page the comment request returns.
        commentBinding.recyclerviewComment.setPullRefreshEnabled(false);
        commentBinding.recyclerviewComment.setLoadMoreEnabled(false);
        // With nested scrolling off, the list does not scroll on its own inside the page.
        commentBinding.recyclerviewComment.setNestedScrollingEnabled(false);
        findViewById(R.id.shot_detail_write_comment).setOnClickListener(v -> showCommentDialog());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A presenter handed in through setPresenter is kept; one is built here only if none was
        // set.
        if (presenter == null) {
            presenter = new ShotDetailsPresenter(getContext(), this);
        }
        ShotDetailsParams params = new ShotDetailsParams();
        params.getMap().put("id", shotId);
        presenter.requestShotDetails(params);
        // The comments are requested without waiting for the shot, so they can show even when the
        // shot fails.
        requestComments();
    }

    private void requestComments() {
        ShotCommentListParams params = new ShotCommentListParams();
        params.getMap().put("shotId", shotId);
        presenter.requestShotCommentList(params);
    }

    private void showCommentDialog() {
        // A signed-out user is sent to login and no dialog opens; after logging in, they must tap
        // the bar again.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            NewsRouter.openLogin(getActivity());
            return;
        }
        ReplyDialog replyDialog = new ReplyDialog(getActivity(), null);
        replyDialog.setReplyListener((view, content) -> {
            AddShotCommentParams params = new AddShotCommentParams();
            params.getMap().put("shotId", shotId);
            params.getMap().put("content", content);
            // The reply text goes out as is; addShotCommentSuccess later refreshes the list.
            presenter.addShotComment(params);
        });
        replyDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and cleared so it is not reused after the fragment is gone.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void setPresenter(ShotDetailsWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isNetworkError, String logicName, int errorCode, String errorMsg) {
        // Only a shot that didn't load empties the page; a comment that failed leaves it as it is.
        if (RequestShotDetailsLogic.class.getName().equals(logicName)) {
            showEmptyView(1);
            showShareBtn(false);
        }
        // Every failure is toasted, including a failed comment list or a failed comment post.
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void handleShotDetails(ShotBean shotBean) {
        // Kept for setShare, which builds its share info from this bean.
        this.shotBean = shotBean;
        titleView.setText(shotBean.getTitle());
        timeView.setText(shotBean.getCreatetime());
        // The visit count is turned into text here before it is set on the view.
        visitView.setText(String.valueOf(shotBean.getVisitCount()));
        contentView.setText(shotBean.getContent());
        showFiles(shotBean.getFileList());
        // A loaded shot clears the activity's empty view (type 4) and turns sharing on; a failure
        // uses type 1 and turns it off.
        showEmptyView(4);
        showShareBtn(true);
    }

    /** Pictures (fileType 1, as ShotListHolder reads the first file) go to the grid, else the first file plays as a video. */
    private void showFiles(List<ImageInfo> fileList) {
        if (fileList == null || fileList.isEmpty()) {
            return;
        }
        // Only the first file's type decides. In a mixed list, every file goes to the grid if the
        // first is a picture; otherwise only the first file plays.
        if (fileList.get(0).getFileType() == 1) {
            picturesView.setVisibility(View.VISIBLE);
            picturesView.setAdapter(new PhotoGridAdapter(getContext(), fileList, false));
            if (fileList.size() == 1) {
                ImageInfo info = fileList.get(0);
                // A single picture keeps its own shape, for example 1080 by 720 gives 1.5. A width
                // or height of 0 or less falls back to 1, which also avoids dividing by zero.
                picturesView.setSingleImageRatio(info.getImgW() > 0 && info.getImgH() > 0 ? (float) info.getImgW() / info.getImgH() : 1f);
            }
            picturesView.setDetailed(true);
        } else {
            // The same path serves as the cover image and as the video source; any later files are
            // ignored.
            String path = fileList.get(0).getPath();
            videoView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(4, getContext(), videoView.getmCoverImage(), path,
                    R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
            videoView.setUpLazy(path, true, null, null, "");
            // The inline player's back button is hidden, and its fullscreen button opens a
            // fullscreen window.
            videoView.getBackButton().setVisibility(View.GONE);
            videoView.getFullscreenButton().setOnClickListener(v -> videoView.startWindowFullscreen(getContext(), false, true));
        }
    }

    @Override
    public void handleShotComments(CommentResponse response) {
        List<CommentBean> comments = response.getList();
        // A null or empty list shows the no-comment text in place of the list.
        boolean none = comments == null || comments.isEmpty();
        commentBinding.tvNoComment.setVisibility(none ? View.VISIBLE : View.GONE);
        commentBinding.recyclerviewComment.setVisibility(none ? View.GONE : View.VISIBLE);
        // The adapter receives the answer's full list each time, which is how a newly posted
        // comment appears after requestComments.
        commentAdapter.updateItems(true, comments);
    }

    @Override
    public void addShotCommentSuccess() {
        // The answer carries no comment: the list is asked for again and shows it.
        requestComments();
    }

    /** Share sheet for the loaded shot; nothing to share before it has loaded. */
    public void setShare() {
        // Also returns when the fragment is no longer attached, since the share sheet needs an
        // activity.
        if (shotBean == null || getActivity() == null) {
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        // Only the id and the title are put into the share info.
        shareInfo.setId(shotBean.getId());
        shareInfo.setShareTitle(shotBean.getTitle());
        ShareHelper.getInstance().showDefaultShare(getActivity(), shareInfo);
    }

    private void showEmptyView(int errorType) {
        // Under any other host, the empty-view and share-button calls do nothing.
        if (getActivity() instanceof ShotDetailsActivity) {
            ((ShotDetailsActivity) getActivity()).showEmptyView(errorType);
        }
    }

    private void showShareBtn(boolean isShow) {
        if (getActivity() instanceof ShotDetailsActivity) {
            ((ShotDetailsActivity) getActivity()).showShareBtn(isShow);
        }
    }
}
