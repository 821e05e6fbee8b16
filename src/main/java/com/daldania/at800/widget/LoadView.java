/*
 * Draws a spinner of eight 40-degree arcs separated by 5-degree gaps, all in translucent white.
 * The arc whose index equals flag is overdrawn in cyan. startAnimation drives flag through the
 * getFlag/setFlag pair via property animation, and each setFlag call redraws the view, so the
 * highlight steps around the ring.
 */
package com.daldania.at800.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LoadView extends View {

    public int flag = 0;
    public int dotCount = 8;
    public int strokeWidth = 20;
    public Paint foregroundPaint;
    public Paint backgroundPaint;

    public LoadView(Context context) {
        super(context);
        initPaints();
    }

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public final void initPaints() {
        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setARGB(255, 93, 237, 252);
        backgroundPaint.setARGB(153, 255, 255, 255);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeWidth(strokeWidth);
    }

    public void startAnimation() {
        // With one target value, ObjectAnimator animates from the current getFlag() value up to
        // dotCount, calling setFlag on each frame. It repeats from the start every 2000 ms
        // indefinitely.
        ObjectAnimator mAnimator = ObjectAnimator.ofInt(this, "flag", dotCount);
        mAnimator.setDuration(2000);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.start();
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int startAngle = 0;
        int sweepAngle = 40;
        int x = 0;
        int y = 0;
        int right = getWidth() - 20;
        int bottom = getHeight() - 20;

        for (int i = 0; i < dotCount; i++) {
            // Each arc takes 45 degrees (40 drawn plus a 5 gap), so eight arcs cover 360 degrees
            // starting at 3 o'clock.
            startAngle = i * 40 + i * 5;
            canvas.drawArc(x + strokeWidth, y + strokeWidth, right, bottom, startAngle, sweepAngle, false, backgroundPaint);
        }

        // highlight the segment selected by the animated flag
        for (int i = 0; i < dotCount; i++) {
            // Only an exact match is highlighted, so any flag value outside 0..7 leaves every arc
            // in the background colour.
            if (i == flag) {
                startAngle = flag * 40 + flag * 5;
                canvas.drawArc(x + strokeWidth, y + strokeWidth, right, bottom, startAngle, sweepAngle, false, foregroundPaint);
            }
        }
    }

    /**
     * Target of the "flag" property animation; invalidate makes each animated value visible.
     */
    public void setFlag(int flag) {
        this.flag = flag;
        invalidate();
    }

}
