/*
 * Drives the staff's dispatch screen against the test server. Picking an order and a trucking
 * entry loads that entry's terms. The car is then sent to mobiles typed into the dispatch dialog,
 * to a car matched on the transport screen, or by a QR code that the driver's scanner reads back.
 * Other tests check the refusals: no entry picked, a frozen group, and an unregistered mobile
 * beside a good one. The last test adds many waybills, then pages, filters and searches the
 * dispatch records in both tabs. Outcomes are checked in the order store, and the waybill count is
 * compared against SEEDED.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.CustomerHandlers;
import backend.OrderStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixtavik.factory.activity.customer.CusActivity;
import com.ixtavik.factory.activity.customer.CusDispatRecordActivity;
import com.ixtavik.factory.activity.customer.CusSentCarActivity;
import com.ixtavik.factory.activity.customer.CusSentCarQrActivity;
import com.ixtavik.factory.activity.customer.TransportActivity;
import com.ixtavik.factory.qr.CaptureActivity;
import com.ixtavik.factory.widget.SendCarDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import widget.CommonToolbar;

/** Dispatch a car: by mobiles, by matched cars first, by QR, and the branches it rests on; dispatch records. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DispatchJobTest extends OrderJobSupport {
    /**
     * JUnit makes a new instance for each test, so this is null unless the current test opened the
     * driver's home.
     */
    private MainActivity driverHome;

    @After
    public void unsubscribe() {
        // EventBus is static: the driver's tabs left open must not hear the next test's messages.
        if (driverHome != null) {
            // Only fragments that registered themselves are unregistered.
            for (Fragment fragment : driverHome.getSupportFragmentManager().getFragments()) {
                if (EventBus.getDefault().isRegistered(fragment)) {
                    EventBus.getDefault().unregister(fragment);
                }
            }
        }
    }

    private CusSentCarActivity openDispatch() throws Exception {
        CusActivity home = openCustomerHome();
        click(home.getWindow().getDecorView(), R.id.rl_dispatching_cars);
        return next(home, CusSentCarActivity.class);
    }

    /** Picks the online order and its trucking entry: the entry's terms load. */
    private View pickEntry(CusSentCarActivity screen, String orderCode, String truckingCode) {
        // Returns the decor view so callers can read the terms that the two picks loaded.
        View root = screen.getWindow().getDecorView();
        pickOption(root.findViewById(R.id.rl_sent_bill), orderCode);
        pickOption(root.findViewById(R.id.rl_sent_car_bill), truckingCode);
        return root;
    }

    /** Types the mobiles into the dispatch dialog and sends them. */
    private void send(String mobiles) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails on the wrong dialog here rather than later on a missing view. setText replaces any
        // mobile that was pre-filled.
        assertTrue(dialog instanceof SendCarDialog);
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(mobiles);
        dialog.findViewById(R.id.tv_sure).performClick();
        settle();
    }

    /** The finished waybills that the seed holds (orders.json). */
    private static final int SEEDED = 7;

    private List<OrderStore.Shipping> dispatchedTo(String mobile) {
        // Only waybills still in DISPATCHED status count; a waybill the driver has accepted would
        // drop out.
        return orders().shippingsOf(server.account(mobile).userId, OrderStore.DISPATCHED, OrderStore.DISPATCHED);
    }

    @Test
    public void dispatchByMobileWithTheManagementFeeAndTheDriverSeesIt() throws Exception {
        CusSentCarActivity sent = openDispatch();
        View root = pickEntry(sent, "DD202406010001", "PC202406010001");
        assertEquals("北京市朝阳区望京街10号煤场", text(root, R.id.et_sent_sender_add));
        assertEquals("动力煤", text(root, R.id.et_goodsName));
        // The money terms come from the picked entry, and the cash advance shows without a unit.
        assertEquals("3600.00元", text(root, R.id.et_sent_waybill_money));
        assertEquals("500.00", text(root, R.id.et_sent_cash_advance));
        // The fixed-amount way, with 50 typed, is stored as managementWay 1 and managementValue
        // "50".
        pickOption(root.findViewById(R.id.rlv_manager), "固定金额");
        type(root, R.id.et_truckingCaptainManagementValue, "50");
        // Tapping this option sets the advance mode. The receipt mode is left alone and keeps its
        // offline default.
        click(root, R.id.tv_yf_zyw);

        click(root, R.id.btn_cus_sent);
        send(DRIVER);
        assertEquals(DRIVER + "：派车成功", dialogText(R.id.tv_content));
        OrderStore.Shipping shipping = dispatchedTo(DRIVER).get(0);
        assertEquals("201", shipping.truckingId);
        assertEquals(1, shipping.managementWay);
        assertEquals("50", shipping.managementValue);
        assertEquals("找油网", shipping.advanceMode);
        assertEquals("线下模式", shipping.receiptMode);
        // The loaded cash advance of "500.00" becomes the stored advanceAmt of 500.0.
        assertEquals(500.0, shipping.advanceAmt, 0.001);

        // The driver's own home lists the new waybill first, with the entry's goods and its
        // receiving address.
        driverHome = openMain(DRIVER, "driver123").get();
        View row = row((RecyclerView) driverHome.findViewById(R.id.lv_list), 0);
        assertEquals("动力煤", text(row, R.id.tv_name));
        assertEquals("河北省唐山市路南区港口路8号", text(row, R.id.tv_waybill_receive_add));
    }

    @Test
    public void matchedCarIsChosenAndDispatched() throws Exception {
        CusSentCarActivity sent = openDispatch();
        // Entry 0003 is the one that has a matched car.
        View root = pickEntry(sent, "DD202406010001", "PC202406010003");
        click(root, R.id.btn_transport);
        TransportActivity transport = next(sent, TransportActivity.class);
        RecyclerView cars = transport.findViewById(R.id.rlv_car);
        assertEquals(1, cars.getAdapter().getItemCount());
        View car = row(cars, 0);
        assertEquals("京A12345", text(car, R.id.tv_car_code));
        assertEquals("张三", text(car, R.id.tv_name));
        // Tapping the row selects the car, and commit returns it to the dispatch screen through
        // finishInto.
        car.performClick();
        click(transport.getWindow().getDecorView(), R.id.btn_commit);
        finishInto(transport, sent);
        // The dialog is looked up only after the main looper's clock has moved 20 ms, so work
        // posted with that short delay has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(DRIVER, ((EditText) dialog.findViewById(R.id.et_phone)).getText().toString());
        send(DRIVER);
        // The dispatch uses entry "203", the matched entry.
        assertEquals("203", dispatchedTo(DRIVER).get(0).truckingId);
    }

    @Test
    public void qrOfANonBulkEntryIsShownAndSaved() throws Exception {
        CusSentCarActivity sent = openDispatch();
        View root = pickEntry(sent, "DD202406010002", "PC202406010002");
        // This non-bulk entry shows its lateness penalty and its other terms.
        assertEquals("每延迟1小时扣20元", text(root, R.id.et_sent_be_late));
        assertEquals("无", text(root, R.id.et_sent_other));
        click(root, R.id.btn_agreement);
        CusSentCarQrActivity qr = next(sent, CusSentCarQrActivity.class);
        assertEquals("PC202406010002", text(qr.getWindow().getDecorView(), R.id.tv_cus_bill));
        assertEquals("物料名称：冰箱、洗衣机", text(qr.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("发货单位：石家庄示例电器有限公司", text(qr.getWindow().getDecorView(), R.id.tv_sendCompany));
        // The terms are decoded from the displayed code itself, so the keys checked are the ones
        // the driver would read.
        Map<String, String> terms = read(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_cus_qr)).getDrawable()).getBitmap());
        assertEquals("202", terms.get("a"));
        assertEquals("200.00", terms.get("b"));
        assertEquals("线下模式", terms.get("h"));
        assertEquals("25.0", terms.get("m"));

        // The folder is created first, and the picture is expected at this path.
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/qrImage.jpg");
        saved.getParentFile().mkdirs();
        click(qr.getWindow().getDecorView(), R.id.btn_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved picture, picked in the gallery of the driver's scanner, carries the same terms.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        scanner.findViewById(R.id.own_capture_album).performClick();
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(saved)));
        assertEquals(terms, new Gson().fromJson(shadowOf(scanner).getResultIntent().getStringExtra("uuid"),
                new TypeToken<Map<String, String>>() { }.getType()));
        // Showing and saving the QR code dispatches nothing.
        assertEquals(SEEDED, orders().shippings.size());
    }

    /** The text of the QR code in the picture, read as the driver's scanner reads it. */
    private static Map<String, String> read(Bitmap bitmap) throws Exception {
        // getPixels fills one ARGB int per pixel row by row, which is the layout
        // RGBLuminanceSource expects. QRCodeReader throws NotFoundException if no code is found.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text is a JSON object, read into a map of strings.
        return new Gson().fromJson(text, new TypeToken<Map<String, String>>() { }.getType());
    }

    @Test
    public void noTruckingEntryPickedAsksForOneAndAMissingPaymentModeIsNotChosen() throws Exception {
        // With the group's second card removed, both payment options are tapped before any entry
        // is picked. The toast asks only for the entry, and nothing is dispatched.
        CustomerHandlers.of(server.store()).group("g1").cards.remove(1);
        CusSentCarActivity sent = openDispatch();
        View root = sent.getWindow().getDecorView();
        click(root, R.id.tv_yf_zyw);
        click(root, R.id.tv_hdf_zyw);
        click(root, R.id.btn_cus_sent);
        assertEquals("请选择派车单号", ShadowToast.getTextOfLatestToast());
        assertEquals(SEEDED, orders().shippings.size());
    }

    @Test
    public void frozenGroupDispatchesNothing() throws Exception {
        // With the group frozen, the send button shows a toast and never opens the send dialog.
        CustomerHandlers.of(server.store()).group("g1").groupFrozen = 1;
        CusSentCarActivity sent = openDispatch();
        View root = pickEntry(sent, "DD202406010001", "PC202406010001");
        click(root, R.id.btn_cus_sent);
        assertEquals("车队已被冻结，暂不能派车", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SendCarDialog);
        assertEquals(SEEDED, orders().shippings.size());
    }

    @Test
    public void unknownMobileIsReportedBesideTheDispatchedOne() throws Exception {
        CusSentCarActivity sent = openDispatch();
        View root = pickEntry(sent, "DD202406010001", "PC202406010001");
        click(root, R.id.btn_cus_sent);
        // The mobiles are comma-separated, and each gets its own line in the results dialog. Only
        // the registered one produces a waybill.
        send(DRIVER + ",13900009999");
        String results = dialogText(R.id.tv_content);
        assertTrue(results, results.contains(DRIVER + "：派车成功"));
        assertTrue(results, results.contains("13900009999：该手机号未注册"));
        // The partial-failure toast does not appear when one of the mobiles succeeds.
        assertNotEquals("部分司机派车失败", ShadowToast.getTextOfLatestToast());
        assertEquals(SEEDED + 1, orders().shippings.size());
        assertEquals(1, dispatchedTo(DRIVER).size());
    }

    private List<String> codes(CusDispatRecordActivity records) {
        RecyclerView list = records.findViewById(R.id.rlv_cus);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The label prefix is stripped, so the list holds bare waybill codes.
            codes.add(text(row(list, i), R.id.tv_waybillCode).replace("运单号：", ""));
        }
        return codes;
    }

    /**
     * A depth-first search returning the first TextView whose text equals the given text, or null.
     * contentEquals compares any CharSequence, including styled text.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof test is in the loop condition, so a view that is not a group ends the
        // loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void dispatchRecordsInTwoTabsFilteredPagedAndSearched() throws Exception {
        String driverId = server.account(DRIVER).userId;
        List<String> toHaidian = new ArrayList<>();
        // This sets up 12 accepted waybills on entry 202, 3 accepted on 201 and 1 left waiting on
        // 203. That gives 15 records in the first tab, shown 10 to a page.
        for (int i = 0; i < 12; i++) {
            OrderStore.Shipping shipping = orders().dispatch("202", DRIVER);
            orders().accept(shipping, 0, driverId);
            toHaidian.add(shipping.shippingCode);
        }
        for (int i = 0; i < 3; i++) {
            orders().accept(orders().dispatch("201", DRIVER), 0, driverId);
        }
        OrderStore.Shipping waiting = orders().dispatch("203", DRIVER);
        CusActivity home = openCustomerHome();
        click(home.getWindow().getDecorView(), R.id.rl_dispatching_record);
        CusDispatRecordActivity records = next(home, CusDispatRecordActivity.class);
        View root = records.getWindow().getDecorView();
        RecyclerView list = records.findViewById(R.id.rlv_cus);
        // The first page holds 10 records, and loading more brings in the remaining 5.
        assertEquals(10, codes(records).size());
        assertEquals("河北省唐山市路南区港口路8号", text(row(list, 0), R.id.tv_waybill_receive_add));
        assertTrue(text(row(list, 0), R.id.tv_waybill_time).startsWith("接单日期：20"));
        SmartRefreshLayout refresh = records.findViewById(R.id.srf);
        refresh.autoLoadMore();
        settle();
        assertEquals(15, codes(records).size());

        // Drawer: unloading in Beijing / Beijing / Haidian; paging on (after the whole list) and refreshing keep it.
        ((CommonToolbar) records.findViewById(R.id.ctl_bar)).getBtnRight().performClick();
        click(root, R.id.tv_cus_end_add_sel);
        ((NumberPicker) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("options3")).setValue(3);
        // The confirm button is found by its text.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市北京市海淀区", text(root, R.id.tv_cus_end_add_sel));
        click(root, R.id.tv_cus_sel_sure);
        // The filter keeps the first page at 10, and loading more reaches all 12 of entry 202's
        // waybills. A refresh goes back to one filtered page.
        assertEquals(10, codes(records).size());
        refresh.autoLoadMore();
        settle();
        assertEquals(12, codes(records).size());
        assertTrue(toHaidian.containsAll(codes(records)));
        refresh.autoRefresh();
        settle();
        assertEquals(10, codes(records).size());
        assertTrue(toHaidian.containsAll(codes(records)));

        // The dispatched tab holds the one not yet taken too; the search finds it by its waybill code.
        ((TabLayout) records.findViewById(R.id.tb)).getTabAt(1).select();
        settle();
        assertEquals(waiting.shippingCode, codes(records).get(0));
        type(root, R.id.et_search, waiting.shippingCode);
        click(root, R.id.tv_cus_search);
        // The search by its code leaves exactly that one row.
        assertEquals(Collections.singletonList(waiting.shippingCode), codes(records));
        // A waybill not yet accepted shows its dispatch date instead of an acceptance date.
        assertTrue(text(row(list, 0), R.id.tv_waybill_time).startsWith("派单日期：20"));
    }
}
