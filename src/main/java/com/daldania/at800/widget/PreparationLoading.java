/*
 * Shows a five-segment ring, a thin inner circle, and a centred label. Before loading starts, the
 * label is the localized wait string. startLoading sets running and animates step from its current
 * value to 5 over five seconds through the getFlag/setFlag pair. While running, each redraw
 * highlights segments 0 through step and shows a countdown number. A LoadingAnimatorListener built
 * with this view is attached to that animation, and a separate AnimatorEndListener can be stored
 * and read back through the setter, the getter, or listenerOf.
 */
package com.daldania.at800.widget;

import common.util.display.DisplayUtil;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.copyright.LoadingAnimatorListener;

import com.daldania.at800.R;

public class PreparationLoading extends View {

    public Paint progressPaint;
    public Paint segmentPaint;
    public Paint circlePaint;
    public Paint textPaint;
    public RectF bounds = new RectF();
    public Rect textBounds = new Rect();

    /**
     * Animated from its current value to 5 via the "flag" property; it picks both the countdown
     * label and how many segments are highlighted.
     */
    public int step = 0;
    public int strokeWidth = DisplayUtil.dpToPx(2);
    public int stepCount = 5;
    public String waitText;
    public String label;
    public boolean running = false;

    /**
     * Only stored and returned here; no method in this class calls it.
     */
    public AnimatorEndListener animatorEndListener;

    public PreparationLoading(Context context) {
        super(context);
        initPaints();
    }

    public PreparationLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public static AnimatorEndListener listenerOf(PreparationLoading loading) {
        return loading.animatorEndListener;
    }

    public final void initPaints() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setARGB(255, 93, 237, 252);
        segmentPaint.setARGB(153, 255, 255, 255);
        circlePaint.setARGB(153, 255, 255, 255);
        progressPaint.setStyle(Paint.Style.STROKE);
        segmentPaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        segmentPaint.setStrokeWidth(strokeWidth);
        circlePaint.setStrokeWidth(DisplayUtil.dpToPx(2));
        textPaint.setARGB(255, 255, 255, 255);
        // Converts 32 sp to pixels with the system scaled density, rounding by adding 0.5 before
        // truncating.
        textPaint.setTextSize((int) (32 * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f));
        textPaint.setFakeBoldText(true);
        waitText = getResources().getString(R.string.wait);
    }

    public void startLoading() {
        running = true;
        // "flag" resolves to getFlag/setFlag, so the animator writes step; LinearInterpolator
        // makes each step last about one second.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "flag", 5);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new LoadingAnimatorListener(this));
        animator.start();
    }

    public int getFlag() {
        return step;
    }

    public interface AnimatorEndListener {
    }

    public AnimatorEndListener getOnAnimatorEnd() {
        return animatorEndListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int drawWidth = getWidth() - strokeWidth - 10;
        int drawHeight = getHeight() - strokeWidth - 10;
        for (int i = 0; i < stepCount; i++) {
            int sweepAngle = 67;
            // Each segment covers 72 degrees (67 drawn plus a 5 gap), offset by -90 to begin at 12
            // o'clock. Example: i = 1 starts at -18 and i = 4 at 198, so five segments close the
            // circle.
            int startAngle = 5 * i + sweepAngle * i - 90;
            canvas.drawArc(10 + strokeWidth, 10 + strokeWidth, drawWidth, drawHeight, startAngle, sweepAngle, false, segmentPaint);
        }

        if (running) {
            // countdown label: step 0 shows "5", step 5 shows "0"
            switch (step) {
                case 5:
                    label = "0";
                    break;
                case 4:
                    label = "1";
                    break;
                case 3:
                    label = "2";
                    break;
                case 2:
                    label = "3";
                    break;
                case 1:
                    label = "4";
                    break;
                case 0:
                    label = "5";
                    break;
                default:
                    label = "";
                    break;
            }
            for (int i = 0; i < stepCount; i++) {
                int sweepAngle = 67;
                int startAngle = 5 * i + sweepAngle * i - 90;
                // The first segment is already highlighted at step 0, and all five are lit once
                // step reaches 4 or 5.
                if (i <= step) {
                    canvas.drawArc(10 + strokeWidth, 10 + strokeWidth, drawWidth, drawHeight, startAngle, sweepAngle, false, progressPaint);
                }
            }
        } else {
            // Shown until startLoading sets running; no progress segments are highlighted in this
            // state.
            label = waitText;
        }
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        int textWidth = textBounds.right;
        int textHeight = textBounds.top;
        // Centring uses the square bounds from onMeasure, so the label sits at half the width both
        // horizontally and vertically.
        canvas.drawText(label, bounds.centerX() - (float) textWidth / 2, bounds.centerY() - (float) textHeight / 2, textPaint);
        // The radius is half the width minus 20 dp, placing this thin circle inside the segment
        // ring.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.centerY() - DisplayUtil.dpToPx(20), circlePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the measured width for both sides, making bounds a square whose centre is (width/2,
        // width/2).
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredWidth());
    }

    public void setFlag(int flag) {
        this.step = flag;
        invalidate();
    }

    public void setOnAnimatorEnd(AnimatorEndListener listener) {
        animatorEndListener = listener;
    }
}
