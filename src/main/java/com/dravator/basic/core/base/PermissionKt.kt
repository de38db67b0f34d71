/*
 * Extension functions that check and request Android runtime permissions from fragments,
 * activities and plain contexts. The check functions call ContextCompat.checkSelfPermission for
 * each permission and collect the ones not yet granted. They then report through a callback a
 * one-entry map whose value is true only when that list is empty. The request functions first
 * store the caller's lambda in the receiver's pmsCallBack and then pass a permission array to its
 * pmsLauncher, so the map the caller sees comes from that launcher's result path. Each receiver
 * keeps only one pending callback, so a second request made before the first finishes replaces the
 * earlier lambda. The last helpers read an app-op mode through reflection, test whether any
 * location provider is on, and open the system location settings.
 */
package com.dravator.basic.core.base

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/* 检查相机和麦克风权限 */
fun Fragment.checkCameraAudioFragment(granted: (Map<String, Boolean>) -> Unit) {
    // Only the emptiness of this list is ever read, so the callback gets true only if CAMERA and
    // RECORD_AUDIO are both granted. Example: camera granted and audio denied gives a list of size
    // 1, which reports false.
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.CAMERA)
    }

    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.RECORD_AUDIO)
    }
    if (permissions.isEmpty()) {
        // The map always holds one fixed key rather than permission names. Callers must read its
        // value, because this path never reports results per permission.
        granted.invoke(mutableMapOf("" to true))
    } else {
        granted.invoke(mutableMapOf("" to false))
    }
}

/* 检查麦克风和相机权限，未全部授予时申请 */
fun BaseFragment3.checkAndRequestAudioCameraFragmentPermissions(granted: (Map<String, Boolean>) -> Unit) {
    // The check order here is RECORD_AUDIO then CAMERA, and only the missing ones are passed to
    // the launcher, so the request never includes a permission already held.
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.RECORD_AUDIO)
    }

    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.CAMERA)
    }
    // When both are held, the callback runs at once, before this function returns. Otherwise it
    // runs only through pmsCallBack, with whatever map the launcher's result carries.
    if (permissions.isEmpty()) {
        granted.invoke(mutableMapOf("" to true))
    } else {
        // Assigned before launch so a result delivered after launch finds this lambda; it
        // overwrites any callback still pending on this fragment.
        pmsCallBack = { map ->
            granted.invoke(map)
        }
        pmsLauncher.launch(permissions.toTypedArray())
    }
}

/* 检查通讯录权限 */
fun BaseActivityKt.checkContactsPermission(granted: (Map<String, Boolean>) -> Unit) {
    // Checks a single permission and never prompts; a caller that gets false must call
    // requestContactsPermission itself.
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.READ_CONTACTS)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mutableMapOf("" to true))
    } else {
        granted.invoke(mutableMapOf("" to false))
    }
}

/* 检查存储权限 */
fun Context.checkStoragePermissions(granted: (Map<String, Boolean>) -> Unit) {
    // With a Context receiver this can run from any Context, not just a screen. Both
    // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE must be granted to report true.
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mutableMapOf("" to true))
    } else {
        granted.invoke(mutableMapOf("" to false))
    }
}

/**
 * Same two-permission test as checkStoragePermissions, limited to BaseActivityKt receivers.
 */
fun BaseActivityKt.checkStoragePermissionsOnActivity(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mutableMapOf("" to true))
    } else {
        granted.invoke(mutableMapOf("" to false))
    }
}

/* 检查定位权限 */
fun BaseActivityKt.checkCoarseLocationPermission(granted: (Map<String, Boolean>) -> Unit) {
    // Reports true only when ACCESS_COARSE_LOCATION is granted; fine location is not consulted.
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mutableMapOf("" to true))
    } else {
        granted.invoke(mutableMapOf("" to false))
    }
}

