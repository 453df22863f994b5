/*
 * Draws a filled, anti-aliased blue circle whose size and opacity come from Sprite's animator:
 * across one 1000 ms span the scale rises from 0 to 1 while alpha falls from 255 to 0, eased
 * between the two keyframes.
 */
package com.nlbn.ads.util.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.nlbn.ads.util.spinkit.animation.SpriteAnimatorBuilder;

/**
 * A circle that grows from nothing while it fades out, over and over.
 */
public class CircleSprite extends Sprite {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleSprite() {
        paint.setColor(0xFF1E88E5);
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        float[] fractions = {0f, 1f};
        SpriteAnimatorBuilder builder = new SpriteAnimatorBuilder(this);
        builder.putFloatFrames(fractions, SCALE, new Float[]{0f, 1f});
        builder.putIntFrames(fractions, ALPHA, new Integer[]{255, 0});
        builder.duration = 1000;
        return builder.easeInOut(fractions).build();
    }

    @Override
    protected void drawSelf(Canvas canvas, Rect bounds, int alpha) {
        paint.setAlpha(alpha);
        // The radius is half the shorter side, so for 100×60 bounds it is 30, and a scale of 0.5
        // applied by Sprite.draw shrinks it to 15 about the centre.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }
}
