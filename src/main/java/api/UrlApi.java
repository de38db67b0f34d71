package api;

import com.dravator.basic.dao.model.others.DuiBaUrlData;
import com.dravator.basic.dao.model.others.O2OUrlData;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Auto-login redirect URLs of the O2O shop and the DuiBa points mall.
 */
public interface UrlApi {

    @GET("shopapi/api/ryPlatform/getO2OUrl")
    Observable<O2OUrlData> getO2OUrl(@QueryMap HashMap<String, String> params);

    @GET("shopapi/api/duiba/getAutoLoginUrl")
    Observable<DuiBaUrlData> getDuiBaUrl(@QueryMap HashMap<String, String> params);
}