/**
 * Synchronous form of checkCoarseLocationPermission: it returns the same answer directly, so it
 * can be used inside a condition without a callback.
 */
fun BaseActivityKt.hasCoarseLocationPermission(): Boolean {
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    return permissions.isEmpty()
}

/* 以写存储权限判断是否授予 */
fun BaseActivityKt.checkStorageLocationPermission(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    // The result is true exactly when WRITE_EXTERNAL_STORAGE is granted.
    if (permissions.isEmpty()) {
        granted.invoke(mutableMapOf("" to true))
    } else {
        granted.invoke(mutableMapOf("" to false))
    }
}

/* 检查相机和麦克风权限 */
fun Context.checkCameraAudioPermissions(granted: (Map<String, Boolean>) -> Unit) {
    // Context version of the camera and microphone check; it reports false if either one is
    // missing and never prompts.
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.CAMERA)
    }
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.RECORD_AUDIO)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mutableMapOf("" to true))
    } else {
        granted.invoke(mutableMapOf("" to false))
    }
}

/**
 * Reports true only when RECORD_AUDIO is granted; no request is made.
 */
fun Context.checkAudioPermission(granted: (Map<String, Boolean>) -> Unit) {
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.RECORD_AUDIO)
    }
    if (permissions.isEmpty()) {
        granted.invoke(mutableMapOf("" to true))
    } else {
        granted.invoke(mutableMapOf("" to false))
    }
}

/**
 * Returns true only when CAMERA and READ_EXTERNAL_STORAGE are both granted. requireContext throws
 * if the fragment is not attached, so call this only while attached.
 */
fun Fragment.hasCameraAndReadStorage(): Boolean {
    val permissions = mutableListOf<String>()
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.CAMERA)
    }
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    return permissions.isEmpty()
}

/* 申请所有权限 */
fun BaseActivityKt.requestAllPermissions(granted: (Map<String, Boolean>) -> Unit) {
    // A fixed set of five permissions; only those not yet granted are requested.
    val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    val needRequestPermissionList = mutableListOf<String>()
    // Filters to the missing ones. Example: if camera and audio are already granted, only location
    // and the two storage permissions (3 entries) are launched.
    permissions.forEach {
        if (ContextCompat.checkSelfPermission(
                this,
                it
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            needRequestPermissionList.add(it)
        }
    }
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    // When all five are already held, the array is empty but the launch still happens; the
    // callback then depends entirely on pmsCallBack being invoked for that launch.
    pmsLauncher.launch(needRequestPermissionList.toTypedArray())
}

/* ACCESS_COARSE_LOCATION */
fun BaseActivityKt.requestCoarseLocationPermission(granted: (Map<String, Boolean>) -> Unit) {
    // Unlike the check functions, the request helpers do not test the current grant state first;
    // the array is always launched.
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
}

/**
 * Fragment counterpart of requestCoarseLocationPermission, using BaseFragment3's own callback and
 * launcher.
 */
fun BaseFragment3.requestCoarseLocationFragmentPermission(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
}

/* CAMERA */
fun BaseActivityKt.requestCameraPermission(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
}

/**
 * Fragment counterpart of requestCameraPermission, using BaseFragment3's pmsCallBack and
 * pmsLauncher.
 */
fun BaseFragment3.requestCameraFragmentPermission(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
}

/* RECORD_AUDIO */
fun BaseActivityKt.requestRecordAudioPermission(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
}

/* WRITE_EXTERNAL_STORAGE - READ_EXTERNAL_STORAGE */
fun BaseActivityKt.requestStoragePermissions(granted: (Map<String, Boolean>) -> Unit) {
    // Both storage permissions go in one launch, so the callback receives one map covering the
    // two.
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
}

fun BaseFragment3.requestStorageFragmentPermissions(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
}

/* READ_CONTACTS */
fun BaseActivityKt.requestContactsPermission(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
}

/**
 * Fragment counterpart of requestContactsPermission.
 */
fun BaseFragment3.requestContactsFragmentPermission(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
}

/* 相机和麦克风一起申请权限 */
fun BaseActivityKt.requestCameraAudioPermissions(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
    )
}

