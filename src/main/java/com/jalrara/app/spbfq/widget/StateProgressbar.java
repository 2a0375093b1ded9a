/*
 * Draws a white rounded outline the size of the view and, inside it, an orange rounded fill whose
 * width is progress / max of the inner width. onMeasure takes the size from the attributes,
 * setProgress changes the share and redraws, and onDraw recomputes both shapes from the current
 * width and height.
 */
package com.jalrara.app.spbfq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jalrara.app.spbfq.R;

/**
 * A bar in a rounded frame, filled to progress / max. progressbar_width and progressbar_height give
 * its size, progressbar_ProgressToFrameWidth the gap between the frame and the fill.
 */
public class StateProgressbar extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int barWidth;
    private int barHeight;
    private int gap;
    private int progress;
    private int max = 100;

    public StateProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateProgressbar);
        barWidth = a.getDimensionPixelSize(R.styleable.StateProgressbar_progressbar_width, 0);
        barHeight = a.getDimensionPixelSize(R.styleable.StateProgressbar_progressbar_height, 0);
        gap = a.getDimensionPixelSize(R.styleable.StateProgressbar_progressbar_ProgressToFrameWidth, 0);
        a.recycle();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        fillPaint.setColor(Color.parseColor("#ff9724"));
    }

    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the attribute size under wrap_content, caps it at an at-most limit and
        // gives way to an exact size.
        setMeasuredDimension(resolveSize(barWidth, widthMeasureSpec), resolveSize(barHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as radius gives both shapes fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, framePaint);
        // Nothing is filled at zero or negative progress, and max <= 0 is skipped so that the
        // division below never runs with it.
        if (max > 0 && progress > 0) {
            float inner = getWidth() - 2f * gap;
            // Example: width 200, gap 4, progress 30 of max 60 gives inner 192 and a fill from 4
            // to 100; progress over max is clamped to a full bar.
            rect.set(gap, gap, gap + inner * Math.min(progress, max) / max, getHeight() - gap);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
    }
}
