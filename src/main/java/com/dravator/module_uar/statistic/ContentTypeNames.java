/*
 * Maps a numeric content type code to a display name written in Chinese.
 */
package com.dravator.module_uar.statistic;

public class ContentTypeNames {

    public static String getTypeName(int type) {

        // Stays null unless a case below matches, because the switch has no default branch.
        String typeName = null;

        // Each code appears once, and the order of the cases does not matter: 13, 14, 15, 17, 18,
        // 21 and 42 sit out of numeric order. Codes without a case, such as 3, 12, 16, 19, 20, 28
        // and 29, fall through with the name still null.
        switch (type) {
            case 1:
                typeName = "文章";
                break;
            case 2:
                typeName = "图片";
                break;
            case 4:
                typeName = "视频";
                break;
            case 5:
                typeName = "音频";
                break;
            case 6:
                typeName = "专题";
                break;
            case 7:
                typeName = "直播";
                break;
            case 8:
                typeName = "投票";
                break;
            case 9:
                typeName = "报名";
                break;
            case 10:
                typeName = "问卷调查";
                break;
            case 11:
                typeName = "媒体号图文";
                break;
            case 30:
                typeName = "小程序";
                break;
            case 42:
                typeName = "媒体号问答";
                break;
            case 17:
                typeName = "媒体号直播";
                break;
            case 14:
                typeName = "媒体号视频";
                break;
            case 13:
                typeName = "媒体号随手拍短视频（竖视频）";
                break;
            case 15:
                typeName = "媒体号音频";
                break;
            case 18:
                typeName = "媒体号秀场直播";
                break;
            case 22:
                typeName = "电视频道";
                break;
            case 23:
                typeName = "广播频道";
                break;
            case 24:
                typeName = "电视节目";
                break;
            case 25:
                typeName = "广播节目";
                break;
            case 26:
                typeName = "电视资源";
                break;
            case 27:
                typeName = "广播资源";
                break;
            case 21:
                typeName = "服务";
                break;
        }

        // Callers must handle null. For example, getTypeName(4) returns the video label, while
        // getTypeName(3) returns null.
        return typeName;

    }

}
