/*
 * Base drawable for animated spinner shapes: a subclass builds a ValueAnimator in
 * onCreateAnimation and paints in drawSelf, while this class holds the scale and alpha that the
 * SCALE and ALPHA properties read and write and applies them on every draw. start creates the
 * animator once and listens to it, so each frame invalidates the drawable and redraws; stop ends
 * it and restores full size and opacity.
 */
package com.nlbn.ads.util.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.nlbn.ads.util.spinkit.animation.AnimationUtils;
import com.nlbn.ads.util.spinkit.animation.FloatProperty;
import com.nlbn.ads.util.spinkit.animation.IntProperty;

/**
 * A drawable whose scale and alpha an animator drives; subclasses draw it and build the animator.
 */
public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable {

    /**
     * Writes the field without invalidating; the redraw for each frame comes from
     * onAnimationUpdate.
     */
    public static final FloatProperty<Sprite> SCALE = new FloatProperty<Sprite>("scale") {
        @Override
        public void setValue(Sprite sprite, float value) {
            sprite.scale = value;
        }

        @Override
        public Float get(Sprite sprite) {
            return sprite.scale;
        }
    };

    /**
     * Goes through setAlpha and getAlpha, so the alpha drawSelf receives is the animated one.
     */
    public static final IntProperty<Sprite> ALPHA = new IntProperty<Sprite>("alpha") {
        @Override
        public void setValue(Sprite sprite, int value) {
            sprite.setAlpha(value);
        }

        @Override
        public Integer get(Sprite sprite) {
            return sprite.getAlpha();
        }
    };

    private float scale = 1f;
    private int alpha = 255;
    private ValueAnimator animator;

    public abstract ValueAnimator onCreateAnimation();

    protected abstract void drawSelf(Canvas canvas, Rect bounds, int alpha);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // Scaling about the centre of the bounds makes the shape shrink toward its middle: at 0.5,
        // bounds spanning 0..100 are drawn over 25..75.
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        drawSelf(canvas, bounds, alpha);
        canvas.restore();
    }

    @Override
    public void start() {
        // Built on the first start only, so the update listener is added once; later starts
        // restart the same animator.
        if (animator == null) {
            animator = onCreateAnimation();
            animator.addUpdateListener(this);
        }
        AnimationUtils.start(animator);
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
        }
        // Reset after end(), so whatever final values ending the animator left behind are replaced
        // and a stopped sprite draws at full size and opacity.
        scale = 1f;
        alpha = 255;
    }

    @Override
    public boolean isRunning() {
        return AnimationUtils.isRunning(animator);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
