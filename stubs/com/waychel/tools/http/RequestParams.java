/*
 * Stand-in for the com.waychel.tools toolkit's request parameters (an outside library that can't be
 * had): name/value pairs sent as the form body, and the priority of the request; called members only.
 */
package com.waychel.tools.http;

import com.waychel.tools.core.task.Priority;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<NameValuePair> params = new ArrayList<NameValuePair>();
    private Priority priority;

    /** Adds name, value, name, value, ...; a null value is sent empty. */
    public void addParams(Object... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.add(new BasicNameValuePair(String.valueOf(keyValues[i]),
                    keyValues[i + 1] == null ? "" : String.valueOf(keyValues[i + 1])));
        }
    }

    public List<NameValuePair> getQueryParams() {
        return params;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }
}
