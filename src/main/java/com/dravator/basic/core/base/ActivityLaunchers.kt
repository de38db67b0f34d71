package com.dravator.basic.core.base

import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Activity Result API 的扩展函数封装：临时接管 `startActivityBack` 结果回调，
 * 再通过 `startActivityLauncher` 启动 [intent]。
 *
 * 典型用法：
 * ```
 * launchForResult(intent) { result ->
 *     if (result.resultCode == RESULT_OK) { ... }
 * }
 * ```
 */
fun BaseActivityKt.launchForResult(intent: Intent, granted: (ActivityResult) -> Unit) {
    // Set the callback before launching. There is one callback slot, so a second launch before
    // this result returns replaces this callback.
    startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent)
}

fun BaseFragment3.launchForResultOn(intent: Intent, granted: (ActivityResult) -> Unit) {
    startActivityBack = { granted(it) }
    startActivityLauncher.launch(intent)
}
