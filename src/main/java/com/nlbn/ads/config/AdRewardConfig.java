package com.nlbn.ads.config;

import com.nlbn.ads.callback.RewardCallback;

/**
 * A rewarded ad for RemoteAdmob: key is the remote-config key of the ad unit id.
 */
public class AdRewardConfig {
    public String key;
    /**
     * Receives onAdClosed even when no rewarded ad was loaded.
     */
    public RewardCallback rewardCallback;
}
