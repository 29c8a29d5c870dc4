/*
 * Starts the app as the launcher would and follows the screens it opens, against the test server.
 * launch() resolves the launcher intent and builds LoginActivity from it, and follow() checks the
 * class of whatever a screen started next and then builds it. The tests cover the login form on a
 * fresh start, the jump home with a stored login, SMS and password login by role, exit from
 * settings, and the access-token refresh done when the main screen loads, read back through
 * ConfigUtils.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavik.factory.activity.LoginActivity;
import com.ixtavik.factory.activity.SettingActivity;
import com.ixtavik.factory.activity.customer.CusActivity;
import com.ixtavik.factory.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import utils.ConfigUtils;

/** The start on LoginActivity; login by role, exit, and the token refresh of the home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTestSupport {
    private static final String DRIVER = "13800000003";

    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's intent, resolved from the manifest's MAIN/LAUNCHER filter. */
    private LoginActivity launch() {
        // The component check guards that the launcher entry in the manifest is still
        // LoginActivity before it is built.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        settle();
        return login;
    }

    /**
     * Takes the intent the given screen started last, checks its class and builds that activity
     * from it, so the new screen sees the same extras. If nothing was started, the null intent
     * makes this throw.
     */
    private <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return activity;
    }

    /**
     * Collects the text a user would see, depth first. A hidden view is skipped along with its
     * whole subtree, edit fields add their hint in brackets, and other text views add their text
     * if it is not empty.
     */
    private static void visibleTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        // EditText is also a TextView, so it has to be tested first for the hint to be printed
        // rather than the typed text.
        if (view instanceof EditText) {
            out.append("  [").append(((EditText) view).getHint()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void launcherOpensTheLoginForm() {
        LoginActivity login = launch();
        View root = login.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        visibleTexts(root, shown);
        // The visible texts are printed only to show the first screen; of them, only the login
        // word is asserted.
        System.out.print("First screen (" + login.getClass().getSimpleName() + "):\n" + shown);

        // The one-key login answered failure: no page opened, the password form is in use.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The password field is shown and the SMS code row is gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.et_login_pwd).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_login_code).getVisibility());
        assertTrue(shown.toString().contains("登录"));
    }

    @Test
    public void launcherWithStoredLoginGoesStraightHome() throws Exception {
        loginAs(DRIVER, "driver123");
        // With a stored login and the driver role flag 3, the login screen moves on to
        // MainActivity at once and closes.
        ConfigUtils.saveUserFlag(3);
        LoginActivity login = launch();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void driverLogsInBySmsCodeAfterAWrongOne() {
        LoginActivity login = launch();
        View root = login.getWindow().getDecorView();
        // Switches the form to SMS-code login.
        click(root, R.id.tv_login_code);
        type(root, R.id.et_login_phone, DRIVER);
        click(root, R.id.tv_login_get_code);
        String code = server.lastSmsCode(DRIVER);

        type(root, R.id.et_login_code, code.equals("000000") ? "111111" : "000000");
        click(root, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(root, R.id.et_login_code, code);
        click(root, R.id.btn_login);
        assertTrue(login.isFinishing());
        // A used code is consumed on the server, and the driver role flag 3 and the user id are
        // stored.
        assertNull(server.lastSmsCode(DRIVER));
        assertEquals(3, ConfigUtils.getUserFlag());
        assertEquals(server.account(DRIVER).userId, ConfigUtils.getUserId());

        MainActivity main = follow(login, MainActivity.class);
        // The home tab is the fragment in fl_main, and it shows the driver's car code.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        assertTrue(home.isVisible());
        assertEquals("京A12345", text(home.getView(), R.id.tv_carCode));
    }

    @Test
    public void staffLandsOnCustomerServiceHome() {
        LoginActivity login = launch();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_login_phone, "13800000002");
        type(root, R.id.et_login_pwd, "staff123");
        click(root, R.id.btn_login);
        // Staff login stores the customer-service role flag and lands on CusActivity, whose name
        // line shows the name and the post.
        assertEquals(LoginActivity.USER_FLAG_CUSTOMER, ConfigUtils.getUserFlag());

        CusActivity cus = follow(login, CusActivity.class);
        assertEquals("赵客服(现场客服)", text(cus.getWindow().getDecorView(), R.id.iv_cus_name));
    }

    @Test
    public void exitInSettingsReturnsToLogin() throws Exception {
        loginAs(DRIVER, "driver123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main.getWindow().getDecorView(), R.id.tv_tab_mine);
        click(main.getWindow().getDecorView(), R.id.mine_setting);
        SettingActivity setting = follow(main, SettingActivity.class);

        click(setting.getWindow().getDecorView(), R.id.btn_exit);
        assertTrue(setting.isFinishing());
        // Exit clears the stored token and opens login with FLAG_ACTIVITY_CLEAR_TASK, so no screen
        // of the session stays behind.
        assertEquals("", ConfigUtils.getToken());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void expiredTokenIsRefreshedAndAFailedRefreshReturnsToLogin() throws Exception {
        loginAs(DRIVER, "driver123");
        String expired = ConfigUtils.getToken();
        // With the stored access token expired, the main screen's first load refreshes it: a new
        // token is stored, the home data still loads and no login screen opens.
        server.store().expireAccessToken(expired);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        assertNotEquals(expired, ConfigUtils.getToken());
        assertEquals("京A12345", text(main.getWindow().getDecorView(), R.id.tv_carCode));
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The login was ended elsewhere: the next refresh fails and the app asks to log in again.
        server.store().expireAccessTokens(DRIVER);
        server.store().revokeTokens(DRIVER);
        // Pause and resume make the screen load again, now with the driver's tokens expired and
        // revoked, so the refresh fails, login opens and the stored token is cleared.
        controller.pause().resume();
        settle();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ConfigUtils.getToken());
    }
}
