package net.dravator.priralor.viewmodel

import androidx.lifecycle.asLiveData
import net.dravator.priralor.base.BaseViewModel

/**
 * Pages of the member's own events: those asked (myQuestion/list) and those followed
 * (myQuestion/followList).
 */
class PriraLorMyPoliticsViewModel : BaseViewModel() {

    fun loadEventList(pageNum: Int) = request(false) {
        getMyEvents(pageNum)
    }.asLiveData()

    fun loadDeptList(pageNum: Int) = request(false) {
        getEvents(pageNum)
    }.asLiveData()
}
