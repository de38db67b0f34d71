/*
 * Persists small pieces of app state in a DataCache opened on a directory named xy_cache,
 * preferring external app storage and falling back to private storage. Each method builds a string
 * key, often a fixed prefix joined with the site id from AppThemeInstance, the user id from
 * UserInfoManager or the stored object's id, then puts, reads or removes under it. Each save/get
 * pair must therefore derive its key the same way. Objects go in through cache.put or putString,
 * and several getters read the raw string back and parse it with Gson or fastjson, using a
 * TypeToken where the type is generic. Some getters turn missing values into empty strings, zero,
 * empty maps or new objects, while others return what the cache gives.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.http.dao.DataCache;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.CoinRecordBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses the raw BaseManager with no API type; every method here works through the cache field.
 */
public class LocalDataManager extends BaseManager {
    /**
     * Assigned only in the constructor; it stays null if both attempts to open the cache throw.
     */
    private DataCache cache;

    /**
     * Public version suffix folded into the user-info key; changing it makes getUserInfo stop
     * finding records saved under the old key.
     */
    public static final String VER_UP_SUFFIX = "_verUp";

    /**
     * app_id
     */
    private static final String APP_ID_KEY ="app_id";

    /**
     * 快拍媒体ID
     */
    private static final String SNAP_MEDIA_ID_KEY ="SNAP_MEDIA_ID";

    private static final String AD_URL_KEY = "ad_url";



