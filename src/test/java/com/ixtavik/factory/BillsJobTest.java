/*
 * Robolectric tests for the bill list by month, a bill's details with its waybill and fund flow,
 * and the card bag with each fuel card's records by month. Data is put in through the wallet and
 * order stores, and then the screens are opened through the Mine tab or by a direct intent. Months
 * are chosen with pickMonth, and paging is driven by calling loadMore on the list and then
 * settling. Every assertion compares rows, totals or stored balances with the seeded amounts, so
 * changing the seeds changes the expected numbers.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import backend.Account;
import backend.OrderStore;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.activity.BillActivity;
import com.ixtavik.factory.activity.BillDetailsActivity;
import com.ixtavik.factory.activity.CapitalActivity;
import com.ixtavik.factory.activity.CardBagActivity;
import com.ixtavik.factory.activity.CardBagBillActivity;
import com.ixtavik.factory.activity.WayBillActivity;
import com.ixtavik.factory.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bills by month with a record's waybill and fund flow, the card bag with a card's records by month. */
@RunWith(RobolectricTestRunner.class)
public class BillsJobTest extends WalletTestSupport {
    private Account driver;

    @Before
    public void setUpDriver() {
        driver = server.account(DRIVER);
    }

    /**
     * Counts the rows in the screen's lv_list adapter; the bill screen and the card-record screen
     * both use that id.
     */
    private int count(View root) {
        return ((RecyclerView) root.findViewById(R.id.lv_list)).getAdapter().getItemCount();
    }

    @Test
    public void billsByMonthAndFundFlow() throws Exception {
        // One credit of 640 appears as the only row of the month the screen opens on, and it makes
        // up the whole income total.
        wallet().credit(driver, "640", "s-now", "YD-NOW", 2, "示例物流有限公司");
        BillActivity bills = start(BillActivity.class, fromMine(DRIVER, "driver123", R.id.mine_bill)).get();
        assertEquals(1, count(root(bills)));
        assertEquals("+640.00", text(row(bills.findViewById(R.id.lv_list), 0), R.id.tv_bill_price));
        assertEquals("￥640.00", text(root(bills), R.id.tv_bill_income));

        click(root(bills), R.id.tv_bill_select_time);
        // May 2020 holds records that are already in the store: three rows, 2300 income and 300
        // paid, with the payment first as "-300.00".
        pickMonth(2020, 5);
        assertEquals("2020-05", text(root(bills), R.id.tv_bill_select_time));
        assertEquals(3, count(root(bills)));
        assertEquals("￥2300.00", text(root(bills), R.id.tv_bill_income));
        assertEquals("￥300.00", text(root(bills), R.id.tv_bill_pay));
        assertEquals("-300.00", text(row(bills.findViewById(R.id.lv_list), 0), R.id.tv_bill_price));
        // Row 1 opens the bill details, and from there the fund-flow screen shows the payment's
        // code, both parties and its amount.
        row(bills.findViewById(R.id.lv_list), 1).performClick();

        BillDetailsActivity detail = start(BillDetailsActivity.class, shadowOf(bills).getNextStartedActivity()).get();
        click(root(detail), R.id.tv_capital);
        CapitalActivity flow = start(CapitalActivity.class, shadowOf(detail).getNextStartedActivity()).get();
        assertEquals("PAY2020051501", text(root(flow), R.id.tv_payCode));
        assertEquals("示例物流有限公司", text(root(flow), R.id.tv_outAccountVirtualRealname));
        assertEquals("张三", text(root(flow), R.id.tv_inAccountVirtualRealname));
        // The fund flow prints the amount as a plain double ("800.0"), unlike the list's
        // two-decimal "+640.00" form.
        assertEquals("800.0", text(root(flow), R.id.tv_payAmount));
    }

    @Test
    public void confirmedFreightIsABillWhoseDetailsOpenItsWaybill() throws Exception {
        // The shipping is dispatched, accepted by the driver and then set to finished with freight
        // waiting for confirmation and a pay amount of 2800, so that it shows up for confirmation.
        OrderStore.Shipping shipping = OrderStore.of(server.store()).dispatch("201", DRIVER);
        OrderStore.of(server.store()).accept(shipping, 0, driver.userId);
        shipping.shippingDriverStatus = OrderStore.FINISHED;
        shipping.freightStatus = OrderStore.FREIGHT_TO_CONFIRM;
        shipping.shippingPayAmt = 2800;
        // Balances are held in cents, which is why 2800 in freight is later expected as before +
        // 280000.
        long before = wallet().balance(driver.userId);
        MainActivity main = openMine(DRIVER, "driver123");
        click(root(main), R.id.mine_order);
        // The third tab lists this waybill first, and its confirm button settles the freight into
        // the driver's wallet.
        WayBillActivity waybills = start(WayBillActivity.class, shadowOf(main).getNextStartedActivity()).get();
        ((TabLayout) waybills.findViewById(R.id.tb)).getTabAt(2).select();
        settle();
        row(waybills.findViewById(R.id.rlv_waybill), 0).findViewById(R.id.tv_confirm).performClick();
        settle();

        click(root(main), R.id.mine_bill);
        BillActivity bills = start(BillActivity.class, shadowOf(main).getNextStartedActivity()).get();
        // The newest bill is the confirmed freight, labelled with the shipping's waybill code.
        View bill = row(bills.findViewById(R.id.lv_list), 0);
        assertEquals("+2800.00", text(bill, R.id.tv_bill_price));
        assertEquals("运单号 " + shipping.shippingCode, text(bill, R.id.tv_bill_order_code));
        bill.performClick();
        BillDetailsActivity details = start(BillDetailsActivity.class, shadowOf(bills).getNextStartedActivity()).get();
        assertEquals(shipping.shippingCode, text(root(details), R.id.tv_details_order_code));
        // The settle time shown in the details is the pay time stored on the shipping.
        assertEquals(shipping.shippingPayTime, text(root(details), R.id.tv_details_settle_time));
        assertEquals(before + 280000, wallet().balance(driver.userId));
    }

