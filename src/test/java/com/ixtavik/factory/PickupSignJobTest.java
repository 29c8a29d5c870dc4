/*
 * Drives the driver's pickup and sign-off screens end to end against the test backend reached
 * through orders() and server, checking both what the screens show and the order state they leave
 * behind. Each test prepares an accepted order, opens the main screen, taps a button that needs a
 * position and then supplies that position, so the fence checks run on coordinates chosen here.
 * Phone positions are offsets from the load or unload site, in degrees. Car positions are set
 * separately through reportCarPosition, and the tests show that the phone and the car are each
 * judged against their own fence. Location reporting of the shipping note is checked through
 * LocationOpenApi's started and stopped lists.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import backend.OrderStore;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.ixtavik.factory.activity.BaiDuMapActivity;
import com.ixtavik.factory.activity.FaceActivity;
import com.ixtavik.factory.activity.SignGoodsActivity;
import com.ixtavik.factory.activity.TakeGoodsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** Pick up the goods of the running order; sign off its delivery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickupSignJobTest extends OrderJobSupport {
    /**
     * Offsets below are added to these coordinates in degrees, where 0.01° of latitude is about
     * 1.11 km.
     */
    private static final double LOAD_LAT = 39.9960, LOAD_LON = 116.4700, UNLOAD_LAT = 39.6150, UNLOAD_LON = 118.1800;
    /** About 1.33 km north: inside the 3 km (across) fence of the order's group. */
    private static final double NEAR = 0.012;

    /** An order of trucking entry 201 dispatched to the driver and accepted (into the driver's wallet). */
    private OrderStore.Shipping accepted() {
        // Dispatching creates the shipping for entry 201 and the driver, and accepting it with the
        // driver's server user id leaves it in TO_PICK_UP, the state the refused-face test finds
        // unchanged at its end.
        OrderStore.Shipping shipping = orders().dispatch("201", DRIVER);
        orders().accept(shipping, 0, server.account(DRIVER).userId);
        return shipping;
    }

    private void faceFrame(FaceActivity face) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The camera is reached by reflection, through the face screen's cameraPreview field and
        // then that object's camera field, so renaming either field breaks this helper.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(face, "cameraPreview"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The buffer is sized for a 12-bits-per-pixel YUV 4:2:0 frame such as NV21; a 640×480
        // preview gives 640 × 480 × 3 / 2 = 460800 bytes. Its content is all zeros, and whether
        // the check passes depends on the account on the server, as the refused test shows.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        settle();
    }

    /** The check-in on the map screen: located there, a site photo picked, signed in. */
    private void checkIn(BaiDuMapActivity map, double lat, double lon) throws Exception {
        // The position is supplied first so the map screen's address line is filled from it with
        // six decimals, for the load site 39.996000,116.470000.
        fix(lat, lon);
        View root = map.getWindow().getDecorView();
        assertEquals(String.format("%.6f,%.6f", lat, lon), text(root, R.id.baidu_address));
        // Check-in needs a site photo: the photo button opens a dialog, take-picture is chosen,
        // and pick() hands back an image tagged site.
        click(root, R.id.iv_sign_rising);
        dialogClick(R.id.tv_take_pic);
        pick(map, "site");
        click(root, R.id.btn_sign);
        // The latest toast serves as the assertion message, so a refused check-in reports the
        // screen's own reason.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), map.isFinishing());
    }

    @Test
    public void pickUpWithFaceCheckMapCheckInAndBill() throws Exception {
        OrderStore.Shipping shipping = accepted();
        MainActivity main = openMain(DRIVER, "driver123").get();
        freshLocationService();
        // The sign-for entry asks for a position; the phone 1.33 km north of the load site is
        // inside the fence, so the pickup screen opens.
        click(main.getWindow().getDecorView(), R.id.ll_signFor);
        fix(LOAD_LAT + NEAR, LOAD_LON);

        TakeGoodsActivity take = next(main, TakeGoodsActivity.class);
        // Pickup first asks for face recognition in a dialog, and confirming it opens the face
        // screen.
        assertEquals("提货需人脸识别", dialogText(R.id.tv_content));
        dialogClick(R.id.tv_sure);
        FaceActivity face = next(take, FaceActivity.class);
        faceFrame(face);
        assertTrue(face.isFinishing());
        // Once the face result is handed back, the pickup screen shows the waybill number and the
        // pickup check-in status.
        finishInto(face, take);
        View root = take.getWindow().getDecorView();
        assertEquals("运单号：" + shipping.shippingCode, text(root, R.id.tv_sign_order_no));
        assertEquals("提货签到", text(root, R.id.tv_status));

        freshLocationService();
        click(root, R.id.btn_add);
        // The map screen opens with the phone right at the load site, whose coordinates then show
        // as its address.
        fix(LOAD_LAT, LOAD_LON);
        freshLocationService();
        BaiDuMapActivity map = next(take, BaiDuMapActivity.class);
        checkIn(map, LOAD_LAT, LOAD_LON);
        // A successful check-in moves the order to PICKING_UP and stores the formatted coordinates
        // as the load receipt's image address.
        assertEquals(OrderStore.PICKING_UP, shipping.shippingDriverStatus);
        assertEquals(String.format("%.6f,%.6f", LOAD_LAT, LOAD_LON), shipping.loadReceipt.receiptImageAddress);
        finishInto(map, take);
        // Back on the pickup screen, the image area where the bill photo is taken becomes visible.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_img).getVisibility());

        click(root, R.id.iv_sign_scene);
        dialogClick(R.id.tv_take_pic);
        pick(take, "bill");
        // Uploading the bill closes the pickup screen, starts the sign screen and moves the order
        // to TO_SIGN.
        click(root, R.id.btn_up);
        assertTrue(take.isFinishing());
        started(take, SignGoodsActivity.class);
        assertEquals(OrderStore.TO_SIGN, shipping.shippingDriverStatus);
        // The file key is the bill URL with everything up to and including /files/ cut off, so
        // .../files/x.jpg is looked up as x.jpg.
        assertNotNull(orders().files.get(shipping.loadReceipt.receiptBill.replaceAll(".*/files/", "")));
        // Finishing the pickup also starts location reporting, for exactly this one shipping note.
        List<ShippingNoteInfo> reporting = LocationOpenApi.getStartedShippingNotes();
        assertEquals(1, reporting.size());
        assertEquals(shipping.shippingCode, reporting.get(0).getShippingNoteNumber());
    }

    @Test
    public void signOffFinishesTheWaybillAndStopsReporting() throws Exception {
        OrderStore.Shipping shipping = accepted();
        // The order is put straight into TO_SIGN, skipping pickup.
        shipping.shippingDriverStatus = OrderStore.TO_SIGN;
        ShippingNoteInfo note = new ShippingNoteInfo();
        note.setShippingNoteNumber(shipping.shippingCode);
        // Results of the reporting calls are not checked, so both callbacks do nothing.
        OnResultListener ignored = new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        };
        // Reporting is started by hand for this order's note so that its stop on sign-off can be
        // observed at the end.
        LocationOpenApi.auth(app, "com.ixtavik.factory", "a1b2c3d4e5f6", "91110105MA01ABCD2X", "release", ignored);
        LocationOpenApi.start(app, "京A12345", "张三", "", new ShippingNoteInfo[]{note}, ignored);

        MainActivity main = openMain(DRIVER, "driver123").get();
        assertEquals("去签收", text(main.getWindow().getDecorView(), R.id.tv_status));
        freshLocationService();
        click(main.getWindow().getDecorView(), R.id.ll_signFor);
        // The phone is 0.012° of longitude (about 1.03 km) east of the unload site, inside the
        // fence, so the sign screen opens.
        fix(UNLOAD_LAT, UNLOAD_LON + NEAR);
        SignGoodsActivity sign = next(main, SignGoodsActivity.class);
        View root = sign.getWindow().getDecorView();
        assertEquals("签收签到", text(root, R.id.tv_status));

        freshLocationService();
        click(root, R.id.btn_add);
        fix(UNLOAD_LAT, UNLOAD_LON);
        freshLocationService();
        BaiDuMapActivity map = next(sign, BaiDuMapActivity.class);
        checkIn(map, UNLOAD_LAT, UNLOAD_LON);
        // Check-in at the unload site moves the order to SIGNING.
        assertEquals(OrderStore.SIGNING, shipping.shippingDriverStatus);
        finishInto(map, sign);

        click(root, R.id.iv_sign_scene);
        dialogClick(R.id.tv_take_pic);
        pick(sign, "receipt");
        click(root, R.id.btn_up);
        assertTrue(sign.isFinishing());
        // Uploading the receipt finishes the order, sets the freight to FREIGHT_TO_CONFIRM,
        // records the unload bill and moves the note from the started to the stopped reporting
        // list.
        assertEquals(OrderStore.FINISHED, shipping.shippingDriverStatus);
        assertEquals(OrderStore.FREIGHT_TO_CONFIRM, shipping.freightStatus);
        assertNotNull(shipping.unloadReceipt.receiptBill);
        assertTrue(LocationOpenApi.getStartedShippingNotes().isEmpty());
        assertEquals(shipping.shippingCode, LocationOpenApi.getStoppedShippingNotes().get(0).getShippingNoteNumber());
    }

    @Test
    public void signScreenOfAWaybillSignedOffElsewhereOpensNothing() throws Exception {
        OrderStore.Shipping shipping = accepted();
        shipping.shippingDriverStatus = OrderStore.TO_SIGN;
        MainActivity main = openMain(DRIVER, "driver123").get();
        freshLocationService();
        click(main.getWindow().getDecorView(), R.id.ll_signFor);
        fix(UNLOAD_LAT, UNLOAD_LON);
        // The sign screen is built from the intent that main started, so it is open and loaded
        // while the order changes under it.
        ActivityController<SignGoodsActivity> sign = Robolectric.buildActivity(SignGoodsActivity.class, started(main, SignGoodsActivity.class)).setup();
        settle();
        // Signed off from another phone while this screen is open.
        shipping.shippingDriverStatus = OrderStore.FINISHED;
        freshLocationService();
        // Tapping check-in on a finished order opens no map screen.
        click(sign.get().getWindow().getDecorView(), R.id.btn_add);
        assertNull(shadowOf(sign.get()).getNextStartedActivity());
        // Once recreated, the screen finds nothing to show and leaves the waybill number empty.
        sign.recreate();
        settle();
        assertEquals("", text(sign.get().getWindow().getDecorView(), R.id.tv_sign_order_no));
    }

    @Test
    public void outsideTheFenceNoPickupOpens() throws Exception {
        accepted();
        MainActivity main = openMain(DRIVER, "driver123").get();
        freshLocationService();
        click(main.getWindow().getDecorView(), R.id.ll_signFor);
        // 0.02° of latitude is about 2.2 km north, past the 1.5 km radius of a 3 km fence, so the
        // fence refusal dialog appears and nothing opens.
        fix(LOAD_LAT + 0.02, LOAD_LON);
        assertEquals("APP未进入围栏", dialogText(R.id.tv_title));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void carInsideItsFenceButAwayFromThePhoneStillPasses() throws Exception {
        OrderStore.Shipping shipping = accepted();
        // The car's tracker puts it 2.2 km south of the site (inside the 5 km car fence), the phone is 1.3 km north.
        orders().reportCarPosition(shipping.carId, LOAD_LAT - 0.02, LOAD_LON);
        MainActivity main = openMain(DRIVER, "driver123").get();
        freshLocationService();
        click(main.getWindow().getDecorView(), R.id.ll_signFor);
        fix(LOAD_LAT + NEAR, LOAD_LON);
        // Only the started intent is checked here; the pickup screen itself is not built.
        started(main, TakeGoodsActivity.class);

        // A car 10 km away is outside its fence wherever the phone is.
        orders().reportCarPosition(shipping.carId, LOAD_LAT - 0.09, LOAD_LON);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        freshLocationService();
        // Now the phone stands right at the site, yet the car's position alone brings up the
        // car-fence dialog.
        click(main.getWindow().getDecorView(), R.id.ll_signFor);
        fix(LOAD_LAT, LOAD_LON);
        assertEquals("车辆未进入围栏", dialogText(R.id.tv_title));
    }

    @Test
    public void pickupCheckInIsRefusedWhileTheCarIsOutsideTheLoadSiteFenceEvenWithThePhoneNearIt() throws Exception {
        OrderStore.Shipping shipping = accepted();
        MainActivity main = openMain(DRIVER, "driver123").get();
        freshLocationService();
        click(main.getWindow().getDecorView(), R.id.ll_signFor);
        fix(LOAD_LAT + NEAR, LOAD_LON);
        TakeGoodsActivity take = next(main, TakeGoodsActivity.class);
        dialogClick(R.id.tv_sure);
        FaceActivity face = next(take, FaceActivity.class);
        faceFrame(face);
        // The face check passes first, so the check-in tap below is the step that gets refused.
        finishInto(face, take);

        // The tracker puts the car 3.5 km north of the site (outside the 5 km car fence), 2.2 km from the phone.
        orders().reportCarPosition(shipping.carId, LOAD_LAT + 0.0315, LOAD_LON);
        freshLocationService();
        click(take.getWindow().getDecorView(), R.id.btn_add);
        fix(LOAD_LAT + NEAR, LOAD_LON);
        // No map screen opens, and the refusal is the car-fence dialog even though the phone is
        // 1.33 km from the site.
        assertNull(shadowOf(take).getNextStartedActivity());
        assertEquals("车辆未进入围栏", dialogText(R.id.tv_title));
    }

    @Test
    public void refusedFaceCheckClosesPickup() throws Exception {
        OrderStore.Shipping shipping = accepted();
        MainActivity main = openMain(DRIVER, "driver123").get();
        // The ID on record changed after this phone stored it: the face service refuses.
        server.account(DRIVER).idcardCode = "110101199001019999";
        freshLocationService();
        click(main.getWindow().getDecorView(), R.id.ll_signFor);
        fix(LOAD_LAT, LOAD_LON);
        TakeGoodsActivity take = next(main, TakeGoodsActivity.class);
        dialogClick(R.id.tv_sure);
        FaceActivity face = next(take, FaceActivity.class);
        faceFrame(face);
        assertTrue(face.isFinishing());
        // The face screen finishes with result code 200, on which the pickup screen closes and the
        // order stays TO_PICK_UP.
        assertEquals(200, shadowOf(face).getResultCode());
        finishInto(face, take);
        assertTrue(take.isFinishing());
        assertEquals(OrderStore.TO_PICK_UP, shipping.shippingDriverStatus);
    }
}
