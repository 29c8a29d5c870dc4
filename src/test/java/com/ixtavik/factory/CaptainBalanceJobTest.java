/*
 * Robolectric tests for the captain's money screens: the available balance with its withdraw and
 * transfer tabs, and the split of pay records into the wallet. Screens are opened from the Mine
 * tab, and fragments are found in their managers by class, including the child fragments nested
 * inside the tab fragments. Results are checked against the store through balance(), which reads
 * the wallet in cents and formats it in yuan. Withdrawals and transfers need an SMS code and the
 * pay password that the setup stores on the captain's account.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Account;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.activity.AvailableBalanceActivity;
import com.ixtavik.factory.activity.CashBankActivity;
import com.ixtavik.factory.activity.CashOverActivity;
import com.ixtavik.factory.activity.PayeeActivity;
import com.ixtavik.factory.activity.TransferOverActivity;
import com.ixtavik.factory.activity.WithdrawalTransferActivity;
import com.ixtavik.factory.fragment.AvailableTransferFragment;
import com.ixtavik.factory.fragment.AvailableWithdrawalFragment;
import com.ixtavik.factory.fragment.TransferFragment;
import com.ixtavik.factory.fragment.WithdrawalFragment;
import com.ixtavik.factory.fragment.WithdrawalNoFragment;
import com.ixtavik.factory.fragment.WithdrawalYesFragment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import utils.ConfigUtils;

/** The captain's available balance (withdraw and transfer tabs), the split of the captain's pay records. */
@RunWith(RobolectricTestRunner.class)
public class CaptainBalanceJobTest extends WalletTestSupport {
    private Account captain;

    @Before
    public void setUpCaptain() {
        captain = server.account(CAPTAIN);
        // Puts the pay password on the captain's account so that the payPassword(PAY_PWD) steps
        // succeed.
        captain.userPayPwd = PAY_PWD;
    }

    /**
     * Converts cents to yuan with two decimals; for example 15000 gives "150.00".
     */
    private String balance() {
        return String.format("%.2f", wallet().balance(captain.userId) / 100.0);
    }

