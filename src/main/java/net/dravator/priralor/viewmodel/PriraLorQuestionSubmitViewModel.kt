/*
 * Exposes the question-submission steps as LiveData of Resource2: photo and video upload, question
 * submission, and lookups for the area tree, department tree and question types. Every method
 * passes false to the inherited request helper with a block that makes the matching call. It then
 * turns the returned Flow into LiveData with asLiveData, which collects the Flow only while the
 * LiveData has an active observer.
 */
package net.dravator.priralor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.params.priralor.PriraLorAddQuestionParam
import com.dravator.basic.dao.model.response.priralor.PriraLorDeptData
import com.dravator.basic.dao.model.response.priralor.PriraLorQuestionTypeData
import com.dravator.basic.dao.model.response.priralor.PriraLorUploadFileData
import com.dravator.basic.dao.model.response.priralor.PriraLorValueData
import net.dravator.priralor.base.BaseViewModel
import net.dravator.priralor.base.Resource2

class PriraLorQuestionSubmitViewModel : BaseViewModel() {

    /**
     * Each call builds a new LiveData, so calling this twice for one photo starts two separate
     * collections; keep and observe the instance from one call per upload.
     */
    fun uploadPhoto(photoPath: String): LiveData<Resource2<PriraLorUploadFileData>> {
        return request(false) {
            uploadPhoto(photoPath)
        }.asLiveData()
    }

    fun uploadVideo(videoPath: String): LiveData<Resource2<PriraLorUploadFileData>> {
        return request(false) {
            uploadVideo(videoPath)
        }.asLiveData()
    }

    /**
     * The result is typed Any, so observers should not count on a particular response shape.
     */
    fun addQuestion(param: PriraLorAddQuestionParam): LiveData<Resource2<Any>> {
        return request(false) {
            addQuestion(param)
        }.asLiveData()
    }

    /**
     * These lookups take no arguments and nothing is cached here, so each call and each new
     * LiveData asks again.
     */
    fun getAreaTree(): LiveData<Resource2<List<PriraLorValueData>>> {
        return request(false) {
            getAreaTree()
        }.asLiveData()
    }

    fun getDeptTree(): LiveData<Resource2<List<PriraLorDeptData>>> {
        return request(false) {
            getDeptTree()
        }.asLiveData()
    }

    fun getQuestionType(): LiveData<Resource2<PriraLorQuestionTypeData>> {
        return request(false) {
            getQuestionType()
        }.asLiveData()
    }

}
