/*
 * Checks NewsArticleBean.addPraise: true adds one, false takes one away.
 */
package com.dravator.basic.dao.model.response.news;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NewsArticleBeanTest {

    @Test
    public void praiseCountsUpAndUndoNeverGoesBelowZero() {
        NewsArticleBean bean = new NewsArticleBean();
        bean.setPraiseCount(1);
        bean.addPraise(true);
        assertEquals(2, bean.getPraiseCount());
        bean.addPraise(false);
        bean.addPraise(false);
        bean.addPraise(false);
        // The count goes 2, then 1, then 0, and the third undo leaves it at 0.
        assertEquals(0, bean.getPraiseCount());
    }
}
