/*
 * Wraps a single rewarded-video placement from the ad SDK for the Cocos JavaScript layer. init
 * creates the one static instance, starts the SDK and begins loading. show either displays a ready
 * ad or reports a failure code back to script. The listener methods keep the reload timestamp and
 * call script functions on the GL thread. After an ad closes, a reload starts and its start time
 * is stored, which show uses to tell a slow reload (code 3) from one still within the limit (code
 * 2); load failures report code 1. Every script call goes through AppActivity.runOnGLThread, so
 * the stored context must be the AppActivity.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.network.toutiao.TTATInitManager;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.util.Date;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdManageQQ_RewardVideo implements ATRewardVideoListener {

    private Context context;
    private boolean iserror = false;


    private static AdManageQQ_RewardVideo instance = null;
    private static boolean isloading;
    /**
     * Millisecond time the post-close reload started; 0 means no reload is being timed.
     */
    private static long isloadtime;
    /**
     * Limit in milliseconds for that reload before show reports a timeout.
     */
    private static long overtime = 5000;
    /**
     * Name of the script function to call on reward, set by each show that finds an ad ready.
     */
    private String callbackfuncname = "";
    public ATRewardVideoAd mRewardVideoAd;

    /**
     * Only the first call has effect; later calls return early, so the context from that first
     * call serves all callbacks.
     */
    public static void init(Context context){
        if(instance!=null){
            return;
        }


        instance = new AdManageQQ_RewardVideo();
        instance.context = context;

        Log.i("endlessplacement-topon", "init");

        TTATInitManager.getInstance().setIsOpenDirectDownload(false);


        ATSDK.init(context, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");

        instance.mRewardVideoAd = new ATRewardVideoAd(context, "YOUR_TOPON_PLACEMENT_ID");
        instance.mRewardVideoAd.setAdListener(instance);
        instance.mRewardVideoAd.load();


    }

    /**
     * Starts another load and returns true while no ad is ready; the logged elapsed time does not
     * affect the result.
     */
    public static boolean isIsloading(){
        long nowTime = new Date().getTime();
        Log.i("QQAD", "isIsloading  "+isloadtime+":"+(nowTime - isloadtime));

        instance.mRewardVideoAd.load();

        return !instance.mRewardVideoAd.isAdReady();
    }

    private static void setIsLoadingfalse(){
        isloading = false;
        isloadtime = 0;
    }

    /**
     * init must have run first, since every path reads the static instance.
     */
    public static void show(final String callbackName){
		Log.i("QQAD", "show1 "+callbackName+" "+instance.isloadtime);
        if(!instance.mRewardVideoAd.isAdReady()){
            instance.mRewardVideoAd.load();
            long nowTime = new Date().getTime();
            // ad still not ready after a reload started too long ago: report a timeout (3), else not ready yet (2)
            if(instance.isloadtime != 0 && (nowTime - instance.isloadtime > overtime)){
                ((AppActivity)instance.context).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.rewardvideofailcallback(3, \""+callbackName+"\")");
                    }
                });
                // Example: ad closed at t=1000, show at t=7000 with no ad ready gives
                // 7000-1000=6000 > 5000, so code 3 is sent and the timestamp is cleared; later
                // shows report code 2 until another close restarts timing.
                setIsLoadingfalse();
            }else{
                ((AppActivity)instance.context).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc.rewardvideofailcallback(2, \""+callbackName+"\")");
                    }
                });
            }
            return;
        }
        Log.i("QQAD", "show2 "+callbackName);

        // Stored before showing so that onReward, which fires later, calls the function for this
        // show.
        instance.callbackfuncname = callbackName;


        //显示广告
        instance.mRewardVideoAd.show(AppActivity.instance);


    }




    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i("QQAD", "onRewardedVideoAdLoaded");

        // A finished load ends any timed reload, so a later show that finds no ad ready reports
        // code 2 rather than 3.
        setIsLoadingfalse();

    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        setIsLoadingfalse();
        // Copied now because the runnable runs later on the GL thread.
        final String failedCallbackName = callbackfuncname;
        ((AppActivity)instance.context).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.rewardvideofailcallback(1, \""+failedCallbackName+"\")");
            }
        });

    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {

    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {

    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        // Reloads right after closing so the next show has an ad; the time recorded here is what
        // show compares against overtime.
        instance.mRewardVideoAd.load();
        isloading = true;
        isloadtime = new Date().getTime();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

    }

    @Override
    public void onReward(ATAdInfo entity) {
        Log.i("QQAD", "激励视频广告获取激励");
        ((AppActivity)instance.context).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Calls the named function with no arguments; for a stored name of onGold the
                // script evaluated is cc.onGold().
                Cocos2dxJavascriptJavaBridge.evalString("cc."+callbackfuncname+"()");
            }
        });


    }

}
