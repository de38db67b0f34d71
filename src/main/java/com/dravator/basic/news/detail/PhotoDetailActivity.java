/*
 * initView2 reads the intent extras and either shows the pictures at once or, for a picture
 * article, requests its detail first. handleNewsDetailResult then stores the article, falls back
 * to its cover when no pictures were passed, fills the bottom bar and calls showPictures.
 * currentIndex is shared by the page listener, showIndex and savePicture, so the counter and the
 * saved picture follow the page on screen. Tap and long-press events arrive through EventBus on
 * the main thread, which isEventBus() turns on. The article field gates praise, comments and the
 * bottom title; commentManager exists only in article mode and is destroyed with the activity.
 */
package com.dravator.basic.news.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ImageUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.comment.CommentManager;
import com.dravator.basic.core.widget.BottomBar;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.PhotoClickEvent;
import com.dravator.basic.dao.model.events.PhotoLongClickEvent;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.news.NewsDetailPresenter;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.fragment.PhotoDetailFragment;
import com.dravator.basic.news.widget.PhotoBottomLayout;
import com.dravator.basic.news.widget.ViewPagerFixed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen picture set. "picString" (comma-separated URLs) opens at "photo_index"; with
 * "mPhotoType" 1 the picture article "mArticleId" is loaded, its title and description are shown
 * under the pictures and it can be praised and commented. A tap on a picture shows or hides the
 * bars; a long press or the save button saves the picture shown. "isBottomNumShow" moves the
 * counter into the bottom text.
 */
@Route(path = "/news/photoDetail")
public class PhotoDetailActivity extends BaseActivity<NewsDetailPresenter> implements DetailWrapper.View, CommentManager.AddCommentListener {

    ImageButton leftBtn;
    ViewPagerFixed viewpager;
    TextView tvNum;
    TextView tvSavePic;
    PhotoBottomLayout bottomContainer;
    RelativeLayout ll_detail_comment;
    LottieAnimationView lottieAnimationView;
    BottomBar mBottomBar;
    RelativeLayout topLayout;
    ImageView right_btn;

