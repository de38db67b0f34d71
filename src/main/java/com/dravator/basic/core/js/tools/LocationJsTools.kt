/*
 * Fetches the device's location through SystemLocationManager and reports only latitude and
 * longitude to a Kotlin lambda. A null address, or a refused permission, is reported as (0.0,
 * 0.0). Disabled GPS is handed to the manager's switch dialog. A denied permission shows an
 * explanation dialog while coarse-location access is requested again. If access is granted, the
 * whole request restarts; otherwise the lambda gets zeros, a toast appears and the app settings
 * screen opens.
 */
package com.dravator.basic.core.js.tools

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Address
import com.tbruyelle.rxpermissions2.RxPermissions
import com.dravator.basic.common.location.SystemLocationManager
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog
import io.reactivex.android.schedulers.AndroidSchedulers

class LocationJsTools {
    companion object {
        fun requestLocation(activity: Activity, callback: (lat: Double, lng: Double) -> Unit) {
            SystemLocationManager.getInstance()
                .requestLocation(activity, object :
                    SystemLocationManager.LocationCallback {
                    override fun onResult(address: Address?) {
                        if (address != null) {
                            callback(
                                address.latitude,
                                address.longitude,
                            )
                        } else {
                            callback(0.0, 0.0)
                        }
                    }

                    // Inside this override, callback is the manager's LocationCallback parameter,
                    // which shadows the outer lambda. The lambda is therefore not called on this
                    // path.
                    override fun onGpsDisabled(context: Context, callback: SystemLocationManager.LocationCallback) {
                        SystemLocationManager.getInstance().showLocationSwitchDialog(context, callback)
                    }

                    override fun onPermissionDenied() {
                        val permissionApplyInformDialog = PermissionApplyInformDialog(
                            activity, "应用权限使用说明",
                            "应用获取您的位置权限用于获取定位信息"
                        )
                        permissionApplyInformDialog.show()
                        // 授权后重新定位，否则回调 (0, 0) 并打开应用设置
                        RxPermissions(activity).request(*arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { aBoolean: Boolean ->
                                permissionApplyInformDialog.dismiss()
                                if (aBoolean) {
                                    // A grant starts a fresh request with the same activity and
                                    // lambda, which builds a new LocationCallback.
                                    requestLocation(activity, callback)
                                } else {
                                    // The zero coordinates are delivered before the toast and the
                                    // settings screen, so the caller is not left waiting.
                                    callback(0.0, 0.0)
                                    ToastUtils.show("暂无定位权限")
                                    SystemLocationManager.openAppSettings(activity)
                                }
                            }
                    }
                })
        }
    }
}
