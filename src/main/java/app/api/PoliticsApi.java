/*
 * Declares Retrofit endpoints for the politics service: units, carousel, content lists,
 * question-and-answer lists and details, codes, and the actions of asking, adding answers, setting
 * satisfaction and recording a content visit. Most methods post form fields from a HashMap;
 * getCarouselList sends its map as a query string and leaves the reply as a raw body, and
 * addQuestion and addQa take a prebuilt RequestBody. Every method returns a Call that runs only
 * when executed or enqueued.
 */
package app.api;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;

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
 * Paths have no leading slash, so they are appended to the base URL's path, which Retrofit
 * requires to end with a slash. Actions reply with the shared CommonResponse while lists and
 * details decode into their own models; a non-2xx status leaves body() null and the reply in
 * errorBody(). A Call can run once, so a retry needs clone().
 */
public interface PoliticsApi {
    /**
     * 获取单位列表
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getUnitList")
    Call<GetUnitListResponse> getUnitList(@FieldMap HashMap<String, String> map);

    /**
     * 获取轮播图列表
     */
    @GET("politicapi/api/carousel/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> map);

    /**
     * 获取内容列表
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getContentList")
    Call<GetContentListResponse> getContentList(@FieldMap HashMap<String, String> map);

    /**
     * 获取我的提问列表～
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getQaList")
    Call<GetQaListResponse> getQaList(@FieldMap HashMap<String, String> map);

    /**
     * 获取公开答复列表～
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getOpenQaList")
    Call<GetOpenQaListResponse> getOpenQaList(@FieldMap HashMap<String, String> map);

    /**
     * 获取问答详情～
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getQaDetail")
    Call<GetQaDetailResponse> getQaDetail(@FieldMap HashMap<String, String> map);

    /**
     * qaIndex列表～
     */
    @FormUrlEncoded
    @POST("politicapi/api/qaIndex/getQaIndexList")
    Call<GetQaIndexListResponse> getQaIndexList(@FieldMap HashMap<String, String> map);

    /**
     * 提问～
     */
    @POST("politicapi/api/politic/addQuestion")
    Call<CommonResponse> addQuestion(@Body RequestBody requestBody);

    /**
     * 添加问答～
     */
    @POST("politicapi/api/politic/addQa")
    Call<CommonResponse> addQa(@Body RequestBody requestBody);

    /**
     * getCodeList
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/getCodeList")
    Call<GetCodeListResponse> getCodeList(@FieldMap HashMap<String, String> map);

    /**
     * setSatisfy
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/setSatisfy")
    Call<CommonResponse> setSatisfy(@FieldMap HashMap<String, String> map);

    /**
     * addContentVisit
     */
    @FormUrlEncoded
    @POST("politicapi/api/politic/addContentVisit")
    Call<CommonResponse> addContentVisit(@FieldMap HashMap<String, String> map);
}
