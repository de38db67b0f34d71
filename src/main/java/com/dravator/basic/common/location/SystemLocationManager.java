/*
 * Gets the device's location once per request, resolves it to an Address, and answers questions
 * about that address. requestLocation checks that location is switched on and coarse permission is
 * granted, prefers the network provider over GPS, and registers a SystemLocationListener. That
 * listener writes location and address back into this singleton and calls the LocationCallback.
 * Address lookup tries the platform Geocoder first and falls back to a web reverse-geocoding
 * service after converting the coordinates with wgs84ToGcj02. The getters read whatever the last
 * request left, and the dialog helpers send the user to system settings.
 */
package com.dravator.basic.common.location;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.dravator.basic.common.http.BackendHost;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description    获取定位
 */
public class SystemLocationManager {
    private static final String TAG = "SystemLocationManager";

    private static final String KEY_ADDRESS_AREA = "KEY_ADDRESS_AREA";

    /**
     * Created eagerly. The private constructor makes getInstance() the only way to reach it, so
     * every request shares location, address and locationListener.
     */
    private static final SystemLocationManager INSTANCE = new SystemLocationManager();
    private static final String BASE_URL = "https://restapi.amap.com/";
    /**
     * Sent as the key query parameter of every web lookup.
     */
    private static final String API_KEY = "YOUR_AMAP_API_KEY";
    private final double PI = 3.14159265358979324;
    /**
     * Written by SystemLocationListener on each fix; null until the first fix arrives.
     */
    Location location;
    /**
     * Cleared at the start of requestLocation and set by a successful Geocoder or web lookup. The
     * getters below read it.
     */
    Address address;
    /**
     * Holds only the listener from the most recent requestLocation, so stopLocation unregisters
     * just that one.
     */
    private LocationListener locationListener;

    private SystemLocationManager() {
    }

    public static void openLocationSettings(Context context) {
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(locationIntent);
    }

    /**
     * 去掉指定前缀
     */
    private String trimPrefix(String source, String trim) {
        // A null prefix leaves the source alone; otherwise one leading copy is cut. For example,
        // "PDx" with prefix "P" gives "Dx", and an empty prefix changes nothing.
        if (trim == null) {
            return source;
        }
        return source.startsWith(trim) ? source.substring(trim.length()) : source;
    }

