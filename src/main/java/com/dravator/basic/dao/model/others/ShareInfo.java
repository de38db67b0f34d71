/*
 * Builds and carries what a share action needs: link, title, summary, picture, content type and
 * list-layout hints. The static getShareInfo overloads each copy fields from one response bean.
 * Several of them pass the link through convertDetailShareUrl or convertTopicShareUrl, which
 * insert _xhOutLink=xh, contentType and id query parameters after the first '?'.
 * getRemoveDetailParamShareUrl reverses this: it parses the query with parseUrlParams, drops those
 * keys and rebuilds the query with getUrlParamsByMap. The object travels as a Parcelable, so
 * writeToParcel, readFromParcel and the Parcel constructor must keep the same field order.
 */
package com.dravator.basic.dao.model.others;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import com.facebook.stetho.common.LogUtil;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.LivePwdVerEntity;
import com.dravator.basic.dao.manager.CacheKeys;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.strait.PostData;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;

/**
 * A plain mutable holder whose fields are all public and also have accessors, so callers may set
 * values either way; the factories below mix both styles.
 */
public class ShareInfo implements Parcelable {

    public String shareUrl;
    public String sharePic;
    public String shareSummary;
    public String shareTitle;
    /**
     * Written into the Parcel as a Bitmap object, unlike sharePic and coverImg, which are plain
     * strings.
     */
    public Bitmap bitmap;
    public String id;
    public String channelId;
    public String channelName;
    public String pubTime;
    /**
     * Content type code. getTagStr turns it into a label, and the factories copy it from the bean
     * or set fixed codes such as 6, 7, 8, 9, 10, 22, 23, 41 and 1000.
     */
    public int type;
    public String mediaId;
    public int liveState;

    public String reporter;
    public String editor;

    public String coverImg;
    /**
     * List layout code copied from the source bean; getMarginTop and getImgRatio read it.
     */
    public int mListPattern;
    /**
     * Kept as the int received from the bean or from the CacheKeys collect cache.
     */
    public int isCollect;
    public int mediaCheckState;
    /**
     * Set to true only by factories whose bean has a pay amount or price above zero; otherwise it
     * stays false.
     */
    public boolean isPay;

    public boolean hideReport;
    public String minPath;

    public String minId;
    public String minType;
    public String sharePoster;

    /**
     * Leaves strings null, ints 0 and flags false; the static factories fill in whatever each
     * source bean provides.
     */
    public ShareInfo() {
    }

    public boolean isHideReport() {
        return hideReport;
    }

