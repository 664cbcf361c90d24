/*
 * Publishes the running activity in a static field, then passes it to the init methods of
 * AdManageQQ_RewardVideo and AntiAddiction.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    /** The running activity, which AdManageQQ_RewardVideo.show plays its ads on. */
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        AdManageQQ_RewardVideo.init(this);
        AntiAddiction.init(this);
    }
}