    /**
     * Picture URLs in display order. The list is filled once, from picString or with the cover in
     * article mode, and never cleared, so the adapter's count stays valid.
     */
    private final List<String> pictures = new ArrayList<>();
    /**
     * Article mode needs 1 here together with a non-empty articleId; any other value, default 0,
     * shows only the given pictures.
     */
    private int photoType;
    private String articleId;
    private boolean bottomNumShow;
    /**
     * Zero-based page on screen: starts at photo_index, is clamped in showPictures and then
     * follows onPageSelected.
     */
    private int currentIndex;
    /**
     * Starts true to match the visible layout; each photo tap flips it.
     */
    private boolean barsShown = true;
    /**
     * Null until a detail result with an article arrives; every article-dependent action checks it
     * first.
     */
    private ArticleDetailResult article;
    private CommentManager commentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    protected void initView2() {
        photoType = getIntent().getIntExtra("mPhotoType", 0);
        articleId = getIntent().getStringExtra("mArticleId");
        bottomNumShow = getIntent().getBooleanExtra("isBottomNumShow", false);
        currentIndex = getIntent().getIntExtra("photo_index", 0);
        String picString = getIntent().getStringExtra("picString");
        // A missing or empty picString leaves the list empty. "a,b" gives two URLs, and so does
        // "a,b," because String.split drops trailing empty strings.
        if (!TextUtils.isEmpty(picString)) {
            pictures.addAll(Arrays.asList(picString.split(",")));
        }
        // Keeps currentIndex and the counter in step with swipes. showPictures calls showIndex
        // itself, because setCurrentItem to the page already current, such as 0, reports no
        // selection.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                showIndex();
            }
        });
        lottieAnimationView.setVisibility(View.GONE);
        right_btn.setVisibility(View.GONE);
        // The pager stays empty until the detail answers. A failed request or a result without an
        // article leaves it empty, showing only the error toast if any.
        if (photoType == 1 && !TextUtils.isEmpty(articleId)) {
            ll_detail_comment.setVisibility(View.VISIBLE);
            mBottomBar.setCollectVisible(false);
            mBottomBar.setShareVisible(false);
            mBottomBar.setBottomClickListener(new ArticleBottomListener());
            commentManager = new CommentManager(activity);
            commentManager.setAddCommentListener(this);
            NewsDetailParams params = new NewsDetailParams();
            params.setId(articleId);
            params.setContentType(2);
            presenter.requestNewsDetailResult(params);
        } else {
            ll_detail_comment.setVisibility(View.GONE);
            showPictures();
        }
    }

    private void showPictures() {
        // getItem reads pictures at call time, so the list must not change while this adapter is
        // set. Only the current page's fragment is resumed; neighbours stay started.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                PhotoDetailFragment fragment = new PhotoDetailFragment();
                Bundle args = new Bundle();
                args.putString("photo_detail_imgsrc", pictures.get(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return pictures.size();
            }
        });
        // An out-of-range photo_index falls back to the first picture, for example 7 or -1 with
        // five pictures. With no pictures it becomes 0 and the pager shows nothing.
        if (currentIndex < 0 || currentIndex >= pictures.size()) {
            currentIndex = 0;
        }
        // false jumps straight to the page without a scroll animation.
        viewpager.setCurrentItem(currentIndex, false);
        showIndex();
    }

    /** "2/5" for the second of five, on top or, with isBottomNumShow, before the bottom text. */
    private void showIndex() {
        // Empty when there are no pictures, so "1/0" never shows; the third of five reads "3/5".
        String index = pictures.isEmpty() ? "" : (currentIndex + 1) + "/" + pictures.size();
        // A loaded article also moves the counter to the bottom, joined to its title as "3/5
        // Title" above the description. Without a title it shows only "3/5".
        if (bottomNumShow || article != null) {
            tvNum.setVisibility(View.GONE);
            String title = article == null ? "" : article.getTitle();
            String desc = article == null ? "" : article.getDescription();
            bottomContainer.setText(TextUtils.isEmpty(title) ? index : index + "  " + title, desc);
        } else {
            tvNum.setText(index);
        }
    }

    /**
     * Finishes on the back button and saves on the save button; any other view id is ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.tv_save) {
            savePicture();
        }
    }

    private void savePicture() {
        // Skips an empty list or a stale index before reading pictures.
        if (currentIndex < 0 || currentIndex >= pictures.size()) {
            return;
        }
        // Loads the current URL as a Bitmap and saves it only once the bitmap is ready, so a
        // failed load saves nothing. A page change during the load does not change which picture
        // is saved.
        ImageLoader.loadImage(Bitmap.class, 1, this, pictures.get(currentIndex), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ImageUtils.saveBitmap(PhotoDetailActivity.this, resource);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoClick(PhotoClickEvent event) {
        // Each tap flips all bars together. The comment bar joins in only when an article is
        // loaded, so outside article mode it stays hidden.
        barsShown = !barsShown;
        int visibility = barsShown ? View.VISIBLE : View.GONE;
        topLayout.setVisibility(visibility);
        bottomContainer.setVisibility(visibility);
        if (article != null) {
            ll_detail_comment.setVisibility(visibility);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoLongClick(PhotoLongClickEvent event) {
        savePicture();
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        // A null result or one without an article leaves article null and returns before anything
        // is shown.
        article = result == null ? null : result.getArticleDetailResult();
        if (article == null) {
            return;
        }
        // The detail holds no picture list: the article's cover stands for its set.
        if (pictures.isEmpty() && !TextUtils.isEmpty(article.getMCoverImg())) {
            pictures.add(article.getMCoverImg());
        }
        mBottomBar.setPraiseInfo(article.getPraiseCount(), article.getIsPraise(), 1);
        mBottomBar.setCommentInfo(article.getCommentCount(), false, 0, article.getIsComment());
        // Called after article is set, so the first showIndex already carries the title and
        // description.
        showPictures();
    }

    @Override
    public void handleAddPraise(NewsPraiseBean response) {
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean response) {
    }

    @Override
    public void handleAddCollect(CommonResponse commonResponse) {
    }

    @Override
    public void handleCancelCollect(CommonResponse commonResponse) {
    }

    @Override
    public void handleRelatedContent(NewsContentResult result) {
    }

    @Override
    public void handleFollowMedia(CommonResponse response) {
    }

    @Override
    public void handleDelMedia(CommonResponse response) {
    }

    @Override
    public void handleError(boolean showEmpty, String msg, int code, String defaultMsg) {
        // Shows the server message, or defaultMsg when that message is null or empty.
        ToastUtils.show(TextUtils.isEmpty(msg) ? defaultMsg : msg);
    }

    @Override
    public void setPresenter(DetailWrapper.Presenter presenter) {
    }

    @Override
    public void addCommentFailure(int code, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addCommentSuccess(String msg, CommentBean bean, String replyId) {
        ToastUtils.show(msg);
        // Counts the new comment locally, for example 12 becomes 13, instead of reloading the
        // detail.
        article.setCommentCount(article.getCommentCount() + 1);
        mBottomBar.setCommentNum(article.getCommentCount());
    }

    @Override
    public void addCommentSuccess(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only article mode creates a manager. Setting the field to null prevents a second
        // destroy.
        if (commentManager != null) {
            commentManager.destroy();
            commentManager = null;
        }
    }

    /** The article's comments, as the news and video detail pages open them. */
    private void openCommentList() {
        // Packs the loaded article with its comment flag, shield flag and total for the comment
        // page. Both callers check article first, because every getter here needs it.
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setArticleDetailResult(article);
        commentActionBean.setId(article.getId());
        commentActionBean.setIsComment(article.getIsComment());
        commentActionBean.setIsShield(article.getIsShield());
        commentActionBean.setCommentTotal(article.getCommentCount());
        NewsRouter.openNewsComments(commentActionBean, activity, null);
    }

    /** The bottom bar of a picture article: praise, its comments and a new comment. */
    private class ArticleBottomListener implements BottomBar.BottomClickListener {
        @Override
        public void commentIconListener() {
            if (article != null) {
                openCommentList();
            }
        }

        @Override
        public void skipToCommentList() {
            if (article != null) {
                openCommentList();
            }
        }

        /** Login first, then a bound phone, then non-empty text, as the news detail page sends. */
        @Override
        public void addCommentListener(String comment) {
            // Before the detail arrives there is nothing to comment on, so input is dropped
            // silently.
            if (article == null) {
                return;
            }
            if (!UserInfoManager.getInstance().isLoggedIn()) {
                NewsRouter.openLogin(activity);
            } else if (!UserInfoManager.getInstance().isPhoneBound()) {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            } else if (TextUtils.isEmpty(comment)) {
                ToastUtils.show(getString(R.string.comment_empty_prompt));
            } else {
                AddCommentParams addCommentParams = new AddCommentParams();
                addCommentParams.setTxt(comment);
                // The comment targets the articleId from the intent, with empty first-comment and
                // reply ids. The outcome comes back through addCommentSuccess or addCommentFailure
                // on this activity.
                addCommentParams.setContentId(articleId);
                addCommentParams.setFirstCommentId("");
                addCommentParams.setReplyId("");
                commentManager.addNormalComment(addCommentParams);
            }
        }

        @Override
        public void collectClickListener(int isCollect) {
        }

        @Override
        public void praiseClickListener(int isPraise) {
            // When NewsRouter.isNotLoggedIn() is true, or no article is loaded, nothing is sent
            // and the bar is left unchanged.
            if (NewsRouter.isNotLoggedIn() || article == null) {
                return;
            }
            NewsAddPraiseParams params = new NewsAddPraiseParams();
            params.setId(articleId);
            int count = article.getPraiseCount();
            // isPraise is the state before the tap: 1 means already praised, so the tap cancels.
            // The count and flag change at once, for example 10 and praised becomes 9 and not
            // praised, without waiting for the response.
            if (isPraise == 1) {
                presenter.cancelPraise(params);
                article.setPraiseCount(count - 1);
                article.setIsPraise(0);
            } else {
                presenter.addPraise(params);
                article.setPraiseCount(count + 1);
                article.setIsPraise(1);
            }
            mBottomBar.setPraiseInfo(article.getPraiseCount(), article.getIsPraise(), 1);
        }

        @Override
        public void share() {
        }
    }
}
