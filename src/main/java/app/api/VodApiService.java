package app.api;

import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Radio/TV calls made straight from views and presenters: today's programme of several channels,
 * a programme's on-demand episodes, and the OSS upload config for chat pictures.
 */
public interface VodApiService {

    @GET("rftapi/api/rft/getBatchEpg")
    Observable<EPGBatchListResult> getBatchEpg(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/getVodProgramList")
    Observable<VodProgramListResult> getVodProgramList(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/getOSSConfig")
    Observable<OSSConfigBean> getOSSConfig(@QueryMap HashMap<String, String> params);
}
