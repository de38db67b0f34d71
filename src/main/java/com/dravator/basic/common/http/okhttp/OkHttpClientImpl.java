/*
 * Provides the OkHttp-backed HttpExecutor. The constructor derives a client from the shared
 * backend client. It adds fixed timeouts, persistent cookies, a TLS socket factory limited to TLS
 * 1.1 and 1.2 over the default trust store, the platform hostname verifier and a Stetho network
 * interceptor. doCancel registers one OkHttpRequests provider for each pair of request type and
 * result type it supports, each bound to the client held at that moment.
 */
package com.dravator.basic.common.http.okhttp;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.dravator.basic.common.http.httpfacade.HttpExecutor;
import com.dravator.basic.common.http.httpfacade.RequestFactory;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.common.http.okhttp.cookie.PersistentCookieJar;
import com.dravator.basic.common.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP请求包装类
 */
public class OkHttpClientImpl extends HttpExecutor {
    public static final String CLIENT_NAME = "ok-http-client";

    /**
     * Initialized before the constructor body runs, so initClient always has a base client to
     * derive from; initClient then replaces it.
     */
    private OkHttpClient client = BackendHost.client();

    @Override
    public Object getTag() {
        // Returns the client built by initClient once the constructor has finished.
        return client;
    }

    /**
     * Pairs the socket factory with the trust manager it was built from, since OkHttp takes both
     * together.
     */
    private static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Delegates every call to the platform factory and then restricts each SSLSocket it returns to
     * the listed protocols; sockets of other kinds pass through unchanged.
     */
    private static class TlsSocketFactory extends SSLSocketFactory {

        final SSLSocketFactory delegate;

        /**
         * Protocols enabled on every created SSL socket, replacing whatever the platform enabled
         * by default.
         */
        private static final String[] protocols = new String[]{"TLSv1.1", "TLSv1.2"};

        private TlsSocketFactory(SSLSocketFactory delegate) {
            this.delegate = delegate;
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // Layered socket over an existing connection, as used when tunnelling through a proxy.
            return enableProtocols(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return enableProtocols(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return enableProtocols(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableProtocols(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableProtocols(delegate.createSocket(address, port, localAddress, localPort));
        }

        private Socket enableProtocols(Socket socket) {
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(protocols);
            }
            return socket;
        }
    }

    public static SslConfig createSslConfig() {
        SslConfig sslConfig = new SslConfig();
        try {
            // verify server certificates against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Only the first trust manager is used; the cast assumes the default factory yields an
            // X509 one.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory delegate = sslContext.getSocketFactory();
            SSLSocketFactory socketFactory = new TlsSocketFactory(delegate);
            sslConfig.trustManager = trustManager;
            sslConfig.socketFactory = socketFactory;
            return sslConfig;
        } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
            // These checked exceptions are rethrown unchecked, so a failure here aborts the
            // constructor.
            throw new AssertionError(e);
        }
    }

    public OkHttpClientImpl(Context context) {
        initClient(context);
    }

    private static void logError(Object obj) {
        Logger.info(obj);
    }

    public void initClient(Context context) {
        // newBuilder keeps the base client's settings and shares its connection pool and
        // dispatcher.
        OkHttpClient.Builder newBuilder = client.newBuilder();
        newBuilder.connectTimeout(5, TimeUnit.SECONDS);
        newBuilder.writeTimeout(15, TimeUnit.SECONDS);
        newBuilder.readTimeout(30, TimeUnit.SECONDS);
        newBuilder.cookieJar(new PersistentCookieJar(context));
        SslConfig sslConfig = createSslConfig();
        // The trust manager is passed along with the factory so OkHttp can clean certificate
        // chains with the same trust store.
        newBuilder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
        newBuilder.hostnameVerifier((s, sslSession) -> verifyHostname(s, sslSession));
        // As a network interceptor, Stetho sees requests and responses as they go over the wire,
        // including redirects and added headers.
        newBuilder.addNetworkInterceptor(new StethoInterceptor());
        client = newBuilder.build();
        // Called after client is reassigned, so code that reads client from here on sees the
        // configured instance.
        super.cancel();
    }

    @Override
    protected void doCancel() {
        // Each provider is built with the client held at this moment; if client is rebuilt, these
        // registrations must be made again to use it.
        registerProvider(RequestFactory.PlainRequest.class, InputStream.class, OkHttpRequests.getQueryStream(client));
        registerProvider(RequestFactory.PlainRequest.class, String.class, OkHttpRequests.getQueryString(client));
        registerProvider(RequestFactory.PlainRequest.class, JSONObject.class, OkHttpRequests.getQueryJsonObject(client));
        registerProvider(RequestFactory.PlainRequest.class, JSONArray.class, OkHttpRequests.getQueryJsonArray(client));
        // Body requests have no InputStream provider, unlike plain, form and upload requests.
        registerProvider(RequestFactory.BodyRequest.class, String.class, OkHttpRequests.getString(client));
        registerProvider(RequestFactory.BodyRequest.class, JSONObject.class, OkHttpRequests.getJsonObject(client));
        registerProvider(RequestFactory.BodyRequest.class, JSONArray.class, OkHttpRequests.getJsonArray(client));

        registerProvider(RequestFactory.SimpleRequest.class, InputStream.class,
                OkHttpRequests.postFormStream(client));
        registerProvider(RequestFactory.SimpleRequest.class, String.class, OkHttpRequests.postFormString(client));
        registerProvider(RequestFactory.SimpleRequest.class, JSONObject.class,
                OkHttpRequests.postFormJsonObject(client));
        registerProvider(RequestFactory.SimpleRequest.class, JSONArray.class,
                OkHttpRequests.postFormJsonArray(client));

        registerProvider(RequestFactory.TextRequest.class, String.class, OkHttpRequests.postString(client));
        registerProvider(RequestFactory.TextRequest.class, JSONObject.class, OkHttpRequests.postJsonObject(client));
        registerProvider(RequestFactory.TextRequest.class, JSONArray.class, OkHttpRequests.postJsonArray(client));


        registerProvider(RequestFactory.UploadRequest.class, InputStream.class,
                OkHttpRequests.uploadFileStream(client));
        registerProvider(RequestFactory.UploadRequest.class, String.class, OkHttpRequests.uploadFileString(client));
        registerProvider(RequestFactory.UploadRequest.class, JSONObject.class,
                OkHttpRequests.uploadFileJsonObject(client));
        registerProvider(RequestFactory.UploadRequest.class, JSONArray.class,
                OkHttpRequests.uploadFileJsonArray(client));


        // Multipart requests can only be read as String, and downloads only as File; pairs not
        // registered here have no provider from this class.
        registerProvider(RequestFactory.MultipartRequest.class, String.class,
                OkHttpRequests.uploadMultipartString(client));

        registerProvider(RequestFactory.DownloadRequest.class, File.class, OkHttpRequests.createFileDownloader(client));
    }

    private static boolean verifyHostname(String hostName, SSLSession session) {
        // Defers to the platform default verifier, which checks the host name against the
        // certificate in the session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
    }
}
