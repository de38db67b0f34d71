/*
 * Confirm-dialog listener that deletes the shown post through the view model, then closes the
 * detail screen with a deleted result code.
 */
package net.dravator.topics.activity

import androidx.lifecycle.Observer
import com.dravator.xinhuasdk.widget.dialog.ConfirmDialog
import net.dravator.topics.base.ApiResult

class DeletePostListener(private val activity: ScPostDetailActivity) : ConfirmDialog.OnDialogClickListener {
    override fun onConfirm() {
        // The observer is tied to the activity's lifecycle; any result other than Deleted leaves
        // the screen open.
        activity.postViewModel.deletePost(activity.postData.id).observe(activity, Observer {
            if(it is ApiResult.Deleted){
                // Result code 66 tells the caller that the post was deleted
                activity.setResult(66)
                activity.finish()
            }
        })
    }

    override fun onCancel() {
    }

    override fun onInput(s: String?) {

    }
}
