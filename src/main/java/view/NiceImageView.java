/*
 * Draws the image clipped to a rounded rectangle the size of the view. The radius is read once
 * from XML, and onDraw rebuilds the clip path from the current width and height on every frame, so
 * the clip follows size changes.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ixtavik.factory.R;

/**
 * An ImageView with rounded corners; XML attribute niv_corner_radius (default 4dp).
 */
public class NiceImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView);
        // Falls back to 4dp converted to pixels, which is 8 px at density 2.
        cornerRadius = a.getDimension(R.styleable.NiceImageView_niv_corner_radius,
                4 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving before the clip and restoring after it keeps the rounded clip from affecting
        // anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
