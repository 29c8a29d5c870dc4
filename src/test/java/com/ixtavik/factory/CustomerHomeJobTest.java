/*
 * Logs the staff account in through the login form and checks the customer-service home it routes
 * to. One test switches the subject through a picker dialog, checks the server account, the stored
 * config and a new token, opens two entries, and logs out into a cleared task. The other expires
 * the access tokens so that a resume refreshes them, then also revokes them so the refresh fails
 * and the home returns to login. The home's controller is kept in a field, because a pause and
 * resume is what makes the home reload.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.ixtavik.factory.activity.LoginActivity;
import com.ixtavik.factory.activity.customer.CusActivity;
import com.ixtavik.factory.activity.customer.CusExamineActivity;
import com.ixtavik.factory.activity.customer.CusInvitCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import utils.ConfigUtils;

/** The customer-service home: the staff name and subject, switching the subject, the token refresh, log out. */
@RunWith(RobolectricTestRunner.class)
public class CustomerHomeJobTest extends JobTestSupport {
    private static final String STAFF = "13800000002";
    /**
     * Set by login() and reused by the tests to pause and resume the same home.
     */
    private ActivityController<CusActivity> home;

    /** Logs in with the staff account on the launcher's form and opens the home it routes to. */
    private CusActivity login() {
        Application app = RuntimeEnvironment.getApplication();
        // Built with the package's launch intent, so the login screen receives what the launcher
        // would send.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        settle();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_login_phone, STAFF);
        type(root, R.id.et_login_pwd, "staff123");
        click(root, R.id.btn_login);
        Intent next = shadowOf(login).getNextStartedActivity();
        // The staff login must route to the customer home rather than the driver's main screen.
        assertEquals(CusActivity.class.getName(), next.getComponent().getClassName());
        home = Robolectric.buildActivity(CusActivity.class, next).setup();
        settle();
        return home.get();
    }

    @Test
    public void staffSwitchesTheSubjectAndLogsOut() throws Exception {
        CusActivity cus = login();
        View root = cus.getWindow().getDecorView();
        assertEquals("赵客服(现场客服)", text(root, R.id.iv_cus_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_zhutiChange).getVisibility());
        assertEquals("示例物流", text(root, R.id.tv_zhutiChange));
        // Kept so that the switch can be shown to issue a new token.
        String firstToken = ConfigUtils.getToken();

        // Only the subjects in use are offered.
        root.findViewById(R.id.tv_zhutiChange).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is found by its tag. Its values list only the subjects in use, in order, and
        // minimum plus one selects the second.
        NumberPicker wheel = picker.getWindow().getDecorView().findViewWithTag("options1");
        assertArrayEquals(new String[]{"示例物流", "示例运输"}, wheel.getDisplayedValues());
        wheel.setValue(wheel.getMinValue() + 1);
        picker.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("示例运输", text(root, R.id.tv_zhutiChange));
        // The switch is stored both on the server account and in the local config.
        assertEquals("s2", server.account(STAFF).subjectId);
        assertEquals("s2", ConfigUtils.getSubjectId());
        assertNotEquals(firstToken, ConfigUtils.getToken());

        // Back on the home, it loads with the new token and shows the new subject.
        home.pause().resume();
        settle();
        assertEquals("赵客服(现场客服)", text(root, R.id.iv_cus_name));
        assertEquals("示例运输", text(root, R.id.tv_zhutiChange));

        // The approvals and the invite code open as the first commit builds them: placeholder rows, the layout's text.
        click(root, R.id.rl_apply);
        CusExamineActivity examine = next(cus, CusExamineActivity.class);
        // The approvals list shows 10 rows.
        assertEquals(10, ((RecyclerView) examine.findViewById(R.id.rlv_examine)).getAdapter().getItemCount());
        click(root, R.id.rl_invite_code);
        CusInvitCodeActivity invite = next(cus, CusInvitCodeActivity.class);
        assertEquals("邀请码", text(invite.getWindow().getDecorView(), R.id.cus_invit_code));

        click(root, R.id.btn_right);
        assertTrue(cus.isFinishing());
        // Logging out clears the token to an empty string and starts login with CLEAR_TASK, so no
        // earlier screen stays behind.
        assertEquals("", ConfigUtils.getToken());
        Intent out = shadowOf(cus).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), out.getComponent().getClassName());
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void expiredTokenIsRefreshedAndAFailedRefreshReturnsToLogin() {
        CusActivity cus = login();
        String expired = ConfigUtils.getToken();
        // Only the access tokens expire, so the resume's refresh succeeds: the token changes, the
        // name still loads and the home stays open.
        server.store().expireAccessTokens(STAFF);
        home.pause().resume();
        settle();
        assertNotEquals(expired, ConfigUtils.getToken());
        assertEquals("赵客服(现场客服)", text(cus.getWindow().getDecorView(), R.id.iv_cus_name));
        assertFalse(cus.isFinishing());

        server.store().expireAccessTokens(STAFF);
        // With the tokens revoked as well, the refresh fails, and the home finishes and starts
        // login.
        server.store().revokeTokens(STAFF);
        home.pause().resume();
        settle();
        assertTrue(cus.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(cus).getNextStartedActivity().getComponent().getClassName());
    }
}
