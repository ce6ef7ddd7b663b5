/*
 * Stand-in for the com.waychel.tools toolkit's multipart body (an outside library that can't be had):
 * handed on to httpmime's.
 */
package com.waychel.tools.http.client.multipart;

import org.apache.http.entity.mime.HttpMultipartMode;

public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {

    public MultipartEntity(MultipartMode mode) {
        super(HttpMultipartMode.valueOf(mode.name()));
    }
}
