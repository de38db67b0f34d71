/*
 * Receives location fixes for SystemLocationManager and turns each fix into an address for the
 * caller. Each fix is stored in the manager and looked up with the platform geocoder on an io
 * thread. If that yields nothing, it is looked up again through the manager's web service. The
 * result then goes to a ReverseGeocodeObserver on the main thread.
 */
package com.dravator.basic.common.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SystemLocationListener implements LocationListener {
    final SystemLocationManager manager;
    final SystemLocationManager.LocationCallback callback;
    final Context context;

    SystemLocationListener(SystemLocationManager manager, SystemLocationManager.LocationCallback callback, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Makes up to three blocking Geocoder attempts and stops at the first non-null address. The
     * null check reads manager.address, so it relies on requestLocation clearing that field before
     * each request.
     */
    private Observable<Address> geocodeLocation(Context context, Location location) throws Exception {
        for (int i = 0; i < 3; i++) {
            Address address = manager.geocodeSync(context, location.getLatitude(), location.getLongitude());
            if (address != null) {
                manager.address = address;
                break;
            }
        }
        if (manager.address == null) {

            return Observable.error(new Throwable());
        }

        return Observable.just(manager.address);
    }

    /**
     * Ignores the error and uses manager.location, the fix stored in onLocationChanged just before
     * the chain started.
     */
    private Observable<Address> fallbackReverseGeocode(Throwable e) throws Exception {
        return manager.reverseGeocode(manager.location.getLatitude(), manager.location.getLongitude());
    }


    @Override
    public void onLocationChanged(Location location) {
        if (location == null) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        manager.location = location;

        // Each fix starts its own chain, and updates keep arriving until the observer's onComplete
        // removes this listener. The upstream subscribeOn decides the thread, and both name io.
        Observable.just(manager.location)
                .flatMap(location2 -> geocodeLocation(this.context, location2))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Throwable e) -> fallbackReverseGeocode(e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReverseGeocodeObserver(this, this));

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.e("SystemLocationManager", "onStatusChanged: ");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.e("SystemLocationManager", "onProviderEnabled: ");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.e("SystemLocationManager", "onProviderDisabled: ");
    }
}
