/*
 * Receives a NewsPropertiesBean for one held item, copies its visit count onto that item, and
 * posts a ReadCountEvent on the default EventBus so listeners can refresh it.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class VisitCountObserver implements Observer<NewsPropertiesBean> {

    final NewsItemBean newsItem;

    VisitCountObserver(NewsItemBean item) {
        this.newsItem = item;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(NewsPropertiesBean t) {
        newsItem.setVisitCount(t.getVisitCount());
        EventBus.getDefault().post(new ReadCountEvent(newsItem));
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged: the item keeps its old count and no event is posted.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }

}
