/*
 * Wraps Huawei Health Kit for the app. It opens the authorization screen, parses its result,
 * revokes consents, reads one day's step, heart-rate and blood-pressure summaries, and turns them
 * into a JSON string for a web bridge callback. It also holds lenient date and number parsing
 * helpers. The static settingController is shared state: initSettingController sets it, the two
 * request methods set it lazily, and handleAuthorizationResult reads it without a check, so a
 * request or init must come first. readHealthData maps bridge keys to data types, starts one
 * readDailySummation per type, gathers the values in a map and answers the bridge when the map
 * holds an entry per requested type.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.facebook.stetho.common.LogUtil;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.HealthDataTypes;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.data.ScopeLangItem;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.widget.web.bridge.BridgeCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class HealthKitUtils {
    public static final String LOG_TAG = "CompHealthKit";
    public static final String HW_APPID_KEY = "thirdparty/CompPushGetui/hw_appid";
    /**
     * Keys accepted by readHealthData; any other key in its list is ignored.
     */
    public static final String KEY_READ_STEP = "health_kit_read_step";
    public static final String KEY_READ_HEART_RATE = "health_kit_read_heart_rate";
    public static final String KEY_READ_BLOOD_PRESSURE = "health_kit_read_blood_pressure";
    /**
     * Passed to startActivityForResult by both request methods and checked by
     * handleAuthorizationResult, so both sides must use the same value.
     */
    public static final int REQUEST_AUTH_CODE = 1002;
    /**
     * Stored for a type whose read failed or returned an empty set, and it reaches the JSON as
     * that type's value.
     */
    public static final String ERROR_VALUE = "-1";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * Set by initSettingController, or lazily by the authorization request methods;
     * handleAuthorizationResult dereferences it without a null check.
     */
    private static SettingController settingController;

    /**
     * Turns Chinese-style date text into dashed form: "Y年M月D日" loses its 日 and becomes "Y-M-D",
     * and "Y年M月" loses its 月 and becomes "Y-M"; replace removes every occurrence, not only the
     * trailing one, and any 年, 月 or 日 left afterwards becomes a dash.
     */
    private static String convertChineseDate(String oldDate) {
        if (oldDate.endsWith("日")) {
            oldDate = oldDate.replace("日", "");
        }
        if (oldDate.endsWith("月")) {
            oldDate = oldDate.replace("月", "");
        }
        return oldDate.replace("年", "-")
                .replace("月", "-")
                .replace("日", "-");
    }

    /**
     * Expects timestamp as a "yyyy-MM-dd HH:mm:ss" string, not an epoch number, and rewrites it in
     * the given pattern.
     */
    public static String formatDateTime(String timestamp, String pattern) {
        return reformatDate(timestamp, DATE_TIME_PATTERN, pattern);
    }

    public static String reformatDate(String strDate, String sourceFormat, String newFormat) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(strDate)) {
            return strDate;
        }
        try {
            // Both formatters use the default locale, and an invalid pattern throws
            // IllegalArgumentException, which is not caught here.
            SimpleDateFormat targetFormat = new SimpleDateFormat(newFormat); //设置要转换的格式
            Date date = new SimpleDateFormat(sourceFormat).parse(strDate); //源日期格式
            return convertChineseDate(targetFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a ParseException the input itself is returned, after the same Chinese-date cleanup.
        return convertChineseDate(strDate);
    }

    /**
     * Reports the outcome of authorization or scope revocation.
     */
    public interface AuthCallback {
        void onSuccess();

        void onFailure();
    }

    public interface ActionCallback {
        void onDone();
    }

    /**
     * The read methods use this raw, so onResult receives an Object that callers cast.
     */
    public interface ResultCallback<TResult> {
        void onResult(TResult result);
    }

    /**
     * isClear goes straight to cancelAuthorization; the outcome is only logged and no caller is
     * notified.
     */
    public static void revokeAuthorization(Activity activity, boolean isClear) {
        HuaweiHiHealth.getConsentsController(activity).cancelAuthorization(isClear)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Logger.error(LOG_TAG, "cancelAuthorization success");
                        if (isClear) {
                            Logger.error(LOG_TAG, "clearUserData success");
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.error(LOG_TAG, "cancelAuthorization exception");
            }
        });
    }

    public static void getAppScopes(Activity activity, String clientId, final ResultCallback callback) {
        // Looks up scope information for clientId with texts in "zh-cn"; callback fires only on
        // success, and on failure it is never called.
        HuaweiHiHealth.getConsentsController(activity).get("zh-cn", clientId)
                .addOnSuccessListener(new OnSuccessListener<ScopeLangItem>() {
                    @Override
                    public void onSuccess(ScopeLangItem scopeLangItem) {
                        Log.i(LOG_TAG, "getAppScopes success");
                        callback.onResult(scopeLangItem);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.error(LOG_TAG, "getAppScopes exception");
            }
        });
    }

    public static void checkHealthAppAuthorization(Activity activity) {
        // The result is only logged; nothing is returned or passed to a caller.
        Task<Boolean> task = HuaweiHiHealth.getSettingController(activity).getHealthAppAuthorization();
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.error(LOG_TAG, "getHealthAppAuthorization failed");
            }
        }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Logger.error(LOG_TAG, "getHealthAppAuthorization is " + (result ? "success" : "failed"));
            }
        });
    }

    public static void handleAuthorizationResult(int requestCode, Intent data, AuthCallback callback) {
        // Results for any other request code are ignored, and no callback fires for them.
        if (requestCode == REQUEST_AUTH_CODE) {
            // 获取授权结果
            HealthKitAuthResult result = settingController.parseHealthKitAuthResultFromIntent(data);
            // A missing result is treated like a refused authorization.
            if (result == null) {
                callback.onFailure();
                Logger.error(LOG_TAG, "authorization fail");
                return;
            }
            if (result.isSuccess()) {
                callback.onSuccess();
                Logger.error(LOG_TAG, "authorization success");
            } else {
                callback.onFailure();
                Logger.error(LOG_TAG, "authorization fail, errorCode:" + result.getErrorCode());
            }
        }
    }

    public static String buildHealthJson(boolean success, String steps, String heart, String bloodPressure) {
        // success true gives "0" and false gives "-1"; errorMessage is always empty.
        String errorCode = success ? "0" : "-1";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("errorCode", errorCode);
        jsonObject.put("errorMessage", "");
        // Example: buildHealthJson(true, "120", "", "") yields errorCode "0", errorMessage "" and
        // stepData {steps "120"}, with no healthData object.
        if (!TextUtils.isEmpty(steps)) {
            JSONObject stepObject = new JSONObject();
            stepObject.put("steps", steps);
            jsonObject.put("stepData", stepObject);
        }
        // healthData appears if either value is non-empty and then carries both keys, so
        // buildHealthJson(true, "", "72", "") gives heart "72" and bloodPressure "".
        if (!TextUtils.isEmpty(heart) || !TextUtils.isEmpty(bloodPressure)) {
            JSONObject healthObject = new JSONObject();
            healthObject.put("heart", heart);
            healthObject.put("bloodPressure", bloodPressure);
            jsonObject.put("healthData", healthObject);
        }
        return jsonObject.toString();
    }

    public static void initSettingController(Activity activity) {
        // Each call replaces the previous controller with one bound to activity; it must run
        // before handleAuthorizationResult unless a request method has already run it.
        settingController = HuaweiHiHealth.getSettingController(activity);
    }

    /**
     * Reads one day's summation for one data type and passes the SampleSet to callback, or null
     * when the set is null or the read fails.
     */
    public static void readDailySummation(Activity activity, String date, DataType dataType, final ResultCallback callback) {
        // Missing arguments return silently, and callback is never invoked in that case.
        if (dataType == null || TextUtils.isEmpty(date) || callback == null) {
            return;
        }
        // A "yyyy-MM-dd" date becomes the int yyyyMMdd. Text that fails to parse comes back
        // unchanged from reformatDate, Integer.parseInt rejects it, and iDate becomes 0.
        int iDate = parseInt(reformatDate(date, DATE_PATTERN, "yyyyMMdd"));
        // The same start and end day limits the query to a single day.
        Task<SampleSet> readTask = HuaweiHiHealth.getDataController(activity).readDailySummation(dataType, iDate, iDate);
        readTask.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet sampleSet) {
                if (sampleSet != null) {
                    logSampleSet(sampleSet);
                    callback.onResult(sampleSet);
                    return;
                }
                callback.onResult(null);
            }
        });
        readTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onResult(null);
            }
        });
    }

    /**
     * Answers the bridge with a JSON summary of the requested types for date; the reads run
     * independently and are merged into one shared map as each callback arrives.
     */
    public static void readHealthData(Activity activity, String date, ArrayList<String> dataArray, final BridgeCallback callback) {
        ArrayList<DataType> dataTypes = new ArrayList<>();
        // Unknown keys add nothing, and if no key matches, no read starts and callback is never
        // called.
        for (String key : dataArray) {
            switch (key) {
                case KEY_READ_STEP:
                    dataTypes.add(DataType.DT_CONTINUOUS_STEPS_DELTA);
                    break;
                case KEY_READ_HEART_RATE:
                    dataTypes.add(DataType.DT_INSTANTANEOUS_HEART_RATE);
                    break;
                case KEY_READ_BLOOD_PRESSURE:
                    dataTypes.add(HealthDataTypes.DT_INSTANTANEOUS_BLOOD_PRESSURE);
                    break;
            }
        }

        // Keys are data type names, and the completion check below compares the map's size with
        // the number of requested types.
        final HashMap<String, String> results = new HashMap<>();
        for (final DataType dataType : dataTypes) {
            HealthKitUtils.readDailySummation(activity, date, dataType, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (result instanceof SampleSet) {
                        SampleSet sampleSet = (SampleSet) result;
                        // An empty set records ERROR_VALUE under the requested type's name.
                        if (sampleSet.isEmpty()) {
                            results.put(dataType.getName(), ERROR_VALUE);
                        } else {
                            // Points are stored under the point's own type name, which can differ
                            // from the requested name: a step request is stored under the
                            // step-total name, so the merge below accepts both names. A point of
                            // any other type adds no entry.
                            for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {
                                if (TextUtils.equals(samplePoint.getDataType().getName(), DataType.POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS.getName())) {
                                    String heart = "";
                                    for (Field field : samplePoint.getDataType().getFields()) {
                                        if (TextUtils.equals(field.getName(), "avg")) {
                                            // The average is truncated, not rounded: "72.8"
                                            // becomes 72.
                                            heart = "" + (int) parseFloat(samplePoint.getFieldValue(field) + "");
                                        }
                                    }
                                    results.put(DataType.POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS.getName(), TextUtils.isEmpty(heart) ? "0" : heart);
                                } else if (TextUtils.equals(samplePoint.getDataType().getName(), HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName())) {
                                    String highPressureAvg = "";
                                    String lowPressureAvg = "";
                                    for (Field field : samplePoint.getDataType().getFields()) {
                                        if (TextUtils.equals(field.getName(), "systolic_pressure_avg")) {
                                            highPressureAvg = "" + (int) parseFloat(samplePoint.getFieldValue(field) + "");
                                        } else if (TextUtils.equals(field.getName(), "diastolic_pressure_avg")) {
                                            lowPressureAvg = "" + (int) parseFloat(samplePoint.getFieldValue(field) + "");
                                        }
                                    }
                                    // Example: systolic 118.9 and diastolic 76.2 give "118/76"; if
                                    // either field is absent the value is "0/0".
                                    if (TextUtils.isEmpty(highPressureAvg) || TextUtils.isEmpty(lowPressureAvg)) {
                                        results.put(HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName(), "0/0");
                                    } else {
                                        results.put(HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName(), highPressureAvg + "/" + lowPressureAvg);
                                    }
                                } else if (TextUtils.equals(samplePoint.getDataType().getName(), DataType.DT_CONTINUOUS_STEPS_TOTAL.getName())) {
                                    String step = "";
                                    for (Field field : samplePoint.getDataType().getFields()) {
                                        if (TextUtils.equals(field.getName(), "steps")) {
                                            // Parsed with parseInt, so text that is not a plain
                                            // integer yields 0.
                                            step = "" + parseInt(samplePoint.getFieldValue(field) + "");
                                        }
                                    }
                                    results.put(DataType.DT_CONTINUOUS_STEPS_TOTAL.getName(), TextUtils.isEmpty(step) ? "0" : step);
                                }
                            }
                        }
                    } else {
                        // A failed read or a null set is recorded as ERROR_VALUE for the requested
                        // type.
                        results.put(dataType.getName(), ERROR_VALUE);
                    }
                    // Runs when the map holds as many entries as types were requested. Types that
                    // were not requested keep empty strings, which buildHealthJson drops (steps)
                    // or writes as blanks.
                    if (results.size() == dataTypes.size()) {
                        String step = "";
                        String heart = "";
                        String bloodPressure = "";
                        Set<String> keys = results.keySet();
                        for (String key : keys) {
                            String value = results.get(key);
                            // Either name of each pair can appear, the summary name from a parsed
                            // point or the requested name from an error marker, so both map to the
                            // same JSON field.
                            if (TextUtils.equals(key, DataType.POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS.getName())
                                    || TextUtils.equals(key, DataType.DT_INSTANTANEOUS_HEART_RATE.getName())) {
                                heart = value;
                            } else if (TextUtils.equals(key, DataType.DT_CONTINUOUS_STEPS_TOTAL.getName())
                                    || TextUtils.equals(key, DataType.DT_CONTINUOUS_STEPS_DELTA.getName())) {
                                step = value;
                            } else if (TextUtils.equals(key, HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName())
                                    || TextUtils.equals(key, HealthDataTypes.DT_INSTANTANEOUS_BLOOD_PRESSURE.getName())) {
                                bloodPressure = value;
                            }
                        }
                        // success is always true here; a failed read shows only as "-1" in its
                        // field.
                        callback.onCallBack(buildHealthJson(true, step, heart, bloodPressure));
                    }
                }
            });
        }
    }

    /**
     * Lazily initializes settingController, then opens the authorization screen for the step,
     * blood-pressure and heart-rate read scopes. The result returns with REQUEST_AUTH_CODE, which
     * handleAuthorizationResult matches.
     */
    public static void requestDefaultAuthorization(Activity activity) {
        if (settingController == null) {
            initSettingController(activity);
        }
        Intent intent = settingController.requestAuthorizationIntent(new String[]{
                        "https://www.huawei.com/healthkit/step.read",
                        "https://www.huawei.com/healthkit/bloodpressure.read",
                        "https://www.huawei.com/healthkit/heartrate.read"},
                true);
        activity.startActivityForResult(intent, REQUEST_AUTH_CODE);
    }

    /**
     * Same flow as requestDefaultAuthorization, with the scopes chosen by the caller.
     */
    public static void requestAuthorizationScopes(Activity activity, String[] scopes) {
        if (settingController == null) {
            initSettingController(activity);
        }
        Intent intent = settingController.requestAuthorizationIntent(scopes, true);
        activity.startActivityForResult(intent, REQUEST_AUTH_CODE);
    }

    /**
     * Revokes the given scopes for clientId and reports the outcome through callback.
     */
    public static void revokeScopes(Activity activity, String clientId, List<String> scopes, final AuthCallback callback) {
        Task<Void> task = null;
        // The call is made only on API level 24 (N) or later; below that task stays null and
        // callback.onFailure runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            task = HuaweiHiHealth.getConsentsController(activity).cancelAuthorization(clientId, scopes);
        }
        if (task == null) {
            callback.onFailure();
            return;
        }
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callback.onSuccess();
                Logger.error(LOG_TAG, "revokeScopes success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure();
                Logger.error(LOG_TAG, "revokeApp exception");
            }
        });
    }

    // Print point data logs
    public static void logSampleSet(SampleSet sampleSet) {
        // Logs each point's type, its start and end in local time as "yyyy-MM-dd HH:mm:ss", and
        // every field with its value; readDailySummation calls it for each non-null result.
        DateFormat timeFormat = new SimpleDateFormat(DATE_TIME_PATTERN);
        for (SamplePoint dp : sampleSet.getSamplePoints()) {
            Logger.error(LOG_TAG, "Sample point type: " + dp.getDataType().getName());
            Logger.error(LOG_TAG, "Start: " + timeFormat.format(new Date(dp.getStartTime(TimeUnit.MILLISECONDS))));
            Logger.error(LOG_TAG, "End: " + timeFormat.format(new Date(dp.getEndTime(TimeUnit.MILLISECONDS))));
            for (Field field : dp.getDataType().getFields()) {
                Logger.error(LOG_TAG, "Field: " + field.getName() + " Value: " + dp.getFieldValue(field));
            }
        }
    }

    public static double parseDouble(String number) {
        return parseDoubleOrDefault(number, 0);
    }

    /**
     * Null, empty or malformed text returns def, so parseDoubleOrDefault("1.5x", 2) gives 2.0;
     * parseDouble passes 0.
     */
    public static double parseDoubleOrDefault(String number, double def) {
        if (TextUtils.isEmpty(number)) {
            return def;
        }
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float parseFloat(String number) {
        return parseFloatOrDefault(number, 0f);
    }

    /**
     * Same contract as parseDoubleOrDefault, but a malformed number is also logged through
     * Stetho's LogUtil.
     */
    public static float parseFloatOrDefault(String number, float def) {
        if (TextUtils.isEmpty(number)) {
            return def;
        }
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            LogUtil.d("app_factory", "e = " + e);
            return def;
        }
    }

    public static int parseInt(String number) {
        return parseIntOrDefault(number, 0);
    }

    /**
     * Returns def for null, empty or malformed text, decimals included: "3.5" gives def. parseInt
     * passes 0 as def.
     */
    public static int parseIntOrDefault(String number, int def) {
        if (TextUtils.isEmpty(number)) {
            return def;
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long parseLong(String number) {
        return parseLongOrDefault(number, 0);
    }

    /**
     * Same contract for long values; parseLong passes 0 as def.
     */
    public static long parseLongOrDefault(String number, long def) {
        if (TextUtils.isEmpty(number)) {
            return def;
        }
        try {
            return Long.parseLong(number);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
