package upload;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

/**
 * Result of one upload: onPrepare before the request is sent, onStart once it is submitted.
 */
public interface UploadCallback {
    void onPrepare();

    void onStart();

    void onSuccess(OssResult result);

    void onFailure(OssResult result);
}
