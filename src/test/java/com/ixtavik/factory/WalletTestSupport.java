package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.WalletStore;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The wallet jobs start on the Mine tab; these drive the steps they share (pickers, captcha and SMS, pay password). */
public abstract class WalletTestSupport extends JobTestSupport {
    protected static final String DRIVER = "13800000003";
    protected static final String CAPTAIN = "13800000004";
    protected static final String PAY_PWD = "135790";

    protected WalletStore wallet() {
        return WalletStore.of(server.store());
    }

    /** Logs in, opens the Mine tab of MainActivity as the program does, taps the entry and returns the screen it opens. */
    protected Intent fromMine(String mobile, String password, int entry) throws Exception {
        loginAs(mobile, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main.getWindow().getDecorView(), R.id.tv_tab_mine);
        assertTrue(main.findViewById(entry).isShown());
        click(main.getWindow().getDecorView(), entry);
        return shadowOf(main).getNextStartedActivity();
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    protected View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Starts the screen `from` opened for a result, lets `pick` act on it, and hands its result back. */
    protected <T extends Activity> void forResult(Activity from, Class<T> type, Picker<T> pick) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> picker = start(type, next);
        pick.on(picker);
        shadowOf(from).receiveResult(next, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        settle();
    }

    protected interface Picker<T extends Activity> {
        void on(ActivityController<T> picker) throws Exception;
    }

    /** Types the captcha shown, asks for the SMS code and types the code the server sent to the mobile. */
    protected void smsCode(View root, String mobile) {
        type(root, R.id.et_captcha_img, server.lastCaptcha());
        click(root, R.id.tv_get_code);
        type(root, R.id.et_captcha, server.lastSmsCode(mobile));
    }

    /** Types the pay password on the keypad of the open password sheet. */
    protected void payPassword(String password) {
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lib_pay_key_board);
        for (char digit : password.toCharArray()) {
            findText(sheet, String.valueOf(digit)).performClick();
        }
        settle();
    }

    private View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks year and month in the open CustomDatePicker and confirms. */
    protected void pickMonth(int year, int month) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.lib_date_year)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.lib_date_month)).setValue(month);
        dialog.findViewById(R.id.lib_date_confirm).performClick();
        settle();
    }

    /** Confirms the open FleetDialog. */
    protected void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
    }
}
