/*
 * Runs the driver's order screens end to end under Robolectric against the local backend. Orders
 * are seeded and inspected through orders(), and MainActivity is opened as the driver. Each
 * follow-on screen is built from the intent the previous one started, because Robolectric only
 * records a start and does not run it. Answers from child screens are handed back by hand with
 * receiveResult. settle() runs after each click so that backend replies reach the views before the
 * assertions check the screen text and the stored shipping record.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import backend.OrderStore;

import com.ixtavik.factory.activity.ConfirmAgreementActivity;
import com.ixtavik.factory.activity.ConfirmAgreementQrActivity;
import com.ixtavik.factory.activity.WebViewPDFActivity;
import com.ixtavik.factory.bean.BindBankBean;
import com.ixtavik.factory.qr.CaptureActivity;
import com.ixtavik.factory.qr.QRCodeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** See the orders dispatched to me and accept one; take an order by scanning a dispatch QR. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriverOrdersJobTest extends OrderJobSupport {

    /**
     * Accepts an order dispatched to this driver. The path goes list row, then the confirm screen,
     * a swap to a bank card, the contract check and acceptance, and finally the list again showing
     * the new status.
     */
    @Test
    public void acceptDispatchedOrderWithCardAndContractSteps() throws Exception {
        OrderStore.Shipping shipping = orders().dispatch("201", DRIVER);
        ActivityController<MainActivity> controller = openMain(DRIVER, "driver123");
        MainActivity main = controller.get();
        View row = row((RecyclerView) main.findViewById(R.id.lv_list), 0);
        assertEquals("动力煤", text(row, R.id.tv_name));
        assertEquals("河北省唐山市路南区港口路8号", text(row, R.id.tv_waybill_receive_add));
        // While the only order is merely dispatched, the sign-for bar stays hidden. It becomes
        // visible after acceptance, as the end of this test checks.
        assertEquals(View.GONE, main.findViewById(R.id.ll_signFor).getVisibility());

        row.findViewById(R.id.tv_transferAccount).performClick();
        settle();
        ConfirmAgreementActivity confirm = next(main, ConfirmAgreementActivity.class);
        View root = confirm.getWindow().getDecorView();
        // The confirm screen is filled from the dispatched record, so its order code must equal
        // the shippingCode the store generated.
        assertEquals(shipping.shippingCode, text(root, R.id.et_confirm_order));
        assertEquals("3600.00", text(root, R.id.et_confirm_waybill_money));
        assertEquals("张三", text(root, R.id.tv_payInRealName));
        assertEquals("卡号（电子钱包）", text(root, R.id.tv_payInFlag));

        // Bank-card step: the card screen answers with the card the driver picked.
        click(root, R.id.tv_change);
        // Captures the card-picker intent together with its request code, so that receiveResult
        // below is routed to the confirm screen's result handler.
        Intent cards = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals("changBank", cards.getStringExtra("changBank"));
        BindBankBean card = new BindBankBean();
        card.setBindId("88");
        card.setBindOwnerType(2);
        card.setBindBankAccount("6222020200001234567");
        // Stands in for the card screen returning. It answers with a bank card (owner type 2),
        // which switches the payee label from the wallet text to the bank-card text.
        shadowOf(confirm).receiveResult(cards, Activity.RESULT_OK, new Intent().putExtra("bankBean", card));
        assertEquals("银行卡号", text(root, R.id.tv_payInFlag));
        assertEquals("6222020200001234567", text(root, R.id.tv_payInRealCode));

        // Contract step, then acceptance.
        click(root, R.id.btn_agreement);
        // Pressing accept before ticking the contract box is refused with a toast, and the record
        // stays DISPATCHED.
        assertEquals("请同意示例平台承运合同", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderStore.DISPATCHED, shipping.shippingDriverStatus);
        ((CheckBox) root.findViewById(R.id.cb_confirm)).setChecked(true);
        click(root, R.id.tv_agreement);
        Intent pdf = shadowOf(confirm).getNextStartedActivity();
        assertEquals(WebViewPDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The greedy pattern removes everything up to the last "/files/". For example,
        // "a/files/c.pdf" becomes "c.pdf", which is the key the store uses to hold the generated
        // contract bytes.
        String contract = pdf.getStringExtra("mUrl").replaceAll(".*/files/", "");
        // The generated contract must name the card picked above (bindId 88), not the wallet.
        assertTrue(new String(orders().files.get(contract), StandardCharsets.UTF_8).contains("银行卡 88"));

        // Moves the shadow clock on two seconds, so this second press on the same button comes
        // well after the first one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        click(root, R.id.btn_agreement);
        assertTrue(confirm.isFinishing());
        assertEquals(OrderStore.TO_PICK_UP, shipping.shippingDriverStatus);
        // The accepted record stores the picked card's bindId as payInAccount, along with
        // payInFlag 1.
        assertEquals("88", shipping.payInAccount);
        assertEquals(1, shipping.payInFlag);

        // The pause/resume cycle is what brings the accepted order's new status into the list
        // shown below.
        controller.pause().resume();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_signFor).getVisibility());
        assertEquals("去提货", text(main.getWindow().getDecorView(), R.id.tv_status));
    }

    /**
     * With nothing dispatched, the list has zero rows and the sign-for bar stays hidden.
     */
    @Test
    public void noDispatchedOrderShowsAnEmptyList() throws Exception {
        MainActivity main = openMain(DRIVER, "driver123").get();
        RecyclerView list = main.findViewById(R.id.lv_list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.ll_signFor).getVisibility());
    }

    /**
     * Takes an order by scanning: the QR is decoded from a gallery image, then confirmed on the QR
     * confirm screen.
     */
    @Test
    public void scanDispatchQrTakesTheOrder() throws Exception {
        MainActivity main = openMain(DRIVER, "driver123").get();
        click(main.getWindow().getDecorView(), R.id.btn_scan);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("扫描派单二维码", scan.getStringExtra("title"));
        // Builds the scanner from the intent MainActivity started, since Robolectric does not
        // launch it.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();

        // The staff screen's QR (short keys of QrBean), photographed and picked from the gallery.
        String qr = "{\"a\":\"201\",\"b\":\"500\",\"c\":\"300\",\"d\":\"1000\",\"e\":\"200\",\"f\":\"1\",\"g\":\"1\","
                + "\"h\":\"油卡\",\"i\":\"油卡\",\"k\":\"0\",\"m\":\"125\"}";
        // Renders the QR text into a PNG in the cache, so the album pick below has a real image to
        // decode.
        File file = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            QRCodeUtil.qr_code(qr).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        capture.findViewById(R.id.own_capture_album).performClick();
        Intent gallery = shadowOf(capture).getNextStartedActivityForResult().intent;
        shadowOf(capture).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(capture.isFinishing());
        // Passes the scanner's result code and data on to MainActivity by hand. Activities built
        // separately under Robolectric do not deliver results to each other.
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        settle();

        ConfirmAgreementQrActivity take = next(main, ConfirmAgreementQrActivity.class);
        View root = take.getWindow().getDecorView();
        assertEquals("北京市朝阳区望京街10号煤场", text(root, R.id.et_confirm_sender_add));
        assertEquals("125元", text(root, R.id.et_confirm_waybill_price));
        // Scanning and showing the confirm screen do not take the order; the driver has no running
        // order until the confirmation.
        assertNull(orders().runningOf(server.account(DRIVER).userId));
        ((CheckBox) root.findViewById(R.id.cb_confirm)).setChecked(true);
        click(root, R.id.btn_agreement);

        assertTrue(take.isFinishing());
        OrderStore.Shipping running = orders().runningOf(server.account(DRIVER).userId);
        // The asserted 201, 500 and 125 are the values carried in the QR's a, b and m fields.
        assertEquals("201", running.truckingId);
        assertEquals(OrderStore.TO_PICK_UP, running.shippingDriverStatus);
        assertEquals(125.0, running.settlementUnitprice, 0.001);
        assertEquals(500.0, running.advanceAmt, 0.001);
        assertEquals(server.account(DRIVER).carId, running.carId);
    }

    @Test
    public void fenceWarningAfterADismissedJoinFleetPromptJustCloses() throws Exception {
        ActivityController<MainActivity> controller = openMain(DRIVER, "driver123");
        MainActivity main = controller.get();
        click(main.getWindow().getDecorView(), R.id.btn_scan);
        // In this test the scanner is skipped. Its answer is handed straight to MainActivity as
        // the uuid extra.
        Intent scan = shadowOf(main).getNextStartedActivity();
        // A dispatch charging a fleet management fee (k, l): a driver outside any fleet is asked to join one.
        String qr = "{\"a\":\"201\",\"b\":\"500\",\"k\":\"1\",\"l\":\"50\",\"m\":\"125\"}";
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("uuid", qr));
        settle();
        assertEquals("请先加入车队后在接单", dialogText(R.id.tv_content));
        // Dismisses the join-fleet prompt with its cancel button; after that, no order is taken
        // from this scan.
        dialogClick(R.id.tv_cancel);

        // Later the driver has a running order and tries to pick it up from 2.2 km away.
        orders().accept(orders().dispatch("201", DRIVER), 0, server.account(DRIVER).userId);
        controller.pause().resume();
        settle();
        freshLocationService();
        click(main.getWindow().getDecorView(), R.id.ll_signFor);
        // Latitude 0.02 degrees higher is about 0.02 × 111 km ≈ 2.2 km away, which is outside the
        // fence.
        fix(39.9960 + 0.02, 116.4700);
        assertEquals("APP未进入围栏", dialogText(R.id.tv_title));
        dialogClick(R.id.tv_sure);
        // Confirming the fence warning only closes it; no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
