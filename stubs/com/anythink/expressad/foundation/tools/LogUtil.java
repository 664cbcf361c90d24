// Stand-in for the ad SDK's logger.
package com.anythink.expressad.foundation.tools;

import android.util.Log;

public class LogUtil {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
