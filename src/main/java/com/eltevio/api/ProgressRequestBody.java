package com.eltevio.api;

import b.ah;
import b.aq;

import c.aa;
import c.e;
import c.h;
import c.l;
import c.q;

import java.io.IOException;

/**
 * 封装进度的请求体
 */
public class ProgressRequestBody extends aq {
    CountingSink countingSink;
    aq body;
    ProgressListener listener;


    public ProgressRequestBody(aq body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }


    @Override
    public ah contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        long contentLength = -1L;
        try {
            contentLength = body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentLength;
    }
    @Override
    public void writeTo(h sink) throws IOException {
        // okhttp 封装一下
        countingSink = new CountingSink(sink);
        h bufferedSink = q.a(countingSink);
        //执行文件的写入操作，写入时会经过CountingSink的写入方法
        body.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    protected final class CountingSink extends l {

        private long bytesWritten = 0;

        public CountingSink(aa delegate) {
            super(delegate);
        }

        @Override
        public void a(e source, long byteCount) throws IOException {//在写文件的时候、回调listener
            super.a(source, byteCount);
            bytesWritten += byteCount;
            //注意这里回调了进度
            listener.onProgress(bytesWritten, contentLength());
        }
    }

    public interface  ProgressListener{
        void onProgress(long progress, long max);
    }

}
