// Stand-in for RxPermissions 2: asks for runtime permissions through a headless fragment and
// answers with an Observable of the result.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentManager mFragmentManager;
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
        mFragmentManager = activity.getFragmentManager();
    }

    private RxPermissionsFragment getFragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            mFragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    /** Emits true once every permission is granted, false if any is denied. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) {
                    return false;
                }
            }
            return true;
        }).toObservable();
    }

    /** Emits one Permission per permission asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions.request requires at least one input permission"));
        }
        // Unlike RxPermissions, which answers granted and policy-revoked permissions at once and
        // asks the system only for the rest, this stub asks the system for every listed permission
        // as soon as any one is missing.
        boolean all = true;
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                all = false;
                break;
            }
        }
        if (all) {
            return Observable.fromArray(permissions).map(p -> new Permission(p, true, false));
        }
        return Observable.defer(() -> getFragment().request(permissions));
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && mActivity.getPackageManager().isPermissionRevokedByPolicy(permission, mActivity.getPackageName());
    }
}
