/*
 * Draws freehand strokes with one shared Path and Paint. Touch events add points to the Path, and
 * invalidate() makes onDraw paint it over the white background. setSign paints the same Path onto
 * its own bitmap, and clear() empties the Path for a fresh signature.
 */
package com.ixtavik.factory.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: draws the finger's path in black on white. isTouch tells whether anything was
 * drawn since the last clear().
 */
public class LinePathView extends View {

    /**
     * Only MOVE and UP set this, but a single tap still counts: DOWN then UP adds a line to the
     * same point, so the flag becomes true.
     */
    public boolean isTouch = false;

    private final Paint paint = new Paint();
    /**
     * Holds every stroke since the last clear(). Each ACTION_DOWN starts a new contour with
     * moveTo, so separate strokes are not joined by a line.
     */
    private final Path path = new Path();

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(10);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                isTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                isTouch = true;
                break;
            default:
                // Other actions, such as ACTION_CANCEL, are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what keeps the MOVE and UP events of the gesture
        // coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * The signature as a bitmap of the pad's size, on a white ground.
     */
    public Bitmap setSign() {
        // createBitmap throws on a width or height of 0, so a pad that has not been laid out yet
        // gives a 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new bitmap starts transparent, and the view's background colour is not drawn onto this
        // canvas, so white is filled in here.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    public void clear() {
        path.reset();
        isTouch = false;
        invalidate();
    }
}
