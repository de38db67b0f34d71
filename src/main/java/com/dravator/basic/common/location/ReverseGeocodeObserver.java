/*
 * Delivers one reverse-geocoding result to the caller's LocationCallback and unregisters the
 * location listener once the stream completes. A failure reaches the callback as a null address,
 * and a null callback is skipped.
 */
package com.dravator.basic.common.location;

import android.location.Address;
import android.location.LocationListener;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ReverseGeocodeObserver implements Observer<Address> {

    final SystemLocationListener outer;
    final LocationListener listener;

    ReverseGeocodeObserver(SystemLocationListener outer, LocationListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void onNext(@NonNull Address address) {
        if (outer.callback != null) {
            outer.callback.onResult(address);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (outer.callback != null) {
            outer.callback.onResult(null);
        }
    }

    /**
     * On a successful lookup this follows onNext and stops further updates from the
     * LocationManager.
     */
    @Override
    public void onComplete() {
        outer.manager.removeListener(outer.context, listener);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
