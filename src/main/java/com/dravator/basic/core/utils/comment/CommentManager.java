/*
 * Routes comment and praise traffic between callers and a CommentPresenter for two families of
 * comments, the M-prefixed ones and the normal ones. Request and add methods forward straight to
 * the presenter. The presenter reports back through the CommentWrapper.View callbacks implemented
 * here, and each callback passes its result to whichever of five listener fields is set, or drops
 * it when that field is null. Errors arrive with a tag that is matched against logic class names
 * to choose the listener. Normal praise results bypass the listeners and go out on the default
 * EventBus instead, and destroy releases the presenter when the caller is done.
 */
package com.dravator.basic.core.utils.comment;

import android.app.Activity;
import android.text.TextUtils;

import app.analytics.AnalyticsManager;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.logic.news.AddCommentLogic;
import com.dravator.basic.dao.logic.news.GetFirstCommentListLogic;
import com.dravator.basic.dao.logic.news.NormalCommentChildLogic;
import com.dravator.basic.dao.logic.news.NormalCommentDelPraiseLogic;
import com.dravator.basic.dao.logic.news.NormalCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddChildCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MAddFirstCommentLogic;
import com.dravator.basic.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.dravator.basic.dao.logic.subscribe.MQueryCommentsLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.params.news.AddCommentParams;
import com.dravator.basic.dao.model.params.news.GetChildCommentListParams;
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams;
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams;
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;
import com.dravator.basic.dao.presenter.news.CommentPresenter;
import com.dravator.basic.dao.wrapper.news.CommentWrapper;
import events.CommentPraiseEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view; it keeps no result state of its own, only the activity for
 * string lookups and one optional listener for each kind of result.
 */
public class CommentManager implements CommentWrapper.View {
    /**
     * Created and started in the constructor and set to null by destroy; every request method
     * dereferences it, so none of them may be called after destroy.
     */
    private CommentPresenter presenter;
    private Activity activity;
    private AddCommentListener addCommentListener;
    private MAddCommentListener mAddCommentListener;
    private NormalCommentListener normalCommentListener;
    private MCommentListener mCommentListener;
    private PraiseListener praiseListener;

    private CommentManager() {

    }

    /**
     * The presenter gets this object as its view and is started at once, so callbacks can arrive
     * as soon as a request is made; listeners have to be set before requesting, or those results
     * are dropped.
     */
    public CommentManager(Activity activity) {
        this.activity = activity;
        this.presenter = new CommentPresenter(activity, this);
        this.presenter.start();
    }

    private void sendNormalPraise(NormalCommentPraiseParams params) {
        presenter.addNormalPraise(params);
    }

    private void sendNormalDelPraise(NormalCommentPraiseParams params) {
        presenter.delNormalPraise(params);
    }

    /**
     * Compares the fully qualified class name with the tag, so a tag matches only when it equals
     * what Class.getName returns; a null tag gives false.
     */
    private boolean isClassNamed(Class clazz, String tag) {
        return TextUtils.equals(clazz.getName(), tag);
    }

    public void addMChildComment(MAddChildCommentParams params) {
        presenter.addMChildComment(params);
    }

    public void addMComment(MAddFirstCommentParams params) {
        presenter.addMComment(params);
    }

    public void addMCommentPraise(MCommentPraiseParams params) {
        presenter.addMCommentPraise(params);
    }

    public void addNormalComment(AddCommentParams params) {
        presenter.addNormalComment(params);
    }

    public void delMCommentPraise(MCommentPraiseParams params) {
        presenter.delMCommentPraise(params);
    }

    /**
     * Both branches send a request, but only adding a praise is recorded by analytics, with
     * trackCommentPraiseDetail.
     */
    public void setMCommentPraise(boolean isPraise, MCommentPraiseParams params) {
        if (isPraise) {
            addMCommentPraise(params);
            AnalyticsManager.getInstance().trackCommentPraiseDetail();
        } else {
            delMCommentPraise(params);
        }
    }

    public void requestMChildComments(MQueryChildCommentsParams params) {
        presenter.requestMChildComments(params);
    }

    public void requestMComments(MQueryCommentsParams params) {
        presenter.requestMComments(params);
    }

    public void requestNormalChildComments(GetChildCommentListParams params) {
        presenter.requestNormalChildComments(params);
    }

    public void requestNormalComments(GetFirstCommentListParams params) {
        presenter.requestNormalComments(params);
    }

    /**
     * Left empty: the presenter is fixed by the constructor, so one passed in here is ignored.
     */
    @Override
    public void setPresenter(CommentWrapper.Presenter presenter) {

    }

