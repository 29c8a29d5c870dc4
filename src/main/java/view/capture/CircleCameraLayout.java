/*
 * Hosts a CameraPreview filling the layout and, after the children are drawn, paints white over
 * everything outside the largest centred circle, so the preview appears through a round window.
 * release only detaches the preview view and does not release the camera itself.
 */
package view.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a CameraPreview and shows it through a circle: outside the largest circle that fits,
 * the layout is covered in white.
 */
public class CircleCameraLayout extends FrameLayout {

    private final Path mask = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPreview cameraPreview;

    public CircleCameraLayout(Context context) {
        this(context, null);
    }

    public CircleCameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        maskPaint.setColor(Color.WHITE);
    }

    public void setCameraPreview(CameraPreview cameraPreview) {
        this.cameraPreview = cameraPreview;
        addView(cameraPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the preview out of the layout.
     */
    public void release() {
        if (cameraPreview != null) {
            removeView(cameraPreview);
            cameraPreview = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the white mask lands on top of the preview.
        super.dispatchDraw(canvas);
        mask.reset();
        // With even-odd fill, points inside both the rectangle and the circle are left unfilled,
        // so only the area outside the circle is painted. A 400x300 layout gets a circle of radius
        // 150 centred at (200,150).
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.drawPath(mask, maskPaint);
    }
}
