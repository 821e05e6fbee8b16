/*
 * Draws a circular percentage gauge: a gradient arc that grows clockwise from the top, four thin
 * concentric circles around it, and the percentage text in the centre. onMeasure builds the
 * drawing bounds, all four Paint objects and the circle radii from the measured size. setProgress
 * clamps the value, updates the text and arc angle, and requests a redraw. onDraw only reads these
 * fields, so it depends on onMeasure having run first.
 */
package com.daldania.at800.widget;

import common.util.display.DisplayUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.daldania.at800.R;

public class BlowProgress extends View {

    /**
     * Dash pattern of 10 px drawn, 10 px skipped, applied through dashEffect to the two dashed
     * circles.
     */
    public float[] dashIntervals = new float[]{10, 10};
    public Paint progressPaint;
    public Paint ringPaint;
    public Paint trackPaint;
    public Paint textPaint;
    public Rect textBounds = new Rect();
    public RectF bounds = new RectF();
    public DashPathEffect dashEffect = new DashPathEffect(dashIntervals, 0);
    public int[] gradientColors = new int[]{getResources().getColor(R.color.blow_progress_start), getResources().getColor(R.color.blow_progress_end)};
    public int padding = DisplayUtil.dpToPx(3);
    public int lineWidth = DisplayUtil.dpToPx(1);
    /**
     * Serves as both the arc's stroke thickness and the inset of bounds from every edge, so the
     * thick stroke stays inside the view.
     */
    public float strokeWidth = DisplayUtil.dpToPx(20);
    /**
     * The four radii are derived from bounds in onMeasure: two circles sit outside the arc's
     * stroke and two inside it.
     */
    public float outerRadius;
    public float ringRadius1;
    public float ringRadius2;
    public float ringRadius3;
    public int progress = 0;
    public String progressText = "0%";
    public float sweepAngle = 0;

    public BlowProgress(Context context) {
        super(context);
    }

    public BlowProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Starting at -90 degrees puts the arc's origin at 12 o'clock; a positive sweepAngle runs
        // clockwise.
        canvas.drawArc(bounds, -90f, sweepAngle, false, progressPaint);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), outerRadius, trackPaint);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), ringRadius1, ringPaint);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), ringRadius2, ringPaint);
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), ringRadius3, trackPaint);
        this.textPaint.getTextBounds(progressText, 0, progressText.length(), this.textBounds);
        int textWidth = this.textBounds.right;
        // textBounds.top is the negative ascent, so subtracting half of it lowers the baseline and
        // roughly centres the text vertically.
        int textHeight = this.textBounds.top;
        canvas.drawText(progressText, bounds.centerX() - ((float) textWidth / 2), bounds.centerY() - ((float) textHeight / 2), textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.set(strokeWidth, strokeWidth, this.getMeasuredWidth() - strokeWidth, this.getMeasuredHeight() - strokeWidth);
        Shader shader = new SweepGradient(bounds.centerX(), bounds.centerY(), gradientColors, null);
        Matrix matrix = new Matrix();
        // A SweepGradient starts at 3 o'clock, so rotating it by -90 degrees aligns the start
        // colour with the arc's start at the top.
        matrix.setRotate(-90, bounds.centerX(), bounds.centerY());
        shader.setLocalMatrix(matrix);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setShader(shader);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setARGB(153, 255, 255, 255);
        ringPaint.setStrokeWidth(lineWidth);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setPathEffect(dashEffect);
        trackPaint.setARGB(153, 255, 255, 255);
        trackPaint.setStrokeWidth(lineWidth);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setARGB(255, 255, 255, 255);
        textPaint.setTextSize(DisplayUtil.spToPx(26));
        textPaint.setFakeBoldText(true);
        // Example: width 400, strokeWidth 40, padding 6 gives bounds 40..360 and an arc stroke
        // spanning radii 140..180; outer = 192 and ring1 = 186 fall outside it, while ring2 = 134
        // and ring3 = 128 fall inside.
        outerRadius = (bounds.right + 4 * padding) / 2f;
        ringRadius1 = (bounds.right + 2 * padding) / 2f;
        ringRadius2 = (bounds.right - 2 * strokeWidth - 2 * padding) / 2f;
        ringRadius3 = (bounds.right - 2 * strokeWidth - 4 * padding) / 2f;
    }


    /**
     * 设置当前进度（限制在 0 到 100 之间）
     */
    public void setProgress(int progress) {
        if (progress > 100) {
            this.progress = 100;
        } else if (progress < 0) {
            this.progress = 0;
        } else {
            this.progress = progress;
        }
        progressText = this.progress + "%";
        // Example: progress 45 gives 162 degrees; an input of 150 is clamped to 100, giving a full
        // 360.
        sweepAngle = this.progress / 100f * 360f;
        invalidate();

    }
}
