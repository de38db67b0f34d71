package net.dravator.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.common.base.BaseResponse
import com.dravator.basic.dao.model.response.strait.CommentListResponse
import kotlinx.coroutines.flow.map
import net.dravator.topics.base.ApiResult
import net.dravator.topics.base.BaseViewModel

/**
 * Comments of a post: the paged list, the replies of one comment, replying, removing and praising.
 * Each call returns a new LiveData whose request starts once it is observed.
 */
class CommentViewModel : BaseViewModel() {

    fun getCommentList(pageNum: Int, postId: String): LiveData<ApiResult<CommentListResponse>> {
        return request {
            getCommentList(pageNum, postId)
        }.asLiveData()
    }

    /**
     * The replies under one comment.
     */
    fun comments(commentId: String): LiveData<ApiResult<CommentListResponse>> {
        return request {
            getCommentDetail(commentId)
        }.asLiveData()
    }

    /**
     * An empty pid comments on the post itself, otherwise replies to that comment.
     */
    fun submitComment(content: String, postId: String, pid: String): LiveData<ApiResult<BaseResponse>> {
        return request(false) {
            replyComment(content, postId, pid)
        }.asLiveData()
    }

    fun removeComment(commentId: String): LiveData<ApiResult<BaseResponse>> {
        return request(false) {
            removeComment(commentId)
        }.asLiveData()
    }

    /**
     * On success the data is toPraise: true when the comment is now praised, false when withdrawn.
     */
    @Suppress("UNCHECKED_CAST")
    fun praise(commentId: String, toPraise: Boolean): LiveData<ApiResult<Boolean>> {
        return request(false) {
            praiseComment(commentId, toPraise)
        }.map {
            if (it is ApiResult.Deleted) ApiResult.Deleted(toPraise) else it as ApiResult<Boolean>
        }.asLiveData()
    }
}
