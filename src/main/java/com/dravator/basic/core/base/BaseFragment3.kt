package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxFragment

/**
 * Root of the app's fragments: the fragment side of [BaseActivityKt], with one activity-result
 * launcher and one permission launcher that the extension functions (PermissionKt,
 * ActivityLaunchers) use through a single callback slot each.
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
}
