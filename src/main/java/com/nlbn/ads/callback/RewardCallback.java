package com.nlbn.ads.callback;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Events of a rewarded ad: the reward, then the close (also sent when no ad could be shown).
 */
public interface RewardCallback {
    void onEarnedReward(RewardItem rewardItem);

    /**
     * Also called when no ad was loaded or the show failed.
     */
    void onAdClosed();
}
