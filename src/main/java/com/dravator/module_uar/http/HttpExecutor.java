/*
 * Performs blocking HTTP GET and POST calls and returns the response body as one string. Each call
 * wraps the network work in a FutureTask that runs on a fresh thread, and the calling thread waits
 * on that task, so the caller gets the result synchronously. URLs are first passed through
 * BackendHost.redirect. An https connection then gets the TLS socket factory and hostname verifier
 * that the static initializer builds once for the class. A failure inside the task is printed, and
 * the method returns whatever body text was read so far, often an empty string.
 */
package com.dravator.module_uar.http;

import com.dravator.basic.common.http.BackendHost;
import com.dravator.module_uar.util.UarLogger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * <desc>
 * 请求执行类
 */
public class HttpExecutor {
    /**
     * Created lazily in getInstance with double-checked locking; volatile keeps another thread
     * from seeing a partly built instance.
     */
    private static volatile HttpExecutor INSTANCE;
    /**
     * Set once by the static initializer and shared by every https connection from get and post,
     * so the TLS session cache on this context is shared as well.
     */
    private static SSLContext sslContext;
    private static SSLSocketFactory sslSocketFactory;
    private static StrictHostnameVerifier hostnameVerifier;

    // Default connect timeout (in milliseconds)
    private static final int CONNECT_TIMEOUT_MS = 8 * 1000;

    // Default read timeout (in milliseconds)
    private static final int READ_TIMEOUT_MS = 8 * 1000;

    public static HttpExecutor getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpExecutor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpExecutor();
                }
            }
        }
        return INSTANCE;
    }

    static {
        try {
            sslContext = SSLContext.getInstance("TLS");
            // null trust managers: use the platform's default certificate validation
            sslContext.init(new KeyManager[0], null, new SecureRandom());
            // Client TLS sessions stay reusable for 15 seconds (the argument is in seconds) and at
            // most 1000 are cached, so repeated calls to the same host within that window can
            // resume a session.
            sslContext.getClientSessionContext().setSessionTimeout(15);
            sslContext.getClientSessionContext().setSessionCacheSize(1000);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
        }
        // Host names are checked by StrictHostnameVerifier against the certificate's subject
        // alternative names instead of the connection's default verifier.
        hostnameVerifier = new StrictHostnameVerifier();
    }

    /**
     * 同步执行GET请求，返回响应内容
     */
    public String get(final String url) {
        // The builder is declared outside the task so the callable can append to it and return it;
        // a new one per call keeps concurrent requests apart.
        final StringBuilder sb = new StringBuilder();
        FutureTask<String> futureTask = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    // The caller's URL is rewritten by BackendHost.redirect before opening, and
                    // the protocol of the rewritten URL, not the original, picks the https branch.
                    URL redirectedUrl = new URL(BackendHost.redirect(url));
                    if ("https".equals(redirectedUrl.getProtocol())) {
                        HttpsURLConnection https = (HttpsURLConnection) redirectedUrl.openConnection();
                        https.setSSLSocketFactory(sslSocketFactory);
                        https.setHostnameVerifier(hostnameVerifier);
                        connection = https;
                    } else {
                        connection = (HttpURLConnection) redirectedUrl.openConnection();
                    }
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(HttpExecutor.CONNECT_TIMEOUT_MS);
                    //设置请求超时
                    connection.setReadTimeout(HttpExecutor.READ_TIMEOUT_MS);
                    // Only a 200 status reads the body; any other status leaves sb empty, so the
                    // method returns an empty string rather than null.
                    if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                        InputStream inputStream = connection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        // readLine drops line terminators, so a multi-line body comes back joined
                        // with no separators; bytes are decoded with the platform default charset.
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                        System.out.println(sb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and on failure; an IOException from close escapes call,
                    // which makes futureTask.get throw and the method return null.
                    if (reader != null) {
                        reader.close();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return sb.toString();
            }
        });
        // The I/O runs on its own new thread while this thread blocks below, so the method is
        // synchronous to its caller without doing the network work on the caller's thread.
        new Thread(futureTask).start();//执行任务
        String result = null;
        try {
            // Waits with no limit of its own; only the 8-second connect and read timeouts bound
            // each connect and each read inside the task.
            result = futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null only when the task threw or the wait was interrupted; otherwise this is the
        // collected body, possibly empty.
        return result;
    }

    /**
     * 同步执行POST请求，以JSON提交参数，返回响应内容
     */
    public String post(final String url, String jsonParams) {
        // Follows the same threading and result rules as get, except that the JSON body is written
        // before the status is read.
        final StringBuilder sb = new StringBuilder();
        FutureTask<String> futureTask = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    URL redirectedUrl = new URL(BackendHost.redirect(url));
                    if ("https".equals(redirectedUrl.getProtocol())) {
                        HttpsURLConnection https = (HttpsURLConnection) redirectedUrl.openConnection();
                        https.setSSLSocketFactory(sslSocketFactory);
                        https.setHostnameVerifier(hostnameVerifier);
                        connection = https;
                    } else {
                        connection = (HttpURLConnection) redirectedUrl.openConnection();
                    }
                    connection.setRequestMethod("POST");

                    connection.setConnectTimeout(HttpExecutor.CONNECT_TIMEOUT_MS);

                    //设置请求超时
                    connection.setReadTimeout(HttpExecutor.READ_TIMEOUT_MS);

                    // 设置urlConnection的doOutput
                    connection.setDoOutput(true);

                    // 设置doInput
                    connection.setDoInput(true);

                    // 设置设置请求的Content-Type
                    connection.setRequestProperty("Content-Type", "application/json");
                    // 设置urlConnection的useCaches为false
                    connection.setUseCaches(false);
                    // Lets the connection follow HTTP redirects itself, on top of the rewrite
                    // already done by BackendHost.redirect.
                    connection.setInstanceFollowRedirects(true);
                    // 设置请求的Charset
                    connection.setRequestProperty("Charset", "UTF-8");
                    connection.setRequestProperty("Accept-Charset", "UTF-8");
                    // The body is encoded as UTF-8 to match the charset headers; it is written and
                    // closed before getResponseCode, so the whole body is sent before the reply is
                    // read.
                    OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    writer.write(jsonParams);
                    writer.flush();
                    writer.close();
                    //判断返回内容
                    if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                        InputStream inputStream = connection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                    }
                } catch (Exception e) {
                    // Unlike get, a failure here is also sent to UarLogger with the exception
                    // message.
                    UarLogger.log("postRequest: e:" + e.getMessage());
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return sb.toString();
            }
        });
        new Thread(futureTask).start();//执行任务
        String result = null;
        try {
            result = futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
