/*
 * Shared constants for the HTTP layer: keys for upload and download progress values, keys for
 * request options, numeric result codes, base URLs and URL templates. MEDIA_BASE_URL is the base
 * URL that RetrofitClient passes to Retrofit, and each template takes one argument through
 * String.format.
 */
package com.dravator.basic.common.http;

public class ApiConstants {
    // mUpload
    public static final String UPLOAD_CURRENT_SIZE = "upload_currentSize";
    /**
     * The upload keys in this group carry an upload_ prefix and the ones below do not, so the two
     * groups are different strings and can't be swapped for each other.
     */
    public static final String UPLOAD_OBJECT_KEY = "upload_objectKey";
    public static final String UPLOAD_TOTAL_SIZE = "upload_totalSize";
    public static final String UPLOAD_RESULT = "upload_result";

    // Upload
    public static final String CURRENT_SIZE = "currentSize";
    public static final String OBJECT_KEY = "objectKey";
    public static final String TOTAL_SIZE = "totalSize";

    public static final String RET = "ret";

    public static final String ERROR = "error";

    public static final int RESULT_CODE_135 = 135;
    public static final int RESULT_CODE_134 = 134;
    public static final int RESULT_CODE_132 = 132;
    public static final int RESULT_CODE_131 = 131;
    public static final int RESULT_CODE_133 = 133;
    public static final int RESULT_CODE_130 = 130;
    public static final int RESULT_CODE_129 = 129;

    public static final String KEY_PRESENTER = "presenter";

    public static final String KEY_IS_CANCEL_REQUEST = "is_cancel_request";

    public static final String KEY_REQUEST_LOGIC = "request_logic";

    public static final String KEY_DOWNLOAD_URL = "download_url";

    public static final String KEY_DOWNLOAD_FILE_PATH = "download_file_path";
    public static final String KEY_DOWNLOAD_NAME = "download_name";

    /**
     * Retrofit in RetrofitClient uses this as its base URL. It is also the prefix that client
     * replaces with the value of a BaseUrlName header, so service paths for other hosts are still
     * written relative to this one.
     */
    public static final String MEDIA_BASE_URL = "https://portal.example/";
    public static final String API_BASE_URL = "https://gateway.example/";
    public static final String MK_API_BASE_URL = "https://store.example/";
    public static final String ACTIVITY_TEST_BASE_URL = "http://campaign-test.example/";
    // behaviour statistics (module_uar): host, app secret (placeholder, as the other redacted keys) and SDK version
    public static final String STATISTIC_HOST = "https://statistic.example/";
    public static final String STATISTIC_APP_SECRET = "YOUR_APP_SECRET";
    public static final String sdkVersion = "1.0.0";

    public static final String CHANNEL_LIST_URL_FORMAT = MEDIA_BASE_URL + "json/channel/%s/list.json";
    public static final String CAROUSEL_URL_FORMAT = MEDIA_BASE_URL + "json/carousel/%s.carouseljson";
    public static final String STYLE_CARD_URL_FORMAT = MEDIA_BASE_URL + "json/styleCard/%s.styleCardjson";
    public static final String CHANNEL_VERSION_URL_FORMAT = MEDIA_BASE_URL + "json/channel/%s/channelversion.channeljson";

    public static final String RANK_LIST_PAGE_URL = "https://h5.example/statics/h5-all-media/index.html#/pages/rankList/rankList";

    public static final String PRESENT_PRESET_1_URL = MEDIA_BASE_URL + "json/reward/present/preset/1/present.json";
    public static final String PRESENT_PRESET_2_URL = MEDIA_BASE_URL + "json/reward/present/preset/2/present.json";

    /**
     * Ends with a slash, so anything appended to it becomes a new path segment under rank/.
     */
    public static final String FANS_RANK_URL = MEDIA_BASE_URL + "ugc/mp/json/fans/rank/";

    public static final String AUTO_LOGIN_URL = "https://portal.example/shopapi/api/ryPlatform/autoLogin";


    public static final String UNUSED_STRING_N = "";
    public static final String UNUSED_STRING_O = "";
    public static final String UNUSED_STRING_P = "";
    public static final String UNUSED_STRING_Q = "";
    public static final String UNUSED_STRING_R = "";
    public static final String UNUSED_STRING_S = "";
    public static final String UNUSED_STRING_T = "";
    public static String PLACEHOLDER_U = "";
    public static String PLACEHOLDER_V = "";

    // mDownload
    public static final String DOWNLOAD_CURRENT_SIZE = "download_currentSize";
    public static final String DOWNLOAD_OBJECT_KEY = "download_objectKey";
    public static final String DOWNLOAD_TOTAL_SIZE = "download_totalSize";
    public static final String DOWNLOAD_RESULT = "download_result";
}
