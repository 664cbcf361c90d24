// Stand-in for the ad SDK's manager of reward campaign resources: preloading loads the template's URL.
package com.anythink.expressad.reward.resource;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.entity.Campaign;
import com.anythink.expressad.videocommon.listener.PreloadCallback;

import java.util.List;

public class RewardCampaignsResourceManager {

    PreloadCallback loadListener;

    static void preloadTemplate(boolean flag, WindVaneWebView webView, String url, Campaign campaign, List list,
                                String cached, String tag, PreloadCallback callback, String extra,
                                PreloadCallback loadListener) {
        webView.loadUrl(url);
    }
}
