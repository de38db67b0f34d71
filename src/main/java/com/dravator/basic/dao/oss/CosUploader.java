/*
 * Uploads one local file to a Tencent COS bucket, logging progress and reporting the outcome to an
 * optional OnUploadListener. Each upload call builds its own CosXmlService and TransferManager
 * from the given OSSConfigBean, with the region taken from its endpoint field and credentials
 * supplied by the inner provider, which reads the temporary key pair and session token from the
 * same bean. Results arrive asynchronously through the task's result listener, and the listener
 * always sees position 0.
 */
package com.dravator.basic.dao.oss;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.wrapper.OnUploadListener;

public class CosUploader {

    private static CosUploader instance;

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static CosUploader getInstance() {
        if (instance == null) {
            synchronized (CosUploader.class) {
                instance = new CosUploader();
            }
        }
        return instance;
    }

    /**
     * Nothing is cached between calls, so every call creates a fresh service, transfer manager and
     * credential provider; config must be non-null because its endpoint and bucket name are read
     * at once.
     */
    public void upload(Context context, OSSConfigBean config, String cosPath, String uploadFilePath, final OnUploadListener onUploadListener) {
        CosXmlServiceConfig cosxmlServiceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(config.getEndPoint()).setDebuggable(true)
                .builder();

        CosCredentialProvider cosCredentialProvider = new CosCredentialProvider(config);

        CosXmlService cosXmlService = new CosXmlService(context.getApplicationContext(), cosxmlServiceConfig, cosCredentialProvider);
        // All sizes are in bytes: 1 MiB (1,048,576) upload slices with a 2 MiB upload division,
        // and 5 MiB slices and division for copies.
        TransferConfig transferConfig =
                new TransferConfig.Builder().setSliceSizeForCopy(5 * 1024 * 1024)
                        .setDivisionForUpload(2 * 1024 * 1024)
                        .setDividsionForCopy(5 * 1024 * 1024)
                        .setSliceSizeForUpload(1 * 1024 * 1024)
                        .build();

        TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

        COSXMLTask cosxmlUploadTask = transferManager.upload(config.getBucketName(), cosPath, uploadFilePath, null);
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                // Percentage as a float: for example, complete 512 of target 2048 gives 0.25 * 100
                // = 25, which is logged as 25%.
                float progress = 1.0f * complete / target * 100;
                Log.d("TEST", String.format("progress = %d%%", (int) progress));
            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult outputResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                Log.d("TEST", "Success: " + outputResult.printResult());
                if (onUploadListener != null) {
                    // The access URL fills both the second and the third argument, where the OSS
                    // path passes the local file path and the object key; position is always 0
                    // here.
                    onUploadListener.onSuccess(0, outputResult.accessUrl, outputResult.accessUrl);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                // Prefers the client exception's text and falls back to the service exception's
                // message when no client exception was given.
                String errorMessage = exception == null ? serviceException.getMessage() : exception.toString();
                Log.d("TEST", "Failed: " + errorMessage);
                if (onUploadListener != null) {
                    onUploadListener.onFailure(0);
                }
            }
        });

    }

    /**
     * Supplies lifecycle credentials built from the bean passed to the constructor; each fetch
     * reads the same bean values again.
     */
    private class CosCredentialProvider extends BasicLifecycleCredentialProvider {
        private OSSConfigBean configBean;

        public CosCredentialProvider(OSSConfigBean configBean) {
            this.configBean = configBean;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
            String tmpSecretId = configBean.getAccessKeyId(); // 临时密钥id
            String tmpSecretKey = configBean.getAccessKeySecret(); // 临时密钥key
            String sessionToken = configBean.getSecurityToken(); // 临时密钥token
            // The validity window is stamped from the current time on each fetch: 120 * 60 * 1000
            // = 7,200,000 ms after startTime.
            long expireTime = System.currentTimeMillis() + (120 * 60 * 1000); // 临时密钥2小时后过期
            long startTime = System.currentTimeMillis();
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expireTime);

        }
    }

}