    @Override
    public void handleAddMChildComment(MNewsCommentResponse response, MAddChildCommentParams params) {
        // Posted before the state check and even when no listener is set, so the AddIntegralEvent
        // goes out for every result this callback receives, whatever its state.
        EventBus.getDefault().post(new AddIntegralEvent(params.getContentId(), 0, 3));
        if (mAddCommentListener != null) {
            // State 1 sends the success string with the parent comment id and the response; any
            // other state falls to the one-argument addMCommentSuccess with the wait-check string,
            // the same call the first-level path uses.
            if (response.getState() == 1) {
                mAddCommentListener.addMChildCommentSuccess(activity.getResources().getString(R.string.string_comment_success), params.getFirstCommentId(), response);
            } else {
                mAddCommentListener.addMCommentSuccess(activity.getResources().getString(R.string.string_comment_wait_check));
            }
        }
    }

    @Override
    public void handleAddMComment(MNewsCommentResponse response, MAddFirstCommentParams params) {
        EventBus.getDefault().post(new AddIntegralEvent(params.getContentId(), 0, 3));
        if (mAddCommentListener != null) {
            if (response.getState() == 1) {
                mAddCommentListener.addMCommentSuccess(activity.getResources().getString(R.string.string_comment_success), response);
            } else {
                mAddCommentListener.addMCommentSuccess(activity.getResources().getString(R.string.string_comment_wait_check));
            }
        }
    }

    @Override
    public void handleAddMCommentPraise(CommentPraiseBean bean, int type, String commentId) {
        // The position passed on is always 0 and the type argument is not used; only the praise
        // count from the bean and the comment id reach the listener.
        if (praiseListener != null) {
            praiseListener.praiseSuccess(bean.getPraiseNum(), 0, commentId);
        }
    }

    @Override
    public void handleDelMCommentPraise(CommentPraiseBean bean, int position, String commentId) {
        // Unlike the add path, the position supplied by the presenter is forwarded as is.
        if (praiseListener != null) {
            praiseListener.delPraiseSuccess(bean.getPraiseNum(), position, commentId);
        }
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int code, String msg) {
        // The tag is tested against groups in order: the four praise logics go to praiseListener,
        // AddCommentLogic to addCommentListener, the two M query logics to mCommentListener, the
        // two normal list logics to normalCommentListener and the two M add logics to
        // mAddCommentListener. A tag that matches none of them, or a group whose listener is null,
        // is ignored, and isRefresh is not used.
        if (isClassNamed(MAddCommentPraiseLogic.class, tag) || isClassNamed(MDelCommentPraiseLogic.class, tag) ||
                isClassNamed(NormalCommentPraiseLogic.class, tag) || isClassNamed(NormalCommentDelPraiseLogic.class, tag)) {
            if (praiseListener != null) {
                praiseListener.handleErrorMsg(code, msg);
            }
        } else if (isClassNamed(AddCommentLogic.class, tag)) {
            if (addCommentListener != null) {
                addCommentListener.addCommentFailure(code, msg);
            }
        } else if (isClassNamed(MQueryCommentsLogic.class, tag) || isClassNamed(MQueryChildCommentsLogic.class, tag)) {
            if (mCommentListener != null) {
                // The query listeners take the message first and the code second, while the praise
                // and add listeners take the code first.
                mCommentListener.handleRequestError(msg, code);
            }
        } else if (isClassNamed(NormalCommentChildLogic.class, tag) || isClassNamed(GetFirstCommentListLogic.class, tag)) {
            if (normalCommentListener != null) {
                normalCommentListener.handleRequestError(msg, code);
            }
        } else if (isClassNamed(MAddChildCommentLogic.class, tag) || isClassNamed(MAddFirstCommentLogic.class, tag)) {
            if (mAddCommentListener != null) {
                mAddCommentListener.addMCommentFailure(code, msg);
            }
        }
    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String parentId) {
        if (mCommentListener != null) {
            mCommentListener.handleMChildComments(response, parentId);
        }
    }

    @Override
    public void handleMComments(MNewsCommentListResponse response) {
        if (mCommentListener != null) {
            mCommentListener.handleMComments(response);
        }
    }

