/*
 * Handles a launched activity's result for the post detail screen, reloading its data only when
 * the result is OK.
 */
package net.dravator.topics.activity

import android.app.Activity
import androidx.activity.result.ActivityResult

class ActivityOkResultHandler(activity: ScPostDetailActivity) : (ActivityResult) -> Unit {
    private val activity: ScPostDetailActivity

    init {
        this.activity = activity
    }

    override fun invoke(it: ActivityResult) {
        onActivityResult(it)
    }

    fun onActivityResult(it: ActivityResult) {
        // Cancelled or any other result code leaves the screen unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            activity.reloadData()
        }
    }

}
