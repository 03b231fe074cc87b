/*
 * Wraps a response body so that each read from its source reports the running byte count, the
 * total length and completion to an OnProgressListener; content type and length come from the
 * wrapped body.
 */
package cn.calsaza.hnbusiness.nativeui.server.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 描述：读取时报告下载进度的响应体
 */
public class DownloadProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final OnProgressListener listener;
    /**
     * Created on the first source() call and reused afterwards, so the byte count runs across all
     * reads.
     */
    private BufferedSource bufferedSource;

    public DownloadProgressResponseBody(ResponseBody responseBody, OnProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long totalBytesRead;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read returns -1 at end of stream, which must not be added to the running
                    // total.
                    totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
                    // contentLength() is -1 when the length is unknown; done is true only on the
                    // read that reaches the end. For example, a 1000-byte body read as 600 and
                    // then 400 reports 600, 1000, and then 1000 with done true.
                    listener.onProgress(totalBytesRead, contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            });
        }
        return bufferedSource;
    }
}
