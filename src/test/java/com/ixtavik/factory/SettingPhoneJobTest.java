/*
 * Walks SettingPhoneActivity through its two steps. The first screen, opened without extras,
 * checks an SMS code sent to the current number and then starts the same activity with intentType
 * 1 for the new number. Each code is read from the test server, which also shows that an empty
 * number sends nothing. The test ends by checking that the account moved from the old number to
 * the new one.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixtavik.factory.activity.SettingPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Change the phone in two steps, a code to the current number, then to the new one. */
@RunWith(RobolectricTestRunner.class)
public class SettingPhoneJobTest extends JobTestSupport {
    private static final String OLD = "13800000003";
    private static final String NEW = "13900000009";

    @Test
    public void currentThenNewNumberMovesTheAccount() throws Exception {
        loginAs(OLD, "driver123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPhoneActivity.class);
        SettingPhoneActivity step0 = Robolectric.buildActivity(SettingPhoneActivity.class, intent).setup().get();
        View root = step0.getWindow().getDecorView();

        // With the number field empty, neither the code request nor next does anything: no code
        // reaches the old number and the first step stays open.
        click(root, R.id.tv_setting_phone_verify);
        click(root, R.id.btn_next);
        assertFalse(step0.isFinishing());
        assertNull(server.lastSmsCode(OLD));

        type(root, R.id.et_setting_phone, OLD);
        click(root, R.id.tv_setting_phone_verify);
        assertNotNull(server.lastSmsCode(OLD));
        type(root, R.id.et_setting_verify, server.lastSmsCode(OLD));
        click(root, R.id.btn_next);
        assertTrue(step0.isFinishing());

        // The second step is the same activity, told apart only by intentType 1 in the started
        // intent.
        Intent next = shadowOf(step0).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("intentType", -1));
        SettingPhoneActivity step1 = Robolectric.buildActivity(SettingPhoneActivity.class, next).setup().get();
        root = step1.getWindow().getDecorView();
        type(root, R.id.et_setting_phone, NEW);
        click(root, R.id.tv_setting_phone_verify);
        type(root, R.id.et_setting_verify, server.lastSmsCode(NEW));
        click(root, R.id.btn_next);
        assertTrue(step1.isFinishing());
        // Accounts are looked up by number, so this one is gone under the old number and found
        // under the new one.
        assertNull(server.account(OLD));
        assertEquals(NEW, server.account(NEW).userMobile);
    }
}
