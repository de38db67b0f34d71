package app.api;

import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.model.response.practice.TeamBean;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Civilization practice (新时代文明实践): stations, teams and service records.
 */
public interface PracticeApi {

    @GET("practiceapi/api/practice/requestStationInfo")
    Call<StationBean> requestStationInfo(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/requestStationList")
    Call<StationListResponse> requestStationList(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/requestSubsDetails")
    Call<MySubsHistoryBean> requestSubsDetails(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/requestTeamDetails")
    Call<TeamBean> requestTeamDetails(@QueryMap HashMap<String, String> params);
}
