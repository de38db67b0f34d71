/*
 * Obtains and holds the license, lessee id and display name that the rest of the SDK checks before
 * member calls, keeping them both in memory and in preferences. initialize reuses the stored
 * license when the given access id and key match the ones saved with it; otherwise it calls
 * requestLicense, which asks the server and saves the reply together with the credentials used.
 * Once a license is held, either path posts a PriraLorLicenseEvent and replays the member session
 * as a login or logout, which syncs the member and refreshes follows. PriraLorManager supplies the
 * credentials and must load the member session first.
 */
package net.dravator.priralor.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.events.PriraLorLicenseEvent;
import com.dravator.basic.dao.model.params.priralor.PriraLorInitParam;
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse;
import com.dravator.basic.dao.model.response.priralor.PriraLorInitData;
import com.dravator.xinhuasdk.utils.DeviceUtils;
import com.dravator.xinhuasdk.utils.SpUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import api.ApiObserver;
import api.ApiService;
import api.ApiSigner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import log.GyQmpLog;

public class PriraLorAuthManager {
    /**
     * Empty until initialize reads a stored license or requestLicense succeeds;
     * PriraLorMemberSession checks it through getLicense before any member sync.
     */
    private String license;
    private String lesseeId;
    private String showName;
    private String accessId;
    private String accessKey;
    /**
     * Device id sent with the license request; when null or empty, requestLicense uses
     * DeviceUtils.getDeviceId instead.
     */
    private String duid;