    /**
     * Returns the first fragment of the given class that the manager holds and fails with the
     * class's name if there is none; pass a child manager to reach nested fragments.
     */
    private <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment each : manager.getFragments()) {
            if (type.isInstance(each)) {
                return type.cast(each);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Submits the checked fees, confirms, checks the result dialog's text and closes it. */
    private void submitSplit(View unsplit, String result) {
        click(unsplit, R.id.tv_submit);
        confirmDialog();
        assertEquals(result, text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_result));
        confirmDialog();
    }

    @Test
    public void withdrawTabThenTransferTab() throws Exception {
        // Seeds one bound card for the withdrawal and one payee for the transfer.
        wallet().bindCard(captain, "李四", captain.idcardCode, "中国建设银行", "6234567890123456780", CAPTAIN);
        wallet().addPayee(captain, "王五", "6225880012345678905", "招商银行", "招商银行北京分行");
        AvailableBalanceActivity balance = start(AvailableBalanceActivity.class, fromMine(CAPTAIN, "captain123", R.id.rl_balance)).get();
        View withdraw = fragment(balance.getSupportFragmentManager(), AvailableWithdrawalFragment.class).getView();
        assertEquals("250.00", text(withdraw, R.id.tv_cash_exchange));
        click(withdraw, R.id.cash_bank);
        // Picks row 0 in the card picker and hands its result back to the balance screen, which
        // fills in the withdraw form.
        forResult(balance, CashBankActivity.class, picker -> row((RecyclerView) picker.get().findViewById(R.id.rlv_bank_card), 0).performClick());
        type(withdraw, R.id.et_cash_price, "100");
        smsCode(withdraw, CAPTAIN);
        click(withdraw, R.id.btn_cash);
        // After the pay password the result screen opens, carrying the chosen bank's name as an
        // extra.
        payPassword(PAY_PWD);
        Intent over = shadowOf(balance).getNextStartedActivity();
        assertEquals(CashOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals("中国建设银行", over.getStringExtra("bankName"));
        // 250 − 100 = 150 is left.
        assertEquals("150.00", balance());

        click(root(balance), R.id.ll_transfer);
        View transfer = fragment(balance.getSupportFragmentManager(), AvailableTransferFragment.class).getView();
        // The transfer tab shows the balance that is left after the withdrawal, not the opening
        // 250.
        assertEquals("150.00", text(transfer, R.id.tv_cash_exchange));
        click(transfer, R.id.ll_payee);
        forResult(balance, PayeeActivity.class, picker -> row((RecyclerView) picker.get().findViewById(R.id.rlv_payee), 0).performClick());
        assertEquals("王五", text(transfer, R.id.tv_name));
        type(transfer, R.id.et_cash_price, "50");
        smsCode(transfer, CAPTAIN);
        click(transfer, R.id.btn_next);
        payPassword(PAY_PWD);
        assertEquals(TransferOverActivity.class.getName(), shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
        // 150 − 50 = 100 is left.
        assertEquals("100.00", balance());
    }

    @Test
    public void splitFeesOneByOneThenDriversPay() throws Exception {
        WithdrawalTransferActivity account = start(WithdrawalTransferActivity.class, fromMine(CAPTAIN, "captain123", R.id.rl_transaction)).get();
        // The tab labels print the pending withdraw and transfer balances as plain doubles.
        assertEquals("提现余额：1200.0", text(root(account), R.id.tab_withdrawal));
        assertEquals("转账余额：500.0", text(root(account), R.id.tab_transfer));
        WithdrawalFragment fees = fragment(account.getSupportFragmentManager(), WithdrawalFragment.class);
        // The unsplit list is a child fragment of the withdraw tab's fragment, so it is looked up
        // in that fragment's child manager.
        View unsplit = fragment(fees.getChildFragmentManager(), WithdrawalNoFragment.class).getView();
        RecyclerView list = unsplit.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("运单管理费金额：400.00", text(row(list, 0), R.id.tv_money));

        click(unsplit, R.id.tv_checkAll);
        // Splitting both records empties the list and the pending balance, and moves the 1200 into
        // the wallet: 250 + 1200 = 1450.
        submitSplit(unsplit, "成功2笔，失败0笔");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("提现余额：0.0", text(root(account), R.id.tab_withdrawal));
        assertEquals(0.0, captain.withdrawTransactionBalance, 0);
        assertEquals("1450.00", balance());

        click(fees.getView(), R.id.ll_withdrawalYse);
        View split = fragment(fees.getChildFragmentManager(), WithdrawalYesFragment.class).getView();
        // The split tab now holds the two records just split plus one that was split before.
        assertEquals(3, ((RecyclerView) split.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        account.findViewById(R.id.tab_transfer).performClick();
        settle();
        TransferFragment pay = fragment(account.getSupportFragmentManager(), TransferFragment.class);
        // The transfer tab reuses the same child fragment class to list the pay owed to drivers.
        View driversPay = fragment(pay.getChildFragmentManager(), WithdrawalNoFragment.class).getView();
        RecyclerView payList = driversPay.findViewById(R.id.mRecyclerView);
        assertEquals(2, payList.getAdapter().getItemCount());
        assertEquals("应付司机金额：200.00", text(row(payList, 0), R.id.tv_money));
    }

    @Test
    public void feesListedInFullLoadPastTheFirstPageWhenTheirTabIsShownAgain() throws Exception {
        WithdrawalTransferActivity account = start(WithdrawalTransferActivity.class, fromMine(CAPTAIN, "captain123", R.id.rl_transaction)).get();
        WithdrawalFragment fees = fragment(account.getSupportFragmentManager(), WithdrawalFragment.class);
        View unsplit = fragment(fees.getChildFragmentManager(), WithdrawalNoFragment.class).getView();
        LRecyclerView list = unsplit.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Twenty records are added after the unsplit list has already loaded, so it still shows 2
        // until its tab is shown again.
        for (int i = 0; i < 20; i++) {
            wallet().addPayRecord(captain, 48, "10", "9" + i, "YD9" + i, "京B10001", "王司机", "北京市", "天津市");
        }
        click(fees.getView(), R.id.ll_withdrawalYse);
        LRecyclerView split = fragment(fees.getChildFragmentManager(), WithdrawalYesFragment.class).getView().findViewById(R.id.mRecyclerView);
        assertEquals(1, split.getAdapter().getItemCount());
        click(fees.getView(), R.id.ll_withdrawalNo);
        // Showing the tab again reloads it: 22 records come back as a first page of 20 and then 2
        // more after loadMore.
        assertEquals(20, list.getAdapter().getItemCount());
        list.loadMore();
        settle();
        assertEquals(22, list.getAdapter().getItemCount());

        click(unsplit, R.id.tv_checkAll);
        submitSplit(unsplit, "成功22笔，失败0笔");
        click(fees.getView(), R.id.ll_withdrawalYse);
        // After all 22 are split, the split tab holds 23 (22 + 1 from before), which it pages as
        // 20 and then 3.
        assertEquals(20, split.getAdapter().getItemCount());
        split.loadMore();
        settle();
        assertEquals(23, split.getAdapter().getItemCount());
    }

    @Test
    public void recordSplitElsewhereCountsAsFailed() throws Exception {
        WithdrawalTransferActivity account = start(WithdrawalTransferActivity.class, fromMine(CAPTAIN, "captain123", R.id.rl_transaction)).get();
        WithdrawalFragment fees = fragment(account.getSupportFragmentManager(), WithdrawalFragment.class);
        View unsplit = fragment(fees.getChildFragmentManager(), WithdrawalNoFragment.class).getView();
        RecyclerView list = unsplit.findViewById(R.id.mRecyclerView);
        // Tapping each row checks it, which is an alternative to check-all.
        row(list, 0).performClick();
        row(list, 1).performClick();
        String firstId = String.valueOf(wallet().payRecords(captain.userId, 48, 0).get(0).payId);
        // Posts a split of the first record straight to the backend with the app's saved token, so
        // that record is already split when the app submits both.
        Request other = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/pay/api/v1/pay/executeSubAccount")
                .header("Authorization", "Bearer " + ConfigUtils.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"payRecordIdList\":[" + firstId + "]}")).build();
        new OkHttpClient().newCall(other).execute().close();

        // The record split outside the app is counted as a failure, yet the list still empties and
        // no unsplit record is left.
        submitSplit(unsplit, "成功1笔，失败1笔");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("提现余额：0.0", text(root(account), R.id.tab_withdrawal));
        assertTrue(wallet().payRecords(captain.userId, 48, 0).isEmpty());
    }
}
