/*
 * Gives activities result and permission launchers that forward outcomes to lambdas callers can
 * replace, plus an empty/loading helper rebuilt on every setContentView. Both launchers are
 * registered in property initializers, so registration happens while the activity is being
 * constructed. Callers assign startActivityBack or pmsCallBack before launching; a result that
 * arrives while the matching lambda is null is dropped. The emptyLoad helper exists only after a
 * setContentView overload has run, and its retry clicks reach onRetry.
 */
package com.dravator.basic.core.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyViewHelper

/**
 * Base activity offering activity-result and permission launchers and an empty/loading view helper.
 */
abstract class BaseActivityKt : RxAppCompatActivity() {


    /**
     * A single slot: assigning a new lambda replaces the old one, so whichever handler is set when
     * a result arrives receives it.
     */
    var startActivityBack: ((result: ActivityResult) -> Unit)? = null

    /**
     * Receives a map from each requested permission name to whether it was granted.
     */
    var pmsCallBack: ((isGranted: Map<String, Boolean>) -> Unit)? = null

    val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onStartActivityResult(result)
        }

    val pmsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionResult(permissions)
        }


    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        pmsCallBack?.invoke(permissions)
    }

    private fun onStartActivityResult(result: ActivityResult) {
        startActivityBack?.invoke(result)
    }


    private fun onRetryClick(view: View) {
        onRetry()
    }

    /**
     * Reading this before any setContentView call throws UninitializedPropertyAccessException.
     */
    protected lateinit var emptyLoad: EmptyViewHelper

    protected open fun onRetry() {}

    /**
     * Overridable; the default routes the helper's callback through onRetryClick, which ignores
     * the view and calls onRetry.
     */
    protected open fun createEmptyLoad(): EmptyViewHelper =
        EmptyViewHelper.builder()
            .setContext(this).setCallbackBuilder { view -> onRetryClick(view) }.build()

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Runs after super so the content is already set when the helper is built; each call
        // replaces any earlier helper.
        emptyLoad = createEmptyLoad()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        emptyLoad = createEmptyLoad()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        emptyLoad = createEmptyLoad()
    }
}
