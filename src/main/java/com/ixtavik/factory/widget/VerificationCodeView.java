/*
 * Stacks two layers in a FrameLayout: a row of six boxes, and a transparent EditText of the same
 * height on top that takes the focus and keystrokes. After each edit the text watcher copies the
 * characters into the boxes and then notifies the listener. Only the (Context, AttributeSet)
 * constructor exists, so the view is built from layout XML or with explicit attributes.
 */
package com.ixtavik.factory.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * Entry for a 6-digit SMS code: six boxes show the digits typed into a transparent input laid
 * over them. Every change is reported; the sixth digit reports completion.
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Sets the number of boxes, the input length filter and the completion check, so changing it
     * changes all three together.
     */
    private static final int CODE_LENGTH = 6;

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Converts dp to pixels for the screen density: a 4dp margin on each side and a 40dp box
        // height.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.BLACK);
            box.setBackgroundResource(R.drawable.own_code_box);
            // A width of 0 with weight 1 splits the row's width equally among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
            params.setMargins(margin, 0, margin, 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // Brings up the numeric keyboard.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the input at six characters, so content.length() never exceeds the number of boxes
        // in the copy loop.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        // The text and cursor are hidden so the digits appear only in the boxes. Because the
        // EditText is added last, it lies on top and receives the taps.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // For example, content "123" puts 1, 2 and 3 into boxes 0 to 2 and blanks
                    // boxes 3 to 5, so deleting a digit empties its box too.
                    boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                if (listener != null) {
                    listener.onTextChange(VerificationCodeView.this, content);
                    // Fires after onTextChange every time the text reaches six characters, for
                    // example again after the last digit is deleted and retyped.
                    if (content.length() == CODE_LENGTH) {
                        listener.onComplete(VerificationCodeView.this, content);
                    }
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the code. The change is reported to onTextChange as "".
     */
    public void setEmpty() {
        editText.setText("");
    }
}
