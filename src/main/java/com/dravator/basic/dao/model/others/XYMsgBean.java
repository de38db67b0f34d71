/*
 * Holds a chat message in three levels: this bean, its DetailBean, and that bean's ExtendBean,
 * which holds the actual fields. Nothing here sets any value, and with no setters every field
 * keeps its default until written directly. So getDetail and getExtend can return null, and
 * callers must check before chaining.
 */
package com.dravator.basic.dao.model.others;

/**
 * Message of the chat connection (live and radio/TV chats): its type, text and details
 */
public class XYMsgBean {

    /**
     * Plain int, so an absent value reads 0, which cannot be told apart from a sent 0.
     */
    private int msgType;
    private String msg;
    private DetailBean detail;

    public int getMsgType() {
        return msgType;
    }

    public String getMsg() {
        return msg;
    }

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * A static nested class, so ChatRoomMsgBean can reuse it without an XYMsgBean instance; it
     * only wraps extend.
     */
    public static class DetailBean {

        private ExtendBean extend;

        public ExtendBean getExtend() {
            return extend;
        }

        /**
         * Sender, gift, comment and activity fields; each message type fills its own.
         */
        public static class ExtendBean {

            /**
             * Ids here are strings, while the counts and codes below are ints that read 0 when
             * absent.
             */
            private String id;
            private String siteId;
            private String userId;
            private String userName;
            /**
             * headImg, userhead and userHeadImg are three separate fields. Each getter returns
             * only its own field, with no fallback between them.
             */
            private String headImg;
            private String userhead;
            private String userHeadImg;
            private String phone;
            private String presentId;
            private String presentName;
            private String iconUrl;
            /**
             * An int, so an absent count reads 0 rather than null.
             */
            private int presentNum;
            private String txt;
            private String replyId;
            private String replyUserId;
            private String toUserName;
            private String toUserHeadImg;
            /**
             * commentType, isShield and state are int codes whose values this class does not
             * define.
             */
            private int commentType;
            private int isShield;
            private int state;
            /**
             * createtime and auditTime stay strings; no date parsing happens here.
             */
            private String createtime;
            private String auditTime;
            /**
             * activityType and contentType are int codes with default 0, alongside the activity's
             * name and text strings.
             */
            private int activityType;
            private int contentType;
            private String actName;
            private String actText;
            private String title;
            private String url;
            private String coverImg;
            private String source;
            private String application;

            public String getId() {
                return id;
            }

            public String getSiteId() {
                return siteId;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadImg() {
                return headImg;
            }

            /**
             * Reads userhead only and does not fall back to headImg or userHeadImg when it is
             * null.
             */
            public String getUserhead() {
                return userhead;
            }

            public String getUserHeadImg() {
                return userHeadImg;
            }

            public String getPhone() {
                return phone;
            }

            public String getPresentId() {
                return presentId;
            }

            public String getPresentName() {
                return presentName;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getPresentNum() {
                return presentNum;
            }

            public String getTxt() {
                return txt;
            }

            public String getReplyId() {
                return replyId;
            }

            public String getReplyUserId() {
                return replyUserId;
            }

            public String getToUserName() {
                return toUserName;
            }

            public String getToUserHeadImg() {
                return toUserHeadImg;
            }

            public int getCommentType() {
                return commentType;
            }

            public int getIsShield() {
                return isShield;
            }

            public int getState() {
                return state;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public int getActivityType() {
                return activityType;
            }

            public int getContentType() {
                return contentType;
            }

            public String getActName() {
                return actName;
            }

            public String getActText() {
                return actText;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getSource() {
                return source;
            }

            public String getApplication() {
                return application;
            }
        }
    }
}