    public void setHideReport(boolean hideReport) {
        this.hideReport = hideReport;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns shareUrl with the detail parameters removed, but only for links that carry the
     * _xhOutLink=xh marker; any other link, including a null or empty one, comes back unchanged.
     * Example: "p?_xhOutLink=xh&contentType=1&id=5&praise=0#top" gives the map {praise=0} after
     * the removals, so params is "praise=0", the prefix is "p?", and the result is
     * "p?praise=0#top".
     */
    public String getRemoveDetailParamShareUrl() {
        String url = shareUrl;
        // The marker test is a plain substring check on the whole URL, not a check on a parsed
        // parameter.
        if (!TextUtils.isEmpty(url) && url.contains("_xhOutLink=xh")) {
            try {
                Uri uri = Uri.parse(url);
                // getEncodedQuery() is null when there is no query. parseUrlParams then returns
                // null, and the parameter string below becomes "".
                String query = uri.getEncodedQuery();
                Map<String, String> map = parseUrlParams(query);
                if (map != null) {
                    // Only these four keys are dropped; praise and any other keys already in the
                    // link stay. The rebuilt order follows HashMap iteration, not the original
                    // order.
                    map.remove("_xhOutLink");
                    map.remove("contentType");
                    map.remove("id");
                    map.remove("shareAppId");
                }
                String params = getUrlParamsByMap(map);
                StringBuilder builder = new StringBuilder();
                // Keeps everything up to and including the first '?'; the rebuilt parameters then
                // replace the old query.
                builder.append(url.substring(0, url.indexOf("?") + 1))
                        .append(params);
                String fragment = uri.getEncodedFragment();
                // With no query the first '?' lies in the fragment, which the prefix then holds.
                if (fragment != null && query != null) {
                    builder.append("#").append(fragment);
                }
                url = builder.toString();
            } catch (Exception e) {
                // If any step throws, url still holds shareUrl, so the method returns the
                // unchanged link.
                e.printStackTrace();
            }
        }
        return url;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getSharePoster() {
        return sharePoster;
    }

    public void setSharePoster(String sharePoster) {
        this.sharePoster = sharePoster;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    /**
     * Decodes HTML markup and entities in the stored title into plain text on every call. A null
     * or empty title is returned as stored, and the field itself keeps the raw markup.
     */
    public String getShareTitle() {
        if (!TextUtils.isEmpty(shareTitle)) {
            return String.valueOf(Html.fromHtml(shareTitle));
        } else {
            return shareTitle;
        }
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Maps the content type to a fixed display label for code 2 and codes 4 through 10. Any other
     * code, including 1, 3 and the fixed codes set by the RTF, post and train factories, yields
     * null.
     */
    public String getTagStr() {
        switch (type) {
            case 2:
                return "图集";
            case 4:
                return "视频";
            case 5:
                return "音频";
            case 6:
                return "专题";
            case 7:
                return "直播";
            case 8:
                return "投票";
            case 9:
                return "报名";
            case 10:
                return "问卷";
        }
        return null;
    }

    /**
     * Always returns an empty string, whatever reporter and editor hold.
     */
    public String getAuthor() {
        return "";
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getCoverImg() {
        // Never returns null, so callers can use the result directly as a string.
        return coverImg == null ? "" : coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getmListPattern() {
        return mListPattern;
    }

    public void setmListPattern(int mListPattern) {
        this.mListPattern = mListPattern;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    /**
     * Builds from an article detail; null input gives null. A link type of 1 makes
     * convertDetailShareUrl return the URL untouched; otherwise the detail parameters are added,
     * including the bean's open-praise value. The long title becomes the share title, and collect
     * state comes straight from the bean.
     */
    public static ShareInfo getShareInfo(ArticleDetailResult bean) {
        ShareInfo shareInfo = null;
        if (bean != null) {
            shareInfo = new ShareInfo();
            shareInfo.setShareUrl(convertDetailShareUrl(bean.getUrl(), bean.getContentType(), bean.getId(), bean.getLinkType() == 1, bean.getOpenPraise()));
            shareInfo.setShareTitle(bean.getLongTitle());
            shareInfo.setShareSummary(bean.getDescription());
            shareInfo.setSharePic(bean.getMSharePic_s());
            shareInfo.setPubTime(bean.getPublishTime());
            shareInfo.setType(bean.getContentType());
            shareInfo.setId(bean.getId());
            // A zero or negative amount leaves isPay at its default false.
            if (bean.getPayAmount() > 0) {
                shareInfo.isPay = true;
            }
            shareInfo.setReporter(bean.getReporterNames());
            shareInfo.setEditor(bean.getUserName());
            shareInfo.setCoverImg(bean.getPosterCoverImg());
            shareInfo.setmListPattern(bean.getMListpattern());
            shareInfo.setIsCollect(bean.getIsCollect());
            shareInfo.setChannelId(bean.getChannelId());
            shareInfo.setChannelName(bean.getChannelName());
            shareInfo.setSharePoster(bean.getSharePoster());
        }
        return shareInfo;
    }

    /**
     * Same mapping as the article-detail overload, but it uses the short title and sets no pay
     * flag or poster. Collect state is read by id from the local CacheKeys article cache rather
     * than from the bean.
     */
    public static ShareInfo getShareInfo(NewsArticleBean articleBean) {
        ShareInfo shareInfo = null;
        if (articleBean != null) {
            shareInfo = new ShareInfo();
            shareInfo.setShareUrl(convertDetailShareUrl(articleBean.getUrl(), articleBean.getContentType(), articleBean.getId(), articleBean.getLinkType() == 1, articleBean.getOpenPraise()));
            shareInfo.setShareTitle(articleBean.getTitle());
            shareInfo.setShareSummary(articleBean.getDescription());
            shareInfo.setSharePic(articleBean.getMSharePic_s());
            shareInfo.setPubTime(articleBean.getPublishTime());
            shareInfo.setType(articleBean.getContentType());
            shareInfo.setId(articleBean.getId());
            shareInfo.setReporter(articleBean.getReporterNames());
            shareInfo.setEditor(articleBean.getUserName());
            shareInfo.setCoverImg(articleBean.getPosterCoverImg());
            shareInfo.setmListPattern(articleBean.getMListpattern());
            shareInfo.setChannelId(articleBean.getChannelId());
            shareInfo.setChannelName(articleBean.getChannelName());
            shareInfo.setIsCollect(CacheKeys.getInstance().getCollectState(CacheKeys.ARTICLE_COLLECT_KEY, articleBean.getId()));
        }
        return shareInfo;
    }

    /**
     * Builds a share whose title is a formatted message rather than the live title; null input
     * gives null. The link is the plain share page URL with no added parameters, and the type is
     * the fixed code 1000.
     */
    public static ShareInfo getTrainShareInfo(Context context, NewsLiveBean newsLiveBean) {
        ShareInfo shareInfo = null;
        if (newsLiveBean != null) {
            // Looks up the password saved in the local database for the current user and this live
            // id.
            LivePwdVerEntity pwdVerEntity = AppDataBase.getInstance(context)
                    .getEventFollowDao()
                    .query(UserInfoManager.getInstance().getUserId(), newsLiveBean.getId());
            String pwd = "";
            // With no stored row the password stays empty, and the message is still formatted.
            if (pwdVerEntity == null) {
                pwd = "";
            } else {
                pwd = pwdVerEntity.getPassword();
            }
            // Passes the audited user name, app name, title, begin time, end time, share page URL
            // and password to the format resource in this order. Both times use yyyy-MM-dd
            // HH:mm:ss.
            String shareContent = context.getString(R.string.train_live_share_content_format,
                    UserInfoManager.getInstance().getUserInfo().getUsernameAudited(),
                    context.getString(R.string.app_name), newsLiveBean.getTitle(),
                    DateUtils.format(newsLiveBean.getBegintime(), "yyyy-MM-dd HH:mm:ss"),
                    DateUtils.format(newsLiveBean.getEndtime(), "yyyy-MM-dd HH:mm:ss"),
                    newsLiveBean.getSharePageUrl(), pwd);
            shareInfo = new ShareInfo();
            shareInfo.setShareUrl(newsLiveBean.getSharePageUrl());
            shareInfo.setShareTitle(shareContent);
            shareInfo.setShareSummary(newsLiveBean.getDescription());
            shareInfo.setSharePic(newsLiveBean.getMSharePic_s());
            shareInfo.setPubTime(newsLiveBean.getPublishTime());
            shareInfo.setType(1000);
            shareInfo.setId(newsLiveBean.getId());
            shareInfo.setLiveState(newsLiveBean.getState());
            shareInfo.setReporter(newsLiveBean.getReporterName());
            shareInfo.setCoverImg(newsLiveBean.getPosterCoverImg());
            shareInfo.setmListPattern(newsLiveBean.getMListpattern());
            shareInfo.setIsCollect(newsLiveBean.getIsCollect());
        }
        return shareInfo;
    }

    /**
     * Media overload: open praise is always passed as 0, collect state comes from the CacheKeys
     * media cache, and the bean's state is stored as mediaCheckState. Channel, reporter, editor
     * and cover fields stay unset.
     */
    public static ShareInfo getShareInfo(MediaBean articleBean) {
        ShareInfo shareInfo = null;
        if (articleBean != null) {
            shareInfo = new ShareInfo();
            shareInfo.setShareUrl(convertDetailShareUrl(articleBean.getUrl(), articleBean.getContentType(), articleBean.getId(), articleBean.getLinkType() == 1, 0));
            shareInfo.setShareTitle(articleBean.getTitle());
            shareInfo.setShareSummary(articleBean.getDescription());
            shareInfo.setSharePic(articleBean.getSharePic_s());
            shareInfo.setPubTime(articleBean.getPublishTime());
            shareInfo.setType(articleBean.getContentType());
            shareInfo.setId(articleBean.getId());
            shareInfo.setMediaId(articleBean.getMediaId());
            shareInfo.setIsCollect(CacheKeys.getInstance().getCollectState(CacheKeys.MEDIA_COLLECT_KEY, articleBean.getId()));
            shareInfo.setMediaCheckState(articleBean.getState());
            if (articleBean.getPrice() > 0) {
                shareInfo.isPay = true;
            }
        }
        return shareInfo;
    }

    /**
     * Live overload: content type is fixed at 7 in both the URL and the type field, and praise is
     * 0. A live type of 3 counts as an outside link, so its URL is kept as is.
     */
    public static ShareInfo getShareInfo(NewsLiveBean newsLiveBean) {
        ShareInfo shareInfo = null;
        if (newsLiveBean != null) {
            shareInfo = new ShareInfo();
            shareInfo.setShareUrl(convertDetailShareUrl(newsLiveBean.getUrl(), 7, newsLiveBean.getId(), newsLiveBean.getType() == 3, 0));
            shareInfo.setShareTitle(newsLiveBean.getTitle());
            shareInfo.setShareSummary(newsLiveBean.getDescription());
            shareInfo.setSharePic(newsLiveBean.getMSharePic_s());
            shareInfo.setPubTime(newsLiveBean.getPublishTime());
            shareInfo.setType(7);
            shareInfo.setId(newsLiveBean.getId());
            shareInfo.setLiveState(newsLiveBean.getState());
            shareInfo.setReporter(newsLiveBean.getReporterName());
            shareInfo.setCoverImg(newsLiveBean.getPosterCoverImg());
            shareInfo.setmListPattern(newsLiveBean.getMListpattern());
            shareInfo.setIsCollect(newsLiveBean.getIsCollect());
        }
        return shareInfo;
    }

    /**
     * Topic links get isChild in place of praise through convertTopicShareUrl. That method has no
     * outside-link bypass, so every non-empty topic URL gets the parameters.
     */
    public static ShareInfo getShareInfo(TopicDetailResult bean) {
        ShareInfo shareInfo = null;
        if (bean != null) {
            shareInfo = new ShareInfo();
            shareInfo.setShareUrl(convertTopicShareUrl(bean.getUrl(), 6, bean.getId(), bean.getIschild()));
            shareInfo.setShareTitle(bean.getTitle());
            shareInfo.setShareSummary(bean.getDescription());
            shareInfo.setSharePic(bean.getMSharePic_s());
            shareInfo.setPubTime(bean.getPublishTime());
            shareInfo.setType(6);
            shareInfo.setId(bean.getId());
            shareInfo.setEditor(bean.getUserName());
            shareInfo.setCoverImg(bean.getMCoverImg());
            shareInfo.setmListPattern(bean.getMListpattern());
        }
        return shareInfo;
    }

    /**
     * The vote, entry and survey overloads use the URL as received, with no added parameters, and
     * set fixed types 8, 9 and 10. Here the summary falls back to the title when the introduction
     * text is null or empty.
     */
    public static ShareInfo getShareInfo(VoteDetailResult voteBean) {
        ShareInfo shareInfo = null;
        if (voteBean != null) {
            shareInfo = new ShareInfo();
            shareInfo.setShareUrl(voteBean.getUrl());
            shareInfo.setShareTitle(voteBean.getTitle());
            shareInfo.setShareSummary(TextUtils.isEmpty(voteBean.getIntroduceTxt()) ? voteBean.getTitle() : voteBean.getIntroduceTxt());
            shareInfo.setPubTime(voteBean.getPublishTime());
            shareInfo.setType(8);
            shareInfo.setId(voteBean.getId());
            shareInfo.setCoverImg(voteBean.getPosterCoverImg());
            shareInfo.setSharePic(voteBean.getmSharePic_s());
            shareInfo.setmListPattern(voteBean.getmListpattern());
        }
        return shareInfo;
    }

    /**
     * The title doubles as the summary, and the URL is not converted.
     */
    public static ShareInfo getShareInfo(EntryDetailResult entryBean) {
        ShareInfo shareInfo = null;
        if (entryBean != null) {
            shareInfo = new ShareInfo();
            shareInfo.setShareUrl(entryBean.getUrl());
            shareInfo.setShareTitle(entryBean.getTitle());
            shareInfo.setShareSummary(entryBean.getTitle());
            shareInfo.setPubTime(entryBean.getPublishTime());
            shareInfo.setType(9);
            shareInfo.setId(entryBean.getId());
            shareInfo.setCoverImg(entryBean.getPosterCoverImg());
            shareInfo.setmListPattern(entryBean.getmListpattern());
            shareInfo.setSharePic(entryBean.getmSharePic_s());
        }
        return shareInfo;
    }

    /**
     * As for entries, the title doubles as the summary and the URL is used as received.
     */
    public static ShareInfo getShareInfo(SurveyDetailResult surveyBean) {
        ShareInfo shareInfo = null;
        if (surveyBean != null) {
            shareInfo = new ShareInfo();
            shareInfo.setShareUrl(surveyBean.getUrl());
            shareInfo.setShareTitle(surveyBean.getTitle());
            shareInfo.setShareSummary(surveyBean.getTitle());
            shareInfo.setPubTime(surveyBean.getPublishTime());
            shareInfo.setType(10);
            shareInfo.setId(surveyBean.getId());
            shareInfo.setCoverImg(surveyBean.getPosterCoverImg());
            shareInfo.setmListPattern(surveyBean.getmListpattern());
            shareInfo.setSharePic(surveyBean.getmSharePic_s());
        }
        return shareInfo;
    }

    /**
     * Layout offset: list pattern 7 gives -30, and every other pattern gives -60.
     */
    public int getMarginTop() {
        return mListPattern == 7 ? -30 : -60;
    }

    public String getMinPath() {
        return minPath;
    }

    public void setMinPath(String minPath) {
        this.minPath = minPath;
    }

    /**
     * Aspect-ratio text by list pattern: 7 gives "4:1", 2 gives "2:1", 10 gives "16:9", and 1, 3,
     * 5 and 6 give "3:2". Any other pattern, such as 0 or 4, gives null.
     */
    public String getImgRatio() {
        String imgRatio = null;
        switch (mListPattern) {
            case 7:
                imgRatio = "4:1";
                break;
            case 2:
                imgRatio = "2:1";
                break;
            case 10:
                imgRatio = "16:9";
                break;
            case 1:
            case 3:
            case 5:
            case 6:
                imgRatio = "3:2";
                break;
            default:
                break;


        }
        return imgRatio;
    }

    /**
     * Fills only URL, title, type and id, with the channel name as the title. A bean type of 1
     * becomes type 22, and any other value becomes 23.
     */
    public static ShareInfo getShareInfo(RTFLiveBean rtfLiveBean) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareUrl(rtfLiveBean.getShareUrl());
        shareInfo.setShareTitle(rtfLiveBean.getChannelName());

        if (rtfLiveBean.getType() == 1) {
            shareInfo.type = 22;
        } else {
            shareInfo.type = 23;
        }

        shareInfo.id = rtfLiveBean.getId();
        return shareInfo;
    }

    /**
     * Copies only link, title, summary and cover. type stays 0 and id stays null, so getTagStr
     * returns null for the result.
     */
    public static ShareInfo getShareInfo(UniShareBean uniShareBean) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareUrl(uniShareBean.getLinkUrl());
        shareInfo.setShareTitle(uniShareBean.getTitle());
        shareInfo.setShareSummary(uniShareBean.getSummary());
        shareInfo.setSharePic(uniShareBean.getCover());
        return shareInfo;
    }

    /**
     * Channel shares carry just the link, the channel name as title and the thumbnail as picture.
     */
    public static ShareInfo getShareInfo(ChannelBean channelBean) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareUrl(channelBean.getLinkUrl());
        shareInfo.setShareTitle(channelBean.getName());
        shareInfo.setSharePic(channelBean.getThumb());
        return shareInfo;
    }

    /**
     * Post shares use the fixed type 41 and keep only id, URL and title; the link is not
     * converted.
     */
    @NonNull
    public static ShareInfo getShareInfo(@NonNull PostData postData) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setType(41);
        shareInfo.setId(postData.getId());
        shareInfo.setShareUrl(postData.getUrl());
        shareInfo.setShareTitle(postData.getTitle());
        return shareInfo;
    }

    public int getMediaCheckState() {
        return mediaCheckState;
    }

    public void setMediaCheckState(int mediaCheckState) {
        this.mediaCheckState = mediaCheckState;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMinId() {
        return minId;
    }

    public void setMinId(String minId) {
        this.minId = minId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. readFromParcel and the Parcel constructor read
        // in exactly this order, so adding, removing or moving a field means changing all three;
        // otherwise every later field is read from the wrong slot.
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSummary);
        dest.writeString(this.sharePic);
        dest.writeParcelable(this.bitmap, flags);
        dest.writeString(this.id);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.pubTime);
        dest.writeInt(this.type);
        dest.writeString(this.mediaId);
        dest.writeInt(this.liveState);
        dest.writeString(this.reporter);
        dest.writeString(this.editor);
        dest.writeString(this.coverImg);
        dest.writeInt(this.mListPattern);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.mediaCheckState);
        // Booleans are written as one byte, 1 for true and 0 for false, and are read back as
        // "nonzero means true".
        dest.writeByte(this.hideReport ? (byte) 1 : (byte) 0);
        dest.writeString(this.minPath);
        dest.writeString(this.minId);
        dest.writeString(this.minType);
        dest.writeString(this.sharePoster);
        dest.writeByte(this.isPay ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this existing instance from a parcel written by writeToParcel, mirroring the Parcel
     * constructor line for line.
     */
    public void readFromParcel(Parcel source) {
        this.shareUrl = source.readString();
        this.shareTitle = source.readString();
        this.shareSummary = source.readString();
        this.sharePic = source.readString();
        this.bitmap = source.readParcelable(Bitmap.class.getClassLoader());
        this.id = source.readString();
        this.channelId = source.readString();
        this.channelName = source.readString();
        this.pubTime = source.readString();
        this.type = source.readInt();
        this.mediaId = source.readString();
        this.liveState = source.readInt();
        this.reporter = source.readString();
        this.editor = source.readString();
        this.coverImg = source.readString();
        this.mListPattern = source.readInt();
        this.isCollect = source.readInt();
        this.mediaCheckState = source.readInt();
        this.hideReport = source.readByte() != 0;
        this.minPath = source.readString();
        this.minId = source.readString();
        this.minType = source.readString();
        this.sharePoster = source.readString();
        this.isPay = source.readByte() != 0;
    }

    public String getMinType() {
        return minType;
    }

    public void setMinType(String minType) {
        this.minType = minType;
    }

    /**
     * Used by CREATOR; it must stay in step with writeToParcel.
     */
    protected ShareInfo(Parcel in) {
        this.shareUrl = in.readString();
        this.shareTitle = in.readString();
        this.shareSummary = in.readString();
        this.sharePic = in.readString();
        // The Bitmap class loader is passed so that readParcelable can resolve the Bitmap creator.
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.id = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.pubTime = in.readString();
        this.type = in.readInt();
        this.mediaId = in.readString();
        this.liveState = in.readInt();
        this.reporter = in.readString();
        this.editor = in.readString();
        this.coverImg = in.readString();
        this.mListPattern = in.readInt();
        this.isCollect = in.readInt();
        this.mediaCheckState = in.readInt();
        this.hideReport = in.readByte() != 0;
        this.minPath = in.readString();
        this.minId = in.readString();
        this.minType = in.readString();
        this.sharePoster = in.readString();
        this.isPay = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    /**
     * Joins entries as key=value separated by '&', in the map's iteration order and without
     * encoding. A null map and an empty map both give "". Example: {praise=0} gives "praise=0".
     */
    public static String getUrlParamsByMap(Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue());
            sb.append("&");
        }
        String s = sb.toString();
        // Drops the single '&' left after the last entry.
        if (s.endsWith("&")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Adds the detail parameters to a share link, except that an empty link returns "" and an
     * outside link is returned as given. The parameters go right after the first '?', ahead of the
     * existing query, or are appended after a new '?'. Example: "p?a=1" with type 1, id "5" and
     * praise 0 becomes "p?_xhOutLink=xh&contentType=1&id=5&praise=0&a=1", and "p" becomes
     * "p?_xhOutLink=xh&contentType=1&id=5&praise=0".
     */
    public static String convertDetailShareUrl(String url, int type, String id, boolean outLink, int openPraise) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (outLink) {
            return url;
        }
        String param = String.format("_xhOutLink=xh&contentType=%d&id=%s&praise=%d", type, id, openPraise);
        if (url.contains("?")) {
            int index = url.indexOf("?") + 1;
            StringBuilder builder = new StringBuilder();
            builder.append(url.substring(0, index))
                    .append(param)
                    .append("&")
                    .append(url.substring(index));
            url = builder.toString();
        } else {
            url += ("?" + param);
        }
        return url;
    }

    /**
     * Topic variant of convertDetailShareUrl: it has no outside-link case, and isChild replaces
     * praise in the same insertion scheme.
     */
    private static String convertTopicShareUrl(String url, int type, String id, int isChild) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String param = String.format("_xhOutLink=xh&contentType=%d&id=%s&isChild=%d", type, id, isChild);
        if (url.contains("?")) {
            int index = url.indexOf("?") + 1;
            StringBuilder builder = new StringBuilder();
            builder.append(url.substring(0, index))
                    .append(param)
                    .append("&")
                    .append(url.substring(index));
            url = builder.toString();
        } else {
            url += ("?" + param);
        }
        return url;
    }


    /**
     * Despite the parameter name, it expects a bare query string without the path or '?'. Each
     * '&'-separated piece is split on '='. Pieces without a value are skipped, a later duplicate
     * key overwrites an earlier one, and text after a second '=' is dropped. Example:
     * "a=1&b&c=2=3" gives {a=1, c=2}. Values stay encoded.
     */
    public static Map<String, String> parseUrlParams(String url) {
        try {
            Map<String, String> map = new HashMap<>();
            if (url.contains("&")) {
                String[] values = url.split("&");
                for (String text : values) {
                    String[] ps = text.split("=");
                    if (ps != null && ps.length > 1) {
                        map.put(ps[0], ps[1]);
                    }
                }
            } else {
                // A string without '&' is handled as a single pair, and an empty string yields an
                // empty map.
                String text = url;
                String[] ps = text.split("=");
                if (ps != null && ps.length > 1) {
                    map.put(ps[0], ps[1]);
                }
            }
            return map;
        } catch (Exception e) {
            // Any exception is logged and turns into a null result rather than a partial map.
            LogUtil.e(e.getMessage());
        }
        return null;
    }
}
