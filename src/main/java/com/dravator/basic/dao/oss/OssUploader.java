/*
 * Uploads local files to an Alibaba OSS bucket through a shared singleton. setConfig must be
 * called before upload; without a config, upload only calls onConfigFailure. Each upload runs on
 * the RxJava IO scheduler: it obtains a client from createClient, which reuses one OSS client
 * until a different config object appears. It then hands that client to an ObjectUploadTask that
 * starts the put. Progress and results reach the listener through the SDK callbacks, tagged with
 * the caller's position.
 */
package com.dravator.basic.dao.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dravator.basic.common.http.BackendHost;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class OssUploader {

    private static OssUploader instance;

    public static OssUploader getInstance() {
        if (instance == null) {
            synchronized (OssUploader.class) {
                instance = new OssUploader();
            }
        }
        return instance;
    }

    //OSS 配置
    OSSConfigBean config;
    private OSS client;
    private OSSConfigBean clientConfig;

    /**
     * The client is built on the first call and rebuilt when a different config is passed;
     * otherwise later calls return that same client.
     */
    private OSS createClient(Context context, OSSConfigBean config) {
        // Compares by reference, so a new bean with equal values still rebuilds the client; the
        // client uses a 15,000 ms connection and socket timeout, up to 9 concurrent requests and 2
        // retries.
        if (client == null || clientConfig != config) {
            //使用 STS 临时凭证
            OSSStsTokenCredentialProvider oAuth = new OSSStsTokenCredentialProvider(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken());
            //客户端配置
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(9);
            conf.setMaxErrorRetry(2);
            client = new OSSClient(context, BackendHost.redirect(config.getEndPoint()), oAuth, conf);
            clientConfig = config;
        }
        return client;
    }

    public OssUploader setConfig(OSSConfigBean config) {
        this.config = config;
        return this;
    }

    public void upload(Context context, int position, String objectName, String uploadFilePath, OnUploadListener listener) {
        if (config == null) {
            if (listener != null) {
                listener.onConfigFailure();
            }
            return;
        }
        // subscribeOn moves client creation and the start of the put onto an IO thread;
        // subscribe() is given no consumer, so the path returned by the task is discarded.
        Observable.just(context)
                .map(new Function<Context, OSS>() {
                    @Override
                    public OSS apply(Context context) {
                        return OssUploader.this.createClient(context, OssUploader.this.config);
                    }
                })
                .map(new ObjectUploadTask(this, objectName, uploadFilePath, listener, position))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe();
    }

}
