package app.common;

import android.util.Base64;

import com.dravator.basic.common.http.ApiConstants;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.nio.charset.StandardCharsets;

/**
 * Addresses of the points service and of the H5 pages of the shop, tickets, wallet and customer
 * service, and the user token those pages and the points service expect.
 */
public final class ApiUrls {

    public static final ApiUrls INSTANCE = new ApiUrls();

    private static final String H5_BASE_URL = "https://h5.example/";

    /** Marks of a scanned code that binds to the signed-in user (QrScanHelper, UserActionRouter). */
    public static final String isBindFlag1 = "isBind=1";
    public static final String isBindFlag2 = "bindType=";

    /** The points detail H5 page. */
    public static final H5Page INTEGRAL_DETAIL = new H5Page("integral/detail");

    /** An H5 page under the H5 host. */
    public static final class H5Page {
        private final String path;

        H5Page(String path) {
            this.path = path;
        }

        public String getUrl() {
            return H5_BASE_URL + path;
        }
    }

    private ApiUrls() {
    }

    /** Takes the wallet's sign info and answers with the wallet page to open. */
    public String getWalletSyncUrl() {
        return ApiConstants.API_BASE_URL + "walletapi/api/wallet/syncSignInfo";
    }

    /** Requests to this host carry the user's token (TokenInterceptor). */
    public String getIntegralHost() {
        return ApiConstants.API_BASE_URL + "integralapi/";
    }

    /** The signed-in user's token, Base64-encoded for URLs and headers; empty when signed out. */
    public String getEncryptedUserToken() {
        UserInfoBean user = UserInfoManager.getInstance().getUserInfo();
        String token = user == null ? null : user.getUtoken();
        if (token == null || token.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public String getOrderUrl() {
        return H5_BASE_URL + "shop/order";
    }

    public String getJudgeUrl() {
        return H5_BASE_URL + "shop/judge";
    }

    public String getTicketUrl() {
        return H5_BASE_URL + "shop/ticket";
    }

    public String getShopUrl() {
        return H5_BASE_URL + "shop/index";
    }

    public String getWalletCouponUrl() {
        return H5_BASE_URL + "wallet/coupon";
    }

    public String getWalletMyUrl() {
        return H5_BASE_URL + "wallet/my";
    }

    /** The customer-service chat page; callers append "&uid=...". */
    public String getServicerUrl() {
        return H5_BASE_URL + "service/chat?from=app";
    }
}
