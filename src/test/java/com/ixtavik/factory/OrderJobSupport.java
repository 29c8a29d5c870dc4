package com.ixtavik.factory;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import backend.OrderStore;

import com.hdgq.locationlib.LocationOpenApi;
import com.ixtavik.factory.service.LocationServiceNew;
import com.ixtavik.factory.uitl.OnMultiClickUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import utils.ConfigUtils;

/** What the order jobs share: a signed-in driver on MainActivity, a location fix, photos, rows of lists. */
public abstract class OrderJobSupport extends JobTestSupport {
    protected static final String DRIVER = "13800000003";
    protected Application app;

    @Before
    public void resetDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LocationOpenApi.reset();
        // The tap guard keeps its last time in a static field, which outlives the clock of an earlier test.
        Field last = OnMultiClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
    }

    protected OrderStore orders() {
        return OrderStore.of(server.store());
    }

    /** Signs in as LoginActivity does (tokens, userId, userFlag, userStatus) and opens MainActivity. */
    protected ActivityController<MainActivity> openMain(String mobile, String password) throws Exception {
        loginAs(mobile, password);
        ConfigUtils.saveUserFlag(server.account(mobile).userFlag);
        ConfigUtils.saveUserStatus(server.account(mobile).userStatus);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main;
    }

    /** The intent that started a screen of this type (earlier starts of other screens are passed over). */
    protected Intent started(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        if (intent == null) {
            throw new AssertionError(type.getSimpleName() + " was not started");
        }
        return intent;
    }

    /** Opens the screen of this type that was started last (with its extras), as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Hands a screen's result back to the activity that started it for a result. */
    protected void finishInto(Activity from, Activity to) {
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** The next time LocationServiceNew is bound, it is a new service (the last one was stopped by its screen). */
    protected void freshLocationService() {
        LocationServiceNew service = Robolectric.buildService(LocationServiceNew.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationServiceNew.class),
                service.onBind(new Intent(app, LocationServiceNew.class)));
        settle();
    }

    /** The phone's GPS reports this position. */
    protected void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        settle();
    }

    /** A photo file, as the gallery answers a pick: a file Uri. */
    protected Intent photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Answers the gallery pick the activity started last. */
    protected void pick(Activity activity, String name) throws Exception {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, photo(name));
        settle();
    }

    /** Taps a button of the dialog on top. */
    protected void dialogClick(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        settle();
    }

    protected String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }
}
