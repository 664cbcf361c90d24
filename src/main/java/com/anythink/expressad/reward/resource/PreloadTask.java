/*
 * Captures everything a template preload needs, then on run() reads the campaign's reward template
 * URL, looks up any cached copy in TemplateCache, and hands both with the captured values to
 * RewardCampaignsResourceManager.preloadTemplate.
 */
package com.anythink.expressad.reward.resource;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.entity.Campaign;
import com.anythink.expressad.foundation.tools.LogUtil;
import com.anythink.expressad.videocommon.download.TemplateCache;
import com.anythink.expressad.videocommon.listener.PreloadCallback;

import java.util.List;

/**
 * Runnable that starts preloading the playback template of a campaign.
 */
final class PreloadTask implements Runnable {

    /**
     * Only its loadListener is used, and it is read when run() executes rather than at
     * construction.
     */
    private final RewardCampaignsResourceManager outer;
    final WindVaneWebView webView;
    final String tag;
    final Campaign campaign;
    final boolean flag;
    final List list;
    final String extra;
    final PreloadCallback callback;

    /**
     * The constructor's argument order differs from preloadTemplate's, so match values by name
     * when changing either.
     */
    PreloadTask(RewardCampaignsResourceManager outer, boolean flag, WindVaneWebView webView, Campaign campaign, List list, String tag, PreloadCallback callback, String extra) {
        this.outer = outer;
        this.flag = flag;
        this.webView = webView;
        this.campaign = campaign;
        this.list = list;
        this.tag = tag;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final void run() {
        LogUtil.debug("RewardCampaignsResourceManager_test", "开始预加载播放模板 55");
        // campaign and its reward template must be non-null, or this throws NullPointerException
        // before preloadTemplate is reached.
        RewardCampaignsResourceManager.preloadTemplate(flag, webView, campaign.getRewardTemplate().getUrl(), campaign, list, TemplateCache.getInstance().getCached(campaign.getRewardTemplate().getUrl()), tag, callback, extra, outer.loadListener);
    }
}
