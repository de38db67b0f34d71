package api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * A news list held as a static JSON file; the full URL goes in the BaseUrlName header.
 */
public interface NewsApi {

    @GET("/")
    Observable<ResponseBody> getBaseUrlPageB(@Header("BaseUrlName") String baseUrlName);
}
