/*
 * Stand-in for the com.waychel.tools toolkit's gzip reply body (an outside library that can't be had):
 * handed on to the HTTP client's decompressing entity.
 */
package com.waychel.tools.http.entity;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.GzipDecompressingEntity;

public class GzipResponseEntity extends GzipDecompressingEntity {

    public GzipResponseEntity(HttpEntity entity) {
        super(entity);
    }
}