/* 相机和存储一起申请权限 */
fun BaseActivityKt.requestCameraAndStoragePermissions(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    // Camera and both storage permissions are requested together, so a single callback reports all
    // three.
    val permissions =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    pmsLauncher.launch(
        permissions
    )
}

fun BaseFragment3.requestCameraAndStorageFragmentPermissions(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    val permissions =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    pmsLauncher.launch(
        permissions
    )
}

/* 相机和麦克风一起申请权限，sdk31及以上另加蓝牙权限 */
fun BaseActivityKt.requestCameraAudioBluetoothPermissions(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    // BLUETOOTH_CONNECT exists only from API 31 (S), so it is added only there. Example: on API 30
    // the array has 2 entries, on API 31 it has 3.
    val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        ) else arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    pmsLauncher.launch(
        permissions
    )
}

fun BaseFragment3.requestCameraAudioBluetoothFragmentPermissions(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    // Same version split as the activity version, so fragment callers get the same permission set
    // on each API level.
    val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        ) else arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    pmsLauncher.launch(
        permissions
    )
}

/* 申请麦克风权限，sdk31及以上另加蓝牙权限 */
fun BaseActivityKt.requestAudioAndBluetoothPermissions(granted: (Map<String, Boolean>) -> Unit) {
    pmsCallBack = { map ->
        granted.invoke(map)
    }
    // On API 31 and above the request holds RECORD_AUDIO and BLUETOOTH_CONNECT; below that,
    // RECORD_AUDIO alone.
    val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        ) else arrayOf(
            Manifest.permission.RECORD_AUDIO
        )
    pmsLauncher.launch(
        permissions
    )
}

/**
 * Returns an app-op mode for op. It first tries the system AppOpsManager's checkOp(int, int,
 * String) through reflection, and if that fails it falls back to AppOpsManagerCompat.noteOp, or -1
 * before API 23.
 */
fun Context.checkAppOp(op: Int, permission: String?): Int {
    val manager = this.getSystemService(Service.APP_OPS_SERVICE)
    val clazz = manager.javaClass
    try {
        val m = clazz.getDeclaredMethod(
            "checkOp",
            *arrayOf<Class<*>>(
                Integer.TYPE,
                Integer.TYPE,
                String::class.java
            )
        )
        // Passes the calling binder UID and this package name; the reflected result is cast to
        // Int.
        return m.invoke(manager, op, Binder.getCallingUid(), packageName) as Int
    } catch (e: Exception) {
        // Any reflection failure, such as a missing method or a denied access, is only printed,
        // and execution falls through to the fallback.
        e.printStackTrace()
    }
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        AppOpsManagerCompat.noteOp(
            this@checkAppOp,
            permission!!,
            applicationInfo.uid, packageName
        )
    } else {
        -1
    }
}

fun Context.isLocationServiceEnabled(): Boolean {
    val locationManager: LocationManager = getSystemService(
        Context.LOCATION_SERVICE
    ) as LocationManager
    // Either provider being enabled is enough; true only if GPS or network location is on, false
    // when both are off.
    val isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    val isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return isGps || isNetwork
}

/**
 * Opens the system location settings screen. The callback receives the raw ActivityResult, which
 * says nothing about whether location was switched on; call isLocationServiceEnabled inside the
 * callback to find out.
 */
fun BaseFragment3.openLocationSettings(granted: (ActivityResult) -> Unit) {
    val intent = Intent().apply {
        action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    }
    // Stored before launch, like pmsCallBack, and it likewise replaces any earlier pending
    // settings callback on this fragment.
    startActivityBack = { result ->
        granted.invoke(result)
    }
    startActivityLauncher.launch(intent)
}
