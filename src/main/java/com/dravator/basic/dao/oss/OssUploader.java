package com.dravator.basic.dao.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.a_2;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import io.reactivex.b0_2;

import k6.o_2;

import p.h_2;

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

    /**
     * The client is built only on the first call; later calls return that same client, whatever
     * config is passed.
     */
    private OSS createClient(Context context, OSSConfigBean config) {
        if (client == null) {
            //使用 STS 临时凭证
            h_2 oAuth = new h_2(config.getAccessKeyId(), config.getAccessKeySecret(), config.getSecurityToken());
            //客户端配置
            a_2 conf = new a_2();
            conf.q(15 * 1000);
            conf.B(15 * 1000);
            conf.v(9);
            conf.w(2);
            client = new OSSClient(context, config.getEndPoint(), oAuth, conf);
        }
        return client;
    }

    /**
     * Returns this so setConfig can be chained straight into upload.
     */
    public OssUploader setConfig(OSSConfigBean config) {
        this.config = config;
        return this;
    }

    /**
     * Without a config, nothing is uploaded and only onConfigFailure is reported, when a listener
     * exists. position is handed back unchanged in every listener callback so callers can match
     * results to items.
     */
    public void upload(Context context, int position, String objectName, String uploadFilePath, OnUploadListener listener) {
        if (config == null) {
            if (listener != null) {
                listener.onConfigFailure();
            }
            return;
        }
        b0_2.l3(context)
                .z3(new o_2<Context, OSS>() {
                    @Override
                    public OSS apply(Context context) {
                        // Reads the config field when the chain runs, not when upload was called.
                        return OssUploader.this.createClient(context, OssUploader.this.config);
                    }
                })
                .z3(new ObjectUploadTask(this, objectName, uploadFilePath, listener, position))
                .I5(io.reactivex.schedulers.b_2.d())
                .a4(io.reactivex.android.schedulers.a_2.c())
                .C5();
    }

}
