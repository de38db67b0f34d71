/*
 * Declares the rftapi Retrofit endpoints for radio and TV. Play counts and comments go as form
 * POSTs, and every other call is a GET with the HashMap as query string. Several calls share a
 * result type, so only their paths tell them apart. ChoiceListResult serves the programme, choice,
 * search, VOD-more and no-category lists. MessageListResult serves the message lists and programme
 * history, and VodProgramListResult serves the VOD programme lists. Each Call is built here and
 * sent only when executed.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;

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
 * Radio and TV (rft): channels, programmes, EPG, chat, on-demand lists.
 */
public interface RftApi {

    /**
     * Sends the map as an application/x-www-form-urlencoded body; Retrofit fails with
     * IllegalArgumentException when a key or value in the map is null.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/addPlayCount")
    Call<CommonResponse> addPlayCount(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("rftapi/api/rft/addRtfComment")
    Call<CommonResponse> addRtfComment(@FieldMap HashMap<String, String> params);

    /**
     * The IM address and the IM user signature come from two separate calls, each with its own
     * result type.
     */
    @GET("rftapi/api/rft/getRftImAddr")
    Call<ALImAddrResponse> getRftImAddr(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/getRftImUserSign")
    Call<NewsLiveUserSigBean> getRftImUserSign(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestAllProgramList")
    Call<ChoiceListResult> requestAllProgramList(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestAllVodProgramList")
    Call<VodProgramListResult> requestAllVodProgramList(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestChoiceList")
    Call<ChoiceListResult> requestChoiceList(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestEpg")
    Call<EPGResult> requestEpg(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestMessageList")
    Call<MessageListResult> requestMessageList(@QueryMap HashMap<String, String> params);

    /**
     * Shares MessageListResult with requestMessageList and requestProgramHistory; only the path
     * and the caller's params distinguish the three.
     */
    @GET("rftapi/api/rft/requestNewMessageList")
    Call<MessageListResult> requestNewMessageList(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestProgramHistory")
    Call<MessageListResult> requestProgramHistory(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestProgramList")
    Call<ProgramListResult> requestProgramList(@QueryMap HashMap<String, String> params);

    /**
     * Live info and programme info both answer with RTFLiveInfoResult; only the path differs.
     */
    @GET("rftapi/api/rft/requestRtfLiveInfo")
    Call<RTFLiveInfoResult> requestRtfLiveInfo(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestRtfLiveList")
    Call<LiveListResult> requestRtfLiveList(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestRtfProgramInfo")
    Call<RTFLiveInfoResult> requestRtfProgramInfo(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestVodCategoryList")
    Call<VodProgramBaseResult> requestVodCategoryList(@QueryMap HashMap<String, String> params);

    /**
     * Answers with VodIsClassificationResult, a type of its own, unlike the VodProgramBaseResult
     * of requestVodCategoryList.
     */
    @GET("rftapi/api/rft/requestVodIsCategory")
    Call<VodIsClassificationResult> requestVodIsCategory(@QueryMap HashMap<String, String> params);

    /**
     * Search results arrive in the same ChoiceListResult as the choice, all-programme, VOD-more
     * and no-category lists.
     */
    @GET("rftapi/api/rft/searchRtf")
    Call<ChoiceListResult> searchRtf(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestRftActivity")
    Call<RftBaseActivityResult> requestRftActivity(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestVodMoreList")
    Call<ChoiceListResult> requestVodMoreList(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestVodNoCategoryList")
    Call<ChoiceListResult> requestVodNoCategoryList(@QueryMap HashMap<String, String> params);

    @GET("rftapi/api/rft/requestVodProgramList")
    Call<VodProgramListResult> requestVodProgramList(@QueryMap HashMap<String, String> params);

    /**
     * Snippets share VodProgramListResult with requestAllVodProgramList and requestVodProgramList.
     */
    @GET("rftapi/api/rft/requestVodProgramSnippetList")
    Call<VodProgramListResult> requestVodProgramSnippetList(@QueryMap HashMap<String, String> params);
}
