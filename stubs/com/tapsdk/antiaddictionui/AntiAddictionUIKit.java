// Stand-in for the anti-addiction kit, a sign-in service: every player it starts up logs in (500).
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

import java.util.HashMap;

public class AntiAddictionUIKit {

    public static final String TAG = "AntiAddictionUIKit";
    private static final int LOGIN_SUCCESS = 500;

    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, String clientId, AntiAddictionFunctionConfig config,
                            AntiAddictionUICallback callback) {
        AntiAddictionUIKit.callback = callback;
    }

    public static void startup(Activity activity, boolean useTapLogin, String userId) {
        Log.i(TAG, "startup " + userId);
        // Any userId logs in at once here, with no screen shown, unlike the real kit.
        callback.onCallback(LOGIN_SUCCESS, new HashMap<String, Object>());
    }

    public static void enterGame() {
        Log.i(TAG, "enterGame");
    }
}
