/*
 * Stand-in for the com.waychel.tools toolkit's file part (an outside library that can't be had):
 * handed on to httpmime's.
 */
package com.waychel.tools.http.client.multipart.content;

import java.io.File;

public class FileBody extends org.apache.http.entity.mime.content.FileBody {

    public FileBody(File file) {
        super(file);
    }
}
