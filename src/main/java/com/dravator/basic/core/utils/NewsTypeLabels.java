/*
 * Picks the label text shown on a news list item from its content type and list pattern, and
 * returns null when no label applies.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 描述: 生成列表标识
 */
public class NewsTypeLabels {

    /**
     * Each branch tests a different content type, so at most one can match; the list pattern
     * checks then rule out certain layouts. Example: type 4 with pattern 3 gives the video label,
     * and with pattern 2 it gets none.
     */
    public static String getTypeLabel(NewsItemBean data) {
        int contentType = data.getContentType();
        int mListpattern = data.getMListpattern();
        if (contentType == 2) {
            return "图集";
        } else if ((contentType == 4 || contentType == 14) && (mListpattern != 10 && mListpattern != 2 && mListpattern != 1)) {
            return "视频";
        } else if ((contentType == 5 || contentType == 15)
                && (mListpattern != 10 && mListpattern != 2 && mListpattern != 1)) {
            return "音频";
        } else if (contentType == 6 && (mListpattern == 1 || mListpattern == 3 || mListpattern == 4)) {
            return "专题";
        } else if (contentType == 7 && (mListpattern != 10 && mListpattern != 2&& mListpattern != 5&& mListpattern != 6)) {
            return "直播";
        } else if (contentType == 8 && (mListpattern != 10 && mListpattern != 2)) {
            return "投票";
        } else if (contentType == 9 && (mListpattern != 10 && mListpattern != 2)) {
            return "报名";
        } else if (contentType == 10 && (mListpattern != 10 && mListpattern != 2)) {
            return "问卷";
        }
        return null;
    }
}