    /**
     * 纬度转换
     */
    private double transformLat(double x, double y) {
        // Polynomial and sine terms in the offsets x and y give a raw latitude shift, which
        // wgs84ToGcj02 then scales into degrees.
        double pi = 3.1415926535897932384626;
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 经度转换
     */
    private double transformLng(double x, double y) {
        // Same shape as transformLat but with its own coefficients; the result is the raw
        // longitude shift.
        double pi = 3.1415926535897932384626;
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * 判断坐标是否在国内范围之外
     */
    private boolean isOutOfChina(double lat, double lng) {
        // True outside a fixed longitude/latitude box. For example, lat 40, lng 116 is inside,
        // while lng 2.3 is below 72.004 and so outside whatever the latitude.
        return (lng < 72.004 || lng > 137.8347) || (lat < 0.8293 || lat > 55.8271);
    }

    @NonNull
    private String addressToString(@NonNull final Address address) {
        return String.format("%s, subLocality=%s, subThoroughfare=%s"
                , address.toString()
                , address.getSubLocality()
                , address.getSubThoroughfare());
    }

    private LocationListener createLocationListener(Context context, LocationCallback callback) {
        locationListener = new SystemLocationListener(this, callback, context);
        return locationListener;
    }

    public static SystemLocationManager getInstance() {
        return INSTANCE;
    }

    @Nullable
    final Address geocodeSync(Context context, double latitude, double longitude) {
        // This is a blocking lookup, which SystemLocationListener runs on an io thread. Only the
        // first of up to three results is used. It counts as a miss when admin area, sub-admin
        // area, locality and sub-locality are all empty, and any exception also gives null.
        Geocoder geocoder = new Geocoder(context);
        Address address = null;
        try {
            List<Address> list = geocoder.getFromLocation(latitude, longitude, 3);
            if (list != null && list.size() > 0) {
                address = list.get(0);
                if (TextUtils.isEmpty(address.getAdminArea()) &&
                        TextUtils.isEmpty(address.getSubAdminArea()) &&
                        TextUtils.isEmpty(address.getLocality()) &&
                        TextUtils.isEmpty(address.getSubLocality())) {
                    // 经纬度返回的地址竟然全是空，当错误处理
                    address = null;
                }
            }
        } catch (final Exception e) {
            // 解析失败时返回 null
        }

        return address;
    }

    /**
     * Fallback lookup through the web service. The location query puts the converted longitude
     * first, e.g. "116.4,39.9" for converted latitude 39.9 and longitude 116.4. The emitted Address carries the
     * converted coordinates gcjLat and gcjLng.
     */
    final Observable<Address> reverseGeocode(double latitude, double longitude) {
        double[] location = wgs84ToGcj02(latitude, longitude);
        double gcjLat = location[0];
        double gcjLng = location[1];
        String formattedLocation = gcjLng + "," + gcjLat;
        // Builds a new Retrofit client on each call. Gson parses the response and toAddress maps
        // it, turning a failed or empty response into an error.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(BackendHost.client())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(GeocodeService.class)
                .regeocode(API_KEY, formattedLocation)
                .subscribeOn(Schedulers.io())
                .flatMap(response -> this.toAddress(gcjLat, gcjLng, response))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Returns {lat, lng}. Outside the isOutOfChina box the input comes back unchanged. Inside it,
     * raw shifts are computed from offsets to (35, 105); for example, lat 39.9, lng 116.4 give y =
     * 4.9 and x = 11.4. The shifts are then scaled by factors built from a, ee and the latitude's
     * sine and cosine, and added to the input.
     */
    private double[] wgs84ToGcj02(double lat, double lng) {
        double dLat, dLng;

        if (isOutOfChina(lat, lng)) {
            dLat = lat;
            dLng = lng;
        } else {
            double a = 6378245.0;
            double ee = 0.00669342162296594323;
            double x = lng - 105.0;
            double y = lat - 35.0;
            dLat = transformLat(x, y);
            dLng = transformLng(x, y);
            // Both scale factors use this latitude in radians.
            double rLat = lat / 180.0 * PI;
            double magic = Math.sin(rLat);
            magic = 1 - ee * magic * magic;
            double sqrtMagic = Math.sqrt(magic);

            dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * PI);
            dLat += lat;

            dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(rLat) * PI);
            dLng += lng;
        }

        return new double[]{dLat, dLng};
    }

    /**
     * 清除地址前缀
     */
    private String trimAddress(@NonNull String address) {
        // Strips the province, then the district, then the city, stopping as soon as a step
        // removes nothing. With province "P", district "D" and city "C", "PDCroad" becomes "road".
        // "PCroad" stops at "Croad" because the district step finds no match.
        String provinceAddress = trimPrefix(address, getProvince());
        if (TextUtils.equals(address, provinceAddress)) {
            return address;
        }
        String districtAddress = trimPrefix(provinceAddress, getDistrict());
        if (TextUtils.equals(districtAddress, provinceAddress)) {
            return provinceAddress;
        }
        String cityAddress = trimPrefix(districtAddress, getCity());
        return TextUtils.equals(districtAddress, cityAddress) ? districtAddress : cityAddress;
    }

    /**
     * Needs a success status and a non-null regeocode and addressComponent; otherwise it emits an
     * error. On success, the Address is built in the default locale with the converted coordinates
     * and also stored in this.address for the getters.
     */
    private Observable<Address> toAddress(double latitude, double longitude, GeocodeResponse response) throws Exception {
        Address address = null;
        if (response != null && response.isSuccess() && response.regeocode != null && response.regeocode.addressComponent != null) {
            address = new Address(Locale.getDefault());
            GeocodeResponse.Regeocode.AddressComponent addressComponent = response.regeocode.addressComponent;
            address.setCountryName(addressComponent.getCountry());
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            address.setAdminArea(addressComponent.getAdminArea());
            address.setLocality(addressComponent.getLocality());
            address.setSubLocality(addressComponent.getSubLocality());
            GeocodeResponse.Regeocode.AddressComponent.StreetNumber streetNumber = addressComponent.getStreetNumber();
            if (streetNumber != null) {
                // The feature name is the street and number joined with no separator.
                address.setFeatureName(streetNumber.getStreet() + streetNumber.getNumber());
            }

        }
        if (address == null) {
            return Observable.error(new Throwable());
        }
        this.address = address;
        return Observable.just(address);
    }

    /**
     * Opens this app's system details page. If the device has no activity for it, the exception is
     * only printed.
     */
    public static void openAppSettings(Context context) {
        try {
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showPermissionDialog(@NonNull Context context) {
        // Not cancelable. The positive button opens the app details page, and the negative button
        // only closes the dialog.
        new AlertDialog.Builder(context).setCancelable(false).setTitle("温馨提示").setMessage("检测到您未打开地理位置权限，请前往开启").setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SystemLocationManager.openAppSettings(context);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }

    public void showLocationSwitchDialog(@NonNull Context context, @NonNull LocationCallback callback) {
        // The negative button reports a null result to callback. The positive button opens
        // location settings and makes no callback call.
        new AlertDialog.Builder(context).setCancelable(false).setTitle("温馨提示").setMessage("需要打开系统定位开关，用于提供精确的定位类服务").setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SystemLocationManager.openLocationSettings(context);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onResult(null);
            }
        }).create().show();
    }

