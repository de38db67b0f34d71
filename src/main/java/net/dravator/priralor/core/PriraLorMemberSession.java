/*
 * Keeps the current member's id, nickname, avatar and phone in memory and syncs them to the
 * server. login updates memory at once, posts a login event and sends the member; preferences are
 * written only when the server accepts it, and follows are then refetched. logout clears memory
 * and preferences first, then sends an empty member. Both depend on PriraLorAuthManager holding a
 * license: without one, login starts initialization instead and logout does nothing.
 */
package net.dravator.priralor.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.events.PriraLorLoginInEvent;
import com.dravator.basic.dao.model.events.PriraLorLoginOutEvent;
import com.dravator.basic.dao.model.params.priralor.PriraLorHeaderMemberParam;
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse;
import com.dravator.xinhuasdk.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

import api.ApiObserver;
import api.ApiService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import log.GyQmpLog;

/**
 * The current member's identity, held in memory and in preferences under the KEY_PRIRALOR_MEMBER_*
 * keys. Getters return "" for null or empty values.
 */
public class PriraLorMemberSession {
    private String memberId;
    private String nickname;
    private String avatar;
    private String phone;

    private PriraLorMemberSession() {
    }

    private static class SingleHolder {
        private static PriraLorMemberSession INSTANCE = new PriraLorMemberSession();
    }

    public static PriraLorMemberSession getInstance() {
        return SingleHolder.INSTANCE;
    }

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getMemberId() {
        return TextUtils.isEmpty(memberId) ? "" : memberId;
    }

    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    /**
     * Fills only fields that are still empty, so values set by a login before init are not
     * replaced by older stored ones.
     */
    public void loadFromStorage(Context context) {
        if (TextUtils.isEmpty(memberId)) {
            memberId = SpUtils.getString(context, "KEY_PRIRALOR_MEMBER_ID");
        }
        if (TextUtils.isEmpty(nickname)) {
            nickname = SpUtils.getString(context, "KEY_PRIRALOR_MEMBER_NAME");
        }
        if (TextUtils.isEmpty(avatar)) {
            avatar = SpUtils.getString(context, "KEY_PRIRALOR_MEMBER_AVATAR");
        }
        if (TextUtils.isEmpty(phone)) {
            phone = SpUtils.getString(context, "KEY_PRIRALOR_MEMBER_PHONE");
        }
    }

    public void login(final Context context, String nickname, final String avatar,
                      final String memberId, final String phone) {
        // Memory is updated before the license check so that the values survive the initialization
        // path below.
        this.memberId = memberId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.phone = phone;
        // Without a license this restarts initialization and returns. The fields just set are kept
        // by loadFromStorage, and once a license is available, initialize or requestLicense calls
        // login again with them. Example: login("n","a","42","p") made before init reaches the
        // server only after the license reply, as a second login with the same values.
        if (TextUtils.isEmpty(PriraLorAuthManager.getInstance().getLicense())) {
            PriraLorManager.getInstance().init(context, "", "");
            return;
        }
        // Posted before the server call, so listeners see the login even if the sync fails.
        EventBus.getDefault().post(new PriraLorLoginInEvent());
        PriraLorHeaderMemberParam param = new PriraLorHeaderMemberParam();
        param.setMemberAvatar(avatar);
        param.setMemberId(memberId);
        param.setMemberNickname(nickname);
        param.setMobile(phone);
        RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .syncMember(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PriraLorBaseResponse>() {
                    @Override
                    public void onNext(@NonNull PriraLorBaseResponse response) {
                        if (response.isSuccess()) {
                            // Preferences take the parameter values captured by this call, and
                            // only on success; after a failed sync, the next start loads the
                            // previously stored member.
                            SpUtils.putString(context,
                                    "KEY_PRIRALOR_MEMBER_ID", memberId);
                            SpUtils.putString(context,
                                    "KEY_PRIRALOR_MEMBER_NAME",
                                    nickname);
                            SpUtils.putString(context,
                                    "KEY_PRIRALOR_MEMBER_AVATAR",
                                    avatar);
                            SpUtils.putString(context,
                                    "KEY_PRIRALOR_MEMBER_PHONE",
                                    phone);
                            // Refetches follows for the member just synced.
                            UserFollowManager.getInstance().fetchFollowList(context);
                            GyQmpLog.log("login success, %s", nickname);
                        } else {
                            GyQmpLog.log("login failed, %s", response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        GyQmpLog.log("login failed, %s", e.getMessage());
                    }
                });
    }

    public void logout(final Context context) {
        // Without a license nothing is cleared, neither in memory nor in preferences.
        if (TextUtils.isEmpty(PriraLorAuthManager.getInstance().getLicense())) {
            return;
        }
        // Cleared to null; the getters still return "" and isLoggedIn becomes false.
        memberId = nickname = avatar = phone = null;
        SpUtils.putString(context, "KEY_PRIRALOR_MEMBER_ID", "");
        SpUtils.putString(context, "KEY_PRIRALOR_MEMBER_NAME", "");
        SpUtils.putString(context, "KEY_PRIRALOR_MEMBER_AVATAR", "");
        SpUtils.putString(context, "KEY_PRIRALOR_MEMBER_PHONE", "");
        EventBus.getDefault().post(new PriraLorLoginOutEvent());
        // A member param with no fields set is what tells the server the member has logged out.
        PriraLorHeaderMemberParam param = new PriraLorHeaderMemberParam();
        RetrofitManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .syncMember(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PriraLorBaseResponse>() {
                    @Override
                    public void onNext(@NonNull PriraLorBaseResponse response) {
                        if (response.isSuccess()) {
                            // The refetch runs with getPhone now returning "".
                            UserFollowManager.getInstance().fetchFollowList(context);
                            GyQmpLog.log("logout success");
                        } else {
                            GyQmpLog.log("logout failed, %s", response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        GyQmpLog.log("logout failed, %s", e.getMessage());
                    }
                });
    }

    /**
     * Reads memory only, so it is false until loadFromStorage or login has set a member id.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(memberId);
    }
}
