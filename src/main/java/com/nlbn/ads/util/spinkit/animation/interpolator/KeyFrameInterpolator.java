package com.nlbn.ads.util.spinkit.animation.interpolator;

import android.view.animation.Interpolator;

/**
 * Applies the interpolator within each span between two keyframe fractions of durations, so each
 * keyframe eases in and out on its own.
 */
public class KeyFrameInterpolator implements Interpolator {
    private final Interpolator interpolator;
    public float[] durations = {};

    public KeyFrameInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public float getInterpolation(float input) {
        // Walks each pair of neighbouring keyframe fractions. With fewer than two, the loop never
        // runs.
        for (int i = 0; i < durations.length - 1; i++) {
            float start = durations[i];
            float span = durations[i + 1] - start;
            // span > 0 skips repeated fractions, which would divide by zero. At a shared boundary
            // the earlier span wins.
            if (input >= start && input <= durations[i + 1] && span > 0) {
                // With durations {0, 0.5, 1} and input 0.25 this is 0 + f(0.5) * 0.5, so each
                // keyframe fraction maps to itself.
                return start + interpolator.getInterpolation((input - start) / span) * span;
            }
        }
        // Input outside every span is eased over the whole range.
        return interpolator.getInterpolation(input);
    }
}
