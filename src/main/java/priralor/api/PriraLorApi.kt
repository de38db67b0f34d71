/*
 * Declares the Retrofit HTTP endpoints for a question-reporting service. They fetch the area tree,
 * the department tree and the question types, upload image or video files, create questions, page
 * through the public, followed and own question lists, follow events, read details and comments,
 * post comments and evaluations, report statistics and fetch statuses in batches. Every method is
 * a suspend POST, so callers must invoke it from a coroutine. Each one returns its payload inside
 * PriraLorBaseResponse, which the caller must unwrap and check. The two upload calls send
 * multipart parts and carry a CONNECT_TIMEOUT header of 300000; Retrofit only attaches it as a
 * request header, so it affects timeouts only if the OkHttp client reads it. reportStat sends
 * form-encoded fields, and the other calls send a serialized request body.
 */
package priralor.api

import com.dravator.basic.dao.model.params.priralor.PriraLorAddCommentParam
import com.dravator.basic.dao.model.params.priralor.PriraLorAddQuestionParam
import com.dravator.basic.dao.model.params.priralor.PriraLorEventFollowParam
import com.dravator.basic.dao.model.params.priralor.PriraLorIdListParam
import com.dravator.basic.dao.model.params.priralor.PriraLorIdParam
import com.dravator.basic.dao.model.params.priralor.PriraLorListParam
import com.dravator.basic.dao.model.response.priralor.PriraLorBaseResponse
import com.dravator.basic.dao.model.response.priralor.PriraLorCaseStatData
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventListData
import com.dravator.basic.dao.model.response.priralor.PriraLorEventStatusData
import com.dravator.basic.dao.model.response.priralor.PriraLorQuestionTypeData
import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import com.dravator.basic.dao.model.response.priralor.HSBaseListResponse

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import java.util.HashMap

import okhttp3.MultipartBody

interface PriraLorApi {

    /**
     * 获取行政区域树
     */
    @POST("/rmwz-app/sys/areaTree")
    suspend fun getAreaTree(): PriraLorBaseResponse<List<PriraLorValueData>>

    /**
     * 获取部门树
     */
    @POST("/rmwz-app/sys/getDeptTree")
    suspend fun getDeptTree(): PriraLorBaseResponse<List<PriraLorDeptData>>

    /**
     * 获取问题类型
     */
    @POST("/rmwz-app/sys/questionDictType")
    suspend fun getQuestionDictType(): PriraLorBaseResponse<PriraLorQuestionTypeData>

    /**
     * 上传文件
     */
    @Multipart
    @POST("/rmwz-app/question/uploadFile")
    @Headers("CONNECT_TIMEOUT:300000")
    suspend fun uploadFile(@Part file: MultipartBody.Part): PriraLorBaseResponse<PriraLorUploadFileData>

    /**
     * 上传视频文件
     */
    @Multipart
    @POST("/rmwz-app/question/uploadVideoFile")
    @Headers("CONNECT_TIMEOUT:300000")
    suspend fun uploadVideoFile(@Part file: MultipartBody.Part): PriraLorBaseResponse<PriraLorUploadFileData>

    /**
     * 新增问题
     */
    @POST("/rmwz-app/question/addQuestion")
    suspend fun addQuestion(@Body param: PriraLorAddQuestionParam): PriraLorBaseResponse<Any>

    /**
     * 公开问题列表
     */
    @POST("/rmwz-app/question/publishList")
    suspend fun getPublishList(@Body param: PriraLorListParam?): PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>>

    /**
     * 关注列表
     */
    @POST("/rmwz-app/myQuestion/followList")
    suspend fun getFollowList(@Body param: PriraLorListParam?): PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>>

    /**
     * 我的问题列表
     */
    @POST("/rmwz-app/myQuestion/list")
    suspend fun getMyQuestionList(@Body param: PriraLorListParam?): PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>>

    /**
     * 事件关注
     */
    @POST("/rmwz-app/question/eventFollow")
    suspend fun followEvent(@Body param: PriraLorEventFollowParam?): PriraLorBaseResponse<Boolean>

    /**
     * 事件详情
     */
    @POST("/rmwz-app/myQuestion/detail")
    suspend fun getDetail(@Body param: PriraLorIdParam): PriraLorBaseResponse<Any>

    /**
     * 获取评论列表
     */
    @POST("/rmwz-app/myQuestion/commentList")
    suspend fun getCommentList(@Body param: PriraLorIdParam): PriraLorBaseResponse<PriraLorCommentInfoData>

    /**
     * 评论
     */
    @POST("/rmwz-app/question/addComment")
    suspend fun addComment(@Body param: PriraLorAddCommentParam): PriraLorBaseResponse<Any?>

    /**
     * 获取统计数据
     */
    @FormUrlEncoded
    @POST("/rmwz-app/sdk/stat")
    suspend fun reportStat(@FieldMap param: HashMap<String, String>): PriraLorBaseResponse<PriraLorCaseStatData>

    /**
     * 批量获取事件状态列表
     */
    @POST("/rmwz-app/question/batch/stats")
    suspend fun getBatchStats(@Body param: PriraLorIdListParam): PriraLorBaseResponse<List<PriraLorEventStatusData>>

    /**
     * 评价
     */
    @POST("/rmwz-app/question/evaluate")
    suspend fun evaluate(@Body param: PriraLorAddCommentParam): PriraLorBaseResponse<Any>
}
