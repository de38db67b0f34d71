/*
 * Decorates a RequestBody so each chunk written to the network reports upload progress to a
 * listener, while type and length come from the wrapped body.
 */
package com.dravator.basic.common.http.okhttp;

import com.dravator.basic.common.http.RetrofitClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 继承自RequestBody,在写入的时候使用bufferSink装饰，可以使用该时机刷新进度
 */
public class ProgressRequestBody extends RequestBody {
    protected RequestBody body;
    protected RetrofitClient.UploadProgressListener listener;

    public ProgressRequestBody(RequestBody body, RetrofitClient.UploadProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        body.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink before writeTo
        // returns, so the final progress call is made.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {

        return new ForwardingSink(sink) {

            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write; an unknown length of -1 is kept, so done
                // is never reported as true then.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (listener != null) {

                    // For a 1000-byte body written as 600 then 400 bytes, the calls are (600,
                    // 1000, false) and (1000, 1000, true).
                    listener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            }
        };
    }
}
