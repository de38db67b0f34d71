/*
 * Keeps a process-wide in-memory copy of the logged-in user's UserInfoBean. It is read once from
 * LocalDataManager when the singleton is first created, and saveUserInfo replaces it. Query
 * methods derive login state, phone binding, media ids and service flags from that copy, and most
 * of them treat a null copy as not logged in. saveUserInfo merges the incoming bean with the
 * stored one before it writes both the field and local storage. A separate snap media id is
 * written and read directly through LocalDataManager and never touches the cached bean.
 */
package com.dravator.basic.dao.appConifg;

import android.text.TextUtils;

import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoManager {

    /**
     * Null until a stored user exists. It is set by the constructor, by saveUserInfo and by the
     * placeholder in getUserInfo. getOwnerMediaId and getMediaIdsJoined read it without a null
     * check, so they require it to be loaded first.
     */
    private UserInfoBean userInfo;

    /**
     * The instance is created on first access to InstanceHolder, and JVM class initialization
     * makes that single construction thread-safe without any locking here.
     */
    public static final UserInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Builds a fresh LocalDataManager around the application context and takes whatever user it
     * has stored; this runs only from the private constructor.
     */
    private void loadUserInfo() {
        userInfo = new LocalDataManager(AppContextUtils.getContext()).getUserInfo();
    }

    /**
     * Writes the given id as the snap media id in local storage and leaves the cached userInfo and
     * its media list unchanged; getCachedUserKey reads this value back.
     */
    public synchronized void removeMedia(String snapMediaId) {
        LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getContext());
        localDataManager.saveSnapMediaId(snapMediaId);
    }

    public boolean hasUserInfo() {
        return userInfo != null;
    }

    /**
     * Makes the same test as hasUserInfo but encodes it as 1 for a cached bean and 0 for none.
     */
    public int hasCachedUserInfo() {
        return userInfo != null ? 1 : 0;
    }

    /**
     * Goes through getUserInfo, so with nothing loaded it returns the id of an empty placeholder
     * bean instead of throwing.
     */
    public String getOpenId() {
        return getUserInfo().getOpenId();
    }

    /**
     * Returns the media id of the first entry whose isOwner flag equals 1, or null when no entry
     * has it; for example, entries flagged 0, 1, 1 yield the second entry's id.
     */
    public String getOwnerMediaId() {
        for (MediaIdListBean mediaIdListBean : userInfo.getMediaList()) {
            if (mediaIdListBean.getIsOwner() == 1) {
                return mediaIdListBean.getMediaId();
            }
        }
        return null;
    }

    public String getCachedUserKey() {
        LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getContext());
        return localDataManager.getSnapMediaId();
    }

    public String getUserId() {
        return getUserInfo().getId();
    }


    /**
     * Never returns null. When nothing is loaded, an empty UserInfoBean is created and kept, so
     * hasUserInfo reports true after this call even though no user is logged in.
     */
    public synchronized UserInfoBean getUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        return userInfo;

    }

    public String getMediaId() {
        return userInfo != null ? userInfo.getMediaId() : null;
    }
    /**
     * Joins the media ids of the non-null entries with commas, so entries A, null, B give "A,B". A
     * null or empty list returns "". A list holding only null entries also ends as "", because
     * nothing was appended.
     */
    public String getMediaIdsJoined() {
        StringBuilder s = new StringBuilder();
        List<MediaIdListBean> mediaIdsStrings = userInfo.getMediaList();
        if (mediaIdsStrings != null && !mediaIdsStrings.isEmpty()) {
            for (MediaIdListBean mediaIdsString : mediaIdsStrings) {
                if (mediaIdsString != null) {
                    s.append(mediaIdsString.getMediaId()).append(",");
                }
            }
            // drop the trailing separator
            if (s.length() > 0) {
                s.deleteCharAt(s.length() - 1);
            }

        } else {
            return "";
        }

        return s.toString();
    }

    public String getPhone() {
        return userInfo != null ? userInfo.getPhone() : null;
    }

    /**
     * Bound means both a non-empty phone and a non-empty user id, so a phone without an id reports
     * false.
     */
    public boolean isPhoneBound() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPhone())
                && !TextUtils.isEmpty(userInfo.getId());
    }

    /**
     * Login is judged only by a non-empty user id, so the empty placeholder from getUserInfo still
     * counts as logged out.
     */
    public boolean isLoggedIn() {
        return userInfo != null && (!TextUtils.isEmpty(userInfo.getId()));
    }

    /**
     * The check runs only for a non-empty mediaId and a logged-in user. With a non-empty media
     * list it looks for an equal id in the list. With an empty list it compares against the bean's
     * single media id instead, so "m1" matches a listless bean whose getMediaId is "m1".
     */
    public boolean containsMediaId(String mediaId) {
        boolean contains = false;
        if (!TextUtils.isEmpty(mediaId) && isLoggedIn()) {
            if (userInfo.getMediaList().size() > 0) {
                for (int i = 0; i < userInfo.getMediaList().size(); i++) {
                    if (TextUtils.equals(mediaId, userInfo.getMediaList().get(i).getMediaId())) {
                        contains = true;
                        break;
                    }
                }
            } else {
                contains = TextUtils.equals(mediaId, userInfo.getMediaId());
            }
        }
        return contains;
    }

    /**
     * Returns true as soon as any service of any media entry has code "XCLIVE". The list size is
     * read before isLoggedIn, so the media list and each service list must be non-null whenever
     * userInfo is set.
     */
    public synchronized boolean hasLiveService() {
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !isLoggedIn()) {
            return false;
        }
        for (int i = 0; i < userInfo.getMediaList().size(); i++) {
            List<MediaServiceBean> serviceBeanList = userInfo.getMediaList().get(i).getServiceList();
            for (int j = 0; j < serviceBeanList.size(); j++) {
                if (TextUtils.equals(serviceBeanList.get(j).getCode(), "XCLIVE")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs the same scan as hasLiveService but matches the code "PAIPAI".
     */
    public synchronized boolean hasPaipaiService() {
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !isLoggedIn()) {
            return false;
        }
        for (int i = 0; i < userInfo.getMediaList().size(); i++) {
            List<MediaServiceBean> serviceBeanList = userInfo.getMediaList().get(i).getServiceList();
            for (int j = 0; j < serviceBeanList.size(); j++) {
                if (TextUtils.equals(serviceBeanList.get(j).getCode(), "PAIPAI")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Merges the incoming bean with the copy held by LocalDataManager, then replaces both the
     * field and storage. An empty currentChangeMediaId is filled from the stored copy, and so is
     * an empty us value.
     */
    public synchronized void saveUserInfo(UserInfoBean mUserInfo) {
        UserInfoManager userInfoManager = UserInfoManager.this;
        // The method already holds this monitor, and Java monitors are reentrant, so the inner
        // block does not block.
        synchronized (userInfoManager) {
            LocalDataManager localDataManager = new LocalDataManager(AppContextUtils.getContext());
            UserInfoBean localUserInfo = localDataManager.getUserInfo();
            if (mUserInfo != null && TextUtils.isEmpty(mUserInfo.getCurrentChangeMediaId()) && localUserInfo != null && !TextUtils.isEmpty(localUserInfo.getCurrentChangeMediaId())) {
                mUserInfo.setCurrentChangeMediaId(localUserInfo.getCurrentChangeMediaId());
            }
            if (localUserInfo != null && mUserInfo != null && TextUtils.isEmpty(mUserInfo.getUs())) {
                // When neither bean has a us value, storage is cleared and a LoginSuccessEvent
                // carrying null is posted. The method then returns without changing the in-memory
                // userInfo.
                if (TextUtils.isEmpty(localUserInfo.getUs())) {
                    localDataManager.saveUserInfo(null);
                    EventBus.getDefault().post(new LoginSuccessEvent(null));
                    return;
                } else {
                    mUserInfo.setUs(localUserInfo.getUs());
                }
            }
            // With no stored copy the incoming bean is kept as given. A null argument sets the
            // field to null and passes null on to storage.
            userInfo = mUserInfo;
            localDataManager.saveUserInfo(userInfo);
        }

    }

    private static class InstanceHolder {
        private static final UserInfoManager INSTANCE = new UserInfoManager();
    }

    /**
     * The constructor is private, so getInstance is the only way to get the manager; it loads the
     * stored user once, at creation.
     */
    private UserInfoManager() {
        loadUserInfo();
    }
}
