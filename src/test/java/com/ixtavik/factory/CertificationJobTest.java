/*
 * Drives a driver's own identity certification through the screens, against the in-process server
 * that the inherited support class provides. The Mine tab opens the certification screen, which is
 * then filled with photos and typed fields. Its completion button starts a contract screen, and
 * the contract's result is handed back to the certification screen by hand. The first test checks
 * the account status, the stored record and its uploads, and then the Mine label after a pause and
 * resume. The second checks that a missing photo stops the flow before the contract and leaves the
 * server unchanged.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.Account;
import backend.FleetStore;

import com.ixtavik.factory.activity.ConfirmContractActivity;
import com.ixtavik.factory.activity.InfoAuthActivity;
import com.ixtavik.factory.widget.InfoAuthDialog;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import view.InfoView;

/** Certify my identity from the Mine tab; Mine then shows the application under review. */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobTest extends PhotoJobTestSupport {
    private static final String MOBILE = "13900000011";
    private static final String ID = "110101199003074477";

    /**
     * Builds the certification screen from the intent Mine actually started, so it gets Mine's
     * extras, and settles once so the caller finds it as it stands after that.
     */
    private InfoAuthActivity openFromMine(ActivityController<MainActivity> main) {
        click(main.get(), R.id.tv_tab_mine);
        main.get().findViewById(R.id.tv_mine_info_verify).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        InfoAuthActivity auth = Robolectric.buildActivity(InfoAuthActivity.class, intent).setup().get();
        settle();
        return auth;
    }

    /**
     * The generic findViewById casts to InfoView on return, so an id of another view type fails
     * here with ClassCastException.
     */
    private InfoView slot(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void certifyFromMineThenMineShowsUnderReview() throws Exception {
        Account account = server.addAccount(MOBILE, "pass1234", "新司机", Account.DRIVER);
        loginAs(MOBILE, "pass1234");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        InfoAuthActivity auth = openFromMine(main);
        // Mine is still alive under the certification screen, and its label shows the uncertified
        // state before anything is submitted.
        assertEquals("未认证", ((TextView) main.get().findViewById(R.id.tv_mine_info_verify)).getText().toString());

        // The first slot goes through the camera path and the rest through the picker, so both
        // photo sources are exercised. One slot is tapped on its inner image instead of its outer
        // layout.
        cameraPhoto(auth, slot(auth, R.id.iv_driver_idcard).getRlImage());
        pickPhoto(auth, slot(auth, R.id.iv_driver_idcard_attached).getRlImage());
        pickPhoto(auth, slot(auth, R.id.iv_license).getRlImage());
        pickPhoto(auth, slot(auth, R.id.iv_license_fuye).getIvImg());
        pickPhoto(auth, slot(auth, R.id.iv_road_transport).getRlImage());
        type(auth.getWindow().getDecorView(), R.id.et_idcard_name, "赵六");
        type(auth.getWindow().getDecorView(), R.id.et_idcard_number, ID);
        // The same number is typed as both the ID card number and the licence number.
        type(auth.getWindow().getDecorView(), R.id.et_license_number, ID);
        click(auth, R.id.btn_complete);

        // Robolectric does not launch started activities, so the contract screen is built here
        // from the intent, which carries team "infoAuth".
        Intent contractIntent = shadowOf(auth).getNextStartedActivity();
        assertEquals("infoAuth", contractIntent.getStringExtra("team"));
        ConfirmContractActivity contract = Robolectric.buildActivity(ConfirmContractActivity.class, contractIntent).setup().get();
        ((CheckBox) contract.findViewById(R.id.cb_confirm)).setChecked(true);
        click(contract, R.id.btn_Agreement);
        assertTrue(contract.isFinishing());
        // Handing the contract's result code back is what lets the certification screen go on to
        // submit; settle then runs that submission before the checks.
        shadowOf(auth).receiveResult(contractIntent, shadowOf(contract).getResultCode(), null);
        settle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoAuthDialog);
        assertEquals("您已成功提交审核，是否现在添加车辆",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertEquals("2", account.userStatus);
        Map<String, String> record = FleetStore.of(server.store()).certification(account.userId);
        assertEquals(ID, record.get("idcardCode"));
        assertEquals("赵六", account.idcardRealname);
        // Each of the five image fields in the record must name an upload that the store holds for
        // this user.
        for (String image : new String[]{"idcardFront", "idcardReverse", "driverLicenceImage", "driverLicenceAttachImage",
                "driverCertificationImage"}) {
            assertTrue(image, FleetStore.of(server.store()).uploaded(account.userId, record.get(image)));
        }

        // Mine reloads only on resume, so the pause and resume are needed before the label shows
        // the new status.
        main.pause().resume();
        settle();
        assertEquals("审核中", ((TextView) main.get().findViewById(R.id.tv_mine_info_verify)).getText().toString());
    }

    @Test
    public void missingPhotoIsRefusedBeforeTheContract() throws Exception {
        Account account = server.addAccount(MOBILE, "pass1234", "新司机", Account.DRIVER);
        loginAs(MOBILE, "pass1234");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        InfoAuthActivity auth = openFromMine(main);
        // The reverse side of the ID card is left empty, and the refusal toast names that slot.
        pickPhoto(auth, slot(auth, R.id.iv_driver_idcard).getRlImage());
        pickPhoto(auth, slot(auth, R.id.iv_license).getRlImage());
        type(auth.getWindow().getDecorView(), R.id.et_idcard_name, "赵六");
        type(auth.getWindow().getDecorView(), R.id.et_idcard_number, ID);
        click(auth, R.id.btn_complete);

        assertEquals("请拍摄/上传司机身份证（反面）", ShadowToast.getTextOfLatestToast());
        // After the refusal, the next started activity is a pick intent rather than the contract.
        assertEquals(Intent.ACTION_PICK, shadowOf(auth).getNextStartedActivity().getAction());
        // The status stays "1", and no certification record exists.
        assertEquals("1", account.userStatus);
        assertNull(FleetStore.of(server.store()).certification(account.userId));
    }
}
