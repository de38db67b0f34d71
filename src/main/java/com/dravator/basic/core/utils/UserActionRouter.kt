package com.dravator.basic.core.utils

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.appConifg.UserInfoManager
import com.dravator.basic.dao.model.others.WebBean

/**
 * Carries out an action that needs the user's id, such as a scanned binding code ([TYPE_BIND]):
 * its page opens with the user's id added as "uid". An action asked for before the id is known
 * waits until [refresh] finds a signed-in user.
 */
object UserActionRouter {

    const val TYPE_BIND = 1

    private var pendingType = 0
    private var pendingCode: String? = null

    fun route(context: Context?, type: Int, uid: String?, code: String) {
        if (uid.isNullOrEmpty()) {
            pendingType = type
            pendingCode = code
            return
        }
        pendingCode = null
        when (type) {
            TYPE_BIND -> ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", WebBean(4, null,
                    Uri.parse(code).buildUpon().appendQueryParameter("uid", uid).build().toString()))
                .withBoolean("getHtmlTitle", true)
                .navigation(context)
        }
    }

    /** Runs the waiting action once a user is signed in (called when the sign-in state changes). */
    fun refresh() {
        val code = pendingCode ?: return
        val manager = UserInfoManager.getInstance()
        if (manager.isLoggedIn()) {
            route(null, pendingType, manager.getUserInfo()?.m2oId, code)
        }
    }
}
