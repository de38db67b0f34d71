package api;

import android.text.TextUtils;

import net.dravator.priralor.core.PriraLorAuthManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the tenant (lessee) and licence of the PriraLor SDK to every request once they are known.
 */
public class ApiCommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        PriraLorAuthManager auth = PriraLorAuthManager.getInstance();
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(auth.getLesseeId())) {
            builder.header("lesseeId", auth.getLesseeId());
        }
        if (!TextUtils.isEmpty(auth.getLicense())) {
            builder.header("license", auth.getLicense());
        }
        return chain.proceed(builder.build());
    }
}