    private PriraLorAuthManager() {
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily and only once, by the JVM's class-initialization rules.
     */
    private static class SingleHolder {
        private static final PriraLorAuthManager INSTANCE = new PriraLorAuthManager();
    }

    public static PriraLorAuthManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    public String getAccessId() {
        // The getters here map null and empty to "", so callers can compare results without null
        // checks.
        return TextUtils.isEmpty(accessId) ? "" : accessId;
    }

    /**
     * The stored id and key are written only after a successful license request, so they name the
     * credentials the stored license belongs to.
     */
    public String getStoredAccessId(Context context) {
        return SpUtils.getString(context, "KEY_PRIRALOR_ACCESS_ID");
    }

    public void saveAccessId(Context context, String accessId) {
        SpUtils.putString(context, "KEY_PRIRALOR_ACCESS_ID", accessId);
    }

    /**
     * Manifest values are kept under their own keys, so PriraLorManager can detect when the manifest
     * entry changes.
     */
    public void saveManifestAccessId(Context context, String accessId) {
        SpUtils.putString(context, "KEY_PRIRALOR_MANIFEST_ACCESS_ID", accessId);
    }

    public String getAccessKey() {
        return TextUtils.isEmpty(accessKey) ? "" : accessKey;
    }

    public String getStoredAccessKey(Context context) {
        return SpUtils.getString(context, "KEY_PRIRALOR_ACCESS_KEY");
    }

    public void saveAccessKey(Context context, String accessKey) {
        SpUtils.putString(context, "KEY_PRIRALOR_ACCESS_KEY", accessKey);
    }

    /**
     * Kept apart from the working key so the next startInit can tell whether the manifest value
     * itself has changed.
     */
    public void saveManifestAccessKey(Context context, String accessKey) {
        SpUtils.putString(context, "KEY_PRIRALOR_MANIFEST_ACCESS_KEY", accessKey);
    }

    public String getLesseeId() {
        return TextUtils.isEmpty(lesseeId) ? "" : lesseeId;
    }

    public String getShowName() {
        return TextUtils.isEmpty(showName) ? "" : showName;
    }

    public String getLicense() {
        return TextUtils.isEmpty(license) ? "" : license;
    }

    /**
     * The fields are set before anything else because requestLicense reads duid from the field,
     * not from a parameter.
     */
    public void initialize(Context context, String accessId, String accessKey, String duid) {
        this.accessId = accessId;
        this.accessKey = accessKey;
        this.duid = duid;
        // Example: with stored id "a" and key "k", a call with ("a","k") takes the stored path,
        // while ("a","k2") requests a new license and leaves the in-memory license untouched until
        // a reply arrives.
        String storedId = getStoredAccessId(context);
        String storedKey = getStoredAccessKey(context);
        // The stored license is reused only while the credentials are unchanged.
        if (TextUtils.equals(accessId, storedId) &&
                TextUtils.equals(accessKey, storedKey)) {
            String storedLicense = getStoredLicense(context);
            String storedLesseeId = getStoredLesseeId(context);
            String storedLesseeName = getStoredLesseeName(context);
            // Values are copied even when empty; only the check below decides whether they count
            // as a usable license.
            license = storedLicense;
            lesseeId = storedLesseeId;
            showName = storedLesseeName;
            // Both license and lessee id must be non-empty; if either one is missing, a fresh
            // request is made.
            if (!TextUtils.isEmpty(storedLicense) && !TextUtils.isEmpty(storedLesseeId)) {
                // Relies on the member session already having been loaded from storage
                // (PriraLorManager does this just before); otherwise a stored member reads as
                // absent here and is logged out.
                String memberId = PriraLorMemberSession.getInstance().getMemberId();
                if (TextUtils.isEmpty(memberId)) {
                    PriraLorMemberSession.getInstance().logout(context);
                } else {
                    // Logs in again with the values already in the session; now that a license is
                    // set, login syncs the member with the server instead of restarting
                    // initialization.
                    PriraLorMemberSession.getInstance().login(
                            context,
                            PriraLorMemberSession.getInstance().getNickname(),
                            PriraLorMemberSession.getInstance().getAvatar(),
                            memberId,
                            PriraLorMemberSession.getInstance().getPhone());
                }
                // The stored path loads follows from the local table or fetches them; on the
                // request path this is left to the member sync callbacks.
                UserFollowManager.getInstance().loadFollows(context);
                EventBus.getDefault().post(new PriraLorLicenseEvent(true));
                GyQmpLog.log("init success, license is %s, lesseeId is %s",
                        storedLicense, storedLesseeId);
            } else {
                requestLicense(context, accessId, accessKey);
            }
        } else {
            requestLicense(context, accessId, accessKey);
        }
    }

    public void requestLicense(final Context context, final String accessId, final String accessKey) {
        // The signing parameters are built first so that the same Signature value goes into both
        // the signed params and the request body.
        Map<String, String> params = ApiSigner.createSignParams();
        PriraLorInitParam param = new PriraLorInitParam();
        param.setAccessId(accessId);
        param.setDuid(TextUtils.isEmpty(duid) ? DeviceUtils.getDeviceId(context) : duid);
        param.setSignature(params.get("Signature"));
        RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .init(params, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PriraLorBaseResponse<PriraLorInitData>>() {
                    @Override
                    public void onNext(@NonNull PriraLorBaseResponse<PriraLorInitData> response) {
                        if (response.isSuccess()) {
                            PriraLorInitData data = response.getData();
                            // A successful status with no data is treated as a failure: nothing is
                            // saved, no event is posted and the member is not replayed.
                            if (data == null) {
                                GyQmpLog.log("init failed, server error");
                            } else {
                                String license;
                                String lesseeId = data.getLesseeId();
                                license = data.getLicense();
                                String showName = data.getShowName();
                                // Credentials are saved only here, after success, so the next
                                // initialize with the same id and key reuses this license without
                                // a request.
                                saveLicense(context, license);
                                saveLesseeId(context, lesseeId);
                                saveLesseeName(context, showName);
                                saveAccessId(context, accessId);
                                saveAccessKey(context, accessKey);
                                // In-memory fields are set before the event and the member replay,
                                // because login and logout read getLicense: login would restart
                                // initialization and logout would do nothing while it is empty.
                                PriraLorAuthManager.this.license = license;
                                PriraLorAuthManager.this.lesseeId = lesseeId;
                                PriraLorAuthManager.this.showName = showName;
                                EventBus.getDefault().post(new PriraLorLicenseEvent(true));
                                String memberId = PriraLorMemberSession.getInstance().getMemberId();
                                if (TextUtils.isEmpty(memberId)) {
                                    PriraLorMemberSession.getInstance().logout(context);
                                } else {
                                    PriraLorMemberSession.getInstance().login(
                                            context,
                                            PriraLorMemberSession.getInstance().getNickname(),
                                            PriraLorMemberSession.getInstance().getAvatar(),
                                            memberId,
                                            PriraLorMemberSession.getInstance().getPhone());
                                }
                                GyQmpLog.log("init success, license is %s, lesseeId is %s",
                                        license, lesseeId);
                            }
                        } else {
                            // Failure branches only log; the license stays as it was, and no event
                            // or member replay happens.
                            GyQmpLog.log("init failed, reason is %s",
                                    response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A network or parsing error is logged only, and nothing here retries the
                        // request.
                        GyQmpLog.log("init failed, because %s",
                                e.getMessage());
                    }
                });
    }

    /**
     * The license, lessee id and lessee name are stored under their own keys and are always
     * written together in the success branch of requestLicense.
     */
    private String getStoredLicense(Context context) {
        return SpUtils.getString(context, "KEY_PRIRALOR_LICENSE");
    }

    private String getStoredLesseeId(Context context) {
        return SpUtils.getString(context, "KEY_PRIRALOR_LESSEE_ID");
    }

    private String getStoredLesseeName(Context context) {
        return SpUtils.getString(context, "KEY_PRIRALOR_LESSEE_NAME");
    }

    private void saveLicense(Context context, String license) {
        SpUtils.putString(context, "KEY_PRIRALOR_LICENSE", license);
    }

    private void saveLesseeId(Context context, String lesseeId) {
        SpUtils.putString(context, "KEY_PRIRALOR_LESSEE_ID", lesseeId);
    }

    private void saveLesseeName(Context context, String showName) {
        SpUtils.putString(context, "KEY_PRIRALOR_LESSEE_NAME", showName);
    }

    /**
     * Read by PriraLorManager.startInit to detect a manifest value that differs from the one seen
     * last.
     */
    public String getStoredManifestAccessId(Context context) {
        return SpUtils.getString(context, "KEY_PRIRALOR_MANIFEST_ACCESS_ID");
    }

    public String getStoredManifestAccessKey(Context context) {
        return SpUtils.getString(context, "KEY_PRIRALOR_MANIFEST_ACCESS_KEY");
    }
}