    @Test
    public void nextMonthPagesOnAndEmptyMonthShowsNothing() throws Exception {
        // Twenty-five credits of 10 dated 1 to 25 July 2020; for day 5 the format gives
        // "2020-07-05 10:00:00".
        for (int day = 1; day <= 25; day++) {
            wallet().credit(driver, "10", "s" + day, "YD" + day, 1, "示例物流有限公司").createTime = String.format("2020-07-%02d 10:00:00", day);
        }
        loginAs(DRIVER, "driver123");
        BillActivity bills = start(BillActivity.class, new Intent(RuntimeEnvironment.getApplication(), BillActivity.class)).get();
        click(root(bills), R.id.tv_bill_select_time);
        pickMonth(2020, 7);
        // The first page stops at 20 rows and loadMore brings in the other 5; the month's income
        // is 25 × 10 = 250.
        assertEquals(20, count(root(bills)));
        ((LRecyclerView) bills.findViewById(R.id.lv_list)).loadMore();
        settle();
        assertEquals(25, count(root(bills)));
        assertEquals("￥250.00", text(root(bills), R.id.tv_bill_income));

        click(root(bills), R.id.tv_bill_select_time);
        // March 2019 has no records, so the rows from July are cleared and the income falls to
        // zero rather than keeping the earlier total.
        pickMonth(2019, 3);
        assertEquals(0, count(root(bills)));
        assertEquals("￥0.00", text(root(bills), R.id.tv_bill_income));
    }

    @Test
    public void cardBagRecordsByMonthAndFuelSite() throws Exception {
        CardBagActivity bag = start(CardBagActivity.class, fromMine(DRIVER, "driver123", R.id.csv_card)).get();
        // The card bag lists two cards, and the first one shows a balance of 1100.
        assertEquals(2, count(root(bag)));
        View card = row(bag.findViewById(R.id.lv_list), 0);
        assertEquals("中石化加油卡", text(card, R.id.tv_name));
        assertEquals("￥1100.00", text(card, R.id.tv_money));
        card.performClick();

        CardBagBillActivity records = start(CardBagBillActivity.class, shadowOf(bag).getNextStartedActivity()).get();
        // The record screen shows its empty view until a month with records is chosen.
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_empty).getVisibility());
        click(root(records), R.id.ll_time);
        pickMonth(2020, 5);
        assertEquals("05月", text(root(records), R.id.tv_time_month));
        assertEquals(3, count(root(records)));
        // The balance is printed as a plain double, while the recharge and consumption totals use
        // the "￥" two-decimal form.
        assertEquals("1100.0", text(root(records), R.id.tv_balance));
        assertEquals("￥1000.00", text(root(records), R.id.tv_sumRecharge));
        assertEquals("￥300.00", text(root(records), R.id.tv_sumConsume));
        assertEquals("-300.00", text(row(records.findViewById(R.id.lv_list), 1), R.id.tv_price));

        click(root(records), R.id.tv_recordConsumption);
        // The consumption link opens a web view that carries its title as an extra, and the URL it
        // loads holds the card number.
        Intent site = shadowOf(records).getNextStartedActivity();
        assertEquals("找油网", site.getStringExtra("mTitle"));
        WebViewActivity web = start(WebViewActivity.class, site).get();
        String url = shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl();
        assertTrue(url, url.contains("cardNum=1000113100012345678"));
    }

    @Test
    public void cardMonthPagesOnAndEmptyMonthShowsNothing() throws Exception {
        for (int day = 1; day <= 25; day++) {
            // Twenty-five fuel records of 2 each on card FC1001 in July 2020, so the consumption
            // total is 25 × 2 = 50.
            wallet().addFuelRecord("FC1001", 1, "2", String.format("2020-07-%02d 10:00:00", day), "加油站");
        }
        loginAs(DRIVER, "driver123");
        // The record screen is opened directly with the card id and master id that the card bag
        // would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardBagBillActivity.class)
                .putExtra("cardId", "FC1001").putExtra("cardMasterId", "M1001");
        CardBagBillActivity records = start(CardBagBillActivity.class, intent).get();
        click(root(records), R.id.ll_time);
        pickMonth(2020, 7);
        assertEquals(20, count(root(records)));
        ((LRecyclerView) records.findViewById(R.id.lv_list)).loadMore();
        settle();
        assertEquals(25, count(root(records)));
        assertEquals("￥50.00", text(root(records), R.id.tv_sumConsume));

        click(root(records), R.id.ll_time);
        pickMonth(2019, 3);
        assertEquals(0, count(root(records)));
        // An empty month brings the empty view back as well as clearing the rows.
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_empty).getVisibility());
    }
}
