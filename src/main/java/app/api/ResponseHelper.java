package app.api;

import com.dravator.basic.common.base.ApiResponse;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.dao.model.response.main.DownloadResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a Retrofit call on the calling thread and turns the outcome into its result type. For an
 * ApiResponse, _success tells whether the transport succeeded (HTTP 2xx); the body's own status is
 * left to the caller. A failed reply keeps its HTTP code in _responseCode and its error body in
 * _response; a call that throws gives code 500 and the exception message.
 */
public final class ResponseHelper {

    private ResponseHelper() {
    }

    /**
     * Runs call and gives its body as cls: a raw ResponseBody is parsed as JSON (an empty or
     * unparsable body gives a fresh instance), a body the converter already made is used as is.
     */
    public static <T> T parse(Class<T> cls, Call<?> call) {
        T result = newInstance(cls);
        try {
            Response<?> response = call.execute();
            if (response.isSuccessful()) {
                Object body = response.body();
                T parsed = null;
                if (cls.isInstance(body)) {
                    parsed = cls.cast(body);
                } else if (body instanceof ResponseBody) {
                    parsed = JsonParser.fromJsonSafe(((ResponseBody) body).string(), cls);
                }
                if (parsed != null) {
                    result = parsed;
                }
                if (result instanceof ApiResponse) {
                    ((ApiResponse) result)._success = true;
                    ((ApiResponse) result)._responseCode = response.code();
                }
            } else if (result instanceof ApiResponse) {
                fail((ApiResponse) result, response);
            }
        } catch (Exception e) {
            if (result instanceof ApiResponse) {
                fail((ApiResponse) result, e);
            }
        }
        return result;
    }

    /**
     * Same as parse; the name the managers of typed Retrofit calls use.
     */
    public static <T> T execute(Class<T> cls, Call<?> call) {
        return parse(cls, call);
    }

    /**
     * Runs a call whose answer carries nothing the caller needs; failures are only logged.
     */
    public static void ensureSuccess(Call<?> call) {
        try {
            Response<?> response = call.execute();
            if (!response.isSuccessful()) {
                android.util.Log.w("ResponseHelper", "request failed: " + response.code());
            }
        } catch (Exception e) {
            android.util.Log.w("ResponseHelper", "request failed", e);
        }
    }

    /**
     * Writes the body to filePath, reporting progress to listener (may be null).
     */
    public static DownloadResponse download(Call<ResponseBody> call, String filePath,
                                            RetrofitClient.DownloadProgressListener listener) {
        DownloadResponse result = new DownloadResponse();
        File file = new File(filePath);
        try {
            Response<ResponseBody> response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                fail(result, response);
                return result;
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (listener != null) {
                        listener.onProgress(current, total, false);
                    }
                }
                if (listener != null) {
                    listener.onProgress(current, total < 0 ? current : total, true);
                }
            }
            result.statusOK();
            result._responseCode = response.code();
        } catch (IOException e) {
            file.delete();
            fail(result, e);
        }
        return result;
    }

    private static <T> T newInstance(Class<T> cls) {
        try {
            return cls.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no default constructor: " + cls, e);
        }
    }

    private static void fail(ApiResponse result, Response<?> response) {
        result._success = false;
        result._responseCode = response.code();
        try {
            ResponseBody error = response.errorBody();
            result._response = error == null ? response.message() : error.string();
        } catch (IOException e) {
            result._response = response.message();
        }
    }

    private static void fail(ApiResponse result, Exception e) {
        result._success = false;
        result._responseCode = ApiResponse.SERVER_FAILED;
        result._response = e.getMessage();
        if (result instanceof BaseResponse) {
            ((BaseResponse) result).msg = e.getMessage();
        }
    }
}
