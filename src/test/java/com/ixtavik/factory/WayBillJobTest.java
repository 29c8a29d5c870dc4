/*
 * Drives the waybill list end to end against the test server: each test seeds shippings through
 * OrderStore, opens WayBillActivity from the Mine tab and checks the rows by their waybill codes.
 * As the assertions show, tab 0 lists the running waybill, tab 1 the finished ones and tab 2 those
 * whose freight awaits confirmation, in pages of ten. signedOff builds a shipping that counts as
 * finished with freight to confirm. tab switches the list and lets it reload. codes then reads the
 * visible rows back as bare codes for comparison with the seeded ones.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.OrderStore;

import com.ixtavik.factory.activity.WayBillActivity;
import com.ixtavik.factory.activity.WayBillDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import widget.CommonToolbar;

/** My waybills in three tabs (search, drawer filter, refresh and paging; freight confirmation) and one waybill's details. */
@RunWith(RobolectricTestRunner.class)
public class WayBillJobTest extends OrderJobSupport {

    /** A waybill of this trucking entry that the driver took and signed off; its freight is to be confirmed. */
    private OrderStore.Shipping signedOff(String truckingId) {
        // Dispatching to DRIVER and accepting under the driver's user id makes the waybill the
        // driver's own, so it appears on his list.
        OrderStore.Shipping shipping = orders().dispatch(truckingId, DRIVER);
        orders().accept(shipping, 0, server.account(DRIVER).userId);
        // Each end gets a receipt photo and a receipt bill, each a URL on the test server's own
        // port under /files/ naming the bytes putFile stored; the two kinds carry different bytes.
        for (String end : new String[]{"load", "unload"}) {
            OrderStore.Receipt receipt = new OrderStore.Receipt();
            receipt.receiptImage = "http://127.0.0.1:" + server.port() + "/files/" + orders().putFile(end, ".jpg", new byte[]{1});
            receipt.receiptBill = "http://127.0.0.1:" + server.port() + "/files/" + orders().putFile(end + "bill", ".jpg", new byte[]{2});
            if (end.equals("load")) {
                shipping.loadReceipt = receipt;
            } else {
                shipping.unloadReceipt = receipt;
            }
        }
        // These three fields put the waybill on both the finished tab and the freight-confirmation
        // tab; the amount 2800 shows there as "到付款:2800.00".
        shipping.shippingDriverStatus = OrderStore.FINISHED;
        shipping.freightStatus = OrderStore.FREIGHT_TO_CONFIRM;
        shipping.shippingPayAmt = 2800;
        return shipping;
    }

    private WayBillActivity openWaybills() throws Exception {
        return openWaybills(DRIVER, "driver123");
    }

    /**
     * Reaches the list as a user would, through the Mine tab and its order entry, and returns the
     * WayBillActivity that the click started.
     */
    private WayBillActivity openWaybills(String mobile, String password) throws Exception {
        MainActivity main = openMain(mobile, password).get();
        click(main.getWindow().getDecorView(), R.id.tv_tab_mine);
        click(main.getWindow().getDecorView(), R.id.mine_order);
        return next(main, WayBillActivity.class);
    }

    /**
     * settle lets the list reload for the newly selected tab before codes reads it.
     */
    private void tab(WayBillActivity waybills, int position) {
        ((TabLayout) waybills.findViewById(R.id.tb)).getTabAt(position).select();
        settle();
    }

