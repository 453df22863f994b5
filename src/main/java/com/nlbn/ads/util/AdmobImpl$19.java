package com.nlbn.ads.util;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.nlbn.ads.callback.RewardCallback;

/**
 * Passes earned rewards on to the callback; a null callback ignores them.
 */
class AdmobImpl$19 implements OnUserEarnedRewardListener {
    public final RewardCallback val$callback;

    public AdmobImpl$19(RewardCallback rewardCallback) {
        this.val$callback = rewardCallback;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Without a callback the reward is dropped without notice.
        if (this.val$callback != null) {
            this.val$callback.onEarnedReward(rewardItem);
        }
    }

}
