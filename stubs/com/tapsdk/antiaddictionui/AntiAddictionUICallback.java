// Stand-in for the anti-addiction kit's callback.
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {

    void onCallback(int code, Map<String, Object> options);
}
