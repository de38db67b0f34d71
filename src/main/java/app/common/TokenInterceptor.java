/*
 * An OkHttp interceptor that adds a "token" header, while a user is logged in, to requests whose
 * URL starts with the integral host; every other request goes through unchanged.
 */
package app.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;

import com.dravator.basic.dao.appConifg.UserInfoManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录状态下给以指定地址开头的请求添加 token 请求头
 */
public class TokenInterceptor implements Interceptor {

    /**
     * Read once, when the interceptor is constructed, so each prefix test compares against that
     * stored host.
     */
    private final String apiBaseUrl = ApiUrls.INSTANCE.getIntegralHost();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (!TextUtils.isEmpty(url) && url.startsWith(apiBaseUrl)) {
            Request.Builder builder = request.newBuilder();
            //是否登录
            if (UserInfoManager.getInstance().isLoggedIn()) {
                String token = ApiUrls.INSTANCE.getEncryptedUserToken();
                // addHeader appends rather than replaces, so a request that already carries a
                // token header ends up with both.
                builder.addHeader("token", token);
            }
            return chain.proceed(builder.build());
        } else {
            return chain.proceed(request);
        }
    }
}
