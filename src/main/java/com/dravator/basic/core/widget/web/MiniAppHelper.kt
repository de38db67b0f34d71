package com.dravator.basic.core.widget.web

import android.content.Context
import app.common.AppConstants
import com.dravator.basic.common.utils.ApiClient
import com.dravator.basic.dao.model.response.main.AppMicroData
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.task.Task
import java.io.File

/**
 * Gets the uniMP mini programs ready before they are opened: the SDK on the first start, and the
 * packages of the site's mini programs that still need a download.
 */
class MiniAppHelper {

    companion object {

        /** State of a mini program whose package has to be downloaded first. */
        private const val STATE_NOT_UPDATED = 0

        fun preload(context: Context) {
            if (!DCUniMPSDK.getInstance().isInitialize) {
                DCUniMPSDK.getInstance().initialize(context.applicationContext, DCSDKInitConfig.Builder().build())
            }
        }

        /** Downloads each package into the uniMP folder, named by the mini program's code. */
        fun preloadMicroApps(context: Context, list: List<AppMicroData>?) {
            list?.filter { it.state == STATE_NOT_UPDATED && !it.path.isNullOrEmpty() }?.forEach { app ->
                Task(app.path, saveName = app.code + ".wgt",
                        savePath = AppConstants.appFilesDir + File.separator + "unimp")
                        .download(request = ApiClient)
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { it.printStackTrace() })
            }
        }
    }
}
