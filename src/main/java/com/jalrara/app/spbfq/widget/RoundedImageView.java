/*
 * Clips the image drawn by AppCompatImageView to a rounded rectangle the size of the view, with
 * the radius read from the cornerRadius attribute (0, square corners, when unset).
 */
package com.jalrara.app.spbfq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalrara.app.spbfq.R;

/**
 * An ImageView whose image is clipped to rounded corners of cornerRadius.
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final float cornerRadius;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_cornerRadius, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so that a size change is picked up; save and restore keep the clip
        // from reaching later drawing.
        rect.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
