/*
 * Exposes case-detail, comment-list, comment and evaluation requests to the UI as LiveData. Each
 * method passes a block to the inherited request(false) and converts the returned Flow with
 * asLiveData. Every call therefore creates new LiveData, and its work runs only while that
 * LiveData is observed.
 */
package net.dravator.priralor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.params.priralor.PriraLorAddCommentParam
import com.dravator.basic.dao.model.response.priralor.PriraLorCommentInfoData
import net.dravator.priralor.base.BaseViewModel
import net.dravator.priralor.base.Resource2

class PriraLorDetailViewModel : BaseViewModel() {
    fun requestDetail(id: String): LiveData<Resource2<Any>> =
            request(false) { requestDetail(id) }.asLiveData()

    fun requestCommentList(caseId: String): LiveData<Resource2<PriraLorCommentInfoData>> =
            request(false) { requestCommentList(caseId) }.asLiveData()

    fun addComment(questionId: String, caseId: String, content: String, satisfiedStatus: Int): LiveData<Resource2<Any?>> =
            request(false) {
                // The this. qualifiers are required because the function parameters share the
                // property names. An unqualified caseId would name the read-only parameter rather
                // than the param field.
                val param = PriraLorAddCommentParam().apply {
                    mainQuestionId = questionId
                    this.caseId = caseId
                    this.content = content
                    this.satisfiedStatus = satisfiedStatus
                }
                addComment(param)
            }.asLiveData()

    fun evaluate(questionId: String, caseId: String, content: String, satisfiedStatus: Int): LiveData<Resource2<Any>> =
            request(false) {
                // Builds exactly the same parameter as addComment; only the final call and the
                // non-null result type differ.
                val param = PriraLorAddCommentParam().apply {
                    mainQuestionId = questionId
                    this.caseId = caseId
                    this.content = content
                    this.satisfiedStatus = satisfiedStatus
                }
                evaluate(param)
            }.asLiveData()
}
