package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * Root of the app's fragments: the fragment side of [BaseActivityKt], with one activity-result
 * launcher and one permission launcher that the extension functions (PermissionKt,
 * ActivityLaunchers) use through a single callback slot each, and the lazy-load lifecycle of
 * paged fragments (only the page on screen is resumed): the first resume loads the data
 * (onLazyLoadResume), and every resume and pause after it is reported (onResumeLoaded,
 * onPauseLoaded).
 */
abstract class BaseFragment3 : RxFragment() {

    /** Single shared slot; a later launch replaces the callback. Null drops the result. */
    var startActivityBack: ((result: ActivityResult) -> Unit)? = null

    /** Receives the map from permission to granted; null ignores the result. */
    var pmsCallBack: ((isGranted: Map<String, Boolean>) -> Unit)? = null

    /** Registered at construction, as the Activity Result API requires before the fragment is created. */
    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            startActivityBack?.invoke(result)
        }

    val pmsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            pmsCallBack?.invoke(permissions)
        }

    private var resumeLoaded = false

    /** True once the first resume has loaded the page (until its view is destroyed). */
    fun isResumeLoaded(): Boolean = resumeLoaded

    override fun onResume() {
        super.onResume()
        if (!resumeLoaded) {
            resumeLoaded = true
            onLazyLoadResume()
        }
        onResumeLoaded()
    }

    override fun onPause() {
        super.onPause()
        if (resumeLoaded) {
            onPauseLoaded()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view loads its data again.
        resumeLoaded = false
    }

    /** First time the page is on screen: load its data. */
    protected open fun onLazyLoadResume() {}

    protected open fun onResumeLoaded() {}

    protected open fun onPauseLoaded() {}
}
