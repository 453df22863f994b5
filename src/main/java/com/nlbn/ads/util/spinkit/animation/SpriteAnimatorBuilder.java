/*
 * Collects keyframe tracks for a sprite, one per property, and turns them into a single
 * ObjectAnimator. Callers add float or int frames as matching fraction and value arrays, may set
 * duration, frameOffset and an eased interpolator, and then call build, which turns each track
 * into a PropertyValuesHolder on the sprite. Tracks are keyed by property name, so adding frames
 * for the same property again replaces the earlier track.
 */
package com.nlbn.ads.util.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.animation.Interpolator;

import com.nlbn.ads.util.spinkit.animation.interpolator.KeyFrameInterpolator;
import com.nlbn.ads.util.spinkit.animation.interpolator.PathInterpolatorCompat;
import com.nlbn.ads.util.spinkit.sprite.Sprite;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("ALL")
public class SpriteAnimatorBuilder {

    public final Sprite sprite;
    public final HashMap frameDataMap = new HashMap<String, FrameData<Object>>();
    /**
     * One cycle in milliseconds; the interpolator stays null unless set, which makes the animator
     * use linear timing.
     */
    public long duration = 2000;
    public Interpolator interpolator;
    /**
     * Index in each track's fractions where playback begins; it must be below every track's
     * length, or build reads past the array.
     */
    public int frameOffset = 0;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    public final void putFloatFrames(float[] fractions, FloatProperty floatProperty, Float[] values) {
        // Fractions and values pair up by index, so unequal lengths are rejected before anything
        // is stored.
        if (fractions.length != values.length) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length" +
                    " must equal values.length, fraction.length[%d], values.length[%d]", fractions.length,
                    values.length));
        }
        frameDataMap.put(floatProperty.getName(), new FloatFrameData(fractions, floatProperty, values));
    }

    public final void putIntFrames(float[] fractions, IntProperty intProperty, Integer[] values) {
        if (fractions.length != values.length) {
            throw new IllegalStateException(String.format(Locale.getDefault(), "The fractions.length" +
                    " must equal values.length, fraction.length[%d], values.length[%d]", fractions.length,
                    values.length));
        }
        frameDataMap.put(intProperty.getName(), new IntFrameData(fractions, intProperty, values));
    }

    public final SpriteAnimatorBuilder easeInOut(float... durations) {
        KeyFrameInterpolator keyFrameInterpolator = new KeyFrameInterpolator
                (PathInterpolatorCompat.create(0.42f, 0f, 0.58f, 1f));
        keyFrameInterpolator.durations = durations;
        this.interpolator = keyFrameInterpolator;
        return this;
    }

    public final ObjectAnimator build() {
        PropertyValuesHolder[] pvhs = new PropertyValuesHolder[frameDataMap.size()];
        Iterator iterator = frameDataMap.entrySet().iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Map.Entry<String, FrameData<Object>> entry = (Map.Entry<String, FrameData<Object>>) iterator.next();
            FrameData frameData = entry.getValue();
            float[] fractions = frameData.fractions;
            Keyframe[] keyframes = new Keyframe[fractions.length];
            // Rotates the track to begin at frameOffset by subtracting the starting fraction, and
            // adds the last fraction back to any that go negative. For fractions 0, 0.5, 1 with
            // values a, b, c and frameOffset 1, start is 0.5, giving b at 0, c at 0.5 and a at 0.5
            // (0 - 0.5 + 1).
            float start = fractions[frameOffset];
            for (int i = frameOffset; i < frameOffset + frameData.values.length; i++) {
                float fraction = fractions[i % fractions.length] - start;
                if (fraction < 0) {
                    fraction += fractions[fractions.length - 1];
                }
                // The FrameData subclass decides the keyframe kind; values are indexed modulo
                // their length so they wrap together with the fractions.
                if (frameData instanceof IntFrameData) {
                    keyframes[i - frameOffset] = Keyframe.ofInt(fraction, (Integer) frameData.values[i % frameData.values.length]);
                } else if (frameData instanceof FloatFrameData) {
                    keyframes[i - frameOffset] = Keyframe.ofFloat(fraction, (Float) frameData.values[i % frameData.values.length]);
                } else {
                    keyframes[i - frameOffset] = Keyframe.ofObject(fraction, frameData.values[i % frameData.values.length]);
                }
            }
            // Each map entry fills exactly one slot, so the holder array has no gaps.
            pvhs[index++] = PropertyValuesHolder.ofKeyframe(frameData.property, keyframes);
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite, pvhs);
        animator.setDuration(duration);
        // The animator repeats until it is cancelled.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Holds one track; the subclasses below exist so build can tell int values from float values.
     */
    public class FrameData<T> {

        public final Property property;
        public final T[] values;
        public final float[] fractions;

        public FrameData(float[] fractions, Property property, T[] values) {
            this.fractions = fractions;
            this.property = property;
            this.values = values;
        }
    }

    public class FloatFrameData extends FrameData<Float> {

        public FloatFrameData(float[] fractions, FloatProperty property, Float[] values) {
            super(fractions, property, values);
        }
    }

    public class IntFrameData extends FrameData<Integer> {

        public IntFrameData(float[] fractions, IntProperty intProperty, Integer[] values) {
            super(fractions, intProperty, values);
        }
    }
}
