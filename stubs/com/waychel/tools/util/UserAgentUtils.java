/*
 * Stand-in for the com.waychel.tools toolkit's user-agent helper (an outside library that can't be had):
 * the platform's http agent; called members only.
 */
package com.waychel.tools.util;

import android.content.Context;

public class UserAgentUtils {

    public static String getUserAgent(Context context) {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "Dalvik/2.1.0 (Linux; Android)";
    }
}