    public LocalDataManager(Context context) {
        super(context);
        try {
            // External app storage can be unavailable, in which case getExternalFilesDir returns
            // null and the private xy_cache directory is used instead.
            File dir = context.getExternalFilesDir("xy_cache");
            if (dir == null) {
                dir = context.getDir("xy_cache", Context.MODE_PRIVATE);
            }
            cache = DataCache.open(dir);
        } catch (Exception e) {
            e.printStackTrace();
            // If the first choice throws, the private directory is tried once more; a failure
            // there is only printed.
            try {
                cache = DataCache.open(context.getDir("xy_cache", Context.MODE_PRIVATE));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }


    public void saveAdUrl(String adUrl) {
        cache.putString(AD_URL_KEY, adUrl);
    }
    public String getAdUrl() {
        String adUrl = cache.getString(AD_URL_KEY);
        // Null and empty both come back as an empty string, so callers never receive null here.
        if(!TextUtils.isEmpty(adUrl)){
            return adUrl;
        }
        return "";
    }





    public void saveAppId(String appId) {
        cache.putString(APP_ID_KEY, appId);
    }

    public String getAppId() {
        // Returns the stored value as is, without the empty-string normalisation getAdUrl applies.
        return cache.getString(APP_ID_KEY);
    }


    public void savePraise(String praiseId){

        // Empty ids are ignored; the id itself is stored as the value so isPraised can compare
        // against it.
        if (!TextUtils.isEmpty(praiseId)) {
            String key="praise_"+praiseId;
            cache.putString(key, praiseId);
        }
    }


    public void removePraise(String praiseId){
        if(!TextUtils.isEmpty(praiseId)){
            String key="praise_"+praiseId;
            cache.remove(key);
        }
    }


    public boolean isPraised(String praiseId){

        String key="praise_"+praiseId;
        String praise=cache.getString(key);
        // True only when the stored value equals the id, e.g. after savePraise("42") the key
        // praise_42 holds 42; an unsaved id gives false.
        if(TextUtils.equals(praise, praiseId)){
            return true;
        }else{
            return false;
        }
    }

    public void saveNewsPraise(String newsId) {
        // Uses its own TMPraise prefix, kept apart from the praise_ keys of savePraise and
        // isMediaPraised.
        String key = "TMPraise" + newsId;
        cache.put(key, newsId);
    }



    private String getUserInfoKey() {
        // Always yields UserInfo_verUp1, the same key whichever user is signed in.
        return "UserInfo" + VER_UP_SUFFIX + "1";
    }





    public UserInfoBean getUserInfo() {
        String userKey = getUserInfoKey();
        return cache.get(userKey, UserInfoBean.class);
    }

    public void saveUserInfo(UserInfoBean userBean) {
        String userKey = getUserInfoKey();
        // Passing null clears the stored user instead of writing null.
        if (userBean == null) {
            cache.remove(userKey);
        } else {
            cache.put(userKey, userBean);
        }
    }

    /**
     * 保存频道集合
     *
     * @param channels
     */
    public void saveChannels(List<ChannelJson> channels) {
        // Keyed per site, so a different site id in AppThemeInstance reads and writes a different
        // channel list.
        String key = "Channels" + AppThemeInstance.getInstance().getSiteId();
        cache.put(key, channels);
    }


    /**
     * 获取频道list
     *
     * @return
     */
    public List<ChannelJson> getChannels() {
        String key = "Channels" + AppThemeInstance.getInstance().getSiteId();
        // Reads the raw string and lets Gson build an ArrayList of ChannelJson; the TypeToken
        // carries the element type that generics would otherwise erase.
        String json = cache.getString(key);
        return new Gson().fromJson(json, new TypeToken<ArrayList<ChannelJson>>() {
        }.getType());
    }


    public void saveSiteInfo(RequestSiteInfoResult siteInfo) {
        if (siteInfo == null) {
            return;
        }
        // The key comes from the site's own id.
        String key = "Site-" + siteInfo.getId();
        cache.put(key, siteInfo);
    }

    public RequestSiteInfoResult getSiteInfo() {
        // Reads a fixed key instead of one built from an id, so it finds only the record
        // saveSiteInfo wrote for the site whose id matches that suffix.
        String key = "Site-220bf2d2bbae4b0ba29f123b6d11d172";
        return cache.get(key, RequestSiteInfoResult.class);
    }

    public void saveSiteString(String siteString) {
        if (siteString == null) {
            return;
        }
        // Uses the same fixed suffix as getSiteString so both address one entry; null input is
        // skipped rather than stored.
        String key = "SiteString-220bf2d2bbae4b0ba29f123b6d11d172";
        cache.putString(key, siteString);
    }

    public String getSiteString() {
        String key = "SiteString-220bf2d2bbae4b0ba29f123b6d11d172";
        return cache.getString(key);
    }




    /**
     * 快捷抓拍保存的MEDIA_ID
     * @param mediaId
     */
    public void saveSnapMediaId(String mediaId) {
        cache.putString(SNAP_MEDIA_ID_KEY, mediaId);
    }


    public String getSnapMediaId() {
        String snapMediaId= cache.getString(SNAP_MEDIA_ID_KEY);
        // Null and empty both come back as an empty string, as in getAdUrl.
        if(!TextUtils.isEmpty(snapMediaId)){
            return snapMediaId;
        }
        return "";
    }



    public void saveBoundStreet(BindRankModularData info) {
        String key = "UserBoundStreet";
        // Null clears the stored street instead of writing null.
        if (info == null) {
            cache.remove(key);
        } else {
            cache.put(key, info);
        }
    }

    public BindRankModularData getBoundStreet() {
        String key = "UserBoundStreet";
        return cache.get(key, BindRankModularData.class);
    }




    public void saveOrderList(List<CoinRecordBean> datas) {
        if (datas == null) return;
        // Scoped to both site and user, e.g. site s1 and user u9 give the key Orders1u9;
        // getOrderList builds the same key.
        String key = "Order" + AppThemeInstance.getInstance().getSiteId() + UserInfoManager.getInstance().getUserId();
        cache.put(key, datas);
    }

    public List<CoinRecordBean> getOrderList() {
        String key = "Order" + AppThemeInstance.getInstance().getSiteId() + UserInfoManager.getInstance().getUserId();
        String json = cache.getString(key);
        return (List<CoinRecordBean>) new Gson().fromJson(json, new TypeToken<ArrayList<CoinRecordBean>>() {
        }.getType());
    }




    public void saveSplashAD(String siteId, SplashADResult splashADResult) {
        // The site id is passed in here but taken from the request params in getSplashAD; both
        // must name the same site for a hit.
        String key = "SplashADResult" + siteId;
        cache.put(key, splashADResult);
    }

    public SplashADResult getSplashAD(RequestSplashADParam param) {
        String key = "SplashADResult" + param.getSiteId();
        return cache.get(key, SplashADResult.class);
    }

    public void saveNewsContent(String siteId, NewsContentResult newsContentResult) {
        String key = "NewsContentResult" + siteId;
        cache.put(key, newsContentResult);
    }

    public NewsContentResult getNewsContentResult(String siteId) {
        String key = "NewsContentResult" + siteId;
        NewsContentResult result = cache.get(key, NewsContentResult.class);
        // A missing entry yields a new empty NewsContentResult instead of null, so callers can use
        // the result directly.
        if(result==null){
            result=new NewsContentResult();
        }
        return result;
    }
    public void saveChannelList(ChannelListParams params, ChannelListResult result) {
        // The pid falls back to the code when empty, e.g. pid empty and code home give
        // ChannelListResult, then the site id, then home; getChannelList repeats this rule and the
        // two must stay in step.
        String pid = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId() + pid;
        cache.put(key, result);
    }
    public ChannelListResult getChannelList(ChannelListParams param) {
        String pid = TextUtils.isEmpty(param.getPid()) ? param.getCode() : param.getPid();
        String key = "ChannelListResult" + AppThemeInstance.getInstance().getSiteId() + pid;
        return cache.get(key, ChannelListResult.class);
    }
    public void saveCarouselList(CarouseListParams params,NewsContentResult result) {
        // Channel id falls back to channel code when empty, the same rule getCarouselList applies
        // to find the entry.
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String key = "CarouseList" + AppThemeInstance.getInstance().getSiteId() + channelId;
        cache.put(key, result);
    }
    public NewsContentResult getCarouselList(CarouseListParams param) {
        String channelId = TextUtils.isEmpty(param.getChannelId()) ? param.getChannelCode() : param.getChannelId();
        String key = "CarouseList" + AppThemeInstance.getInstance().getSiteId() + channelId;
        return cache.get(key, NewsContentResult.class);
    }
    public void saveStyleCards(NewsStyleCardParams params, NewsContentResult result) {
        // Same id-or-code fallback as the carousel keys, under the StyleCards prefix, mirrored in
        // getStyleCards.
        String channelId = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String key = "StyleCards" + AppThemeInstance.getInstance().getSiteId() + channelId;
        cache.put(key, result);
    }
    public NewsContentResult getStyleCards(NewsStyleCardParams param) {
        String channelId = TextUtils.isEmpty(param.getChannelId()) ? param.getChannelCode() : param.getChannelId();
        String key = "StyleCards" + AppThemeInstance.getInstance().getSiteId() + channelId;
        return cache.get(key, NewsContentResult.class);
    }


    //保存顶栏
    public void saveStickyNews(NewsContentResult newsContentResult) {
        // One sticky entry per site, read back by getStickyNews with the same key.
        String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId();
        cache.put(key, newsContentResult);
    }
    //获取顶栏
    public NewsContentResult getStickyNews() {
        String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId();
        return cache.get(key, NewsContentResult.class);
    }

    public void saveChannelBean(ChannelBean channelBean) {
        String key = "ChannelBean";
        // Null clears the stored channel instead of writing null.
        if (channelBean == null) {
            cache.remove(key);
        } else {
            cache.put(key, channelBean);
        }
    }
    public ChannelBean getChannelBean() {
        String key = "ChannelBean";
        return cache.get(key, ChannelBean.class);
    }

    public void saveIntegral(AddIntegralResponse addIntegralBean) {
        if (addIntegralBean != null) {
            // Key is the response code followed by the current user's id; getAddIntegral builds
            // the same key by appending the user id to the code it is given.
            String key = addIntegralBean.getCode() + getUserInfo().getId();
            cache.put(key, addIntegralBean);
        }
    }

    public AddIntegralResponse getAddIntegral(String key) {
        key += getUserInfo().getId();
        return cache.get(key, AddIntegralResponse.class);
    }

    public void saveIntegralHz(int action, BaseResponse3<AddIntegralHZResponse> baseResponse3) {
        if (baseResponse3 != null) {
            // Key joins a prefix, the action number and the user id, e.g. action 3 and user u9
            // give hz-integral-3u9.
            String key = "hz-integral-" + action + getUserInfo().getId();
            AddIntegralHZResponse addIntegralHZResponse = baseResponse3.getData();
            // A null payload is replaced by an empty one so the timestamp always has an object to
            // go on.
            if (addIntegralHZResponse == null)
                addIntegralHZResponse = new AddIntegralHZResponse();
            addIntegralHZResponse.setTime(DateUtils.currentTime());
            // Sets the stamped payload back on the caller's object, so the caller's response
            // changes too.
            baseResponse3.setData(addIntegralHZResponse);
            // Stored as a Gson JSON string so getIntegralHz can parse it back with a TypeToken for
            // the generic BaseResponse3.
            cache.putString(key, new Gson().toJson(baseResponse3));
        }
    }

    public BaseResponse3<AddIntegralHZResponse> getIntegralHz(int action) {
        String key = "hz-integral-" + action + getUserInfo().getId();
        Type type = new TypeToken<BaseResponse3<AddIntegralHZResponse>>() {
        }.getType();
        return new Gson().fromJson(cache.getString(key), type);
    }


    public void saveCacheAudioList(Map<String, CommentActionBean> cacheAudioList) {
        if (cacheAudioList != null) {
            cache.put("cacheAudioListDetail", cacheAudioList);
        }
    }

    public Map<String, CommentActionBean> getCacheAudioListDetail() {
        // Starts from an empty ordered map so an absent entry yields an empty map rather than
        // null.
        Map<String, CommentActionBean> cacheAudioList = new LinkedHashMap<>();
        String json = cache.getString("cacheAudioListDetail");
        if (!TextUtils.isEmpty(json)) {
            // Parsed as LinkedHashMap so the stored key order is kept.
            Type type = new TypeToken<LinkedHashMap<String, CommentActionBean>>() {
            }.getType();
            cacheAudioList = new Gson().fromJson(json, type);
        }
        return cacheAudioList;
    }

    public void clearCacheAudioList() {
        cache.remove("cacheAudioListDetail");
    }

    public void markCached(String topDownDataUrl) {
        // The URL itself is the key and the literal cached is the value; isNewsCached reports true
        // for any key holding a non-empty string.
        cache.putString(topDownDataUrl, "cached");
    }

    public boolean isMediaPraised(MediaBean mediaBean) {
        if (mediaBean != null) {
            // Shares the praise_ prefix with savePraise but only checks that some bytes exist, not
            // what they hold.
            String key = "praise_" + mediaBean.getId();
            try {
                byte[] bytes = cache.getBytes(key);
                return bytes != null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("getMediaPraiseStatus error " + e.getMessage());
                // An unreadable entry is removed, so it reads as not praised from then on.
                cache.remove(key);
                return false;
            }
        }
        return false;
    }

    public void setFlagOn(String key) {
        // Flags are stored as the strings 1 and 0, which getIntValue parses back to 1 and 0.
        cache.putString(key, String.valueOf(1));
    }

    public void setFlagOff(String key) {
        cache.putString(key, String.valueOf(0));
    }

    public void saveBbsCode(String bbsCode) {
        cache.putString("bbsCode", bbsCode);
    }

    public String getBbsCode() {
        return cache.get("bbsCode", String.class);
    }

    public void saveLastRtfChannelId(String channelName) {
        cache.put("LastRtfChannelId", channelName);
    }

    public String getLastRtfChannelId() {
        return cache.get("LastRtfChannelId", String.class);
    }

    public void saveAppConfig(AppConfigBean result) {
    }

    public AppConfigBean getAppConfig() {
        return null;
    }

    /**
     * 保存用户是否已经预约
     *
     * @param id id
     */
    public void saveAppointment(String id) {
        if (!TextUtils.isEmpty(id)) {
            // Keyed per user; empty ids are skipped, and the id is stored as its own value so
            // isAppointed can compare it.
            String key = "appointment_" + UserInfoManager.getInstance().getUserId() + id;
            cache.putString(key, id);
        }
    }

    /**
     * 删除保存的预约
     *
     * @param id id
     */
    public void removeAppointment(String id) {
        if (!TextUtils.isEmpty(id)) {
            String key = "appointment_" + UserInfoManager.getInstance().getUserId() + id;
            cache.remove(key);
        }
    }

    /**
     * 用户是否预约
     *
     * @param id id
     * @return true 已预约
     */
    public boolean isAppointed(String id) {
        String key = "appointment_" + UserInfoManager.getInstance().getUserId() + id;
        String appointment = cache.getString(key);
        // True only when the stored value equals the id under the current user's key, so switching
        // users hides another user's appointments.
        return TextUtils.equals(appointment, id);
    }

    public void setTime(String appId, long time) {
        String key = "time:" + appId;
        // Stored as decimal text, which getTime parses back into a long.
        cache.putString(key, String.valueOf(time));
    }

    public void markReadIds(List<String> readIds) {
        // Serialised with fastjson and read back with fastjson in getReadIds; the list is kept per
        // user.
        String json = JSON.toJSONString(readIds);
        String key = "read_" + UserInfoManager.getInstance().getUserId();
        cache.putString(key, json);
    }

    public long getTime(String appId) {
        String key = "time:" + appId;
        String timeStr = cache.getString(key);
        // A missing or empty entry reads as 0; a non-numeric one makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(timeStr))
            return Long.parseLong(timeStr);
        else return 0;
    }

    public int getIntValue(String key) {
        String intStr = cache.getString(key);
        // A missing or empty entry reads as 0; a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(intStr))
            return Integer.parseInt(intStr);
        else return 0;
    }

    public List<String> getReadIds() {
        String key = "read_" + UserInfoManager.getInstance().getUserId();
        return JSON.parseArray(cache.getString(key), String.class);
    }

    public void saveStringList(String key, List<String> strs) {
        String newsResult = "";
        // Null and empty lists are both stored as an empty string, which getStringList turns back
        // into null.
        if (strs != null && strs.size() > 0) {
            // Items are joined with commas, so an item containing a comma comes back split into
            // several.
            newsResult = TextUtils.join(",", strs);
        }
        cache.putString(key, newsResult);
    }

    public List<String> getStringList(String key) {
        String result = cache.getString(key);
        if (!TextUtils.isEmpty(result)) {
            List<String> results = new ArrayList<>();
            // String.split drops trailing empty pieces, e.g. a list of a and an empty string is
            // stored as "a," and read back as just a; copying into an ArrayList gives the caller a
            // list it can resize.
            results.addAll(Arrays.asList(result.split(",")));
            return results;
        }
        return null;
    }

    public void saveActionMap(Map<String, Long> map, String key) {
        if (map != null) {
            // A null map is not written, so any earlier map under the key stays.
            cache.put(key, map);
        }
    }

    public Map<String, Long> getMapLong(String key) {
        Map<String, Long> map = new LinkedHashMap<>();
        String json = cache.getString(key);
        if (!TextUtils.isEmpty(json)) {
            // Gson builds a HashMap here, so a stored map comes back without insertion order,
            // unlike the empty LinkedHashMap default.
            Type type = new TypeToken<HashMap<String, Long>>() {
            }.getType();
            map = new Gson().fromJson(json, type);
        }
        return map;
    }

    public boolean isNewsCached(String cacheKey) {
        // True for any non-empty string stored under the key, such as the marker markCached
        // writes.
        return !TextUtils.isEmpty(cache.get(cacheKey, String.class));
    }

    public void saveNewsArticle(NewsArticleBean newsArticleBean) {
        if (newsArticleBean != null) {
            // The article id alone is the key, with no prefix, so it shares the key space with
            // other unprefixed keys such as the URLs from markCached.
            String key = newsArticleBean.getId();
            cache.put(key, newsArticleBean);
        }
    }

    public void removeNewsArticle(NewsArticleBean newsArticleBean) {
        if (newsArticleBean != null) {
            String key = newsArticleBean.getId();
            cache.remove(key);
        }
    }

    public void removeEntry(String key) {
        cache.remove(key);
    }

    /**
     * Any failure to find the file reports false.
     */
    public boolean hasKey(String key) {
        try {
            return cache.getFile(key) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public void removeKey(String tempCameraPrefix) {
        cache.remove(tempCameraPrefix);
    }
}
