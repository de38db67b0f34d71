/*
 * Turns the facade's request objects into blocking OkHttp calls and delivers the outcome through
 * callbacks and an OkHttpTask handle. Each public factory returns a RequestProvider whose execute
 * pairs one RequestBuilder2, which builds the okhttp3 Request, with one ResponseParser, which
 * turns the Response into a String, JSONObject, JSONArray or InputStream. Both go through the
 * shared static execute. That method runs the call on the calling thread, invokes the result or
 * status callback, and only then returns the handle. The file downloader does its own
 * build-and-run steps instead. It streams the body into a temporary file next to the target and
 * renames it into place. The static builder and parser instances have no fields, so every provider
 * can share them.
 */
package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.httpfacade.HttpRequest;
import com.dravator.basic.common.http.httpfacade.RequestCall;
import com.dravator.basic.common.http.httpfacade.RequestFactory;
import com.dravator.basic.common.http.httpfacade.RequestProvider;
import com.dravator.basic.common.http.httpfacade.TaskHandle;
import com.dravator.basic.common.http.httpfacade.UrlBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.dravator.basic.common.http.httpfacade.MultipartPart;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class OkHttpRequests {

	//数据解析接口
	protected interface ResponseParser<T> {

		/**
		 * Implementations may consume the response body, so a given Response should be passed to
		 * at most one parser.
		 */
		T parse(Response response) throws Exception;
	}

	/**
	 * Builds a complete okhttp3 Request: URL, method, body, headers and tag. Errors from URL
	 * building or encoding propagate to the caller of execute.
	 */
	protected interface RequestBuilder2<T extends HttpRequest> {

		Request buildRequest(T request) throws Exception;
	}

	/**
	 * Holds the client that each factory captures. The default execute returns null, and every
	 * anonymous subclass in this class overrides it.
	 */
	protected abstract static class AbstractOkHttpExecutor<RequestType extends HttpRequest, ResponseDataType>
			implements RequestProvider<RequestType, ResponseDataType> {

		protected final OkHttpClient client;

		public AbstractOkHttpExecutor(OkHttpClient httpClient) {
			this.client = httpClient;
		}

		@Override
		public TaskHandle execute(
				RequestType request,
				RequestCall.ResultCallback<ResponseDataType> resultCallback,
				RequestCall.StatusCallback statusCallback
		) throws Exception {
			return null;
		}
	}

	/**
	 * Plain GET: form params are appended to the URL by UrlBuilder and getParams become headers.
	 */
	protected static RequestBuilder2<RequestFactory.PlainRequest> getRequestBuilder = new RequestBuilder2<RequestFactory.PlainRequest>() {
		@Override
		public Request buildRequest(RequestFactory.PlainRequest request) throws Exception {
			return buildQueryGetRequest(request);
		}
	};

	/**
	 * Produces the same GET shape as getRequestBuilder. buildJsonGetRequest reads only the URL,
	 * form params, encoding and headers of the BodyRequest and sends no request body.
	 */
	protected static RequestBuilder2<RequestFactory.BodyRequest> jsonGetRequestBuilder = new RequestBuilder2<RequestFactory.BodyRequest>() {
		@Override
		public Request buildRequest(RequestFactory.BodyRequest request) throws Exception {
			return buildJsonGetRequest(request);
		}
	};

	/**
	 * POSTs the form params as an application/x-www-form-urlencoded body, not as a query string.
	 */
	protected static RequestBuilder2<RequestFactory.SimpleRequest> formPostRequestBuilder = new RequestBuilder2<RequestFactory.SimpleRequest>() {
		@Override
		public Request buildRequest(RequestFactory.SimpleRequest request) throws Exception {
			return buildFormPostRequest(request);
		}
	};

	/**
	 * POSTs getText() verbatim as an application/json body.
	 */
	protected static RequestBuilder2<RequestFactory.TextRequest> jsonPostRequestBuilder = new RequestBuilder2<RequestFactory.TextRequest>() {
		@Override
		public Request buildRequest(RequestFactory.TextRequest entityParameter) throws Exception {
			return buildJsonPostRequest(entityParameter);
		}
	};

	/**
	 * Sends a form-data multipart body built from getParts(), with form params in the query
	 * string.
	 */
	protected static RequestBuilder2<RequestFactory.MultipartRequest> multipartRequestBuilder = new RequestBuilder2<RequestFactory.MultipartRequest>() {
		@Override
		public Request buildRequest(RequestFactory.MultipartRequest entityParameter) throws Exception {
			return buildMultipartRequest(entityParameter);
		}
	};

	/**
	 * Sends a single-file multipart body with a hand-built Content-Disposition header.
	 */
	protected static RequestBuilder2<RequestFactory.UploadRequest> fileUploadRequestBuilder = new RequestBuilder2<RequestFactory.UploadRequest>() {
		@Override
		public Request buildRequest(RequestFactory.UploadRequest entityParameter) throws Exception {
			return buildFileUploadRequest(entityParameter);
		}
	};

	/**
	 * Returns the live body stream without reading it. execute does not close the response on
	 * success, so whoever gets this stream must close it to release the connection.
	 */
	protected static ResponseParser<InputStream> streamResponseParser = new ResponseParser<InputStream>() {
		@Override
		public InputStream parse(Response response) throws Exception {
			return toStream(response);
		}
	};

	/**
	 * Reads the whole body into memory as text. OkHttp's ResponseBody.string() closes the body
	 * afterwards.
	 */
	protected static ResponseParser<String> stringResponseParser = new ResponseParser<String>() {
		@Override
		public String parse(Response response) throws Exception {
			return toBodyString(response);
		}
	};

	/**
	 * Reads the whole body and parses it as one JSON object; a non-object payload throws from the
	 * JSONObject constructor.
	 */
	protected static ResponseParser<JSONObject> jsonObjectResponseParser = new ResponseParser<JSONObject>() {
		@Override
		public JSONObject parse(Response response) throws Exception {
			return toJsonObject(response);
		}
	};

	/**
	 * Reads the whole body and parses it as a JSON array. For example, "[1,2]" parses, while "{}"
	 * makes org.json throw JSONException, which execute rethrows after closing the response.
	 */
	protected static ResponseParser<JSONArray> jsonArrayResponseParser = new ResponseParser<JSONArray>() {
		@Override
		public JSONArray parse(Response response) throws Exception {
			return parseJsonArray(response);
		}
	};

	private static JSONArray parseJsonArray(Response response) throws Exception {
		String json = response.body().string();
		return new JSONArray(json);
	}

	/**
	 * Download provider. Unlike execute, it applies the request's per-request timeouts, writes the
	 * body to request.getFile() and reports the File itself as the result.
	 */
	public static RequestProvider<RequestFactory.DownloadRequest, File> createFileDownloader(final OkHttpClient client) {

    	return new AbstractOkHttpExecutor<RequestFactory.DownloadRequest, File>(client) {

    		@Override
    		public TaskHandle execute(RequestFactory.DownloadRequest request, RequestCall.ResultCallback<File> resultCallback, RequestCall.StatusCallback statusCallback) throws Exception {

    			// A non-positive timeout keeps the client's own value; see applyTimeouts.
    			OkHttpClient httpClient = applyTimeouts(client, request.getConnectTimeout(), request.getReadTimeout());
    			// The URL gets the form params as its query string, the same way
    			// buildQueryGetRequest builds it.
    			String completeUrl = UrlBuilder.buildUrl(true, request.getUrl(), request.getFormParams(), request.getEncoding());
    			Request.Builder requestBuilder = new Request.Builder().url(completeUrl).get().tag("ok-http-client");
    			addHeaders(request.getParams(), requestBuilder);
    			Request realRequest = requestBuilder.build();

    			Call call = httpClient.newCall(realRequest);
    			// Blocks until the response headers arrive; network failures surface here as
    			// exceptions, before any callback or handle exists.
    			Response response = call.execute();

    			if (response.isSuccessful()) {
    				File file = request.getFile();
    				RequestFactory.DownloadRequest.ProgressListener listener = request.getListener();

    				byte[] bytes = new byte[1024];
    				InputStream is = null;
    				FileOutputStream fos = null;
    				// Clears an existing target or creates its parent directories, so the temp
    				// file below has a directory to live in.
    				prepareFileLocation(file);
    				// The temp file sits in the target's own directory, so the later rename stays
    				// within one directory. File.createTempFile needs a prefix of at least three
    				// characters, so a target named like "ab" makes it throw
    				// IllegalArgumentException.
    				File tmpFile = File.createTempFile(file.getName(), ".tmp", file.getParentFile());
    				// The temp file already exists at this point, so this deletes it. The
    				// FileOutputStream below then recreates it empty.
    				prepareFileLocation(tmpFile);
    				int len;
    				try {
    					is = response.body().byteStream();
    					fos = new FileOutputStream(tmpFile);
    					// Copies in 1 KB chunks until read returns -1 at end of stream.
    					while ((len = is.read(bytes)) > 0) {
    						fos.write(bytes, 0, len);
    					}
    					fos.flush();
    				} finally {
    					is.close();
    					fos.close();
    				}
    				// Moves the finished temp file onto the target path, which was cleared before
    				// the download began.
    				tmpFile.renameTo(file);
    				// The result callback runs before the listener's completion signal. The
    				// listener gets no intermediate progress, only one onProgress(0, 0, true) once
    				// the file is in place.
    				invokeSuccessCallback(resultCallback, file);
    				if (listener != null) {
    					listener.onProgress(0, 0, true);
    				}
    			} else {
    				response.close();
    				// Unlike execute, this passes the server's reason phrase to the status
    				// callback, while the handle below carries the mapped text from
    				// describeHttpError.
    				invokeErrorCallback(statusCallback, response.code(), response.message());
    			}

    			// The handle is created only after the download has fully finished, so any cancel
    			// through it comes after the work is done.
    			final OkHttpTask h = new OkHttpTask(call);
    			h.markCancelled();
    			if (response.isSuccessful()) {
    				h.success = true;
    			} else {
    				h.success = false;
    				h.code = response.code();
    				h.message = describeHttpError(response.code());
    			}
    			return h;
    		}
    	};
    }

	/**
	 * JSON-object GET over a BodyRequest. The same jsonGetRequestBuilder serves the array and
	 * string variants below; only the parser differs.
	 */
	public static RequestProvider<RequestFactory.BodyRequest, JSONObject> getJsonObject(final OkHttpClient client) {

		return new AbstractOkHttpExecutor<RequestFactory.BodyRequest, JSONObject>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.BodyRequest paramProductParameter,
					RequestCall.ResultCallback<JSONObject> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.BodyRequest, JSONObject>execute(client, paramProductParameter, jsonGetRequestBuilder, jsonObjectResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.BodyRequest, JSONArray> getJsonArray(final OkHttpClient client) {

		return new AbstractOkHttpExecutor<RequestFactory.BodyRequest, JSONArray>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.BodyRequest paramProductParameter,
					RequestCall.ResultCallback<JSONArray> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.BodyRequest, JSONArray>execute(client, paramProductParameter, jsonGetRequestBuilder, jsonArrayResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.BodyRequest, String> getString(final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.BodyRequest, String>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.BodyRequest paramProductParameter,
					RequestCall.ResultCallback<String> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.BodyRequest, String>execute(client, paramProductParameter, jsonGetRequestBuilder, stringResponseParser, resultCallback, statusCallback);
			}
		};
	}

	/**
	 * The getQuery* factories all use getRequestBuilder with a PlainRequest and differ only in
	 * which parser decodes the body.
	 */
	public static RequestProvider<RequestFactory.PlainRequest, JSONObject> getQueryJsonObject(final OkHttpClient client) {

		return new AbstractOkHttpExecutor<RequestFactory.PlainRequest, JSONObject>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.PlainRequest paramProductParameter,
					RequestCall.ResultCallback<JSONObject> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.PlainRequest, JSONObject>execute(client, paramProductParameter, getRequestBuilder, jsonObjectResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.PlainRequest, JSONArray> getQueryJsonArray(final OkHttpClient client) {

		return new AbstractOkHttpExecutor<RequestFactory.PlainRequest, JSONArray>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.PlainRequest paramProductParameter,
					RequestCall.ResultCallback<JSONArray> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.PlainRequest, JSONArray>execute(client, paramProductParameter, getRequestBuilder, jsonArrayResponseParser, resultCallback, statusCallback);
			}
		};
	}

	/**
	 * The InputStream result is left open; see streamResponseParser about closing it.
	 */
	public static RequestProvider<RequestFactory.PlainRequest, InputStream> getQueryStream(final OkHttpClient client) {

		return new AbstractOkHttpExecutor<RequestFactory.PlainRequest, InputStream>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.PlainRequest paramProductParameter,
					RequestCall.ResultCallback<InputStream> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.PlainRequest, InputStream>execute(client, paramProductParameter, getRequestBuilder, streamResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.PlainRequest, String> getQueryString(final OkHttpClient client) {

		return new AbstractOkHttpExecutor<RequestFactory.PlainRequest, String>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.PlainRequest paramProductParameter,
					RequestCall.ResultCallback<String> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.PlainRequest, String>execute(client, paramProductParameter, getRequestBuilder, stringResponseParser, resultCallback, statusCallback);
			}
		};
	}

	/**
	 * Sends multipart parts and returns the body as text; the MultipartRequest listener is never
	 * given progress by this path.
	 */
	public static RequestProvider<RequestFactory.MultipartRequest, String> uploadMultipartString(
			final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.MultipartRequest, String>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.MultipartRequest paramProductParameter,
					RequestCall.ResultCallback<String> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.MultipartRequest, String>execute(client, paramProductParameter, multipartRequestBuilder, stringResponseParser, resultCallback, statusCallback);
			}

		};
	}

	/**
	 * The post* factories send getText() as a JSON body, and their parser picks the result type.
	 */
	public static RequestProvider<RequestFactory.TextRequest, JSONObject> postJsonObject(final OkHttpClient client) {

		return new AbstractOkHttpExecutor<RequestFactory.TextRequest, JSONObject>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.TextRequest paramProductParameter,
					RequestCall.ResultCallback<JSONObject> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.TextRequest, JSONObject>execute(client, paramProductParameter, jsonPostRequestBuilder, jsonObjectResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.TextRequest, JSONArray> postJsonArray(final OkHttpClient client) {

		return new AbstractOkHttpExecutor<RequestFactory.TextRequest, JSONArray>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.TextRequest paramProductParameter,
					RequestCall.ResultCallback<JSONArray> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.TextRequest, JSONArray>execute(client, paramProductParameter, jsonPostRequestBuilder, jsonArrayResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.TextRequest, String> postString(final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.TextRequest, String>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.TextRequest paramProductParameter,
					RequestCall.ResultCallback<String> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.TextRequest, String>execute(client, paramProductParameter, jsonPostRequestBuilder, stringResponseParser, resultCallback, statusCallback);
			}
		};
	}

	/**
	 * The postForm* factories share formPostRequestBuilder; only the parser differs.
	 */
	public static RequestProvider<RequestFactory.SimpleRequest, JSONObject> postFormJsonObject(final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.SimpleRequest, JSONObject>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.SimpleRequest paramProductParameter,
					RequestCall.ResultCallback<JSONObject> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.SimpleRequest, JSONObject>execute(client, paramProductParameter, formPostRequestBuilder, jsonObjectResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.SimpleRequest, JSONArray> postFormJsonArray(
			final OkHttpClient client) {

		return new AbstractOkHttpExecutor<RequestFactory.SimpleRequest, JSONArray>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.SimpleRequest paramProductParameter,
					RequestCall.ResultCallback<JSONArray> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.SimpleRequest, JSONArray>execute(client, paramProductParameter, formPostRequestBuilder, jsonArrayResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.SimpleRequest, InputStream> postFormStream(final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.SimpleRequest, InputStream>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.SimpleRequest paramProductParameter,
					RequestCall.ResultCallback<InputStream> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.SimpleRequest, InputStream>execute(client, paramProductParameter, formPostRequestBuilder, streamResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.SimpleRequest, String> postFormString(final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.SimpleRequest, String>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.SimpleRequest paramProductParameter,
					RequestCall.ResultCallback<String> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.SimpleRequest, String>execute(client, paramProductParameter, formPostRequestBuilder, stringResponseParser, resultCallback, statusCallback);
			}
		};
	}

	/**
	 * The uploadFile* factories share fileUploadRequestBuilder, which sends at most one file per
	 * request.
	 */
	public static RequestProvider<RequestFactory.UploadRequest, JSONObject> uploadFileJsonObject(final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.UploadRequest, JSONObject>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.UploadRequest paramProductParameter,
					RequestCall.ResultCallback<JSONObject> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.UploadRequest, JSONObject>execute(client, paramProductParameter, fileUploadRequestBuilder, jsonObjectResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.UploadRequest, JSONArray> uploadFileJsonArray(final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.UploadRequest, JSONArray>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.UploadRequest paramProductParameter,
					RequestCall.ResultCallback<JSONArray> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.UploadRequest, JSONArray>execute(client, paramProductParameter, fileUploadRequestBuilder, jsonArrayResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.UploadRequest, InputStream> uploadFileStream(final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.UploadRequest, InputStream>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.UploadRequest paramProductParameter,
					RequestCall.ResultCallback<InputStream> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.UploadRequest, InputStream>execute(client, paramProductParameter, fileUploadRequestBuilder, streamResponseParser, resultCallback, statusCallback);
			}
		};
	}

	public static RequestProvider<RequestFactory.UploadRequest, String> uploadFileString(final OkHttpClient client) {
		return new AbstractOkHttpExecutor<RequestFactory.UploadRequest, String>(client) {
			@Override
			public TaskHandle execute(
					RequestFactory.UploadRequest paramProductParameter,
					RequestCall.ResultCallback<String> resultCallback,
					RequestCall.StatusCallback statusCallback
			) throws Exception {
				return OkHttpRequests.<RequestFactory.UploadRequest, String>execute(client, paramProductParameter, fileUploadRequestBuilder, stringResponseParser, resultCallback, statusCallback);
			}
		};
	}

	/**
	 * A null callback makes this a no-op, so callers may pass null when they don't need error
	 * notifications.
	 */
	protected static void invokeErrorCallback(RequestCall.StatusCallback callback, int errorCode, String errorMsg) {
		if (callback != null) {
			callback.onStatus(errorCode, errorMsg);
		}
	}

	/**
	 * A null callback silently drops the parsed result. With the stream parser, the stream is then
	 * never closed here.
	 */
	protected static <T> void invokeSuccessCallback(RequestCall.ResultCallback<T> callback, T bean) {
		if (callback != null) {
			callback.onResult(bean);
		}
	}

	/**
	 * Zero and negative values both mean "keep the client's setting". Only when both are negative
	 * is the original client returned unchanged. Otherwise a derived client is built that shares
	 * the original's pool and dispatcher. For example, connect 5000 and read -1 gives a new client
	 * with a 5 s connect timeout and the original read timeout. In the shown code only the
	 * downloader calls this.
	 */
	protected static OkHttpClient applyTimeouts(OkHttpClient client, long connectTimeout, long readTimeout) {
    	// connectTimeout and readTimeout are immutable of OkHttpClient,
    	// need to new an object with the configuration if we need to reset them
		if (connectTimeout < 0 && readTimeout < 0) {
			return client;
		}

		OkHttpClient.Builder clientBuilder = client.newBuilder();
		if (connectTimeout > 0) {
			clientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
		}
		if (readTimeout > 0) {
			clientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
		}
		return clientBuilder.build();
    }

	protected static void addHeaders(Map<String, String> params, Request.Builder requestBuilder) {
		if (params != null && !params.isEmpty()) {
			Set<Map.Entry<String, String>> set = params.entrySet();
			for (Map.Entry<String, String> entry : set) {
				// header() replaces any earlier value with the same name, so each map key yields
				// exactly one header.
				requestBuilder.header(entry.getKey(), entry.getValue());
			}
		}
	}

    /**
     * Sync execute function
     * @param client Sync OkHttpClient to execute request
     * @param parameter Request parameter to construct a request
     * @param requestBuilder RequestBuilder
     * @param responseParser Parse response
     * @param resultCallback Callback receiving the parsed result
     * @param statusCallback Callback if error occurs when the response is not successful
     */
	protected static <R extends HttpRequest, T> TaskHandle execute(
			OkHttpClient client,
			R parameter,
			RequestBuilder2<R> requestBuilder,
			ResponseParser<T> responseParser,
			RequestCall.ResultCallback<T> resultCallback,
			RequestCall.StatusCallback statusCallback
	) throws Exception {
		// Building happens before any network work, so builder exceptions reach the caller with no
		// callback fired.
		Request request = requestBuilder.buildRequest(parameter);
		if (parameter instanceof RequestFactory.MultipartRequest) {
			((RequestFactory.MultipartRequest) parameter).getListener();
		}

		Call call = client.newCall(request);
		// Runs synchronously on the caller's thread; callers wanting async behaviour must call
		// execute off the main thread.
		Response response = call.execute();

        final OkHttpTask h = new OkHttpTask(call);

		if (response.isSuccessful()) {
			T bean;
			try {
				// If parsing fails, the response is closed and the exception rethrown. Neither
				// callback runs and no handle is returned.
				bean = responseParser.parse(response);
			} catch (Exception e) {
				response.close();
				throw e;
			}
            h.success = true;
            // Stores the result's text on the handle. The toString() bytes use the platform
            // default charset and are decoded as UTF-8, so the text is unchanged when the default
            // is UTF-8, as on Android. For the stream parser this is the stream object's
            // toString(), not body content.
            h.message = new String(bean.toString().getBytes(), Charset.forName("UTF-8"));
			invokeSuccessCallback(resultCallback, bean);
		} else {
            h.success = false;
            h.code = response.code();
            // The status callback below receives this mapped text rather than the server's reason
            // phrase, e.g. 404 reports the client-side data error message.
            h.message = describeHttpError(response.code());
			response.close();
			invokeErrorCallback(statusCallback, response.code(), h.message);
		}

		// Called only after the callbacks have run, so the returned handle always refers to a
		// finished call.
		h.markCancelled();
		return h;
	}

	/**
	 * Prepares a path to be written. An existing file is deleted; otherwise its parent directories
	 * are created. A path that does not exist yet must have a parent, because getParentFile()
	 * returns null for a bare relative name such as "out.bin".
	 */
	protected static void prepareFileLocation(File toFile) {
		if (toFile.exists()) {
			toFile.delete();
		} else {
			final File dir = toFile.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
	}

	/**
	 * Used for multipart file names. null becomes the literal text "null". Newlines are stripped
	 * first, then any character at or below 31 or at or above 127 causes the whole string to be
	 * URL-encoded as UTF-8. For example, "a b.txt" passes unchanged because a space is 32, while
	 * "a\tb.txt" becomes "a%09b.txt". Dots survive encoding, so the extension stays readable for
	 * guessMimeType.
	 */
	private static String encodeIfNonAscii(String str) throws UnsupportedEncodingException {
		boolean nonAscii = false;
		if (str == null) {
			return "null";
		}
		str = str.replace("\n", "");

		int n = str.length();
		for (int i = 0; i < n; i++) {
			char ch = str.charAt(i);
			if (ch <= 31 || ch >= 127) {
				nonAscii = true;
				break;
			}
		}
		if (nonAscii) {
			str = URLEncoder.encode(str, "UTF-8");
		}
		return str;
	}

	/**
	 * Looks up the JDK's extension-based content-type table; unknown extensions such as ".xyz"
	 * fall back to application/octet-stream.
	 */
	protected static String guessMimeType(String filename) {
		FileNameMap fileNameMap = URLConnection.getFileNameMap();
		String contentType = fileNameMap.getContentTypeFor(filename);
		if (contentType == null) {
			contentType = "application/octet-stream";
		}
		return contentType;
	}

	/**
	 * The tag is a fixed string, so every request built in this class carries the same tag and
	 * cannot be told apart by it.
	 */
	private static Request buildQueryGetRequest(RequestFactory.PlainRequest parameter) throws Exception {

		String completeUrl = UrlBuilder.buildUrl(true, parameter.getUrl(), parameter.getFormParams(), parameter.getEncoding());
		Request.Builder builder = new Request.Builder().url(completeUrl).get().tag("ok-http-client");
		addHeaders(parameter.getParams(), builder);
		return builder.build();
	}

	private static Request  buildJsonGetRequest(RequestFactory.BodyRequest parameter) throws Exception {
		String completeUrl = UrlBuilder.buildUrl(true, parameter.getUrl(), parameter.getFormParams(), parameter.getEncoding());
		Request.Builder builder = new Request.Builder().url(completeUrl).get().tag("ok-http-client");
		addHeaders(parameter.getParams(), builder);
		return builder.build();
	}

	private static Request buildFormPostRequest(RequestFactory.SimpleRequest parameter) throws Exception {
		MediaType contentType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
		StringBuilder sb = new StringBuilder();
		// Only values are URL-encoded; keys go in as given. Pairs follow the map's iteration
		// order. For example, {a="1 2", b="x"} in that order yields "a=1+2&b=x&" before the trim
		// below.
		for(String key : parameter.getFormParams().keySet()){
			sb.append(key+"="+URLEncoder.encode(parameter.getFormParams().get(key),"UTF-8")+"&");
		}
		// Drops the trailing '&'. An empty form map leaves sb empty and nothing to drop.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		RequestBody body = RequestBody.create(contentType, sb.toString());
		// The raw getUrl() is used here, so form params never reach the query string on this path.
		Request.Builder requestBuilder = new Request.Builder().url(parameter.getUrl()).post(body).tag("ok-http-client");

		addHeaders(parameter.getParams(), requestBuilder);
		Request request = requestBuilder.build();
		return request;
	}

	private static Request buildJsonPostRequest(RequestFactory.TextRequest parameter) throws Exception {
		MediaType type = MediaType.parse("application/json; charset=utf-8");
		// The MediaType carries charset=utf-8, so OkHttp encodes the text as UTF-8 bytes.
		RequestBody body = RequestBody.create(type, parameter.getText());
		Request.Builder builder = new Request.Builder()
				.url(parameter.getUrl())
				.post(body)
				.tag("ok-http-client");
		addHeaders(parameter.getParams(), builder);
		return builder.build();
	}

	private static Request  buildMultipartRequest(RequestFactory.MultipartRequest parameter) throws Exception {
		List<MultipartPart> multipartList = parameter.getParts();

		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		// Each part is turned into body parts by its value type. A File gives one file part, a
		// List of path strings gives one file part per path under the same field name, and any
		// other value gives a text part via toString(). An empty parts list adds nothing, and
		// OkHttp's MultipartBody.Builder.build() throws IllegalStateException when no part was
		// added.
		for (MultipartPart p : multipartList) {
			Object value = p.getValue();
			if (value != null) {
				if (value instanceof File) {
					File file = (File) value;
					String fileName = file.getName();
					RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), file);
					body.addFormDataPart(p.getName(), fileName,
							fileBody);
				} else if (value instanceof List) {
					List<String> l = (List<String>) value;
					for (String s : l) {
						File file = new File(s);
						// Only names taken from List paths go through encodeIfNonAscii; a direct
						// File value keeps its raw name.
						String fileName = encodeIfNonAscii(file.getName());
						RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), file);
						body.addFormDataPart(p.getName(), fileName,
								fileBody);
					}
				} else {
					body.addFormDataPart(p.getName(), p.getValue().toString());
				}

			} else {
				body.addFormDataPart("", "");
			}
		}
		// Form params go into the query string here, while the parts form the body.
		String completeUrl = UrlBuilder.buildUrl(true, parameter.getUrl(), parameter.getFormParams(), parameter
				.getEncoding());
		Request.Builder requestBuilder = new Request.Builder().url(completeUrl);
		addHeaders(parameter.getParams(), requestBuilder);
		return requestBuilder.post(body.build()).tag("ok-http-client").build();
	}

	private static Request buildFileUploadRequest(RequestFactory.UploadRequest parameter) throws Exception {
		File file = parameter.getFile();
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

		// With a null file no part is added, and OkHttp's MultipartBody.Builder.build() then
		// throws IllegalStateException for an empty multipart body.
		if (file != null) {
			String fileName = file.getName();
			RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(fileName)), file);
			// The Content-Disposition header is written by hand, so quotes in the name are
			// replaced with %22 to keep the quoted value intact. The same text serves as both the
			// field name and the filename.
			String headerName = encodeIfNonAscii(fileName).replace("\"", "%22");
			body.addPart(Headers.of("Content-Disposition", "form-data; name=\""
					+ headerName + "\"; filename=\"" + headerName + "\""), fileBody);
		}
		String completeUrl = UrlBuilder.buildUrl(true, parameter.getUrl(), parameter.getFormParams(), parameter
				.getEncoding());
		Request.Builder requestBuilder = new Request.Builder().url(completeUrl);
		addHeaders(parameter.getParams(), requestBuilder);
		Request request = requestBuilder.post(body.build()).tag("ok-http-client").build();

		return request;
	}

	private static InputStream toStream(Response response) throws Exception {
		return response.body().byteStream();
	}

	private static String toBodyString(Response response) throws Exception {
		return response.body().string();
	}

	private static JSONObject toJsonObject(Response response) throws Exception {
		String json = response.body().string();
		return new JSONObject(json);
	}

	/**
	 * Maps a status code to a fixed Chinese message: 400–499 gives a request-data error (e.g.
	 * 404), 500 and above a server error (e.g. 503), and anything else, such as 302, an unknown
	 * error.
	 */
	private static String describeHttpError(int code) {
		if(code >= 400 && code < 500) {
			return "请求数据错误";
		}
		else if(code >= 500) {
			return "服务器错误";
		}
		else {
			return "未知错误";
		}
	}
}
