/*
 * Finds the rows of a news list adapter that a change affects and redraws only those rows with
 * notifyItemChanged. Both methods walk the adapter's items by index and cast each one to
 * NewsItemBean. For content type 6 rows they also search the children in the topic's cover list,
 * and refresh the parent row, because the children have no row of their own.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import java.util.List;

public class NewsAdapterUtils {


    /**
     * Sets the media subscribe flag to 1 or 0 on every matching media id, both in top-level rows
     * whose isSubscribe() is true and in such children of type 6 rows. All adapter items must be
     * NewsItemBean, or the cast throws.
     */
    public static void setMediaSubscribeState(String mediaId, boolean isSubscribe, BaseClickAdapter adapter) {
        if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(i);
                if (newsItemBean.isSubscribe()) {
                    MediaBean media = newsItemBean.getMediaBean();
                    if (mediaId.equals(media.getMediaId())) {
                        media.setIsSubScribe(isSubscribe ? 1 : 0);
                        adapter.notifyItemChanged(i);
                    }
                } else if(newsItemBean.getContentType()==6){
                    NewsTopicBean topicBean = newsItemBean.getTopicBean();
                    if(topicBean!=null){
                        List<NewsItemBean> coverList = topicBean.getCoverList();
                        if(coverList!=null&&!coverList.isEmpty()){
                            for (NewsItemBean child : coverList) {
                                if (child.isSubscribe()) {
                                    MediaBean media = child.getMediaBean();
                                    if (mediaId.equals(media.getMediaId())) {
                                        media.setIsSubScribe(isSubscribe ? 1 : 0);
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Does nothing unless the adapter is a NewsItemAdapter. A type 6 row is refreshed when any
     * cover child has the given id; the row's own id is not compared.
     */
    public static void notifyItemsById(String id,BaseClickAdapter adapter) {
        if(adapter instanceof NewsItemAdapter ){
            if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(i);
                    if (newsItemBean.getContentType()==6) {
                        NewsTopicBean topicBean = newsItemBean.getTopicBean();
                        if (topicBean != null) {
                            List<NewsItemBean> coverList = topicBean.getCoverList();
                            if (coverList != null && !coverList.isEmpty()) {
                                for (NewsItemBean child : coverList) {

                                    if (id.equals(child.getId())) {
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }else{
                        // All other rows match on their own id.
                        if (id.equals(newsItemBean.getId())) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }

    }
}
