// Stand-in for the ad SDK's campaign: holds the URL of its reward template.
package com.anythink.expressad.foundation.entity;

public class Campaign {

    private final RewardTemplate rewardTemplate;

    public Campaign(String rewardTemplateUrl) {
        rewardTemplate = new RewardTemplate(rewardTemplateUrl);
    }

    public RewardTemplate getRewardTemplate() {
        return rewardTemplate;
    }

    public static class RewardTemplate {

        private final String url;

        RewardTemplate(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
