/*
 * Runs withdrawal and transfer end to end on the wallet screens reached from the Mine tab, against
 * the test server's WalletStore. Before each test, setUpWallet gives the driver a pay password and
 * two bound cards. Each flow types an amount, passes the image captcha and SMS step through
 * smsCode, submits and enters the pay password on the keypad sheet. balance reads the server's
 * figure back, so each test checks both what the screens show and what the store now holds,
 * including that failed attempts leave it untouched.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import backend.Account;

import com.ixtavik.factory.activity.CashActivity;
import com.ixtavik.factory.activity.CashBankActivity;
import com.ixtavik.factory.activity.CashOverActivity;
import com.ixtavik.factory.activity.PayeeActivity;
import com.ixtavik.factory.activity.PayeeAddActivity;
import com.ixtavik.factory.activity.TransferAccountsActivity;
import com.ixtavik.factory.activity.TransferOverActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import view.CommonSettingView;

/** Withdraw to a bound card, the captain's transfer to a new payee: the wallet balance drops by the amount. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTransferJobTest extends WalletTestSupport {
    /**
     * The seeded driver account, fetched again before each test.
     */
    private Account driver;

    @Before
    public void setUpWallet() {
        driver = server.account(DRIVER);
        // The pay password is set on the account directly, and binding order matters: the first
        // card (ending 3446) is the cash screen's default and the second (ending 6786) is row 1 of
        // the card picker.
        driver.userPayPwd = PAY_PWD;
        wallet().bindCard(driver, "张三", driver.idcardCode, "中国工商银行", "6222020200112233446", DRIVER);
        wallet().bindCard(driver, "张三", driver.idcardCode, "中国银行", "6217000000123456786", DRIVER);
    }

    /**
     * Divides the stored balance by 100 and formats two decimals, so 220000 reads "2200.00".
     */
    private String balance(Account account) {
        return String.format("%.2f", wallet().balance(account.userId) / 100.0);
    }

    @Test
    public void withdrawToPickedCard() throws Exception {
        // The driver starts with 2500.00 available to withdraw.
        CashActivity cash = start(CashActivity.class, fromMine(DRIVER, "driver123", R.id.tv_mine_cash)).get();
        CommonSettingView bank = cash.findViewById(R.id.cash_bank);
        assertEquals("中国工商银行(3446)", bank.getTxtName().getText().toString());
        assertEquals("2500.00", text(root(cash), R.id.tv_cash_exchange));

        // forResult starts CashBankActivity from the intent the cash screen asked for, taps the
        // second card and hands the result back, after which the bank field names that card.
        click(root(cash), R.id.cash_bank);
        forResult(cash, CashBankActivity.class, picker -> row((RecyclerView) picker.get().findViewById(R.id.rlv_bank_card), 1).performClick());
        assertEquals("中国银行(6786)", bank.getTxtName().getText().toString());
        type(root(cash), R.id.et_cash_price, "300");
        smsCode(root(cash), DRIVER);
        click(root(cash), R.id.btn_cash);
        payPassword(PAY_PWD);

        // Withdrawing 300 from 2500.00 leaves 2200.00 on the server, and the done screen's button
        // leads back to MainActivity.
        Intent over = shadowOf(cash).getNextStartedActivity();
        CashOverActivity result = start(CashOverActivity.class, over).get();
        assertEquals("中国银行", text(root(result), R.id.bank_name));
        assertEquals("300.00", text(root(result), R.id.bank_price));
        assertEquals("2200.00", balance(driver));
        click(root(result), R.id.btn_over);
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void transferToNewPayee() throws Exception {
        Account captain = server.account(CAPTAIN);
        captain.userPayPwd = PAY_PWD;
        // The transfer screen opens showing the captain's current server balance.
        TransferAccountsActivity transfer = start(TransferAccountsActivity.class, fromMine(CAPTAIN, "captain123", R.id.tv_transferAccount)).get();
        assertEquals(balance(captain), text(root(transfer), R.id.tv_cash_exchange));
        click(root(transfer), R.id.ll_payee);
        forResult(transfer, PayeeActivity.class, controller -> {
            PayeeActivity payees = controller.get();
            click(root(payees), R.id.rl_payee_add);
            PayeeAddActivity add = start(PayeeAddActivity.class, shadowOf(payees).getNextStartedActivity()).get();
            type(root(add), R.id.et_name, "赵六");
            type(root(add), R.id.et_bankNum, "6225880012345678905");
            type(root(add), R.id.et_openAccountAddress, "交通银行天津分行");
            click(root(add), R.id.tv_openAccountBank);
            Dialog banks = ShadowDialog.getLatestDialog();
            ((NumberPicker) banks.getWindow().getDecorView().findViewWithTag("options1")).setValue(4);
            banks.findViewById(R.id.tv_confirm).performClick();
            click(root(add), R.id.btn_commit);
            assertTrue(add.isFinishing());
            // After the add screen finishes, PayeeActivity is paused and resumed before row 0, the
            // new payee, is tapped.
            controller.pause().resume();
            settle();
            row((RecyclerView) payees.findViewById(R.id.rlv_payee), 0).performClick();
        });
        assertEquals("赵六", text(root(transfer), R.id.tv_name));
        assertEquals("交通银行", text(root(transfer), R.id.tv_openAccountBank));

        // Transferring 120.50 leaves 129.50, so the captain's seeded balance is 250.00; the new
        // payee is stored with the typed card number.
        type(root(transfer), R.id.et_cash_price, "120.50");
        smsCode(root(transfer), CAPTAIN);
        click(root(transfer), R.id.btn_next);
        payPassword(PAY_PWD);
        Intent over = shadowOf(transfer).getNextStartedActivity();
        assertEquals(TransferOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals("129.50", balance(captain));
        assertEquals("6225880012345678905", wallet().payees(captain.userId).get(0).bindBankAccount);
        TransferOverActivity done = start(TransferOverActivity.class, over).get();
        click(root(done), R.id.btn_over);
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCaptchaSendsNoSms() throws Exception {
        CashActivity cash = start(CashActivity.class, fromMine(DRIVER, "driver123", R.id.tv_mine_cash)).get();
        String shown = server.lastCaptcha();
        // A captcha starting with A gets BBBB and any other gets AAAA, so the first letter typed
        // always differs and the check must fail.
        type(root(cash), R.id.et_captcha_img, shown.startsWith("A") ? "BBBB" : "AAAA");
        click(root(cash), R.id.tv_get_code);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode(DRIVER));
    }

    @Test
    public void overBalanceWrongPasswordAndWrongSmsCodeWithdrawNothing() throws Exception {
        CashActivity cash = start(CashActivity.class, fromMine(DRIVER, "driver123", R.id.tv_mine_cash)).get();
        // One SMS code is requested up front and stays in its field. Each of the three attempts
        // then breaks exactly one input.
        smsCode(root(cash), DRIVER);
        String code = server.lastSmsCode(DRIVER);
        // 2500.01 is one hundredth over the 2500.00 balance.
        type(root(cash), R.id.et_cash_price, "2500.01");
        click(root(cash), R.id.btn_cash);
        payPassword(PAY_PWD);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        type(root(cash), R.id.et_cash_price, "100");
        click(root(cash), R.id.btn_cash);
        // 000000 differs from PAY_PWD, while the amount and SMS code are valid.
        payPassword("000000");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());

        // The typed code is chosen to differ from the real one, while amount and password are
        // correct.
        type(root(cash), R.id.et_captcha, code.equals("000000") ? "111111" : "000000");
        click(root(cash), R.id.btn_cash);
        payPassword(PAY_PWD);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        // After all three failures no result screen has started and the balance is unchanged.
        assertNull(shadowOf(cash).getNextStartedActivity());
        assertEquals("2500.00", balance(driver));
    }
}
