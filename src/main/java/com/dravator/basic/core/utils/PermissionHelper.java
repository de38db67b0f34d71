/*
 * Wraps runtime permission requests made through RxPermissions and reports each outcome through
 * PermissionCallback. Every request method builds its permission list, subscribes to the single
 * combined grant flag, and passes that flag to a private result handler. The handler calls
 * onGranted, reports onDenied directly, or hands off to a rationale routine. That routine may open
 * a confirm popup whose buttons lead to the app's system settings page or to a denial. The latest
 * popup is kept in a static field, which showStorageRationale checks before reporting a denial;
 * the class also gates the floating video window and forwards health data requests.
 */
package com.dravator.basic.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.ConfirmPopTitleView;
import com.dravator.basic.core.widget.web.bridge.BridgeCallback;
import com.dravator.basic.dao.utils.FeatureSwitch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请工具类
 */
public class PermissionHelper {
    /**
     * Shared by every dialog below. It holds the popup stored last; the listeners of each dialog
     * act on the popup they were built with.
     */
    private static ConfirmPopTitleView confirmPopup;

    /**
     * onGranted follows a full grant, and onSettings follows the user's choice to open settings
     * from a popup. onDenied(true) comes from the rationale routine when a skipped permission may
     * still be prompted for by the system, and from requestContextStoragePermissions when nothing
     * was requested.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied(boolean canRequest);

        void onSettings();
    }

    /**
     * 判断是否授权应用浮于应用Activity上层
     */
    public static boolean checkFloatPermission(Context context) {
        //6.0版本以上的先检查权限再开启视频小窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Overlay permission is checked through the application context. If it is missing, the
            // system overlay screen for this package is opened and false is returned, so the
            // caller has to try again after the user comes back.
            if (!Settings.canDrawOverlays(AppContextUtils.getContext())) {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + AppContextUtils.getContext().getPackageName())));
                return false;
            } else {
                // With the overlay granted, the feature switch decides the result; when the switch
                // is off, a toast is shown, the settings activity route is opened, and false is
                // returned.
                if (FeatureSwitch.isFloatVideoEnabled()) {
                    return true;
                } else {
                    ToastUtils.show(context.getString(R.string.start_float_video));
                    ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
                    return false;
                }
            }
        } else {
            // Below API 23 there is no overlay check, so only the feature switch counts.
            if (FeatureSwitch.isFloatVideoEnabled()) {
                return true;
            } else {
                ToastUtils.show(context.getString(R.string.start_float_video));
                ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
                return false;
            }
        }

    }

    /**
     * 申请权限：Activity
     */
    public static void requestActivityPermissions(Activity activity, PermissionCallback permissionCallback, String... permissions) {
        // RxPermissions is bound to this activity; its request emits one Boolean that is true only
        // when every listed permission is granted.
        RxPermissions rxPermissions = new RxPermissions(activity);
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            permissionList.add(permissions[i]);
        }
        // For a plain request a refusal is always reported as onDenied(false), and no popup is
        // shown.
        rxPermissions
                .request(permissionList.toArray(new String[]{}))
                .subscribe(granted -> onPermissionResult(permissionCallback, granted));
    }

    /**
     * 申请权限：Fragment
     */
    public static void requestFragmentPermissions(Fragment fragment, PermissionCallback permissionCallback, String... permissions) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        requestActivityPermissions(fragment.requireActivity(), permissionCallback, permissions);
    }

    /**
     * 申请权限：Fragment 存储
     */
    public static void requestFragmentStoragePermissions(Fragment fragment, String messagePermission, PermissionCallback permissionCallback, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(fragment.requireActivity());
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            permissionList.add(permissions[i]);
        }
        // The contains checks keep duplicates out. Example: a call with CAMERA requests [CAMERA,
        // READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE], while a call that already lists both
        // storage permissions is left unchanged.
        if (!permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The same array is captured for the result handler, so on denial the popup logic walks
        // the list that includes the appended storage permissions.
        String[] permissionArray = permissionList.toArray(new String[]{});
        rxPermissions
                .request(permissionArray)
                .subscribe(granted -> onFragmentPermissionResult(permissionCallback, fragment, messagePermission, permissionArray, granted));
    }

    /**
     * 申请权限：Activity 存储
     */
    public static void requestActivityStoragePermissions(FragmentActivity activity, String messagePermission, PermissionCallback permissionCallback, String... permissions) {
        // Same steps as the fragment variant, but on denial the activity itself serves as the
        // context for the popup.
        RxPermissions rxPermissions = new RxPermissions(activity);
        List<String> permissionList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            permissionList.add(permissions[i]);
        }
        if (!permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        String[] permissionArray = permissionList.toArray(new String[]{});
        rxPermissions
                .request(permissionArray)
                .subscribe(granted -> onActivityPermissionResult(permissionCallback, activity, messagePermission, permissionArray, granted));
    }

    /**
     * 申请权限：Context 存储 {@link Activity}
     */
    public static void requestContextStoragePermissions(Context context, String messagePermission, PermissionCallback permissionCallback, String... permissions) {
        // The context must be a FragmentActivity, or these casts throw ClassCastException.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        // Only permissions for which the system would not show a rationale are kept and requested.
        String[] rationalePermissions = getRationalePermissions((Activity) context, permissions);
        // When every permission already needs a rationale, the list is null, nothing is requested,
        // and the caller is told the request may be repeated.
        if (rationalePermissions != null && rationalePermissions.length > 0) {
            // A refusal goes to showStorageRationale with "退出" as the cancel label, and that
            // method is passed only the two storage permissions, whatever was requested.
            rxPermissions
                    .request(rationalePermissions)
                    .subscribe(granted -> onStoragePermissionResult(permissionCallback, context, messagePermission, granted));
        } else {
            permissionCallback.onDenied(true);
        }
    }

    /**
     * Resolves the label resource of the app's own package; the result is null when the package
     * lookup throws NameNotFoundException.
     */
    public static String getAppName(Context context) {
        String appName = null;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * 得到需要执行权限申请的列表
     *
     * @param activity    注意 Fragment 请传递 requireActivity()
     */
    public static String[] getRationalePermissions(Activity activity, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            // The array is copied into a mutable list so that entries can be removed while the
            // original array is iterated.
            List<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
            for (String permission : permissions) {
                // remove drops only the first match. Example: input [CAMERA, CAMERA] with a
                // rationale pending for CAMERA yields [CAMERA].
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    permissionList.remove(permission);
                }
            }
            // An empty result comes back as null, not as an empty array, the same as null or empty
            // input.
            if (permissionList.size() > 0) {
                return permissionList.toArray(new String[]{});
            }
        }
        return null;
    }

    /**
     * @param messagePermission 申请 地理位置 定位 存储 权限
     */
    private static void showPermissionRequest(Context context, String messagePermission, PermissionCallback permissionCallback, String... requestPermissions) {
        // No cancel label is given, so the popup shows "取消".
        showPermissionRationale(context, messagePermission, null, permissionCallback, requestPermissions);
    }

    private static void showPermissionRationale(Context context, String messagePermission, String cancelButton, PermissionCallback permissionCallback, String... requestPermissions) {
        String message;
        String cancel = TextUtils.isEmpty(cancelButton) ? "取消" : cancelButton;
        boolean canRequest = false;
        // Permissions are walked in order. Granted ones are skipped, and the first permission that
        // leads to a popup ends the call, so at most one popup opens per call.
        for (String requestPermission : requestPermissions) {
            if (ContextCompat.checkSelfPermission(context, requestPermission) != PackageManager.PERMISSION_GRANTED) {
                // A storage permission opens the popup whatever its rationale state. Its label
                // becomes "存储", which also serves as the message when the caller gave none.
                if (requestPermission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || (requestPermission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    if (TextUtils.isEmpty(messagePermission)) {
                        messagePermission = "存储";
                    }
                    requestPermission = "存储";
                    // core_permission_content is filled with the app name, the permission label
                    // and the message text.
                    message = AppContextUtils.getContext().getString(R.string.core_permission_content, getAppName(context), requestPermission, messagePermission);
                    // The one-element array lets the listener, built before the popup exists,
                    // dismiss the popup it belongs to.
                    final ConfirmPopTitleView[] popup = new ConfirmPopTitleView[1];
                    popup[0] = new ConfirmPopTitleView(context, requestPermission + "权限申请", message, cancel, "去设置",
                            new ConfirmPopTitleView.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    popup[0].dismiss();
                                    Uri packageUri = Uri.parse("package:" + context.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                    context.startActivity(intent);
                                    permissionCallback.onSettings();
                                }

                                @Override
                                public void onCancel() {
                                    popup[0].dismiss();
                                    permissionCallback.onDenied(false);
                                }
                            });
                    confirmPopup = popup[0];
                    if (!confirmPopup.isShowing()) {
                        confirmPopup.showPopupWindow();
                    }
                    return;
                }
                // For any other permission, a pending rationale means the system can still prompt.
                // Such a permission is skipped and canRequest is set to true instead of opening a
                // popup.
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, requestPermission);

                // After a refused request, a false rationale means the system will not prompt
                // again, so the popup points the user to settings.
                if (!shouldShowRequestPermissionRationale) {
                    // Known permissions map to display labels and any other maps to an empty
                    // label. Example: an unlisted permission gives the title "权限申请" and, when no
                    // message was passed, an empty message argument.
                    if (requestPermission.equals(Manifest.permission.CALL_PHONE)) {
                        requestPermission = "拨打电话";
                    } else if (requestPermission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        requestPermission = "定位";
                    } else if (requestPermission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || (requestPermission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                        requestPermission = "存储";
                    } else if (requestPermission.equals(Manifest.permission.CAMERA)) {
                        requestPermission = "相机";
                    } else if (requestPermission.equals(Manifest.permission.RECORD_AUDIO)) {
                        requestPermission = "麦克风";
                    } else {
                        requestPermission = "";
                    }
                    if (TextUtils.isEmpty(messagePermission)) {
                        messagePermission = requestPermission;
                    }
                    message = AppContextUtils.getContext().getString(R.string.core_permission_content, getAppName(context), requestPermission, messagePermission);
                    final ConfirmPopTitleView[] popup = new ConfirmPopTitleView[1];
                    popup[0] = new ConfirmPopTitleView(context, requestPermission + "权限申请", message, cancel, "去设置",
                            new ConfirmPopTitleView.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    popup[0].dismiss();
                                    permissionCallback.onSettings();
                                    Uri packageUri = Uri.parse("package:" + context.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onCancel() {
                                    popup[0].dismiss();
                                    permissionCallback.onDenied(false);
                                }
                            });
                    confirmPopup = popup[0];
                    if (!confirmPopup.isShowing()) {
                        confirmPopup.showPopupWindow();
                    }
                    return;
                }
                // Marks that at least one refused permission can still be asked for again.
                canRequest = true;
            }
        }
        // Reached only when this call opened no dialog. canRequest is true when a skipped
        // permission may still be requested.
        permissionCallback.onDenied(canRequest);
    }

    /**
     * fragment.getContext returns null once the fragment is detached; in that case the denial is
     * reported without a popup.
     */
    private static void onFragmentPermissionResult(PermissionCallback permissionCallback, Fragment fragment, String messagePermission, String[] permissions, Boolean granted) throws Exception {
        if (granted) {
            permissionCallback.onGranted();
        } else {
            Context context = fragment.getContext();
            if (context == null) {
                permissionCallback.onDenied(false);
                return;
            }
            // These permissions include the appended storage entries, so a storage refusal reaches
            // the storage popup branch.
            showPermissionRequest(context, messagePermission, permissionCallback, permissions);
        }
    }

    /**
     * Result handler for plain requests: no popup on either outcome.
     */
    private static void onPermissionResult(PermissionCallback permissionCallback, Boolean granted) throws Exception {
        if (granted) {
            permissionCallback.onGranted();
        } else {
            permissionCallback.onDenied(false);
        }
    }

    /**
     * The activity is passed as the popup context; no detach check is needed here.
     */
    private static void onActivityPermissionResult(PermissionCallback permissionCallback, FragmentActivity activity, String messagePermission, String[] permissions, Boolean granted) throws Exception {
        if (granted) {
            permissionCallback.onGranted();
        } else {
            showPermissionRequest(activity, messagePermission, permissionCallback, permissions);
        }
    }

    /**
     * onGranted comes only when every requested permission was granted.
     */
    private static void onStoragePermissionResult(PermissionCallback permissionCallback, Context context, String messagePermission, Boolean granted) throws Exception {
        if (granted) {
            permissionCallback.onGranted();
        } else {
            showStorageRationale(context, messagePermission, "退出", permissionCallback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Unlike showPermissionRationale, this routine checks no rationale state and never reports
     * canRequest; only a missing storage permission opens a popup.
     */
    private static void showStorageRationale(Context context, String messagePermission, String cancelButton, PermissionCallback permissionCallback, String... requestPermissions) {
        String message;
        String cancel = TextUtils.isEmpty(cancelButton) ? "取消" : cancelButton;
        for (String requestPermission : requestPermissions) {
            if (ContextCompat.checkSelfPermission(context, requestPermission) != PackageManager.PERMISSION_GRANTED) {
                if (requestPermission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || (requestPermission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    if (TextUtils.isEmpty(messagePermission)) {
                        messagePermission = "存储";
                    }
                    requestPermission = "存储";
                    message = AppContextUtils.getContext().getString(R.string.core_permission_content, getAppName(context), requestPermission, messagePermission);
                    final ConfirmPopTitleView[] popup = new ConfirmPopTitleView[1];
                    popup[0] = new ConfirmPopTitleView(context, requestPermission + "权限申请", message, cancel, "去设置",
                            new ConfirmPopTitleView.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    popup[0].dismiss();
                                    Uri packageUri = Uri.parse("package:" + context.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                                    context.startActivity(intent);
                                    permissionCallback.onSettings();
                                }

                                @Override
                                public void onCancel() {
                                    popup[0].dismiss();
                                    permissionCallback.onDenied(false);
                                }
                            });
                    confirmPopup = popup[0];
                    if (!confirmPopup.isShowing()) {
                        confirmPopup.showPopupWindow();
                    }
                    return;
                }
            }
        }
        // Reaching here means both storage permissions are held, so the refusal of another
        // requested permission is reported as a denial.
        if (confirmPopup == null || !confirmPopup.isShowing()) {
            // If any stored popup is still visible, including one from another dialog, no denial
            // is sent and that popup's buttons decide the outcome.
            permissionCallback.onDenied(false);
        }
    }

    /**
     * Forwards to HealthKitUtils.readHealthData only when isDisableSensitiveApi returns true;
     * otherwise nothing runs and the callback is never invoked.
     */
    public static void requestPermission(Activity activity, String requestId, ArrayList<String> scopeList, BridgeCallback callback) {
        if (BaseApplication.instance().isDisableSensitiveApi()) {
            HealthKitUtils.readHealthData(activity, requestId, scopeList, callback);
        }
    }
}
