/*
 * Opens a QR scanning screen from a BaseActivityKt and acts on the scanned text. startStyleAScan
 * builds a ZxingScanHelper config whose album-image decoder runs through HMS ScanUtil. It stores a
 * result handler in the activity's single startActivityBack field and then launches through
 * startActivityLauncher. The Activity and Fragment entry points wrap it, and the default variants
 * pass the result to handleScanResult. That method sends codes containing either bind flag to
 * UserActionRouter, after login if needed, and opens all other codes as a web page.
 */
package com.dravator.basic.core.utils

import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import app.common.ApiUrls
import com.alibaba.android.arouter.launcher.ARouter
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseActivityKt
import com.dravator.basic.core.base.BaseFragment3
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.zxing.ScanStyleAActivity
import com.dravator.zxing.ZxingScanHelper

/**
 * 公共扫码方法（强制二维码模式）
 *
 * ## 方法列表
 *
 * ### 一键自动跳转（推荐）
 * - [scanFromActivity] Activity 调用，扫码后自动处理跳转
 * - [scanFromFragmentDefault] Fragment 调用，扫码后自动处理跳转
 *
 * ### 自定义回调
 * - [startStyleAScan] 底层封装，返回原始扫码字符串
 * - [scanFromFragment] Fragment 调用，返回原始扫码字符串
 */
class QrScanHelper {
    companion object {

        /**
         * 华为扫码
         */
        private fun startHmsScan(
            baseActivity: BaseActivityKt,
            callback: (String) -> Unit,
            qrFlag: Boolean
        ) {
            val options = HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(
                    HmsScanBase.QRCODE_SCAN_TYPE,
                    HmsScanBase.DATAMATRIX_SCAN_TYPE
                )
                .create()
            val intent = Intent(baseActivity, ScanKitActivity::class.java)
            // ScanKitActivity reads the allowed formats, here QR and DataMatrix, from this extra.
            intent.putExtra("ScanFormatValue", options.mode)
            // The handler must be stored before launching, and it replaces any earlier one on this
            // activity. A result with no data Intent never reaches the callback.
            baseActivity.startActivityBack = {
                it.data?.let { data ->
                    val hmsScan: HmsScan? = data.getParcelableExtra("SCAN_RESULT")
                    // A missing scan object gives an empty string, which handleScanResult ignores.
                    val res: String = hmsScan?.showResult ?: ""
                    callback.invoke(res)
                }

            }
            baseActivity.startActivityLauncher.launch(intent)

        }
        /**
         * 解码二维码（从本地相册）
         */
        private fun decodeImageResult(baseActivity: BaseActivityKt, path: String): String? {
            // The gallery image is compressed into a bitmap before decoding.
            val bitmap: Bitmap? = ScanUtil.compressBitmap(baseActivity, path)
            val options: HmsScanAnalyzerOptions = HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(
                    HmsScanBase.QRCODE_SCAN_TYPE,
                    HmsScanBase.DATAMATRIX_SCAN_TYPE
                )
                .create()
            val scanResult: Array<HmsScan>? = ScanUtil.decodeWithBitmap(baseActivity, bitmap, options)
            // Only the first decoded code's text is returned, or null when nothing is found.
            return scanResult?.takeIf { it.isNotEmpty() }?.get(0)?.showResult
        }
        /**
         * 处理扫码结果
         * - 含绑定标识的码 → 登录后交由 UserActionRouter 处理
         * - 其他码 → 网页打开
         */
        fun handleScanResult(activity: BaseActivityKt, code: String?) {
            // Null or empty text, such as a cancelled or failed decode, causes no navigation.
            if (code.isNullOrEmpty()) return
            // 匹配绑定标识，交由用户操作处理（未登录时先登录）
            if (code.contains(ApiUrls.isBindFlag1) || code.contains(ApiUrls.isBindFlag2)) {
                // When the user is logged in, the user id is read now and the code is routed with
                // action type 1.
                if (com.dravator.basic.dao.appConifg.UserInfoManager.getInstance().isLoggedIn()) {
                    val uid = com.dravator.basic.dao.appConifg.UserInfoManager.getInstance().getUserInfo().m2oId
                    com.dravator.basic.core.utils.UserActionRouter.route(activity,
                        1,
                        uid, code)
                } else {
                    // Otherwise routing waits for requireLogin's callback, which reads the user id
                    // again at that later point.
                    com.dravator.basic.core.utils.NewsRouter.requireLogin(activity) {
                        val uid = com.dravator.basic.dao.appConifg.UserInfoManager.getInstance().getUserInfo().m2oId
                        com.dravator.basic.core.utils.UserActionRouter.route(activity,
                            1,
                            uid, code)
                    }
                }
                // Returning here keeps a bind code from also opening in the web page route below.
                return
            }
            // 普通二维码
            ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", WebBean(4, null, code))
                .withBoolean("getHtmlTitle", true)
                .navigation()
        }

        /**
         * 启动强制二维码扫码页面
         */
        fun startStyleAScan(
            baseActivity: BaseActivityKt,
            callback: (String) -> Unit
        ) {
            // The scanner accepts QR codes only. The album button feeds a picked image path to
            // decodeImageResult through setImageDecoder.
            val config = ZxingScanHelper.create(baseActivity)
                .qrCodeOnly()
                .setShowAlbum(true)
                .setCornerSize(20)
                .setTipText(baseActivity.getString(R.string.zxing_scan_style_a_qrcode_tip))
                .setImageDecoder { path -> decodeImageResult(baseActivity, path) }

            val intent = Intent(baseActivity, ScanStyleAActivity::class.java)
            // The scan activity receives its whole configuration under this key.
            intent.putExtra("KEY_CONFIG", config)
            baseActivity.startActivityBack = {
                it.data?.let { data ->
                    val result: String = ZxingScanHelper.parseResult(data)
                    callback.invoke(result)
                }
            }
            baseActivity.startActivityLauncher.launch(intent)
        }

        fun scanFromFragment(baseFragment: BaseFragment3, callback: (String) -> Unit) {
            // If the host activity is not a BaseActivityKt, no scan starts and the callback is
            // never called.
            if (baseFragment.requireActivity() is BaseActivityKt) {
                startStyleAScan(baseFragment.requireActivity() as BaseActivityKt, callback)
            }
        }


        /**
         * 强制二维码扫码（Activity 调用）
         * 扫码后自动处理：含绑定标识→登录后处理；其他→网页打开
         */
        fun scanFromActivity(baseActivity: BaseActivityKt) {
            startStyleAScan(baseActivity) { code ->
                handleScanResult(baseActivity, code)
            }
        }

        /**
         * 强制二维码扫码（Fragment 调用）
         * 扫码后自动处理跳转
         */
        fun scanFromFragmentDefault(baseFragment: BaseFragment3) {
            // The host activity is looked up again when the result arrives, not when the scan
            // starts.
            scanFromFragment(baseFragment) { code ->
                handleScanResult(baseFragment.requireActivity() as BaseActivityKt, code)
            }
        }

    }
}
