/*
 * A thin layer of suspend functions over the PriraLorApi Retrofit service. Each method wraps its
 * arguments in the matching param object, or in a multipart part for uploads, and returns the
 * service's response unchanged. Nothing is cached or retried here, and any exception thrown by the
 * call propagates to the caller. The service is built once per instance from the Retrofit held by
 * RetrofitManager at construction time.
 */
package net.dravator.priralor.base

import com.dravator.basic.dao.model.params.BaseParam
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
import priralor.api.PriraLorApi
import net.dravator.priralor.core.RetrofitManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class PriraLorRepository2 {

    /**
     * This is created in the constructor, so building a repository calls
     * RetrofitManager.getInstance(), and each instance gets its own proxy.
     */
    private val service: PriraLorApi =
        RetrofitManager.getInstance().getRetrofit().create(PriraLorApi::class.java)

    suspend fun addComment(param: PriraLorAddCommentParam): PriraLorBaseResponse<Any?> {
        return service.addComment(param)
    }

    suspend fun addQuestion(param: PriraLorAddQuestionParam): PriraLorBaseResponse<Any> {
        return service.addQuestion(param)
    }

    /**
     * Takes the same parameter type as addComment but goes to the service's evaluate call.
     */
    suspend fun evaluate(param: PriraLorAddCommentParam): PriraLorBaseResponse<Any> {
        return service.evaluate(param)
    }

    suspend fun eventFollow(followParam: PriraLorEventFollowParam): PriraLorBaseResponse<Boolean> {
        return service.followEvent(followParam)
    }

    /**
     * The ids list is wrapped as given, so an empty list or duplicate ids are passed on unchanged.
     */
    suspend fun fetchFollowNumList(ids: List<String>): PriraLorBaseResponse<List<PriraLorEventStatusData>> {
        return service.getBatchStats(
            PriraLorIdListParam(ids)
        )
    }

    suspend fun getAreaTree(): PriraLorBaseResponse<List<PriraLorValueData>> {
        return service.getAreaTree()
    }

    suspend fun getDeptTree(): PriraLorBaseResponse<List<PriraLorDeptData>> {
        return service.getDeptTree()
    }

    suspend fun getQuestionType(): PriraLorBaseResponse<PriraLorQuestionTypeData> {
        return service.getQuestionDictType()
    }

    /**
     * getEvents, getMyEvents and fetchPublishList each wrap only the page number in
     * PriraLorListParam and call a different list endpoint; any other fields are whatever
     * PriraLorListParam sets.
     */
    suspend fun getEvents(pageNum: Int): PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>> {
        return service.getFollowList(
            PriraLorListParam(pageNum)
        )
    }

    suspend fun getMyEvents(pageNum: Int): PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>> {
        return service.getMyQuestionList(
            PriraLorListParam(pageNum)
        )
    }

    suspend fun fetchPublishList(pageNum: Int): PriraLorBaseResponse<HSBaseListResponse<PriraLorEventListData>> {
        return service.getPublishList(
            PriraLorListParam(pageNum)
        )
    }

    suspend fun requestCommentList(id: String): PriraLorBaseResponse<PriraLorCommentInfoData> {
        return service.getCommentList(
            PriraLorIdParam(id)
        )
    }

    /**
     * Returns an untyped body, so callers must cast or parse it themselves.
     */
    suspend fun requestDetail(id: String): PriraLorBaseResponse<Any> {
        return service.getDetail(
            PriraLorIdParam(id)
        )
    }

    suspend fun fetchSdkStat(): PriraLorBaseResponse<PriraLorCaseStatData> {
        // Sends only the map of a new BaseParam, so the request carries whatever BaseParam fills
        // in.
        return service.reportStat(BaseParam().map)
    }

    suspend fun uploadPhoto(photoPath: String): PriraLorBaseResponse<PriraLorUploadFileData> {
        // The path is not checked here; a missing file fails when the body is read during the
        // request, not at this line.
        val file = File(photoPath)
        // The file is sent as generic binary whatever its format, with the form field "file" and
        // the file's own name as the part's filename.
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val uploadFile = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return service.uploadFile(uploadFile)
    }

    suspend fun uploadVideo(videoPath: String): PriraLorBaseResponse<PriraLorUploadFileData> {
        // Built the same way as uploadPhoto, differing only in the service method called.
        val file = File(videoPath)
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val uploadVideo = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return service.uploadVideoFile(uploadVideo)
    }

}
