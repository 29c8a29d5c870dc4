/*
 * Runs the fleet screens against the local backend as three users: a seeded captain, a seeded
 * fleet driver, and a new account added in the test. Each screen is built from the intent its
 * opener recorded, and the open() helper settles network replies before returning. Child results,
 * such as contract agreement or the face check, are forwarded by hand. Assertions read both the
 * views and the backend records through FleetStore, whose objects change in place, so a Fleet
 * fetched earlier shows later unbinds.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.Account;
import backend.FleetStore;

import com.ixtavik.factory.activity.ConfirmContractActivity;
import com.ixtavik.factory.activity.CreateFleetActivity;
import com.ixtavik.factory.activity.DriverManagerActivity;
import com.ixtavik.factory.activity.DriverManagerSearchActivity;
import com.ixtavik.factory.activity.FaceActivity;
import com.ixtavik.factory.activity.MyFleetActivity;
import com.ixtavik.factory.activity.MyFleetAddActivity;
import com.ixtavik.factory.activity.MyFleetCaptainActivity;
import com.ixtavik.factory.activity.MyFleetDriverActivity;
import com.ixtavik.factory.activity.MyFleetSuccessActivity;
import com.ixtavik.factory.activity.WebViewPDFActivity;

import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.ConfigUtils;

import view.InfoView;
import widget.CommonToolbar;

/** Join or create a fleet; the captain's page with driver management, and the driver's page. */
@RunWith(RobolectricTestRunner.class)
public class FleetJobTest extends PhotoJobTestSupport {
    /**
     * The captain and the fleet driver are seeded accounts; the tests look them up without adding
     * them. The seeded fleet starts with one driver and the invite code LD8K2Q.
     */
    private static final String CAPTAIN = "13800000004";
    private static final String FLEET_DRIVER = "13800000005";
    /**
     * This number is not seeded. joinForm or the create-fleet test registers it with addAccount.
     */
    private static final String NEW = "13900000021";
    private FleetStore fleet;

    @Before
    public void findFleets() {
        fleet = FleetStore.of(server.store());
    }

    /**
     * Intents recorded by getNextStartedActivity already name their target. Only a bare new
     * Intent() needs the class set before the screen can be built and settled.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent.getComponent() == null) {
            intent.setClass(RuntimeEnvironment.getApplication(), screen);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads the message of the most recently shown dialog. It fails if no dialog has been shown
     * yet.
     */
    private String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Logs in as the new driver, as login leaves the profile, and opens MyFleetActivity as Mine does. */
    private MyFleetActivity openMyFleet(Account account) throws Exception {
        // Logging in here skips the app's login screen, so the status and mobile it would store
        // are saved by hand below.
        loginAs(NEW, "pass1234");
        ConfigUtils.saveUserStatus(account.userStatus);
        ConfigUtils.saveUserMoble(NEW);
        // userStatus is held as a string on Account and parsed here. A non-numeric status would
        // throw NumberFormatException.
        Intent intent = new Intent().putExtra("userStatus", Integer.parseInt(account.userStatus));
        return open(MyFleetActivity.class, intent);
    }

    /**
     * Registers NEW as a verified driver (userStatus "3" with ID data) and fills the join form
     * with the given invite code. It then ticks and accepts the contract and forwards the contract
     * screen's result code to the form. It returns the form so callers can check whether it
     * finished.
     */
    private MyFleetAddActivity joinForm(String inviteCode) throws Exception {
        Account account = server.addAccount(NEW, "pass1234", "新队员", Account.DRIVER);
        account.userStatus = "3";
        account.idcardRealname = "孙七";
        account.idcardCode = "32010219880512123X";
        MyFleetActivity hub = openMyFleet(account);
        click(hub, R.id.btn_addFleet);
        MyFleetAddActivity add = open(MyFleetAddActivity.class, shadowOf(hub).getNextStartedActivity());
        View root = add.getWindow().getDecorView();
        type(root, R.id.et_inputInvite, inviteCode);
        type(root, R.id.et_inputName, "李四");
        type(root, R.id.et_inputPhone, CAPTAIN);
        click(add, R.id.btn_addFleet);
        Intent contractIntent = shadowOf(add).getNextStartedActivity();
        ConfirmContractActivity contract = open(ConfirmContractActivity.class, contractIntent);
        ((CheckBox) contract.findViewById(R.id.cb_confirm)).setChecked(true);
        click(contract, R.id.btn_Agreement);
        // The result is forwarded with no data intent, so the form reacts to the code alone.
        shadowOf(add).receiveResult(contractIntent, shadowOf(contract).getResultCode(), null);
        settle();
        return add;
    }

