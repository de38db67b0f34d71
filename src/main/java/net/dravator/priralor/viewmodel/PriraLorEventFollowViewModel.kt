/*
 * Sends a follow or unfollow request for an event and delivers its Boolean result through
 * LiveData.
 */
package net.dravator.priralor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dravator.basic.dao.model.params.priralor.PriraLorEventFollowParam
import net.dravator.priralor.base.BaseViewModel
import net.dravator.priralor.base.Resource2

class PriraLorEventFollowViewModel : BaseViewModel() {
    /**
     * 事件 关注/取关
     */
    fun eventFollow(follow: Boolean, eventId: String): LiveData<Resource2<Boolean>> = request(false) {
        // The Boolean becomes an int flag, so follow=true sends 1 and false sends 0, alongside
        // eventId.
        val param = PriraLorEventFollowParam(if (follow) 1 else 0, eventId)
        eventFollow(param)
    }.asLiveData()
}
