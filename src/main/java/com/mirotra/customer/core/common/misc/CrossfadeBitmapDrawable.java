/*
 * Fades a new bitmap in over the drawable it replaces, over the first 200 ms after construction,
 * and can paint white triangles over the top-left corner. crossfadeTo stops any running
 * AnimationDrawable in the ImageView and installs a new instance that keeps the old drawable as
 * the fade source. Each draw works out fade progress from uptime, and once progress reaches 1 it
 * drops the old drawable. While the old drawable is kept, bounds, alpha and colour filter changes
 * go to it as well, so both layers stay aligned and matched.
 */
package com.mirotra.customer.core.common.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CrossfadeBitmapDrawable extends BitmapDrawable {
    /**
     * Held as a float so that the division in draw gives a fractional progress and not an integer
     * one.
     */
    private static final float FADE_DURATION_MS = 200f;
    /**
     * One Paint shared by every instance; drawCornerTriangles sets its colour before each use.
     */
    private static final Paint cornerPaint = new Paint();
    private final boolean drawCorners;
    private final float density;
    Drawable previousDrawable;
    long startTime;
    boolean transitioning;
    /**
     * The alpha the caller asked for. draw scales it during the fade and puts it back afterwards.
     */
    int alpha = 0xff;

    public CrossfadeBitmapDrawable(Context context, Bitmap bitmap,
                                   @Nullable Drawable previousDrawable, boolean noFade, boolean drawCorners) {
        super(context.getResources(), bitmap);
        this.drawCorners = drawCorners;
        density = context.getResources().getDisplayMetrics().density;

        // With noFade true, previousDrawable stays null and transitioning stays false, so every
        // draw shows only the bitmap.
        if (!noFade) {
            this.previousDrawable = previousDrawable;
            transitioning = true;
            startTime = SystemClock.uptimeMillis();
        }
    }

    private void drawCornerTriangles(Canvas canvas) {
        // draw corner triangles on top
        Paint paint = cornerPaint;
        paint.setColor(Color.WHITE);

        Point leftTopAngle = new Point(0, 0);
        // Leg length in pixels. At density 2 this gives 32 px here and 30 px for the second
        // triangle.
        int triangleSize = (int) (16 * density);
        Path trianglePath = createTrianglePath(leftTopAngle, triangleSize);
        canvas.drawPath(trianglePath, paint);

        // additional, slightly smaller corner triangle
        triangleSize = (int) (15 * density);
        trianglePath = createTrianglePath(leftTopAngle, triangleSize);
        canvas.drawPath(trianglePath, paint);
    }

    /**
     * Builds a right triangle whose two legs run right and down from the given point. The path is
     * left open, and the default fill style closes it when drawn.
     */
    private static Path createTrianglePath(Point leftTopAngle, int triangleSize) {
        Point rightTopAngle = new Point(leftTopAngle.x + triangleSize, leftTopAngle.y);
        Point leftBottomAngle = new Point(leftTopAngle.x, leftTopAngle.y + triangleSize);

        Path path = new Path();
        path.moveTo(leftTopAngle.x, leftTopAngle.y);
        path.lineTo(rightTopAngle.x, rightTopAngle.y);
        path.lineTo(leftBottomAngle.x, leftBottomAngle.y);
        return path;
    }

    /**
     * immediateSet is passed as noFade, so true swaps the image without any fade.
     */
    static void crossfadeTo(ImageView imageView, Context context, Bitmap bitmap,
                            boolean immediateSet, boolean drawCorners) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }

        Drawable fromDrawable = drawable;
        imageView.setImageDrawable(
                new CrossfadeBitmapDrawable(context, bitmap, fromDrawable, immediateSet, drawCorners));
    }

    /**
     * The start check runs after setImageDrawable, so it acts on whatever drawable the view ends
     * up holding.
     */
    static void setImageAndStartAnimation(ImageView target, Drawable drawable) {
        target.setImageDrawable(drawable);
        Drawable r = target.getDrawable();
        if (r instanceof AnimationDrawable) {
            ((AnimationDrawable) target.getDrawable()).start();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (!transitioning) {
            super.draw(canvas);
        } else {
            // Progress from 0 upward. For example, 50 ms after construction gives 50 / 200 = 0.25.
            float normalized = (SystemClock.uptimeMillis() - startTime) / FADE_DURATION_MS;
            if (normalized >= 1f) {
                transitioning = false;
                previousDrawable = null;
                super.draw(canvas);
            } else {
                if (previousDrawable != null) {
                    previousDrawable.draw(canvas);
                }
                // super.setAlpha skips the override, so the stored alpha and the old drawable stay
                // as they are. At 0.25 with alpha 255 the bitmap is drawn at 63, and then the full
                // alpha is restored.
                super.setAlpha((int) (alpha * normalized));
                super.draw(canvas);
                super.setAlpha(alpha);
            }
        }

        // The corners are drawn last, so they sit on top of both layers in every state.
        if (drawCorners) {
            drawCornerTriangles(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (previousDrawable != null) {
            previousDrawable.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    @Override
    public void setAlpha(int newAlpha) {
        alpha = newAlpha;
        if (previousDrawable != null) {
            previousDrawable.setAlpha(newAlpha);
        }
        super.setAlpha(newAlpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (previousDrawable != null) {
            previousDrawable.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }
}
