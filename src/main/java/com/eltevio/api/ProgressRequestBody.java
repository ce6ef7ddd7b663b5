/*
 * Wraps another RequestBody so that uploads report progress. Content type and length are taken
 * from the wrapped body. writeTo sends the wrapped body's bytes through a CountingSink, which adds
 * up each written chunk and passes the running total and contentLength to the ProgressListener.
 */
package com.eltevio.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;

/**
 * 封装进度的请求体
 */
public class ProgressRequestBody extends RequestBody {
    CountingSink countingSink;
    RequestBody body;
    ProgressListener listener;


    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }


    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // Falls back to -1, which OkHttp treats as an unknown length, when the wrapped body
        // throws; listeners then receive -1 as max.
        long contentLength = -1L;
        try {
            contentLength = body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentLength;
    }
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // okhttp 封装一下
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        //执行文件的写入操作，写入时会经过CountingSink的写入方法
        body.writeTo(bufferedSink);
        // Flushing pushes bytes still held in the buffer into CountingSink, so the last chunk is
        // counted and reported before writeTo returns.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {//在写文件的时候、回调listener
            super.write(source, byteCount);
            bytesWritten += byteCount;
            //注意这里回调了进度
            listener.onProgress(bytesWritten, contentLength());
        }
    }

    public interface  ProgressListener{
        void onProgress(long progress, long max);
    }

}
