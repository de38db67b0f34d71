/*
 * Declares the practiceapi Retrofit endpoints for stations, teams, actions, bases, institutes and
 * reservations. Every method is a GET whose HashMap becomes the query string, so no request here
 * has a body, including the praise and reservation changes. Most calls are converted to their
 * result types. requestTeamDetails leaves the raw body to the caller instead. Calls are only built
 * here and are sent when executed.
 */
package app.api;

import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;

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

    /**
     * Answers with a single StationBean rather than a wrapper response like requestStationList's
     * StationListResponse.
     */
    @GET("practiceapi/api/practice/requestStationInfo")
    Call<StationBean> requestStationInfo(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getStationResources")
    Call<StationInfoResponse> requestStationResources(@QueryMap HashMap<String, String> params);

    /**
     * Retrofit rejects a null key or value in a QueryMap with IllegalArgumentException, so an
     * optional parameter must be left out of the map rather than set to null.
     */
    @GET("practiceapi/api/practice/requestStationList")
    Call<StationListResponse> requestStationList(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/requestSubsDetails")
    Call<MySubsHistoryBean> requestSubsDetails(@QueryMap HashMap<String, String> params);

    /**
     * No result type is fixed: ResponseHelper.parse turns this raw body into the class its caller
     * passes. The body can be read only once, so it is parsed a single time.
     */
    @GET("practiceapi/api/practice/requestTeamDetails")
    Call<ResponseBody> requestTeamDetails(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getActionDetails")
    Call<ActionResultResponse> requestActionDetails(@QueryMap HashMap<String, String> params);

    /**
     * Praise and unpraise are separate endpoints with the same CommonResponse result, so the
     * caller decides which one to send.
     */
    @GET("practiceapi/api/practice/getPraise")
    Call<CommonResponse> requestPraise(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getUnPraise")
    Call<CommonResponse> requestUnPraise(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getActionShowDetails")
    Call<ActionShowBean> requestActionShowDetails(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getActionList")
    Call<PracticeActionResponse> requestActionPracticeList(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getActionShowList")
    Call<ActionShowResponse> requestActionShowList(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getBaseList")
    Call<BaseListResponse> requestBaseList(@QueryMap HashMap<String, String> params);

    /**
     * Search answers with its own SearchResponse, not the StationListResponse of
     * requestStationList.
     */
    @GET("practiceapi/api/practice/searchStations")
    Call<SearchResponse> searchStations(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getMyInstituteList")
    Call<MyInstituteResponse> requestMyInstituteList(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getSubsHistory")
    Call<MySubsHistoryResponse> requestSubsHistory(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getMySubsDateList")
    Call<MySubsDateResponse> requestMySubsDateList(@QueryMap HashMap<String, String> params);

    /**
     * Editing and adding a reservation are GETs like the reads, so every reservation field travels
     * in the URL query, where Retrofit percent-encodes the values.
     */
    @GET("practiceapi/api/practice/getEditReservation")
    Call<CommonResponse> requestEditReservation(@QueryMap HashMap<String, String> params);

    @GET("practiceapi/api/practice/getAddReservation")
    Call<CommonResponse> requestAddReservation(@QueryMap HashMap<String, String> params);
}
