/*
 * Holds one integer lesseeIsGroup value alongside BaseResponse's fields.
 */
package com.dravator.basic.dao.model.response.user

import com.dravator.basic.common.base.BaseResponse
import androidx.annotation.Keep

@Keep
class LesseeIsGroupResponse(
    var lesseeIsGroup: Int
) : BaseResponse()
