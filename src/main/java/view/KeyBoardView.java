/*
 * Lays out a numeric keypad from an array of key strings, three keys to a row, and passes each
 * press to one listener. setKeyBoardData clears the view and rebuilds the rows, and createKey
 * turns each string into a backspace image, an inert blank cell or a digit button. Each digit or
 * backspace press first calls its own callback and then onTotalNum, so a listener can update its
 * state before checking it. One-pixel margins between rows and keys let this view's
 * divider-coloured background show through as grid lines.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * A numeric keypad, three keys a row. Keys come from setKeyBoardData: a digit, "" (an empty
 * place) or "backspace".
 */
public class KeyBoardView extends LinearLayout {

    public static final String BACKSPACE = "backspace";

    /**
     * Read at click time, so it can be set before or after the keys are built; while it is null,
     * presses do nothing.
     */
    private OnKeyBoardItemClickListener listener;

    public KeyBoardView(Context context) {
        this(context, null);
    }

    public KeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.lib_divider));
    }

    public void setKeyBoardData(String[] keys) {
        removeAllViews();
        // Key height is 52dp in pixels; at density 3 each row is 156 px tall.
        int keyHeight = (int) (52 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at indices 0, 3, 6 and so on, so 12 keys give 4 rows. Keys share a
            // row by weight, so a last row with fewer than three keys spreads them across the full
            // width.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                // The 1 px gap above each row shows the background colour as a horizontal line.
                rowParams.topMargin = 1;
                addView(row, rowParams);
            }
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // Only the second and third keys get a left gap, which draws the vertical lines
            // between keys without a gap at the row's left edge.
            if (i % 3 != 0) {
                keyParams.leftMargin = 1;
            }
            row.addView(createKey(keys[i]), keyParams);
        }
    }

    private View createKey(final String key) {
        if (BACKSPACE.equals(key)) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(R.drawable.own_placeholder_close);
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setContentDescription("删除");
            image.setBackgroundResource(R.drawable.lib_key_bg);
            image.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBackSpaceClick(v);
                    listener.onTotalNum(v);
                }
            });
            return image;
        }
        TextView text = new TextView(getContext());
        text.setText(key);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(22);
        text.setTextColor(getResources().getColor(R.color.lib_text));
        // An empty string becomes a blank cell painted in the divider colour with no click
        // listener, so tapping it sends nothing.
        if (key.isEmpty()) {
            text.setBackgroundColor(getResources().getColor(R.color.lib_divider));
            return text;
        }
        text.setBackgroundResource(R.drawable.lib_key_bg);
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNumItemClick(v, key);
                listener.onTotalNum(v);
            }
        });
        return text;
    }

    public void setOnKeyBoardItemClickListener(OnKeyBoardItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnKeyBoardItemClickListener {
        /**
         * A digit key was pressed.
         */
        void onNumItemClick(View view, String num);

        /**
         * The backspace key was pressed.
         */
        void onBackSpaceClick(View view);

        /**
         * Follows every digit or backspace press, once it has been handled.
         */
        void onTotalNum(View view);
    }
}