    /**
     * Walks the adapter's item count and strips the "运单号：" prefix, so the result compares directly
     * with shippingCode.
     */
    private List<String> codes(WayBillActivity waybills) {
        RecyclerView list = waybills.findViewById(R.id.rlv_waybill);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            codes.add(text(row(list, i), R.id.tv_waybillCode).replace("运单号：", ""));
        }
        return codes;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; null
     * when none does. It finds the picker's confirm button by its label.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void browseSearchFilterPageAndOpenDetails() throws Exception {
        // Seeds one running waybill on entry 202 and thirteen finished ones, eleven on 201 and two
        // on 202, so tab 0 lists only the running one.
        OrderStore.Shipping running = orders().dispatch("202", DRIVER);
        orders().accept(running, 0, server.account(DRIVER).userId);
        List<OrderStore.Shipping> fromChaoyang = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            fromChaoyang.add(signedOff("201"));
        }
        signedOff("202");
        signedOff("202");
        WayBillActivity waybills = openWaybills();
        assertEquals(1, codes(waybills).size());
        assertEquals(running.shippingCode, codes(waybills).get(0));

        // Thirteen finished waybills fill one page of ten.
        tab(waybills, 1);
        SmartRefreshLayout refresh = waybills.findViewById(R.id.srf);
        assertEquals(10, codes(waybills).size());

        // Drawer: load region Beijing / Beijing / Chaoyang, then page on and refresh: the filter holds.
        ((CommonToolbar) waybills.findViewById(R.id.ctl_bar)).getBtnRight().performClick();
        // The picker's first column starts at 北京市; setting the third column to index 2 gives 朝阳区,
        // and the field then shows province, city and district run together.
        click(waybills.getWindow().getDecorView(), R.id.tv_waybill_start_add_sel);
        assertEquals("北京市", ((NumberPicker) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("options1")).getDisplayedValues()[0]);
        ((NumberPicker) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("options3")).setValue(2);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市北京市朝阳区", text(waybills.getWindow().getDecorView(), R.id.tv_waybill_start_add_sel));
        // Only the eleven entry-201 waybills match Chaoyang: ten on the first page, one more after
        // load-more, and ten again after refresh, all from fromChaoyang, so neither paging nor
        // refresh drops the filter.
        click(waybills.getWindow().getDecorView(), R.id.tv_waybill_sel_sure);
        assertEquals(10, codes(waybills).size());
        refresh.autoLoadMore();
        settle();
        assertEquals(11, codes(waybills).size());
        refresh.autoRefresh();
        settle();
        List<String> chaoyang = new ArrayList<>();
        for (OrderStore.Shipping shipping : fromChaoyang) {
            chaoyang.add(shipping.shippingCode);
        }
        assertEquals(10, codes(waybills).size());
        assertTrue(chaoyang.containsAll(codes(waybills)));

        OrderStore.Shipping wanted = fromChaoyang.get(4);
        // A full waybill code narrows the list to one row, whose details show the 201 entry's
        // address, plate and goods.
        type(waybills.getWindow().getDecorView(), R.id.et_search, wanted.shippingCode);
        click(waybills.getWindow().getDecorView(), R.id.tv_waybill_search);
        assertEquals(1, codes(waybills).size());
        row((RecyclerView) waybills.findViewById(R.id.rlv_waybill), 0).performClick();
        WayBillDetailsActivity details = next(waybills, WayBillDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        assertEquals("运单号：" + wanted.shippingCode, text(root, R.id.tv_shippingCode));
        assertEquals("北京市朝阳区望京街10号煤场", text(root, R.id.tv_waybill_sent_add));
        assertEquals("京A12345", text(root, R.id.tv_waybill_car_code));
        assertEquals("物料名称：动力煤", text(root, R.id.tv_goodsName));
    }

    @Test
    public void confirmOrQuestionTheFreight() throws Exception {
        // Twelve waybills await freight confirmation; tab 2 shows the first ten.
        List<OrderStore.Shipping> shippings = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            shippings.add(signedOff("201"));
        }
        WayBillActivity waybills = openWaybills();
        tab(waybills, 2);
        List<String> shown = codes(waybills);
        assertEquals(10, shown.size());

        // Searching here concerns the other tabs; this list stays as it is.
        type(waybills.getWindow().getDecorView(), R.id.et_search, shippings.get(0).shippingCode);
        click(waybills.getWindow().getDecorView(), R.id.tv_waybill_search);
        assertEquals(shown, codes(waybills));

        RecyclerView list = waybills.findViewById(R.id.rlv_waybill);
        assertEquals("到付款:2800.00", text(row(list, 0), R.id.tv_toPay));
        row(list, 0).findViewById(R.id.tv_confirm).performClick();
        settle();
        // Row 0 is the newest waybill, shippings.get(11). Once it is confirmed, eleven remain, so
        // the list still shows a page of ten without it.
        OrderStore.Shipping first = orders().shipping(shippings.get(11).shippingId);
        assertEquals(shown.get(0), first.shippingCode);
        assertEquals(OrderStore.FREIGHT_CONFIRMED, first.freightStatus);
        assertEquals(10, codes(waybills).size());
        assertTrue(!codes(waybills).contains(first.shippingCode));

        // The next newest, shippings.get(10), is questioned through a confirm dialog. It gets
        // exception status 1 and stays as row 0, now showing its tv_loading view.
        row(list, 0).findViewById(R.id.tv_question).performClick();
        settle();
        assertEquals("您确定对运费存在疑义吗", dialogText(R.id.tv_content));
        dialogClick(R.id.tv_sure);
        OrderStore.Shipping questioned = orders().shipping(shippings.get(10).shippingId);
        assertEquals(1, questioned.shippingExceptionStatus);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_loading).getVisibility());
    }

    @Test
    public void noFinishedWaybillShowsTheEmptyView() throws Exception {
        // The fleet captain has carried no waybill (the seeded ones are his drivers' and 张司机's).
        WayBillActivity waybills = openWaybills("13800000004", "captain123");
        // The captain has no finished waybill, so tab 1 shows ll_empty. He has no running one
        // either, as the null from runningOf confirms.
        tab(waybills, 1);
        assertEquals(View.VISIBLE, waybills.findViewById(R.id.ll_empty).getVisibility());
        assertNull(orders().runningOf(server.account("13800000004").userId));
    }
}
