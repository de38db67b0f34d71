/*
 * Application subclass that publishes itself as a static instance in onCreate and holds playback
 * and selection state that screens share through getters and setters. Creation registers one
 * night-mode activity lifecycle callback. When SiteFeatureUtils.isSiteOrQ() is true, it also
 * rebuilds the shared Retrofit client with a TokenInterceptor. removeMsg clears most of the
 * playback state in one call.
 */
package com.dravator.basic.core;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.core.night.NightModeLifecycleCallbacks;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import app.common.TokenInterceptor;

public class CoreApplication extends BaseApplication {
    /**
     * Set in onCreate, so both static accessors return null before the application has been
     * created.
     */
    private static CoreApplication sCoreInstance;

    public static CoreApplication getGsInstance() {
        return sCoreInstance;
    }
    /**
     * Returns the same value as getGsInstance, since both read the one static field.
     */
    public static CoreApplication instance() {
        return sCoreInstance;
    }

    private RadioTelevisionBean radioTelevisionBean;
    private RTFLiveBean rtfLiveBean;
    private VodProgramBean vodProgramBean;
    private int rftOutLiveSelectPos;
    private String contentId;
    private String currentLiveId;
    private long currentPosition;
    private int mainPageSelectPos;
    private NightModeLifecycleCallbacks nightModeCallbacks;

    /**
     * Replaces the instance onCreate stored, and both accessors then return the new value.
     */
    public static void setGsInstance(CoreApplication instance) {
        CoreApplication.sCoreInstance = instance;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCurrentLiveId() {
        return currentLiveId;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public int getMainPageSelectPos() {
        return mainPageSelectPos;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public int getRftOutLiveSelectPos() {
        return rftOutLiveSelectPos;
    }

    public RTFLiveBean getRtfLiveBean() {
        return rtfLiveBean;
    }

    public VodProgramBean getVodProgramBean() {
        return vodProgramBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sCoreInstance = this;

        // Registration happens only when no callbacks object exists yet, so this object never
        // holds more than one registration.
        if (nightModeCallbacks == null) {
            nightModeCallbacks = new NightModeLifecycleCallbacks();
            registerActivityLifecycleCallbacks(nightModeCallbacks);
        }
        if (SiteFeatureUtils.isSiteOrQ()){
            // Only when the site check passes does the shared client get the token interceptor;
            // otherwise it is left as built.
            RetrofitClient.getInstance().rebuildWithInterceptor(new TokenInterceptor());
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters only if onCreate had registered the callbacks.
        if (nightModeCallbacks != null) {
            unregisterActivityLifecycleCallbacks(nightModeCallbacks);
        }
    }

    /**
     * Resets the content id to an empty string and both the position and the live select position
     * to 0. The three beans become new empty instances, so their getters return non-null objects
     * afterwards. currentLiveId and mainPageSelectPos keep their values.
     */
    public void removeMsg() {
        contentId = "";
        currentPosition = 0;
        rtfLiveBean = new RTFLiveBean();
        radioTelevisionBean = new RadioTelevisionBean();
        vodProgramBean = new VodProgramBean();
        rftOutLiveSelectPos = 0;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCurrentLiveId(String currentLiveId) {
        this.currentLiveId = currentLiveId;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setMainPageSelectPos(int mainPageSelectPos) {
        this.mainPageSelectPos = mainPageSelectPos;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }

    public void setRftOutLiveSelectPos(int rftOutLiveSelectPos) {
        this.rftOutLiveSelectPos = rftOutLiveSelectPos;
    }

    public void setRtfLiveBean(RTFLiveBean rtfLiveBean) {
        this.rtfLiveBean = rtfLiveBean;
    }

    public void setVodProgramBean(VodProgramBean vodProgramBean) {
        this.vodProgramBean = vodProgramBean;
    }
}