    @Test
    public void joinByInviteCodeThenSeeTheCaptainAndTheContract() throws Exception {
        // Kept so the test can show that joining issues a new token.
        String oldToken = ConfigUtils.getToken();
        // This is the lower-case form of the seeded code LD8K2Q. Its acceptance shows the check
        // ignores letter case.
        MyFleetAddActivity add = joinForm("ld8k2q");
        assertTrue(add.isFinishing());
        Account account = server.account(NEW);
        assertEquals(Account.FLEET_DRIVER, account.userFlag);
        assertEquals(server.account(CAPTAIN).groupId, account.groupId);
        assertNotEquals(oldToken, ConfigUtils.getToken());

        MyFleetDriverActivity driverPage = open(MyFleetDriverActivity.class, shadowOf(add).getNextStartedActivity());
        assertEquals("车队长姓名：李四", text(driverPage, R.id.tv_name));
        assertEquals("车队长手机号码：" + CAPTAIN, text(driverPage, R.id.tv_phone));
        ((CommonToolbar) driverPage.findViewById(R.id.ctb_title)).getBtnRight().performClick();
        settle();
        Intent pdf = shadowOf(driverPage).getNextStartedActivity();
        assertEquals(WebViewPDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The newest contract in the store is the one just created for this driver, as the
        // driverId check below confirms.
        assertEquals(fleet.contracts.get(fleet.contracts.size() - 1).url, pdf.getStringExtra("mUrl"));
        assertEquals(account.userId, fleet.contracts.get(fleet.contracts.size() - 1).driverId);
        // The contract is served: the viewer downloads a PDF (Robolectric then cannot draw it).
        WebViewPDFActivity viewer = open(WebViewPDFActivity.class, pdf);
        // Polls for up to ten seconds until the viewer's load-failure toast appears, which happens
        // after the download. If the toast never comes, the loop simply times out and the file
        // check below decides.
        for (long end = System.currentTimeMillis() + 10000; !"文件加载失败".equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end; ) {
            settle();
        }
        // The downloaded bytes must start with the PDF magic "%PDF".
        byte[] saved = Files.readAllBytes(new File(viewer.getCacheDir(), "contract.pdf").toPath());
        assertEquals("%PDF", new String(saved, 0, 4, "US-ASCII"));
    }

    @Test
    public void wrongInviteCodeIsRefused() throws Exception {
        // With an unknown code the form stays open, NEW keeps the plain DRIVER flag, and the
        // captain's fleet still has only its one seeded driver.
        MyFleetAddActivity add = joinForm("ZZZZZZ");
        assertEquals("邀请码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(Account.DRIVER, server.account(NEW).userFlag);
        assertEquals(1, fleet.fleetOf(server.account(CAPTAIN).userId).drivers.size());
    }

    @Test
    public void createFleetWithIdAndBankCardThenGetTheInviteCode() throws Exception {
        Account account = server.addAccount(NEW, "pass1234", "新队长", Account.DRIVER);
        MyFleetActivity hub = openMyFleet(account);
        click(hub, R.id.btn_createFleet);
        CreateFleetActivity create = open(CreateFleetActivity.class, shadowOf(hub).getNextStartedActivity());
        // pickPhoto fills both required images: the ID card and the bank card.
        pickPhoto(create, ((InfoView) create.findViewById(R.id.iv_driver_idcard)).getIvImg());
        pickPhoto(create, ((InfoView) create.findViewById(R.id.iv_driver_bankCar)).getIvImg());
        View root = create.getWindow().getDecorView();
        type(root, R.id.et_name, "周八");
        type(root, R.id.et_bank_name, "周八");
        type(root, R.id.et_idCard, "440301199208153010");
        // The card number is typed with spaces. The stored value has them removed, so "6217 0012
        // 3456 7890 123" becomes "6217001234567890123".
        type(root, R.id.et_bank_card, "6217 0012 3456 7890 123");
        type(root, R.id.et_bank_card_address, "深圳福田支行");
        click(create, R.id.tv_bank_card_name);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("options1")).setValue(3);
        click(picker, R.id.tv_confirm);
        assertEquals("中国建设银行", text(create, R.id.tv_bank_card_name));
        click(create, R.id.btn_next);

        Intent faceIntent = shadowOf(create).getNextStartedActivity();
        assertEquals("440301199208153010", faceIntent.getStringExtra("idCard"));
        FaceActivity face = open(FaceActivity.class, faceIntent);
        // A plain 64×64 light-grey frame is enough for the face screen to finish with RESULT_OK.
        Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.LTGRAY);
        face.onPreviewFrame(frame);
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // Hands the face result back to the create form; only then does the form start the
        // contract screen.
        shadowOf(create).receiveResult(faceIntent, Activity.RESULT_OK, null);

        ConfirmContractActivity contract = open(ConfirmContractActivity.class, shadowOf(create).getNextStartedActivity());
        ((CheckBox) contract.findViewById(R.id.cb_confirm)).setChecked(true);
        String oldToken = ConfigUtils.getToken();
        click(contract, R.id.btn_Agreement);
        MyFleetSuccessActivity success = open(MyFleetSuccessActivity.class, shadowOf(contract).getNextStartedActivity());

        FleetStore.Fleet created = fleet.fleetOf(account.userId);
        assertEquals(created.inviteCode, text(success, R.id.tv_inviteCode));
        assertEquals("周八", text(success, R.id.tv_name));
        assertEquals(Account.FLEET_CAPTAIN, account.userFlag);
        assertEquals("6217001234567890123", created.captainBank);
        // Creating a fleet makes NEW a captain, changes its status to "2", and stores the ID
        // number from the form.
        assertEquals("2", account.userStatus);
        assertEquals("440301199208153010", fleet.certification(account.userId).get("idcardCode"));
        assertNotEquals(oldToken, ConfigUtils.getToken());
    }

