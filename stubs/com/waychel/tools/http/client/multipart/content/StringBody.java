/*
 * Stand-in for the com.waychel.tools toolkit's text part (an outside library that can't be had):
 * handed on to httpmime's, in UTF-8.
 */
package com.waychel.tools.http.client.multipart.content;

import org.apache.http.entity.ContentType;

import java.io.UnsupportedEncodingException;

public class StringBody extends org.apache.http.entity.mime.content.StringBody {

    public StringBody(String text) throws UnsupportedEncodingException {
        super(text, ContentType.create("text/plain", "UTF-8"));
    }
}
