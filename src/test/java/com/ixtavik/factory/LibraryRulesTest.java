/*
 * Pins down helper behaviour the app relies on: phone and date checks, string comparison, money
 * formatting, date conversion, and six-digit pay-password entry. The first two tests call the
 * static TextUtil and DateFormatUtils methods directly. The third builds a PayPasswordView inside
 * a real SettingActivity and drives it by clicking its on-screen keys through press and find. The
 * view's listener records each full password and counts cancels.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavik.factory.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.DateFormatUtils;
import utils.TextUtil;
import view.KeyBoardView;
import view.PayPasswordView;

/** Rules of the maker's library that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {

    @Test
    public void textUtilChecksAndAmounts() {
        // Eleven digits with a 13 prefix pass; a 12 prefix or a ten-digit string fails.
        assertTrue(TextUtil.isPhone("13800000003"));
        assertFalse(TextUtil.isPhone("12800000003"));
        assertFalse(TextUtil.isPhone("1380000000"));
        // The date check knows leap years (2024-02-29 passes, 2023-02-29 fails) and rejects an
        // unpadded month or day.
        assertTrue(TextUtil.isValidDate("2024-02-29"));
        assertFalse(TextUtil.isValidDate("2023-02-29"));
        assertFalse(TextUtil.isValidDate("2024-2-9"));
        // Differing strings are the "true" case: the callers stop on it.
        assertTrue(TextUtil.isStrEq("a", "b", "两次输入密码不匹配"));
        assertFalse(TextUtil.isStrEq("a", "a", "两次输入密码不匹配"));
        // Amounts always come back with two decimals: "12.5" becomes "12.50" and "1.005" rounds up
        // to "1.01".
        assertEquals("12.50", TextUtil.getDouble￥("12.5"));
        assertEquals("1.01", TextUtil.getDouble￥("1.005"));
        // String.valueOf on a null Double gives the text "null", which formats as "0.00" rather
        // than throwing.
        assertEquals("0.00", TextUtil.getDouble￥(String.valueOf((Double) null)));
    }

    @Test
    public void dateFormatUtilsConvertsBothWays() {
        // The boolean picks the form: true reads and writes "yyyy-MM-dd HH:mm", false the date
        // alone.
        long t = DateFormatUtils.str2Long("2020-05-14 08:30", true);
        assertEquals("2020-05-14 08:30", DateFormatUtils.long2Str(t, true));
        // The bill screens cut the year and month out of this ten-character form.
        assertEquals("2020-05-14", DateFormatUtils.long2Str(t, false));
        // A date-only parse lands on midnight of that day.
        assertEquals(DateFormatUtils.str2Long("2020-05-14 00:00", true), DateFormatUtils.str2Long("2020-05-14", false));
        // A date-only string parsed with the time form fails and yields 0.
        assertEquals(0, DateFormatUtils.str2Long("2020-05-14", true));
    }

    @Test
    public void payPasswordViewFiresOnceAtSixDigits() {
        // The activity only supplies a themed context for the view.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PayPasswordView view = new PayPasswordView(activity);
        final List<String> full = new ArrayList<>();
        // A one-element array lets the anonymous listener change a count that the test reads
        // afterwards.
        final int[] cancels = {0};
        view.setPasswordListener(new PayPasswordView.PasswordListener() {
            @Override
            public void passwordFull(String password) {
                full.add(password);
            }

            @Override
            public void dialogCancel() {
                cancels[0]++;
            }
        });
        KeyBoardView keys = view.findViewById(R.id.lib_pay_key_board);
        EditText boxes = view.findViewById(R.id.lib_pay_input);

        // "删除" is the backspace key, so the 9 is removed and five digits remain.
        for (String key : new String[]{"1", "2", "3", "4", "9", "删除", "5"}) {
            press(keys, key);
        }
        assertEquals("12345", boxes.getText().toString());
        assertTrue(full.isEmpty());
        // The sixth digit fires passwordFull exactly once with all six digits, and the view clears
        // its input.
        press(keys, "6");
        assertEquals(1, full.size());
        assertEquals("123456", full.get(0));
        assertEquals("", boxes.getText().toString());

        // A digit typed after the reset, followed by cancel, fires no second passwordFull, counts
        // one cancel and empties the box again.
        press(keys, "7");
        view.findViewById(R.id.lib_pay_cancel).performClick();
        assertEquals(1, full.size());
        assertEquals(1, cancels[0]);
        assertEquals("", boxes.getText().toString());
    }

    /** Clicks the key with this text (or the backspace image). */
    private static void press(ViewGroup keys, String key) {
        // find returns null when no key matches, so a missing key fails the test here with a
        // NullPointerException.
        View found = find(keys, key);
        found.performClick();
    }

    /**
     * Searches depth-first in child order and returns the first match. Because && binds tighter
     * than ||, the text check applies only to a TextView, while the content-description check
     * applies to any view, which is how the backspace image is found.
     */
    private static View find(View view, String key) {
        if (view instanceof TextView && key.equals(((TextView) view).getText().toString())
                || key.equals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null here lets the parent loop go on to the next sibling.
        return null;
    }
}
