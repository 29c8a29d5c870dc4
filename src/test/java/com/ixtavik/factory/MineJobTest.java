/*
 * Drives the Mine tab of MainActivity for three accounts on the test server: a driver, a fleet
 * captain and a fleet driver. Each test opens the tab signed in as one account, reads texts and
 * visibilities from the decor view, and clicks rows. opens then takes the next intent the activity
 * started and checks its target class, so each click is expected to start exactly one screen. The
 * balance tests read the wallet in cents and compare with the "￥%.2f" text the tab shows. The last
 * test leaves the pay password unset and checks that wallet actions stop at a dialog first.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import backend.WalletStore;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixtavik.factory.activity.AvailableBalanceActivity;
import com.ixtavik.factory.activity.BankCardActivity;
import com.ixtavik.factory.activity.BillActivity;
import com.ixtavik.factory.activity.CardBagActivity;
import com.ixtavik.factory.activity.CashActivity;
import com.ixtavik.factory.activity.ComplaintActivity;
import com.ixtavik.factory.activity.HelpActivity;
import com.ixtavik.factory.activity.InfoAuthActivity;
import com.ixtavik.factory.activity.MyCarActivity;
import com.ixtavik.factory.activity.MyFleetActivity;
import com.ixtavik.factory.activity.MyFleetCaptainActivity;
import com.ixtavik.factory.activity.MyFleetDriverActivity;
import com.ixtavik.factory.activity.NotifyActivity;
import com.ixtavik.factory.activity.QrActivity;
import com.ixtavik.factory.activity.SettingActivity;
import com.ixtavik.factory.activity.SettingPayPwdActivity;
import com.ixtavik.factory.activity.TransferAccountsActivity;
import com.ixtavik.factory.activity.WayBillActivity;
import com.ixtavik.factory.activity.WithdrawalTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab of MainActivity: profile, balances shown and hidden, and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest extends JobTestSupport {
    /**
     * Mobile numbers of the server accounts. Each one maps to a role with its own layout and fleet
     * screen.
     */
    private static final String DRIVER = "13800000003";
    private static final String CAPTAIN = "13800000004";
    private static final String FLEET_DRIVER = "13800000005";

    /** Clicks the view and returns the intent of the screen it opened. */
    private Intent opens(Activity main, int id, Class<?> screen) {
        // If the click started nothing, intent is null and the next line fails with a
        // NullPointerException rather than an assertion message.
        click(main.getWindow().getDecorView(), id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void driverSeesProfileAndBalanceHidesItAndEveryRowOpensItsScreen() throws Exception {
        // The balance is kept in cents: it is divided by 100.0 for display, and a credit of "3.50"
        // adds 350.
        WalletStore wallet = WalletStore.of(server.store());
        long before = wallet.balance(server.account(DRIVER).userId);
        // A pay password on the account lets the cash row open CashActivity instead of the
        // set-a-password dialog.
        server.account(DRIVER).userPayPwd = "135790";
        MainActivity main = openMine(DRIVER, "driver123");
        View root = main.getWindow().getDecorView();
        assertEquals("张司机(张三)", text(root, R.id.tv_mine_name));
        assertEquals("已认证", text(root, R.id.tv_mine_info_verify));
        assertEquals(String.format("￥%.2f", before / 100.0), text(root, R.id.tv_mine_balance));
        // Only the captain layout shows the transaction row.
        assertEquals(View.GONE, root.findViewById(R.id.rl_transaction).getVisibility());

        // Tapping the eye icon masks the amount as "****".
        click(root, R.id.iv_mine_balance);
        assertEquals("****", text(root, R.id.tv_mine_balance));
        // Credits the wallet and then reopens the tab, to show that the masked state outlasts a
        // new MainActivity and is not merely the display of stale data.
        wallet.credit(server.account(DRIVER), "3.50", "s1", "YD001", 1, "货主");
        main = openMine(DRIVER, "driver123");
        root = main.getWindow().getDecorView();
        assertEquals("****", text(root, R.id.tv_mine_balance));
        // The masked state also shows the icon_balance1 image on the toggle.
        assertEquals(R.mipmap.icon_balance1, shadowOf(root.findViewById(R.id.iv_mine_balance).getBackground()).getCreatedFromResId());
        click(root, R.id.iv_mine_balance);
        // Unmasking shows the credited total: for example a start of 10000 cents plus 350 displays
        // "￥103.50".
        assertEquals(String.format("￥%.2f", (before + 350) / 100.0), text(root, R.id.tv_mine_balance));

        opens(main, R.id.csv_card, CardBagActivity.class);
        opens(main, R.id.tv_mine_cash, CashActivity.class);
        opens(main, R.id.mine_bank, BankCardActivity.class);
        opens(main, R.id.mine_order, WayBillActivity.class);
        opens(main, R.id.mine_bill, BillActivity.class);
        opens(main, R.id.mine_setting, SettingActivity.class);
        // The fleet row passes the account's userStatus, which is 3 for this driver, as the
        // "userStatus" extra.
        assertEquals(3, opens(main, R.id.csv_fleet, MyFleetActivity.class).getIntExtra("userStatus", -1));
        opens(main, R.id.mine_auth, InfoAuthActivity.class);
        opens(main, R.id.csv_car, MyCarActivity.class);
        opens(main, R.id.mine_complaint, ComplaintActivity.class);
        opens(main, R.id.iv_mine_qr, QrActivity.class);
        opens(main, R.id.iv_mine_notice, NotifyActivity.class);
        opens(main, R.id.mine_help, HelpActivity.class);
    }

    @Test
    public void captainSeesTransactionBalancesAndOpensWalletAndFleetScreens() throws Exception {
        server.account(CAPTAIN).userPayPwd = "135790";
        MainActivity main = openMine(CAPTAIN, "captain123");
        View root = main.getWindow().getDecorView();
        // For a captain the transaction row replaces the ll_balance block, and it shows 1700.00
        // yuan from the server's data.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_transaction).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_balance).getVisibility());
        assertEquals("￥1700.00", text(root, R.id.tv_transaction_balance));
        // The transaction balance has its own mask toggle, and a second tap restores the amount.
        click(root, R.id.iv_transaction_balance);
        assertEquals("****", text(root, R.id.tv_transaction_balance));
        click(root, R.id.iv_transaction_balance);
        assertEquals("￥1700.00", text(root, R.id.tv_transaction_balance));

        // Captains get the wallet screens plus the captain variant of the fleet screen.
        opens(main, R.id.rl_transaction, WithdrawalTransferActivity.class);
        opens(main, R.id.tv_transferAccount, TransferAccountsActivity.class);
        opens(main, R.id.rl_balance, AvailableBalanceActivity.class);
        opens(main, R.id.csv_fleet, MyFleetCaptainActivity.class);
    }

    @Test
    public void fleetDriverOpensHisFleetAndUncertifiedLabelOpensCertification() throws Exception {
        MainActivity main = openMine(FLEET_DRIVER, "fleet123");
        View root = main.getWindow().getDecorView();
        // With no real name on the account, the name shows without the bracketed part seen for the
        // driver.
        assertEquals("王司机", text(root, R.id.tv_mine_name));
        assertEquals("未认证", text(root, R.id.tv_mine_info_verify));
        // The "未认证" label is itself clickable and opens the same certification screen as the
        // mine_auth row.
        opens(main, R.id.tv_mine_info_verify, InfoAuthActivity.class);
        opens(main, R.id.csv_fleet, MyFleetDriverActivity.class);
    }

    @Test
    public void withoutPayPasswordCashAndTransferAskToSetOneFirst() throws Exception {
        // The driver's pay password is unset here, unlike in the first test.
        MainActivity main = openMine(DRIVER, "driver123");
        click(main.getWindow().getDecorView(), R.id.tv_mine_cash);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先设置支付密码，在进行提现操作", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        // Nothing starts while the dialog is open, so the cash screen is never reached without a
        // password.
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingPayPwdActivity.class.getName(), intent.getComponent().getClassName());
        // Confirming opens the pay-password setup with intentType 0.
        assertEquals(0, intent.getIntExtra("intentType", -1));

        main = openMine(CAPTAIN, "captain123");
        // The captain's transfer action is gated the same way, with a dialog worded for transfers.
        click(main.getWindow().getDecorView(), R.id.tv_transferAccount);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先设置支付密码，在进行转账操作", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
