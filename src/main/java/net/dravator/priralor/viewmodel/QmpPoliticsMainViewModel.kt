/*
 * Exposes three fetches, each wrapped in the inherited request(false) flow and turned into
 * LiveData for observers.
 */
package net.dravator.priralor.viewmodel

import androidx.lifecycle.asLiveData
import net.dravator.priralor.base.BaseViewModel

class QmpPoliticsMainViewModel : BaseViewModel() {

    fun publishList(pageNum: Int) = request(false) {
        fetchPublishList(pageNum)
    }.asLiveData()

    /**
     * Each call builds a new LiveData, and its flow only runs while that LiveData has an active
     * observer.
     */
    fun followNumList(ids: List<String>) = request(false) {
        fetchFollowNumList(ids)
    }.asLiveData()

    fun sdkStat() = request(false) {
        fetchSdkStat()
    }.asLiveData()

}