    @Override
    public void handleNormalAddComment(CommentBean bean, AddCommentParams params) {
        // As on the M paths, the integral event is posted for every result before the listener
        // check; state 1 passes the bean and the reply id from the request, and any other state
        // passes only the wait-check string.
        EventBus.getDefault().post(new AddIntegralEvent(params.getContentId(), 0, 3));
        if (addCommentListener != null) {
            if (1 == bean.getState()) {
                addCommentListener.addCommentSuccess(activity.getResources().getString(R.string.string_comment_success), bean, params.getReplyId());
            } else {
                addCommentListener.addCommentSuccess(activity.getResources().getString(R.string.string_comment_wait_check));
            }
        }
    }

    @Override
    public void handleNormalChildComments(CommentListResult bean) {
        if (normalCommentListener != null) {
            normalCommentListener.handleNormalChildComments(bean);
        }
    }

    @Override
    public void handleNormalComments(CommentListResult bean) {
        if (normalCommentListener != null) {
            normalCommentListener.handleNormalComments(bean);
        }
    }

    @Override
    public void handleNormalDelPraise(CommentPraiseBean bean, String commentId) {
        // Normal praise results never reach praiseListener; they are broadcast as a
        // CommentPraiseEvent carrying the comment id, the new count from the bean and false for a
        // removed praise.
        EventBus.getDefault().post(new CommentPraiseEvent(commentId, bean.getPraiseNum(), false));
    }

    @Override
    public void handleNormalPraise(CommentPraiseBean bean, String commentId) {
        // Same event with true for an added praise.
        EventBus.getDefault().post(new CommentPraiseEvent(commentId, bean.getPraiseNum(), true));
    }

    /**
     * Identical to updateNormalPraise except that an added praise is tracked with
     * trackCommentPraise instead of trackCommentPraiseDetail; removing a praise tracks nothing in
     * either.
     */
    public void setNormalPraise(boolean isPraise, NormalCommentPraiseParams params) {
        if (isPraise) {
            sendNormalPraise(params);
            AnalyticsManager.getInstance().trackCommentPraise();
        } else {
            sendNormalDelPraise(params);
        }
    }

    public void updateNormalPraise(boolean isPraise, NormalCommentPraiseParams params) {
        if (isPraise) {
            sendNormalPraise(params);
            AnalyticsManager.getInstance().trackCommentPraiseDetail();
        } else {
            sendNormalDelPraise(params);
        }
    }

    /**
     * Each setter replaces the single listener for its kind; passing null stops that kind of
     * callback.
     */
    public void setAddCommentListener(AddCommentListener listener) {
        this.addCommentListener = listener;
    }

    public void setMAddCommentListener(MAddCommentListener listener) {
        this.mAddCommentListener = listener;
    }

    public void setMCommentListener(MCommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    public void setNormalCommentListener(NormalCommentListener normalCommentListener) {
        this.normalCommentListener = normalCommentListener;
    }

    public void setPraiseListener(PraiseListener listener) {
        this.praiseListener = listener;
    }

    /**
     * A second call does nothing because presenter is already null; the listeners and the activity
     * are not cleared.
     */
    public void destroy() {
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * handleRequestError also receives failures of both M query logics.
     */
    public interface MCommentListener {
        void handleMChildComments(MNewsCommentListResponse response, String parentId);

        void handleMComments(MNewsCommentListResponse response);

        void handleRequestError(String msg, int code);
    }

    public interface NormalCommentListener {
        void handleNormalChildComments(CommentListResult bean);

        void handleNormalComments(CommentListResult bean);

        void handleRequestError(String msg, int code);
    }

    /**
     * addCommentSuccess has two forms: three arguments when the bean state is 1 and one argument
     * for any other state.
     */
    public interface AddCommentListener {
        void addCommentFailure(int code, String msg);

        void addCommentSuccess(String msg, CommentBean bean, String replyId);

        void addCommentSuccess(String msg);
    }

    /**
     * addMChildCommentSuccess is used only for child adds with state 1, the two-argument
     * addMCommentSuccess only for first-level adds with state 1, and the one-argument form for any
     * other state on both paths.
     */
    public interface MAddCommentListener {
        void addMChildCommentSuccess(String string, String parentId, MNewsCommentResponse response);

        void addMCommentSuccess(String string);

        void addMCommentFailure(int code, String msg);

        void addMCommentSuccess(String string, MNewsCommentResponse response);

    }

    /**
     * Gets M praise results and errors from all four praise logics, normal ones included;
     * praiseSuccess always gets 0 as its position.
     */
    public interface PraiseListener {
        void praiseSuccess(int praiseNum, int position, String commentId);

        void delPraiseSuccess(int praiseNum, int position, String commentId);

        void handleErrorMsg(int code, String msg);
    }

}
