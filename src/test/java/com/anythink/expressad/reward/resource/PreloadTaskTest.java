/*
 * Runs one PreloadTask with a Robolectric web view and a campaign whose reward template has a
 * known URL. It then checks that the view's last loaded URL, as Robolectric's shadow records it,
 * is that template URL.
 */
package com.anythink.expressad.reward.resource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.entity.Campaign;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreloadTaskTest {

    @Test
    public void runPreloadsTheCampaignsRewardTemplateIntoItsWebView() {
        WindVaneWebView webView = new WindVaneWebView(RuntimeEnvironment.getApplication());
        String url = "https://templates.test/reward.html";

        // The stub preloadTemplate just calls loadUrl with the URL it is given, so the recorded
        // URL shows that the task reached it with the template's URL.
        new PreloadTask(new RewardCampaignsResourceManager(), false, webView, new Campaign(url),
                new ArrayList(), "tag", null, "extra").run();

        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }
}
