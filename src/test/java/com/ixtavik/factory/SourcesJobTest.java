/*
 * Tests the cargo sources tab of the main screen and the offer screen it opens, against the order
 * store of the test backend. Offers are added with orders().offer before the main screen opens.
 * The list is reached through the tab's fragment, and rows are tapped to open
 * SourceConfirmActivity, whose accept, quote and decline dialogs change the relation record read
 * back through orders().relation. The fee goes through the WeChat entry screen and a loading
 * screen. The quick verification path uploads two photos before an unverified account may open an
 * offer. The offer screen is kept in a field so it can be taken off the EventBus after each test.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import backend.Account;
import backend.FleetStore;
import backend.OrderStore;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.activity.PayLoadingActivity;
import com.ixtavik.factory.activity.SourceAuthActivity;
import com.ixtavik.factory.activity.SourceConfirmActivity;
import com.ixtavik.factory.fragment.SourceGoodFragment;
import com.ixtavik.factory.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import view.InfoView;

/** Cargo sources, two tabs with paging; accept, quote, pay the information fee by WeChat; the quick verification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SourcesJobTest extends OrderJobSupport {
    /**
     * Set by openQuotedOffer and by the verification test, and null when no offer screen was
     * opened.
     */
    private SourceConfirmActivity confirm;

    @After
    public void unsubscribe() {
        // EventBus is static: a screen left open must not hear the next test's payment messages.
        if (confirm != null) {
            EventBus.getDefault().unregister(confirm);
        }
    }

    private LRecyclerView sourceList(MainActivity main) {
        click(main.getWindow().getDecorView(), R.id.tv_tab_source);
        // The sources tab is found among the fragments by type and its list is taken from the
        // fragment's view; if no such fragment exists, the test fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SourceGoodFragment) {
                return fragment.getView().findViewById(R.id.lv_list);
            }
        }
        throw new AssertionError("no sources tab");
    }

    /** Opens the offer of source s1 (a quote is asked for, and a 50.00 fee): the oldest, so the last row. */
    private SourceConfirmActivity openQuotedOffer(MainActivity main, LRecyclerView list) {
        // The oldest offer is the last row, so its index is count − 1: with 22 rows loaded that is
        // row 21.
        int last = list.getAdapter().getItemCount() - 1;
        row(list, last).findViewById(R.id.tv_transferAccount).performClick();
        settle();
        // Kept in the field so the after-test hook unregisters this screen.
        confirm = next(main, SourceConfirmActivity.class);
        assertEquals("北京市朝阳区望京街10号煤场", text(confirm.getWindow().getDecorView(), R.id.et_confirm_sender_add));
        // Accepting first asks whether to take the shipper's quote of 4800.00.
        click(confirm.getWindow().getDecorView(), R.id.btn_agreement);
        assertEquals("您是否接受货主报价 ￥4800.00", dialogText(R.id.tv_content));
        return confirm;
    }

    @Test
    public void pagesOffersQuotesAndPaysTheFeeByWechat() throws Exception {
        Account driver = server.account(DRIVER);
        // Twenty offers of source s2 fill a first page: the list shows 20 rows and loading more
        // brings it to 22, so two further offers are on file besides these.
        for (int i = 0; i < 20; i++) {
            orders().offer(orders().source("s2"), driver);
        }
        MainActivity main = openMain(DRIVER, "driver123").get();
        LRecyclerView list = sourceList(main);
        assertEquals(20, list.getAdapter().getItemCount());
        list.loadMore();
        settle();
        assertEquals(22, list.getAdapter().getItemCount());
        // Back to the received tab from the confirmed one, it pages on again.
        click(main.getWindow().getDecorView(), R.id.ll_confirm);
        click(main.getWindow().getDecorView(), R.id.ll_received);
        // Switching tabs reloads the first page of 20, and paging works again from there.
        assertEquals(20, list.getAdapter().getItemCount());
        list.loadMore();
        settle();
        assertEquals(22, list.getAdapter().getItemCount());

        openQuotedOffer(main, list);
        // The offer screen carries its relation id as the relationsId extra, and the record is
        // found by that id.
        OrderStore.Relation relation = orders().relation(confirm.getIntent().getStringExtra("relationsId"));
        dialogClick(R.id.tv_sure);
        // Accepting the shipper's quote copies 4800.00 into the driver's quote, and then the 50.00
        // fee is announced.
        assertEquals("4800.00", relation.relationsDriverQuote);
        assertEquals("如果确认接单将支付50.00元信息费给运营方", dialogText(R.id.tv_content));
        // A second dialog is confirmed after the fee one, and then the relation holds a prepay id
        // starting with wx.
        dialogClick(R.id.tv_sure);
        dialogClick(R.id.tv_sure);
        assertTrue(relation.prepayId.startsWith("wx"));

        // WeChat hands its answer to the app's entry screen, which reports the payment under way; billing's
        // stand-in has not confirmed it, so the wait ends unpaid.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        // ERR_OK from WeChat only marks the fee FEE_PAYING, and the offer screen then starts the
        // loading screen.
        entry.onResp(paid);
        settle();
        assertEquals(OrderStore.FEE_PAYING, relation.relationsPayStatus);
        // The loading screen ends without a paid state: it finishes and shows the
        // unfinished-payment toast, and the fee falls back to FEE_UNPAID while the offer stays
        // received.
        PayLoadingActivity loading = next(confirm, PayLoadingActivity.class);
        assertTrue(loading.isFinishing());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderStore.FEE_UNPAID, relation.relationsPayStatus);
        assertEquals(OrderStore.SOURCE_RECEIVED, relation.relationsStatus);

        // Once billing has it paid, accepting again confirms the offer.
        orders().markPaid(relation.relationsId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Accepting again now finds the fee paid, confirms the offer and closes the screen.
        click(confirm.getWindow().getDecorView(), R.id.btn_agreement);
        assertTrue(confirm.isFinishing());
        assertEquals(OrderStore.SOURCE_CONFIRMED, relation.relationsStatus);

        click(main.getWindow().getDecorView(), R.id.ll_confirm);
        // The confirmed tab lists only this one offer.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void refusedQuoteLeavesTheOfferOpenToDecline() throws Exception {
        MainActivity main = openMain(DRIVER, "driver123").get();
        openQuotedOffer(main, sourceList(main));
        // Instead of accepting, the driver opens the quote dialog and enters 0.
        dialogClick(R.id.tv_quote);
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.et_inputNum)).setText("0");
        dialogClick(R.id.tv_sure);
        // A zero quote is refused with a toast: the quote status stays 0, no prepay id is made and
        // the offer screen stays open.
        assertEquals("报价金额须大于0", ShadowToast.getTextOfLatestToast());
        OrderStore.Relation relation = orders().relation(confirm.getIntent().getStringExtra("relationsId"));
        assertEquals(0, relation.relationsQuoteStatus);
        assertNull(relation.prepayId);
        assertTrue(!confirm.isFinishing());

        // Declining asks for confirmation, then closes the screen and marks the offer
        // SOURCE_DECLINED.
        click(confirm.getWindow().getDecorView(), R.id.btn_unAgreement);
        assertEquals("确定放弃接单吗", dialogText(R.id.tv_content));
        dialogClick(R.id.tv_sure);
        assertTrue(confirm.isFinishing());
        assertEquals(OrderStore.SOURCE_DECLINED, relation.relationsStatus);
    }

    @Test
    public void quotingAgainAfterARefusedQuoteStartsEmptyAndSendsTheBudget() throws Exception {
        MainActivity main = openMain(DRIVER, "driver123").get();
        openQuotedOffer(main, sourceList(main));
        dialogClick(R.id.tv_quote);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_inputNum)).setText("0");
        dialogClick(R.id.tv_sure);
        assertEquals("报价金额须大于0", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a refused quote, accepting shows the quote dialog again, with the driver-quote
        // part hidden and the amount empty.
        click(confirm.getWindow().getDecorView(), R.id.btn_agreement);
        Dialog quote = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, quote.findViewById(R.id.ll_driver_quote).getVisibility());
        assertEquals("", ((EditText) quote.findViewById(R.id.et_inputNum)).getText().toString());
        // Confirming the empty amount sends the shipper's budget of 4800.00 and moves on to the
        // fee dialog.
        dialogClick(R.id.tv_sure);
        OrderStore.Relation relation = orders().relation(confirm.getIntent().getStringExtra("relationsId"));
        assertEquals("4800.00", relation.relationsDriverQuote);
        assertEquals("如果确认接单将支付50.00元信息费给运营方", dialogText(R.id.tv_content));
    }

    @Test
    public void uncertifiedDriverPassesTheQuickVerificationFirst() throws Exception {
        // This account, logged in with the fleet password, is not yet verified.
        Account driver = server.account("13800000005");
        orders().offer(orders().source("s2"), driver);
        MainActivity main = openMain("13800000005", "fleet123").get();
        LRecyclerView list = sourceList(main);
        row(list, 0).findViewById(R.id.tv_transferAccount).performClick();
        settle();
        // Opening an offer is refused with a dialog, and its confirm leads to the quick
        // verification screen.
        assertEquals("未认证信息暂不能接单", dialogText(R.id.tv_content));
        dialogClick(R.id.tv_sure);
        SourceAuthActivity auth = next(main, SourceAuthActivity.class);
        View root = auth.getWindow().getDecorView();
        // Both photos, the driving licence and then the licence, are taken the same way: tap the
        // image, choose take-picture, pick an image.
        for (int id : new int[]{R.id.iv_driverLicense, R.id.iv_license}) {
            ((InfoView) root.findViewById(id)).getRlImage().performClick();
            dialogClick(R.id.tv_take_pic);
            pick(auth, "licence");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            settle();
        }
        click(root, R.id.btn_complete);
        assertTrue(auth.isFinishing());
        // Completing sets the account's userStatus to "2", and the fleet store holds the recorded
        // driving licence image as uploaded for this account.
        assertEquals("2", driver.userStatus);
        assertTrue(FleetStore.of(server.store()).uploaded(driver.userId, orders().sourceAuths.get(driver.userId).get("driverLicenceImage")));

        // Back on the home tab the account is read again; now the offer opens.
        click(main.getWindow().getDecorView(), R.id.tv_tab_home);
        list = sourceList(main);
        row(list, 0).findViewById(R.id.tv_transferAccount).performClick();
        settle();
        // The offer now opens, and keeping it in the field lets the after-test hook unregister it.
        confirm = next(main, SourceConfirmActivity.class);
    }
}
