/*
 * Robolectric tests for the driver's cars: switching the current car, unbinding, opening a car,
 * adding a company car with a signed owner's statement and resubmitting a refused car. The setup
 * logs the driver in and, when the backend returns 404 for the running-waybill list, registers a
 * handler that answers from FleetStore's running waybills. Screens are built with Robolectric's
 * buildActivity, and results between screens are fed back by hand with receiveResult. Assertions
 * read the fleet store and the driver's account, so they check what the backend saved as well as
 * the screen.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import backend.Account;
import backend.FleetStore;
import backend.Reply;

import com.ixtavik.factory.activity.AddMyCarActivity;
import com.ixtavik.factory.activity.AddMyCarBusinessActivity;
import com.ixtavik.factory.activity.AddMyCarDesActivity;
import com.ixtavik.factory.activity.LinePathActivity;
import com.ixtavik.factory.activity.MyCarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import utils.ConfigUtils;

import view.InfoView;

/** My cars (list, switch, unbind, open one) and add a car (company, with the signed statement; edit a refused one). */
@RunWith(RobolectricTestRunner.class)
public class CarsJobTest extends PhotoJobTestSupport {
    /**
     * The driver whose cars these tests use, both for logging in and for looking up cars.
     */
    private static final String DRIVER = "13800000003";
    private static final String RUN_LIST = "/order/api/v1/shipping/runList";
    private FleetStore fleet;
    private Account driver;

