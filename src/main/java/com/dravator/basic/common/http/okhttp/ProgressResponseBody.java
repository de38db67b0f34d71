/*
 * Decorates a ResponseBody so reading it reports download progress to a listener; the counting
 * source is created once and reused by every source() call.
 */
package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.RetrofitClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody body;
    private final RetrofitClient.DownloadProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, RetrofitClient.DownloadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    public RetrofitClient.DownloadProgressListener getListener() {
        return listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0L;
            long lastRead = 0L;
            // Starts at 0, so the first report comes at 1 percent.
            long lastPercent = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesReaded = super.read(sink, byteCount);
                lastRead = bytesReaded;
                // End of stream returns -1, which is added as 0 so the total stays the byte count.
                bytesRead += bytesReaded == -1 ? 0 : bytesReaded;
                // report progress only when the whole percentage grows
                if (listener != null && body.contentLength() != 0) {
                    // Integer division: with 1000 bytes in total, 5 bytes read gives 0 and no
                    // call, while 10 bytes gives 1 and the first call; an unknown length of -1
                    // gives negative percents, so nothing is reported.
                    int percent = (int) (bytesRead * 100 / body.contentLength());
                    if (percent > lastPercent) {
                        // done is always passed as false here, even at 100 percent.
                        listener.onProgress(bytesRead, body.contentLength(), false);
                        lastPercent = percent;
                    }
                }
                return lastRead;
            }
        };
    }
}
