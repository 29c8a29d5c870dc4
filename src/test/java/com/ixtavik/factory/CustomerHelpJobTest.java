/*
 * Exercises customer-service staff acting for a driver who shows them his QR code. The driver's
 * own QrActivity is rendered to a PNG, the staff home's scan entry starts the scanner, and the PNG
 * is fed in through the scanner's album pick. The decoded result is then relayed back to the home,
 * which opens the next screen. One test marks a dispatched, accepted waybill as picked up by its
 * photos, and one shows that a driver with no accepted waybill gets no signing screen. One
 * certifies a new driver, adds his car and dispatches to him, checking the stores after each step.
 * Native graphics mode gives real bitmaps, so the code can be drawn, saved and decoded.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Account;
import backend.FleetStore;
import backend.OrderStore;

import com.ixtavik.factory.activity.QrActivity;
import com.ixtavik.factory.activity.customer.CusActivity;
import com.ixtavik.factory.activity.customer.CusSentCarActivity;
import com.ixtavik.factory.activity.customer.CusSignActivity;
import com.ixtavik.factory.activity.customer.HelpAddMyCarActivity;
import com.ixtavik.factory.activity.customer.HelpInfoAuthActivity;
import com.ixtavik.factory.qr.CaptureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.ConfigUtils;

import view.InfoView;

/** Quick pickup for a driver by his QR; verify a driver and add his car on his behalf. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerHelpJobTest extends PhotoJobTestSupport {
    /**
     * This account exists in the server's store without being added here, and it logs in with
     * "driver123".
     */
    private static final String DRIVER = "13800000003";

    /** The code the driver's QrActivity shows, photographed into a file. */
    private File driverQr(String mobile, String password) throws Exception {
        // The login and the saved mobile are set before QrActivity is built, because its code is
        // read from the image view right after setup. The file name is fixed, so each call
        // overwrites the previous PNG.
        loginAs(mobile, password);
        ConfigUtils.saveUserMoble(mobile);
        QrActivity qr = Robolectric.buildActivity(QrActivity.class).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable()).getBitmap();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "driver-qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored and the saved pixels
            // match the drawn code.
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the home entry that scans a driver's code and picks the photographed code in the scanner. */
    private void scan(CusActivity home, int entry, File code) {
        click(home, entry);
        // The home starts the scanner for a result, and the title extra shows it was opened to
        // scan a driver's code.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("扫描司机二维码", scan.getStringExtra("title"));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The album button asks for a picture. The test answers that request with the PNG's file
        // URI, and the scanner decodes it and sets its own result.
        capture.findViewById(R.id.own_capture_album).performClick();
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(code)));
        // The scanner's result code and intent are relayed to the home by hand, and settle lets
        // the home act on the scanned driver.
        shadowOf(home).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        settle();
    }

    /**
     * Reads from whichever dialog was shown last, so a step that shows no new dialog would be
     * checked against an older one.
     */
    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void quickPickupForADriverByHisCode() throws Exception {
        OrderStore orders = OrderStore.of(server.store());
        // The waybill is dispatched on entry "201" and then accepted by the driver, which is what
        // makes it signable. The next test skips the accept.
        OrderStore.Shipping shipping = orders.dispatch("201", DRIVER);
        orders.accept(shipping, 0, server.account(DRIVER).userId);
        File code = driverQr(DRIVER, "driver123");
        CusActivity home = openCustomerHome();
        scan(home, R.id.rl_take_sign, code);

        CusSignActivity sign = next(home, CusSignActivity.class);
        assertEquals("车牌号    京A12345", ((TextView) sign.findViewById(R.id.cus_sign_car_code)).getText().toString());
        // After the first photo the status is still PICKING_UP; only the confirm button moves it
        // to TO_SIGN and stores both receipt images.
        pickPhoto(sign, sign.findViewById(R.id.cus_sign_take_spot));
        assertEquals(OrderStore.PICKING_UP, shipping.shippingDriverStatus);
        pickPhoto(sign, sign.findViewById(R.id.cus_sign_take_bill));
        click(sign, R.id.btn_sure);
        assertEquals("已提货", ShadowToast.getTextOfLatestToast());
        assertTrue(sign.isFinishing());
        assertEquals(OrderStore.TO_SIGN, shipping.shippingDriverStatus);
        assertNotNull(shipping.loadReceipt.receiptImage);
        assertNotNull(shipping.loadReceipt.receiptBill);
    }

    @Test
    public void driverWithNoOrderUnderWayHasNothingToSign() throws Exception {
        // Dispatched but never accepted, so the scan finds nothing to sign.
        OrderStore.of(server.store()).dispatch("201", DRIVER);
        File code = driverQr(DRIVER, "driver123");
        CusActivity home = openCustomerHome();
        scan(home, R.id.rl_take_sign, code);
        assertEquals("当前无可提货签收运单", ShadowToast.getTextOfLatestToast());
        Intent started;
        // Drains every started intent and rejects any that targets the signing screen. Implicit
        // intents have no component and are compared as an empty name.
        while ((started = shadowOf(home).getNextStartedActivity()) != null) {
            assertNotEquals(CusSignActivity.class.getName(), started.getComponent() == null ? "" : started.getComponent().getClassName());
        }
    }

    @Test
    public void verifyANewDriverAndAddHisCarThenDispatchToHim() throws Exception {
        // A fresh driver account that has no certification and no car.
        Account driver = server.addAccount("13800000009", "new123", "孙司机", Account.DRIVER);
        File code = driverQr("13800000009", "new123");
        CusActivity home = openCustomerHome();
        scan(home, R.id.rl_auth, code);

        HelpInfoAuthActivity auth = next(home, HelpInfoAuthActivity.class);
        // Four photos alone, with no name or number typed, are enough for the helped submission to
        // succeed.
        for (int slot : new int[]{R.id.iv_driver_idcard, R.id.iv_driver_idcard_attached, R.id.iv_license, R.id.iv_road_transport}) {
            pickPhoto(auth, ((InfoView) auth.findViewById(slot)).getRlImage());
        }
        click(auth, R.id.btn_complete);
        assertEquals("2", driver.userStatus);
        assertEquals("您已成功提交审核，是否现在添加车辆", dialogText(R.id.tv_content));
        // Confirming the dialog finishes the certification screen and opens the add-car screen for
        // the same driver.
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertTrue(auth.isFinishing());

        HelpAddMyCarActivity add = next(auth, HelpAddMyCarActivity.class);
        for (int slot : new int[]{R.id.iv_driver_car, R.id.iv_road_transport, R.id.iv_license, R.id.iv_license_two}) {
            pickPhoto(add, ((InfoView) add.findViewById(slot)).getRlImage());
        }
        pickOption(add.findViewById(R.id.rl_carType), "厢式货车");
        pickOption(add.findViewById(R.id.rl_carEnergyType), "柴油");
        click(add, R.id.btn_complete);
        assertEquals("您已成功添加车辆", dialogText(R.id.tv_content));
        FleetStore fleet = FleetStore.of(server.store());
        // The newest car is the last in the list.
        FleetStore.Car car = fleet.cars.get(fleet.cars.size() - 1);
        assertEquals(driver.userId, car.userId);
        assertEquals(0, car.carStatus);
        // The van type picked above is stored as class code "H02".
        assertEquals("H02", car.fields.get("motCarClassCode"));
        // The photo upload belongs to the staff account that is logged in, not to the driver the
        // car is for.
        assertEquals(server.account("13800000002").userId, fleet.upload(car.fields.get("carDrivingImage")).userId);
        // The driver's carId now points at the new car.
        assertEquals(String.valueOf(car.carId), driver.carId);

        // On to dispatching, with the helped driver's mobile filled in.
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        // The dispatch screen opened from the dialog pre-fills the helped driver's mobile in the
        // send dialog.
        CusSentCarActivity sent = next(add, CusSentCarActivity.class);
        View root = sent.getWindow().getDecorView();
        pickOption(root.findViewById(R.id.rl_sent_bill), "DD202406010002");
        pickOption(root.findViewById(R.id.rl_sent_car_bill), "PC202406010002");
        click(root, R.id.btn_cus_sent);
        Dialog send = ShadowDialog.getLatestDialog();
        assertEquals("13800000009", ((EditText) send.findViewById(R.id.et_phone)).getText().toString());
        click(send, R.id.tv_sure);
        assertEquals("13800000009：派车成功", dialogText(R.id.tv_content));
        List<OrderStore.Shipping> shippings = OrderStore.of(server.store()).shippings;
        // The newest waybill is the last one, and it lands on entry "202" of the picked trucking
        // entry.
        OrderStore.Shipping shipping = shippings.get(shippings.size() - 1);
        assertEquals(driver.userId, shipping.driverId);
        assertEquals("202", shipping.truckingId);
    }
}
