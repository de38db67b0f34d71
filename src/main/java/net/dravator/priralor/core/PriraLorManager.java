/*
 * Entry point that resolves the access id and key, starts member and license initialization, and
 * forwards SDK settings to the classes that hold them. startInit prefers an explicit value, then
 * the stored one, and lets a manifest meta-data value replace it when nothing is known or when the
 * manifest value differs from the one seen last. It then loads the member session before calling
 * PriraLorAuthManager.initialize, which reads that session.
 */
package net.dravator.priralor.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.utils.MetaDataUtil;

import log.GyQmpLog;
import log.LogPrinter;

public class PriraLorManager {
    /**
     * Application context kept from the last startInit or login; logout does nothing while it is
     * null.
     */
    private Context appContext;

    private PriraLorManager() {
    }

    private static class SingleHolder {
        @SuppressLint("StaticFieldLeak")
        private static final PriraLorManager INSTANCE = new PriraLorManager();
    }

    public static PriraLorManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    public void init(Context context) {
        // Empty strings make startInit fall back to the stored and manifest credentials.
        init(context, "", "");
    }

    public void init(Context context, String accessId, String accessKey) {
        // A null duid makes the license request use the device id.
        startInit(context, accessId, accessKey, null);
    }

    public void startInit(Context context, String accessId, String accessKey, String duid) {
        // Stored as the application context so the singleton does not keep an Activity alive.
        appContext = context.getApplicationContext();
        if (TextUtils.isEmpty(accessId)) {
            accessId = PriraLorAuthManager.getInstance().getStoredAccessId(appContext);
        }
        // A manifest value wins when no id is known or when it differs from the stored manifest value.
        String mAccessId = MetaDataUtil.getMetaValue("PRIRALOR_ACCESS_ID");
        // Example: no explicit id, stored id "x", manifest "m2", last-seen manifest "m1": m2
        // differs, so it is saved and used. On the next start the stored manifest value is m2, so
        // the stored id is used, and that id is m2 once its license request has succeeded.
        if (!TextUtils.isEmpty(mAccessId)) {
            if (TextUtils.isEmpty(accessId)) {
                if (!TextUtils.isEmpty(mAccessId)) {
                    PriraLorAuthManager.getInstance().saveManifestAccessId(context,
                            mAccessId);
                }
                accessId = mAccessId;
            } else if (!mAccessId.equals(PriraLorAuthManager.getInstance()
                    .getStoredManifestAccessId(appContext))) {
                if (!TextUtils.isEmpty(mAccessId)) {
                    PriraLorAuthManager.getInstance().saveManifestAccessId(context, mAccessId);
                }
                accessId = mAccessId;
            }
        }
        // The key follows the same rules as the id but is resolved on its own, so a new manifest
        // key can be paired with a stored id.
        if (TextUtils.isEmpty(accessKey)) {
            accessKey = PriraLorAuthManager.getInstance().getStoredAccessKey(appContext);
        }
        String mAccessKey = MetaDataUtil.getMetaValue("PRIRALOR_ACCESS_KEY");
        if (!TextUtils.isEmpty(mAccessKey)) {
            if (TextUtils.isEmpty(accessKey)) {
                if (!TextUtils.isEmpty(mAccessKey)) {
                    PriraLorAuthManager.getInstance().saveManifestAccessKey(context,
                            mAccessKey);
                }
                accessKey = mAccessKey;
            } else if (!mAccessKey.equals(PriraLorAuthManager.getInstance()
                    .getStoredManifestAccessKey(appContext))) {
                if (!TextUtils.isEmpty(mAccessKey)) {
                    PriraLorAuthManager.getInstance().saveManifestAccessKey(context,
                            mAccessKey);
                }
                accessKey = mAccessKey;
            }
        }
        GyQmpLog.log("priralor start init");
        // Must run before initialize, which chooses between login and logout from the member id
        // loaded here.
        PriraLorMemberSession.getInstance().loadFromStorage(appContext);
        PriraLorAuthManager.getInstance().initialize(appContext,
                accessId, accessKey, duid);
    }

    public void setDebugMode(boolean debugMode) {
        // Takes effect only before the first network call, because RetrofitManager fixes its base
        // URL when it first builds, so call this before init.
        RetrofitManager.getInstance().setDebugMode(debugMode);
    }

    public void setShareEnabled(boolean enabled) {
        // The flag is only stored; callers read it back through ShareDispatcher.isShareEnabled.
        ShareDispatcher.setShareEnabled(enabled);
    }

    public void setLogger(LogPrinter logger) {
        GyQmpLog.setPrinter(logger);
    }

    public void setSessionListener(SessionListener listener) {
        SessionDispatcher.setListener(listener);
    }

    public void setShareListener(ShareListener listener) {
        ShareDispatcher.setShareListener(listener);
    }

    public void logout() {
        if (appContext == null) {
            return;
        }
        PriraLorMemberSession.getInstance().logout(appContext);
    }

    public void login(Context context, String nickname, String avatar,
                      String memberId, String phone) {
        // Refreshes the kept context so a later logout works even if init never ran.
        appContext = context.getApplicationContext();
        if (appContext == null) {
            return;
        }
        PriraLorMemberSession.getInstance().login(
                appContext, nickname, avatar, memberId, phone);
    }
}
