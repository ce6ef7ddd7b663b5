/*
 * Stand-in for com.sdk.net.http.async (see AsyncClient): the form fields of a request.
 */
package com.sdk.net.http.async;

import okhttp3.FormBody;

public class RequestParams {

    private final FormBody.Builder form = new FormBody.Builder();

    public void put(String key, String value) {
        form.add(key, value);
    }

    FormBody body() {
        return form.build();
    }
}
