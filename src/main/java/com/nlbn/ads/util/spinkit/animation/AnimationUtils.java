/*
 * Null-tolerant helpers that check and start ValueAnimators, and that ask whether any of several
 * sprites is running.
 */
package com.nlbn.ads.util.spinkit.animation;

import android.animation.ValueAnimator;

import com.nlbn.ads.util.spinkit.sprite.Sprite;

public class AnimationUtils {

    public static boolean isAnyAnimating(Sprite... sprites) {
        for (Sprite sprite : sprites) {
            if (sprite.isRunning()) return true;
        }
        return false;
    }

    public static boolean isRunning(ValueAnimator object) {
        return object != null && object.isRunning();
    }

    public static boolean isAlive(ValueAnimator object) {
        // isStarted is also true during a start delay, when isRunning is not, so this covers a
        // wider window than isRunning.
        return object != null && object.isStarted();
    }

    public static void start(ValueAnimator object) {
        if (object != null && !object.isStarted()) {
            object.start();
        }
    }
}
