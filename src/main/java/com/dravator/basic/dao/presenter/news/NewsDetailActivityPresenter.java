/*
 * Drives a news detail activity: loading the article and its text info, and toggling collect and
 * praise state. Each request method hands its params and one logic class to request.
 * handleSuccessReply maps the reply's action back to that class name and calls the matching view
 * handler, and handleError forwards failures as they are. Add and cancel for collect and for
 * praise are separate requests with separate callbacks, so the view learns which toggle finished.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper;

public class NewsDetailActivityPresenter extends BasePresenter<NewsDetailActivityWrapper.View> implements NewsDetailActivityWrapper.Presenter {

    /**
     * Set through setContentType and 0 until then; no request in this class reads it.
     */
    private int mContentType;

    public NewsDetailActivityPresenter(Context context, NewsDetailActivityWrapper.View view) {
        super(context, view);
    }


    @Override
    public void handleError(boolean isNetworkError, String action, int code, String desc) {
        mView.handleError(isNetworkError, action, code, desc);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String action, T result, P params) {
        // Actions are compared with fully qualified class names, so only the exact logic classes
        // used by the request methods below match. Any other action falls through every branch and
        // is ignored.
        if (RequestNewsDetailLogic.class.getName().equals(action)) {
            mView.handleNewsDetailResult((NewsDetailResult) result);
        } else if (AddCollectLogic.class.getName().equals(action)) {
            mView.handleAddCollect((CommonResponse) result);
        } else if (CancelCollectLogic.class.getName().equals(action)) {
            mView.handleCancelCollect((CommonResponse) result);
        } else if (NewsAddPraiseLogic.class.getName().equals(action)) {
            // Praise and cancel-praise both return a NewsPraiseBean, which the view gets as it is
            // in its own handler.
            NewsPraiseBean bean = (NewsPraiseBean) result;
            mView.handleAddPraise(bean);
        } else if (NewsCancelPraiseLogic.class.getName().equals(action)) {
            mView.handleCancelPraise((NewsPraiseBean) result);
        } else if (GetArticlesTxtInfoLogic.class.getName().equals(action)) {
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) result);
        }
    }


    @Override
    public void requestNewsDetailResult(NewsDetailParams newsDetailParams) {
        request(newsDetailParams, RequestNewsDetailLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams addCollectParams) {
        request(addCollectParams, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams cancelCollectParams) {
        request(cancelCollectParams, CancelCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams addPraiseParams) {
        request(addPraiseParams, NewsAddPraiseLogic.class);
    }

    /**
     * Cancelling reuses NewsAddPraiseParams; only the logic class, NewsCancelPraiseLogic, makes
     * this a cancel rather than an add.
     */
    @Override
    public void cancelPraise(NewsAddPraiseParams cancelPraiseParams) {
        request(cancelPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void setContentType(int contenTypeId) {
        mContentType = contenTypeId;
    }


    /**
     * Article text info arrives as GetArticlesTxtInfoResponse through handleArticlesTxtInfo.
     */
    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams txtInfoParams) {
        request(txtInfoParams, GetArticlesTxtInfoLogic.class);
    }
}
