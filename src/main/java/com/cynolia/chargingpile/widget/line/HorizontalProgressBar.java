/*
 * setProgressWithAnimation only records the target; nothing moves until startProgressAnimation
 * runs a linear animator from the current progress to that target. On each frame the animator
 * stores the value, redraws and calls the listener. onDraw fills the track, then the share of the
 * width that progress gives.
 */
package com.cynolia.chargingpile.widget.line;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A horizontal bar that animates to a given progress (0-100) and reports each step to its
 * listener. The animation to 100 takes DURATION ms.
 */
public class HorizontalProgressBar extends View {

    public static final long DURATION = 30000;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The drawn value, 0-100, is changed only by the animator; target is where the next
     * startProgressAnimation heads.
     */
    private float progress;
    private float target;
    private ValueAnimator animator;
    private ProgressListener progressListener;

    public interface ProgressListener {
        void currentProgressListener(float currentProgress);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFDDDDDD);
        progressPaint.setColor(0xFF2196F3);
    }

    public HorizontalProgressBar setProgressWithAnimation(float progress) {
        this.target = progress;
        return this;
    }

    public HorizontalProgressBar setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    public void startProgressAnimation() {
        if (animator != null) {
            // Cancelling first stops an older animator from writing progress alongside the new
            // one, which starts where the old one stopped.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, target);
        // The duration scales with distance: from 20 to 80 it is 30000 * 60 / 100 = 18000 ms, and
        // equal values give 0.
        animator.setDuration((long) (DURATION * Math.abs(target - progress) / 100));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
                if (progressListener != null) {
                    progressListener.currentProgressListener(progress);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // Example: on a bar 480 px wide at progress 25, the filled part spans 480 * 25 / 100 = 120
        // px.
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), progressPaint);
    }
}
