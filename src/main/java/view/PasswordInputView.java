/*
 * Draws a bordered strip split into six equal boxes, with a filled dot centred in one box for each
 * character of the text. The constructor turns off focus, the cursor and long press, and caps the
 * text at six characters. onDraw never calls super, so the characters themselves are never drawn
 * and only their count shows.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * Six boxes showing a dot for each character of its text (a payment password). It takes no
 * keyboard input itself: the text is set from a keypad, and a tap calls its click listener.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        // The length filter keeps the text at six characters or fewer, so the number of dots never
        // exceeds the number of boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        float density = getResources().getDisplayMetrics().density;
        setMinHeight((int) (44 * density));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the drawing by half the stroke width so the whole border stays inside the view;
        // at density 2 the stroke is 2 px and the inset is 1 px.
        float half = borderPaint.getStrokeWidth() / 2;
        float width = getWidth() - 2 * half;
        float height = getHeight() - 2 * half;
        // Each box is an equal share of the inner width; an inner width of 600 px gives 100 px
        // boxes, and the separators fall at 100, 200 and so on up to 500.
        float box = width / LENGTH;
        canvas.drawRect(half, half, half + width, half + height, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(half + box * i, half, half + box * i, half + height, borderPaint);
        }
        int count = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the smaller of box width and height; for a 100 px box and
        // 88 px height it is 11 px.
        float radius = Math.min(box, height) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(half + box * i + box / 2, half + height / 2, radius, dotPaint);
        }
    }
}