    /**
     * Measures and lays out rlv_manager at 1000×2000 so its view holders are bound. A position
     * that is not bound returns null and ends in a NullPointerException.
     */
    private View driverRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rlv_manager);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void captainManagesDriversThenDismissesTheFleet() throws Exception {
        loginAs(CAPTAIN, "captain123");
        ConfigUtils.saveUserMoble(CAPTAIN);
        Account driver = server.account(FLEET_DRIVER);
        MyFleetCaptainActivity captainPage = open(MyFleetCaptainActivity.class, new Intent());
        // The seeded code is shown first; pressing btn_reGet replaces it, and the page shows the
        // new code.
        assertEquals("LD8K2Q", text(captainPage, R.id.tv_inviteCode));
        click(captainPage, R.id.btn_reGet);
        FleetStore.Fleet team = fleet.fleetOf(server.account(CAPTAIN).userId);
        assertNotEquals("LD8K2Q", team.inviteCode);
        assertEquals(team.inviteCode, text(captainPage, R.id.tv_inviteCode));

        click(captainPage, R.id.csv_driver_manager);
        DriverManagerActivity manager = open(DriverManagerActivity.class, shadowOf(captainPage).getNextStartedActivity());
        assertEquals("司机姓名：王司机", ((TextView) driverRow(manager, 0).findViewById(R.id.tv_name)).getText().toString());
        click(driverRow(manager, 0), R.id.tv_getContract);
        // Each driver row links to that driver's contract, which is the seeded first one in the
        // store.
        assertEquals(fleet.contracts.get(0).url, shadowOf(manager).getNextStartedActivity().getStringExtra("mUrl"));

        ((CommonToolbar) manager.findViewById(R.id.ctb_title)).getImgRightOne().performClick();
        DriverManagerSearchActivity search = open(DriverManagerSearchActivity.class, shadowOf(manager).getNextStartedActivity());
        EditText name = search.findViewById(R.id.et_contact_seach);
        // A search runs on the IME search action. "赵" matches nobody, while "王" matches the seeded
        // driver.
        name.setText("赵");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rlv_manager)).getAdapter().getItemCount());
        name.setText("王");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(driverRow(search, 0), R.id.tv_unBind);
        assertEquals("您确定要解绑此司机吗", dialogText());
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        // Unbinding empties the search list, returns the driver to the plain DRIVER flag, and
        // removes it from the same Fleet object fetched at the start.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rlv_manager)).getAdapter().getItemCount());
        assertEquals(Account.DRIVER, driver.userFlag);
        assertTrue(team.drivers.isEmpty());

        click(captainPage, R.id.tv_dismissTeam);
        assertEquals("您确定要解散车队吗？", dialogText());
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        // Dismissing finishes the captain page, makes the captain a plain driver, and removes the
        // fleet from the store.
        assertTrue(captainPage.isFinishing());
        assertEquals(Account.DRIVER, server.account(CAPTAIN).userFlag);
        assertEquals(null, fleet.fleetOf(server.account(CAPTAIN).userId));
    }

    /**
     * Once a fleet driver has a running waybill, both dismissing the fleet and unbinding that
     * driver are refused with a dialog, and nothing changes.
     */
    @Test
    public void runningWaybillsKeepTheDriverAndTheFleet() throws Exception {
        loginAs(CAPTAIN, "captain123");
        Account driver = server.account(FLEET_DRIVER);
        fleet.waybillStarted(driver.userId, "京E88888");
        MyFleetCaptainActivity captainPage = open(MyFleetCaptainActivity.class, new Intent());
        click(captainPage, R.id.tv_dismissTeam);
        assertEquals("车队还有未完成的运单，不能解散", dialogText());
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertFalse(captainPage.isFinishing());
        // The fleet is still found when looked up by the driver's id, so the dismissal did not go
        // through.
        assertNotNull(fleet.fleetOf(driver.userId));

        click(captainPage, R.id.csv_driver_manager);
        DriverManagerActivity manager = open(DriverManagerActivity.class, shadowOf(captainPage).getNextStartedActivity());
        click(driverRow(manager, 0), R.id.tv_unBind);
        assertEquals("该司机有未完成的运单，不能解绑", dialogText());
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertEquals(Account.FLEET_DRIVER, driver.userFlag);
        // After the refused unbind, the manager list still shows the one driver.
        assertEquals(1, ((RecyclerView) manager.findViewById(R.id.rlv_manager)).getAdapter().getItemCount());
    }
}
