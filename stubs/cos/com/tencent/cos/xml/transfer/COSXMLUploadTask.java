// Stand-in for Tencent COS's COSXMLUploadTask: an upload. The stand-in reaches no COS service,
// so every upload ends in a client failure, reported to the result listener.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public class COSXMLUploadTask extends COSXMLTask {
    public static final int POOR_NETWORK = 20003;

    private final CosXmlRequest request;

    COSXMLUploadTask(final String bucket) {
        request = new CosXmlRequest(bucket) {
        };
    }

    void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (resultListener != null) {
                resultListener.onFail(request, new CosXmlClientException(POOR_NETWORK, "COS service is not reachable"), null);
            }
        });
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