    /**
     * runList (the driver's running waybills) is the order domain's; while this backend does not answer it, a
     * stand-in answers from the running waybills the order domain reports to FleetStore.
     */
    @Before
    public void loginDriver() throws Exception {
        fleet = FleetStore.of(server.store());
        driver = server.account(DRIVER);
        loginAs(DRIVER, "driver123");
        // Saves the account's status in the app's config along with the login.
        ConfigUtils.saveUserStatus(driver.userStatus);
        // A response other than 404 means the backend answers this path already, so no handler is
        // added.
        Request probe = new Request.Builder().url("http://127.0.0.1:" + server.port() + RUN_LIST).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(probe).execute()) {
            if (response.code() != 404) {
                return;
            }
        }
        // Answers each request with one row per running waybill of the requesting driver, giving
        // the car code and a status of 3.
        server.handle(RUN_LIST, true, request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (FleetStore.Waybill waybill : fleet.running) {
                if (waybill.driverId.equals(request.account.userId)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("carCode", waybill.carCode);
                    row.put("shippingDriverStatus", 3);
                    rows.add(row);
                }
            }
            return Reply.ok("查询成功", rows);
        });
    }

    private MyCarActivity openMyCars() {
        // setup() takes the screen to resumed, and settle lets its loading finish before the test
        // reads it.
        MyCarActivity cars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        settle();
        return cars;
    }

    private View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rlv_car);
        // The list is measured and laid out at a fixed 1000×2000 so that its view holders are
        // bound; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only this driver's cars are matched, and null means the car is gone, which the unbinding
     * tests rely on.
     */
    private FleetStore.Car car(String carCode) {
        for (FleetStore.Car car : fleet.cars) {
            if (car.userId.equals(driver.userId) && carCode.equals(car.carCode())) {
                return car;
            }
        }
        return null;
    }

    @Test
    public void switchTheCurrentCarUnbindOneAndOpenIt() throws Exception {
        MyCarActivity cars = openMyCars();
        // The header shows the current car, while the list shows the other cars.
        assertEquals("京A12345", text(cars, R.id.tv_car_code));
        RecyclerView list = cars.findViewById(R.id.rlv_car);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("京C11111", ((TextView) row(cars, 1).findViewById(R.id.tv_car_code)).getText().toString());

        click(row(cars, 1), R.id.tv_change);
        assertEquals("您确定要切换到此车辆吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertEquals("京C11111", text(cars, R.id.tv_car_code));
        // Switching updates the backend account too, and the account keeps the car id as a string.
        assertEquals("京C11111", driver.carCode);
        assertEquals(String.valueOf(car("京C11111").carId), driver.carId);

        assertEquals("京A12345", ((TextView) row(cars, 0).findViewById(R.id.tv_car_code)).getText().toString());
        // The car that was current before the switch is now in the list and can be unbound.
        click(row(cars, 0), R.id.tv_unBind);
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(car("京A12345"));

        // Tapping the current car opens the car's details screen, filled in from the backend.
        cars.findViewById(R.id.rl_nowCar).performClick();
        Intent open = shadowOf(cars).getNextStartedActivity();
        assertEquals(AddMyCarDesActivity.class.getName(), open.getComponent().getClassName());
        AddMyCarDesActivity des = Robolectric.buildActivity(AddMyCarDesActivity.class, open).setup().get();
        settle();
        assertEquals("京C11111", text(des, R.id.et_carCode));
        assertEquals("CNG", text(des, R.id.tv_carEnergyType));
    }

    @Test
    public void busyCarIsNotSwitchedAndTheEarlierDialogDoesNotAct() throws Exception {
        MyCarActivity cars = openMyCars();
        // Row 0 is a refused car, and tapping it shows the refusal reason; cancel closes it
        // without acting.
        row(cars, 0).performClick();
        assertEquals("道路运输证号与照片不符", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(ShadowDialog.getLatestDialog(), R.id.tv_cancel);

        // A waybill started on C11111 by another account makes the car busy, so switching to it is
        // refused.
        fleet.waybillStarted(server.account("13800000005").userId, "京C11111");
        click(row(cars, 1), R.id.tv_change);
        assertEquals("该车辆有在途运单，不能切换", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        // Confirming the busy notice starts no screen, so the refused car's edit action from the
        // cancelled dialog does not fire either.
        assertNull(shadowOf(cars).getNextStartedActivity());
        assertEquals("京A12345", driver.carCode);
        assertEquals("京A12345", text(cars, R.id.tv_car_code));
    }

    @Test
    public void unbindingAListCarAfterCancellingTheCurrentCarsDialogKeepsTheCurrentCar() throws Exception {
        // The current car is marked refused with a reason, which tapping it then shows.
        fleet.reviewCar(car("京A12345"), 2, "行驶证照片模糊");
        MyCarActivity cars = openMyCars();
        cars.findViewById(R.id.rl_nowCar).performClick();
        assertEquals("行驶证照片模糊", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(ShadowDialog.getLatestDialog(), R.id.tv_cancel);

        assertEquals("京C11111", ((TextView) row(cars, 1).findViewById(R.id.tv_car_code)).getText().toString());
        click(row(cars, 1), R.id.tv_unBind);
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        // Unbinding a list car after cancelling the current car's dialog must leave the current
        // car in the store, on the account and in the header.
        assertNull(car("京C11111"));
        assertNotNull(car("京A12345"));
        assertEquals("京A12345", driver.carCode);
        assertEquals("京A12345", text(cars, R.id.tv_car_code));
    }

    /** Chooses the entry named value in the picker the view opens. */
    private void pick(View opener, String value) {
        opener.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel is found by its "options1" tag; if no entry equals value, the wheel stays
        // where it was and confirm takes that entry.
        NumberPicker wheel = picker.getWindow().getDecorView().findViewWithTag("options1");
        String[] values = wheel.getDisplayedValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                // Entry i of the displayed values sits at minValue + i, so the offset is added
                // before setting it.
                wheel.setValue(wheel.getMinValue() + i);
            }
        }
        click(picker, R.id.tv_confirm);
    }

    private void photo(Activity screen, int slot) throws Exception {
        pickPhoto(screen, ((InfoView) screen.findViewById(slot)).getRlImage());
    }

    /** The gallery's media store as a device has it: a saved picture is inserted under its own file. */
    @Implements(MediaStore.Images.Media.class)
    public static class ShadowGallery {
        /**
         * Replaces the media store insert with a URI of the file itself, so saving a picture gives
         * back a path the app can read.
         */
        @Implementation
        protected static String insertImage(ContentResolver resolver, String imagePath, String name, String description) {
            return Uri.fromFile(new File(imagePath)).toString();
        }
    }

    @Test
    @Config(shadows = ShadowGallery.class)
    public void addCompanyCarWithTheOwnersSignedStatement() throws Exception {
        AddMyCarActivity add = Robolectric.buildActivity(AddMyCarActivity.class).setup().get();
        settle();
        // All five photo slots are filled before submitting.
        for (int slot : new int[]{R.id.iv_driver_car, R.id.iv_road_transport, R.id.iv_license, R.id.iv_license_two,
                R.id.iv_carDrivingCheckImage}) {
            photo(add, slot);
        }
        pick(add.findViewById(R.id.rl_carType), "厢式货车");
        pick(add.findViewById(R.id.rl_carEnergyType), "LNG");
        // Choosing the company option is what sends the flow on to the business step after the
        // confirm dialog.
        pick(add.findViewById(R.id.rl_is_rely), "企业");
        View root = add.getWindow().getDecorView();
        type(root, R.id.et_carCode, "京D66666");
        type(root, R.id.et_roadTransport, "110101000066");
        click(add, R.id.btn_complete);
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);

        Intent business = shadowOf(add).getNextStartedActivity();
        // On the business step, the statement slot opens a dialog whose create button starts the
        // signing pad with the car code.
        AddMyCarBusinessActivity step2 = Robolectric.buildActivity(AddMyCarBusinessActivity.class, business).setup().get();
        ((InfoView) step2.findViewById(R.id.iv_driver_state)).getRlImage().performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_create);
        Intent sign = shadowOf(step2).getNextStartedActivity();
        assertEquals("京D66666", sign.getStringExtra("carCode"));
        LinePathActivity linePath = Robolectric.buildActivity(LinePathActivity.class, sign).setup().get();
        View pad = linePath.findViewById(R.id.linePath);
        long now = SystemClock.uptimeMillis();
        // A down, move and up sequence draws one stroke, so the pad has something to save.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 90, 30, 0));
        // The DCIM folder is created so that the pad's save has a folder to write the signature
        // into.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        click(linePath, R.id.tv_save);
        // Saving ends the pad with result code 10086 and passes the path of a non-empty picture
        // file.
        assertEquals(10086, shadowOf(linePath).getResultCode());
        assertTrue(new File(shadowOf(linePath).getResultIntent().getStringExtra("driverPath")).length() > 0);
        // Robolectric does not hand results to the caller by itself, so the pad's result is given
        // to the business step here, and the step's result to the add screen below.
        shadowOf(step2).receiveResult(sign, 10086, shadowOf(linePath).getResultIntent());
        settle();
        type(step2.getWindow().getDecorView(), R.id.et_groupTaxCode, "91110000MA01ABCD2X");
        click(step2, R.id.btn_complete);
        assertTrue(step2.isFinishing());
        shadowOf(add).receiveResult(business, shadowOf(step2).getResultCode(), null);
        assertTrue(add.isFinishing());

        FleetStore.Car car = car("京D66666");
        // A new car is stored with status 0, and the picked labels are stored as codes: the
        // company option as "1", the truck type as "H02" and LNG as "E".
        assertEquals(0, car.carStatus);
        assertEquals("1", car.fields.get("carIsAffiliated"));
        assertEquals("H02", car.fields.get("motCarClassCode"));
        assertEquals("E", car.fields.get("carEnergyType"));
        assertEquals("110101000066", car.fields.get("carTransportLicence"));
        assertEquals("91110000MA01ABCD2X", car.fields.get("carCompanyTaxCode"));
        FleetStore.Upload statement = fleet.upload(car.fields.get("carOwnerStatement"));
        // The signed statement is stored as an upload of type 9.
        assertEquals(9, statement.type);
        assertTrue(fleet.uploaded(driver.userId, car.fields.get("carDrivingCheckImage")));
        // Adding a car does not change the driver's current car.
        assertEquals("京A12345", driver.carCode);
    }

    @Test
    public void refusedCarIsEditedAndResubmitted() throws Exception {
        MyCarActivity cars = openMyCars();
        // Confirming the refused car's dialog opens the add screen in edit mode with that car's
        // id.
        row(cars, 0).performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        Intent edit = shadowOf(cars).getNextStartedActivity();
        assertEquals(car("京B54321").carId, edit.getIntExtra("carId", -1));
        AddMyCarActivity add = Robolectric.buildActivity(AddMyCarActivity.class, edit).setup().get();
        settle();
        // The edit screen arrives filled from the stored car, with the resubmit wording on its
        // button.
        assertEquals("110101000009", text(add, R.id.et_roadTransport));
        assertEquals("提交审核", text(add, R.id.btn_complete));
        type(add.getWindow().getDecorView(), R.id.et_roadTransport, "110101000010");
        click(add, R.id.btn_complete);
        // The confirm dialog shows the car code for checking before submission.
        assertEquals("京B54321", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_carCode)).getText().toString());
        click(ShadowDialog.getLatestDialog(), R.id.tv_sure);
        assertTrue(add.isFinishing());

        FleetStore.Car car = car("京B54321");
        // Resubmitting puts the car back to status 0, clears the refusal reason, stores the new
        // licence, keeps the car not current and keeps the inspection image that was not picked
        // again.
        assertEquals(0, car.carStatus);
        assertNull(car.exceptionReason);
        assertEquals("110101000010", car.fields.get("carTransportLicence"));
        assertFalse(car.current);
        assertNotNull(car.fields.get("carDrivingCheckImage"));
    }
}
