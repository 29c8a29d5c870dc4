/*
 * Combines a cancel button, a six-box PasswordInputView and a KeyBoardView into one payment
 * password entry. The password string is the single record of what has been typed, and setPassword
 * keeps it and the boxes in step. A digit is appended only below six characters, and backspace
 * removes the last one. After every press, onTotalNum checks for six characters, clears the entry
 * and then hands the full password to the listener.
 */
package view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtavik.factory.R;

/**
 * Payment password entry for a bottom sheet: a cancel button, six boxes and a keypad. When the
 * sixth digit is typed the listener gets the password and the boxes are cleared for the next time.
 */
public class PayPasswordView extends LinearLayout {

    private static final int LENGTH = 6;

    private PasswordInputView passwordInput;
    /**
     * Always holds between zero and six digits, kept by the length checks in the key callbacks.
     */
    private String password = "";
    private PasswordListener listener;

    public PayPasswordView(Context context) {
        this(context, null);
    }

    public PayPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        LayoutInflater.from(context).inflate(R.layout.lib_pay_password, this, true);
        passwordInput = findViewById(R.id.lib_pay_input);
        findViewById(R.id.lib_pay_cancel).setOnClickListener(v -> {
            setPassword("");
            if (listener != null) {
                listener.dialogCancel();
            }
        });
        KeyBoardView keyBoard = findViewById(R.id.lib_pay_key_board);
        // Twelve keys in four rows: 1 to 9, then a blank cell, 0 and backspace.
        keyBoard.setKeyBoardData(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KeyBoardView.BACKSPACE});
        keyBoard.setOnKeyBoardItemClickListener(new KeyBoardView.OnKeyBoardItemClickListener() {
            @Override
            public void onNumItemClick(View view, String num) {
                if (password.length() < LENGTH) {
                    setPassword(password + num);
                }
            }

            @Override
            public void onBackSpaceClick(View view) {
                if (password.length() > 0) {
                    setPassword(password.substring(0, password.length() - 1));
                }
            }

            @Override
            public void onTotalNum(View view) {
                if (password.length() == LENGTH) {
                    // The password is copied before clearing, so the listener receives all six
                    // digits while the boxes are already empty; with no listener set, the
                    // completed password is dropped.
                    String full = password;
                    setPassword("");
                    if (listener != null) {
                        listener.passwordFull(full);
                    }
                }
            }
        });
    }

    /**
     * Every change goes through here so the string and the dots shown never disagree.
     */
    private void setPassword(String password) {
        this.password = password;
        passwordInput.setText(password);
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public interface PasswordListener {
        /**
         * The six digits have been typed.
         */
        void passwordFull(String password);

        /**
         * The cancel button was pressed.
         */
        void dialogCancel();
    }
}
