/*
 * Drives the anti-addiction UI kit for the game and signals the script side when a player is
 * allowed in. init must run before check: it stores the activity and registers a callback that, on
 * code 500, calls enterGame and invokes cc.AntiAddictionLoginSuccess on the GL thread. check then
 * starts the flow for a user id.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;

import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AntiAddiction  {


    private static Context activity;

    public static void init(final Context activity){
        Log.d("adtest", "AntiAddiction init："+Thread.currentThread().toString());
        AntiAddiction.activity = activity;


        // Online-time limits on; payment limits and the switch-account option off.
        AntiAddictionFunctionConfig config = new AntiAddictionFunctionConfig.Builder()
                .enablePaymentLimit(false)
                .enableOnLineTimeLimit(true)
                .showSwitchAccount(false)
                .build();

        AntiAddictionUIKit.init((Activity) activity, "YOUR_TAPTAP_CLIENT_ID", config,  new AntiAddictionUICallback(){

            @Override
            public void onCallback(int code, Map<String,Object> options) {
                if(code == 500){
                    AntiAddictionUIKit.enterGame();
                    ((AppActivity)AntiAddiction.activity).runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc.AntiAddictionLoginSuccess()");
                        }
                    });
                }
            }
        });
    }

    public static String check(String userid){

        Log.d("adtest", "AntiAddiction check："+userid);

        // userid must be non-null, since equals is called on it; an empty id is replaced by a
        // random UUID with its dashes removed, 32 hex characters.
        if(userid.equals("")){
            userid = UUID.randomUUID().toString().replaceAll("-", "");
        }

        AntiAddictionUIKit.startup((Activity)AntiAddiction.activity,false,userid);

        // Returns the id actually used, so a caller that passed an empty string learns the
        // generated one.
        return userid;
    }


}
