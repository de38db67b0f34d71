/*
 * Opens the login screen from an activity or fragment and turns the screen's result code into a
 * success, failure or cancel callback. Each variant first stores a result handler in
 * startActivityBack, then launches an Intent to the login postcard's destination through
 * startActivityLauncher. Any bundle given is attached as extras.
 */
@file:JvmName("LoginToolsKt")

package com.dravator.basic.core.js.tools

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.core.base.BaseFragment3
import com.dravator.basic.core.utils.NewsRouter

/**
 * 启动页面进行登录或者回向登录页面
 * @param actionLogin 登录成功需要进行的操作
 */
fun BaseActivityKt.loginFromActivity(actionLogin: () -> Unit) {
    // Passes empty lambdas for failure and cancel, so only a successful login has an effect, and
    // the bundle defaults to null.
    loginFromActivityWithCallbacks(
        actionLogin,
        {},
        {}
    )
}

/**
 * 启动页面进行登录或者回向登录页面
 * @param actionLogin 登录成功需要进行的操作
 * @param actionFailure 登录失败需要进行的操作
 * @param actionCancel 登录取消需要进行的操作
 * @param bundle 需要携带的参数
 */
fun BaseActivityKt.loginFromActivityWithCallbacks(
    actionLogin: () -> Unit,
    actionFailure: () -> Unit,
    actionCancel: () -> Unit,
    bundle: Bundle? = null
) {
    // This assignment replaces any handler stored earlier on this activity, and it happens before
    // the launch.
    startActivityBack = {
        if (it.resultCode == Activity.RESULT_OK) {
            actionLogin.invoke()
        } else if (it.resultCode == -2) {
            // -2: 登录失败
            actionFailure.invoke()
        } else if (it.resultCode == Activity.RESULT_CANCELED) {
            actionCancel.invoke()
        }
    }
    val postcard = NewsRouter.getLoginPostcard()
    startActivityLauncher.launch(
        Intent(
            this,
            postcard.destination
        ).apply {
            // When the bundle is null, the intent is launched without extras.
            bundle?.let {
                putExtras(it)
            }
        }
    )
}


/**
 * 启动页面进行登录或者回向登录页面
 * @param actionLogin 登录成功需要进行的操作
 */
fun BaseFragment3.loginFromFragment(actionLogin: () -> Unit) {
    // Works the same way as the activity version: failure and cancel do nothing, and no bundle is
    // sent.
    loginFromFragmentWithCallbacks(
        actionLogin,
        {},
        {}
    )
}

/**
 * 启动页面进行登录或者回向登录页面
 * @param actionLogin 登录成功需要进行的操作
 * @param actionFailure 登录失败需要进行的操作
 * @param actionCancel 登录取消需要进行的操作
 * @param bundle 需要携带的参数
 */
fun BaseFragment3.loginFromFragmentWithCallbacks(
    actionLogin: () -> Unit,
    actionFailure: () -> Unit,
    actionCancel: () -> Unit,
    bundle: Bundle? = null
) {
    startActivityBack = {
        if (it.resultCode == Activity.RESULT_OK) {
            actionLogin.invoke()
        } else if (it.resultCode == -2) {
            // -2: 登录失败
            actionFailure.invoke()
        } else if (it.resultCode == Activity.RESULT_CANCELED) {
            // A result code other than OK, -2 or CANCELED matches none of these branches, so no
            // callback runs.
            actionCancel.invoke()
        }
    }
    val postcard = NewsRouter.getLoginPostcard()
    // Uses the fragment's context where the activity version uses the activity itself.
    startActivityLauncher.launch(
        Intent(
            context,
            postcard.destination
        ).apply {
            bundle?.let {
                putExtras(it)
            }
        }
    )
}
