package com.dravator.basic.dao.model.response.user

import com.dravator.basic.common.base.BaseResponse
import k7.d_2

/**
 * Response holding only lesseeIsGroup, an Int, beyond the BaseResponse fields.
 */
@d_2
class LesseeIsGroupResponse(
    var lesseeIsGroup: Int
) : BaseResponse()
