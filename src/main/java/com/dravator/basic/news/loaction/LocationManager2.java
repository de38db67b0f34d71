/*
 * A process-wide singleton that wraps the AMap location client to fetch one current address. The
 * first getInstance call supplies the application context and builds the client, its listener and
 * a single-fix, battery-saving option that also resolves the address. requestLocation applies that
 * option, puts the caller's callback on the shared listener and restarts locating. When a result
 * arrives, the listener stops locating; on success it caches the fix and its AddressInfo, then
 * hands the address, or null on error, to the callback set most recently.
 */
package com.dravator.basic.news.loaction;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationManager2 {
    private static final String TAG = "LocationManager";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LocationManager2 instance;

    private Context appContext;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;
    private LocationListener2 listener;
    private AddressInfo lastAddress;
    private AMapLocation lastLocation;

    /**
     * With a null context, initClient never runs. Because the instance is cached, every later
     * request then answers null straight away, whatever context is passed afterwards.
     */
    private LocationManager2(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        if (appContext != null) {
            initClient();
        }
    }

    /**
     * Null input gives null. Otherwise the fields are copied one to one, with adCode going into
     * addressCode.
     */
    private AddressInfo toAddressInfo(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return null;
        }
        AddressInfo address = new AddressInfo();
        address.setLatitude(aMapLocation.getLatitude());
        address.setLongitude(aMapLocation.getLongitude());
        address.setAddress(aMapLocation.getAddress());
        address.setCity(aMapLocation.getCity());
        address.setProvince(aMapLocation.getProvince());
        address.setDistrict(aMapLocation.getDistrict());
        address.setAddressCode(aMapLocation.getAdCode());
        address.setStreet(aMapLocation.getStreet());
        return address;
    }

    /**
     * The context only matters on the very first call; later calls return the existing instance
     * and ignore their argument.
     */
    public static LocationManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationManager2.class) {
                if (instance == null) {
                    instance = new LocationManager2(context);
                }
            }
        }
        return instance;
    }

    private void initClient() {
        // If building the client fails, the exception is caught and locationClient stays null,
        // which makes requestLocation report null.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(appContext);
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.callback.onAddressResult(null);
                }
            }
        }
        // The listener is created and registered once, and only when a client exists.
        if (listener == null && locationClient != null) {
            listener = new LocationListener2();
            locationClient.setLocationListener(listener);
        }
        if (clientOption == null) {

            // Asks for the latest single fix with the address resolved, for sign-in purposes, in
            // battery-saving mode.
            clientOption = new AMapLocationClientOption();
            clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            clientOption.setOnceLocationLatest(true);
            clientOption.setNeedAddress(true);
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        }
    }

    /**
     * Passing null leaves the listener's existing callback in place, so a callback from an earlier
     * requestLocation is still told about this fix.
     */
    public void startLocation() {
        requestLocation(null);
    }

    public void requestLocation(LocationCallback callback) {
        // Without a client or option, the callback is answered synchronously with null.
        if (locationClient == null || clientOption == null) {
            if (callback != null) {
                callback.onAddressResult(null);
            }
            return;
        }
        locationClient.setLocationOption(clientOption);
        // The listener holds only one callback, so a newer request replaces an older caller's
        // callback and only the newest one is notified.
        if (callback != null && listener != null) {
            listener.setCallback(callback);
        }
        // Stopping first restarts any request that is still pending, instead of leaving it
        // running.
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    private void stopLocating() {
        if (locationClient == null) {
            return;
        }
        locationClient.stopLocation();
    }

    public AddressInfo getLastAddress() {
        // Returns cached values, which stay null until the first successful fix; instance is the
        // same object as this.
        if (instance != null && instance.lastAddress != null) {
            return instance.lastAddress;
        }
        return null;
    }

    public AMapLocation getLastLocation() {
        if (instance != null && instance.lastLocation != null) {
            return instance.lastLocation;
        }
        return null;
    }

    public interface LocationCallback {
        void onAddressResult(AddressInfo address);
    }

    /**
     * Non-static inner class, so it can call the enclosing manager's stopLocating and
     * toAddressInfo.
     */
    class LocationListener2 implements AMapLocationListener {
        LocationCallback callback;

        public LocationCallback getCallback() {
            return callback;
        }

        public void setCallback(LocationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is ignored entirely, and the callback is not called.
            if (null != aMapLocation) {
                //解析定位结果
                if (aMapLocation.getErrorCode() == 0) {
                    // Error code 0 means success. Locating stops, the cache is updated, and the
                    // converted address goes to the callback.
                    stopLocating();
                    AddressInfo address = toAddressInfo(aMapLocation);
                    if (instance != null) {
                        instance.lastAddress = address;
                        instance.lastLocation = aMapLocation;
                    }
                    if (callback != null) {
                        callback.onAddressResult(address);
                    }
                } else {
                    // On any other code, the code and info are logged, locating stops and the
                    // callback gets null; the cache keeps the last good fix.
                    String errText = "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo();
                    Log.e("AmapError", errText);
                    stopLocating();
                    if (callback != null) {
                        callback.onAddressResult(null);
                    }
                }
            }
        }
    }
}