    /**
     * Results arrive only through callback: onGpsDisabled when location is switched off,
     * onPermissionDenied without coarse permission, and onResult(null) when there is no
     * LocationManager. The network provider is preferred over GPS; with neither enabled, it
     * returns without any callback.
     */
    public void requestLocation(@NonNull Context context, @NonNull LocationCallback callback) {
        // Cleared first so that geocodeLocation's null check and the getters reflect only this
        // request.
        address = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                callback.onGpsDisabled(context, callback);

            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied();
            } else {
                List<String> providers = locationManager.getProviders(true);
                String provider;
                if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    //如果是网络定位
                    provider = LocationManager.NETWORK_PROVIDER;
                } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    //如果是GPS定位
                    provider = LocationManager.GPS_PROVIDER;
                } else {
                    return;
                }

                // Zero minimum time and distance ask for every update. With this overload, Android
                // calls the listener on the calling thread's Looper.
                locationManager.requestLocationUpdates(provider, 0, 0, createLocationListener(context, callback));
            }
        } else {
            callback.onResult(null);
        }

    }


    /**
     * Removes only the listener from the latest requestLocation; does nothing before the first
     * request.
     */
    public void stopLocation(Context context) {
        if (locationListener != null) {
            removeListener(context, locationListener);
        }
    }

    /**
     * ReverseGeocodeObserver also calls this once a lookup completes.
     */
    public void removeListener(Context context, LocationListener locationListener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Nullable
    public Address getAddress() {
        return address;
    }

    @Nullable
    public String getDistrict() {
        // With a sub-locality this returns the locality, otherwise the sub-admin area; getCity
        // returns the sub-locality or else the locality. For example, with locality L,
        // sub-locality S and sub-admin A, district is L and city is S; without S, district is A
        // and city is L. Both return an empty string before any address.
        if (address == null) {
            return "";
        }
        return address.getSubLocality() == null ? address.getSubAdminArea() : address.getLocality();
    }

    public String getCountryName() {
        if (address == null) {
            return "";
        }
        return address.getCountryName();
    }

    @Nullable
    public String getDetailAddress() {
        if (address == null) {
            return null;
        }
        String address0 = address.getAddressLine(0);
        String address1 = address.getAddressLine(1);
        String address2 = address.getAddressLine(2);
        String prefixCountry = getCountryName();
        String prefixProvince = getProvince();
        if (prefixProvince == null) {
            // 没有拿到省级行政区域
            return address0;
        }
        if (TextUtils.isEmpty(address0)) {
            return address.getFeatureName();
        }
        if (TextUtils.isEmpty(address0) || address0.startsWith(prefixCountry) || address0.startsWith(prefixProvince)) {
            if (TextUtils.isEmpty(address1)) {
                return trimAddress(address0);
            }
            if (address1.startsWith(prefixCountry) || address1.startsWith(prefixProvince)) {
                if (TextUtils.isEmpty(address2)) {
                    return trimAddress(address0);
                }
                return address2;
            }
            return address1;
        }
        return address0;
    }

    @Nullable
    public String getCity() {
        if (address == null) {
            return "";
        }
        return address.getSubLocality() == null ? address.getLocality() : address.getSubLocality();
    }

    public String getFullAddress() {
        // Joins province, district, city and detail with no separators.
        return String.format("%s%s%s%s", getProvince(), getDistrict(), getCity(), getDetailAddress());
    }

    public double getLatitude() {
        // Returns 0 before any fix; a null getLocation() tells that case apart from a real zero
        // coordinate.
        return location == null ? 0 : location.getLatitude();
    }

    @Nullable
    public Location getLocation() {
        return location;
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    @Nullable
    public String getProvince() {
        if (address == null) {
            return "";
        }
        return address.getAdminArea();
    }

    /**
     * Every outcome of requestLocation reaches the caller through this interface. onGpsDisabled
     * gets the context and callback so it can pass them to showLocationSwitchDialog. onResult
     * receives null when no address could be found or the user cancels.
     */
    public interface LocationCallback {
        void onGpsDisabled(Context context, @NonNull LocationCallback callback);

        void onPermissionDenied();

        void onResult(@Nullable Address address);

    }

    interface GeocodeService {
        /**
         * 逆地址解析
         *
         * @param key    高德key
         * @param region 地区
         * @return Observable
         */
        @GET("/v3/geocode/regeo")
        Observable<GeocodeResponse> regeocode(@Query("key") String key, @Query("location") String region);
    }

    /**
     * Gson fills these objects by reflection using the field names, so renaming status, regeocode,
     * addressComponent or their fields would stop them from being read.
     */
    static class GeocodeResponse {

        private String status;
        private Regeocode regeocode;

        public boolean isSuccess() {
            // Only the exact status "1" counts as success; null or empty is a failure.
            if (TextUtils.isEmpty(status)) {
                return false;
            }
            return "1".equals(status);
        }

        static class Regeocode {

            private AddressComponent addressComponent;

            public static class AddressComponent {

                private String locality;
                /**
                 * 国家
                 */
                private String country;
                /**
                 * 市级行政区
                 */
                private String subLocality;
                /**
                 * 省级行政区
                 */
                private String adminArea;

                private StreetNumber streetNumber;

                public String getLocality() {
                    return locality;
                }

                public String getCountry() {
                    return country;
                }

                public String getSubLocality() {
                    return subLocality;
                }

                public String getAdminArea() {
                    return adminArea;
                }

                public StreetNumber getStreetNumber() {
                    return streetNumber;
                }

                public void setLocality(String locality) {
                    this.locality = locality;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                public void setSubLocality(String subLocality) {
                    this.subLocality = subLocality;
                }

                public void setAdminArea(String adminArea) {
                    this.adminArea = adminArea;
                }

                public void setStreetNumber(StreetNumber streetNumber) {
                    this.streetNumber = streetNumber;
                }

                /**
                 * toAddress joins its street and number into the Address feature name.
                 */
                public static class StreetNumber {

                    private String number;
                    /**
                     * 街道
                     */
                    private String street;

                    public String getNumber() {
                        return number;
                    }

                    public String getStreet() {
                        return street;
                    }

                    public void setNumber(String number) {
                        this.number = number;
                    }

                    public void setStreet(String street) {
                        this.street = street;
                    }
                }
            }
        }
    }
}
