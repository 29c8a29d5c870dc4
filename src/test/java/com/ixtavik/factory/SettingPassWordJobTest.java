/*
 * Exercises SettingPassWordActivity in its two modes, chosen by the intentType extra, against the
 * test server. type() fills fields and click() presses confirm, and passwordGrant(mobile,
 * password) is read back, with a result of 1 counting as the server accepting that password. Each
 * test tries bad input first and checks that the screen stays open and the old password still
 * works, then sends good input and checks that the new password replaces the old.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtavik.factory.activity.SettingPassWordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Change the login password (intentType 1) and reset it by SMS code (intentType 2). */
@RunWith(RobolectricTestRunner.class)
public class SettingPassWordJobTest extends JobTestSupport {
    private static final String MOBILE = "13800000003";

    /**
     * Builds the screen and runs it to resumed with only the intentType extra, so mode 1 relies on
     * the login that loginAs made beforehand.
     */
    private SettingPassWordActivity open(int intentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingPassWordActivity.class);
        intent.putExtra("intentType", intentType);
        return Robolectric.buildActivity(SettingPassWordActivity.class, intent).setup().get();
    }

    @Test
    public void changeRefusesWrongOldPasswordAndMismatchThenAcceptsNewPassword() throws Exception {
        loginAs(MOBILE, "driver123");
        SettingPassWordActivity activity = open(1);
        View root = activity.getWindow().getDecorView();
        type(root, R.id.et_setting_cor_pwd, "wrong-old");
        type(root, R.id.et_setting_new_pwd, "newpass1");
        type(root, R.id.et_setting_new_pwd_ag, "newpass1");
        click(root, R.id.btn_sure);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        type(root, R.id.et_setting_cor_pwd, "driver123");
        // The old password and the first new one stay as typed and only the repeat changes, so
        // newpass1 against newpass2 raises the mismatch toast.
        type(root, R.id.et_setting_new_pwd_ag, "newpass2");
        click(root, R.id.btn_sure);
        assertEquals("两次输入密码不匹配", ShadowToast.getTextOfLatestToast());
        // A refused change leaves the old password valid on the server.
        assertEquals(1, passwordGrant(MOBILE, "driver123"));

        type(root, R.id.et_setting_new_pwd_ag, "newpass1");
        click(root, R.id.btn_sure);
        assertTrue(activity.isFinishing());
        assertEquals(1, passwordGrant(MOBILE, "newpass1"));
        assertFalse(passwordGrant(MOBILE, "driver123") == 1);
    }

    @Test
    public void resetBySmsCodeRefusesWrongCode() throws Exception {
        SettingPassWordActivity activity = open(2);
        View root = activity.getWindow().getDecorView();
        type(root, R.id.et_resetting_phone, MOBILE);
        click(root, R.id.tv_resetting_phone_verify);
        // The code sent to the phone is read straight from the test server.
        String code = server.lastSmsCode(MOBILE);
        type(root, R.id.et_setting_new_pwd, "reset123");
        type(root, R.id.et_setting_new_pwd_ag, "reset123");
        // Picks a code sure to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(root, R.id.et_resetting_verify, code.equals("000000") ? "111111" : "000000");
        click(root, R.id.btn_sure);
        assertFalse(activity.isFinishing());
        // A wrong code keeps the screen open and the old password valid.
        assertEquals(1, passwordGrant(MOBILE, "driver123"));

        type(root, R.id.et_resetting_verify, code);
        click(root, R.id.btn_sure);
        assertTrue(activity.isFinishing());
        assertEquals(1, passwordGrant(MOBILE, "reset123"));
        assertFalse(passwordGrant(MOBILE, "driver123") == 1);
    }
}
