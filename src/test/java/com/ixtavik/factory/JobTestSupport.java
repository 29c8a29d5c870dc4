package com.ixtavik.factory;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.NumberPicker;

import backend.Account;
import backend.FactoryServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixtavik.factory.activity.customer.CusActivity;
import com.lzy.okgo.OkGo;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import utils.ConfigUtils;

/** Starts the backend replacement on a free port, points the app at it, and waits for answers. */
public abstract class JobTestSupport {
    protected FactoryServer server;

    @Before
    public void startServer() throws Exception {
        server = new FactoryServer();
        server.start(0);
        System.setProperty("factory.api", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        System.clearProperty("factory.api");
        server.stop();
    }

    /** Runs the main looper until no request is in flight and every posted answer has been handled. */
    protected void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while ((dispatcher.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row view at an adapter position, after laying the list out. */
    protected View row(RecyclerView list, int position) {
        list.setVisibility(View.VISIBLE);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /** The token grant as the backend answers it: the envelope's code. */
    protected int passwordGrant(String mobile, String password) throws Exception {
        return grant(mobile, password).get("code").getAsInt();
    }

    /** Logs in by the password grant and stores the tokens where the app reads them. */
    protected void loginAs(String mobile, String password) throws Exception {
        JsonObject data = grant(mobile, password).getAsJsonObject("data");
        ConfigUtils.saveToken(data.get("access_token").getAsString());
        ConfigUtils.saveRefreshToken(data.get("refresh_token").getAsString());
        ConfigUtils.saveUserId(data.get("userId").getAsString());
    }

    /**
     * Logs in, starts MainActivity as the login does (permissions granted, a location fix for the home
     * tab) and switches to the Mine tab by its tab view.
     */
    protected MainActivity openMine(String mobile, String password) throws Exception {
        loginAs(mobile, password);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle();
        click(main.getWindow().getDecorView(), R.id.tv_tab_mine);
        return main;
    }

    /** Chooses the entry named value in the options picker the view opens (the screen's own confirm button). */
    protected void pickOption(View opener, String value) {
        opener.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.getWindow().getDecorView().findViewWithTag("options1");
        String[] values = wheel.getDisplayedValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                wheel.setValue(wheel.getMinValue() + i);
            }
        }
        picker.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    /** Signs in with the staff account (as LoginActivity stores it) and opens the customer-service home. */
    protected CusActivity openCustomerHome() throws Exception {
        loginAs("13800000002", "staff123");
        ConfigUtils.saveUserFlag(Account.STAFF);
        ConfigUtils.saveSubjectId(server.account("13800000002").subjectId);
        CusActivity home = Robolectric.buildActivity(CusActivity.class).setup().get();
        settle();
        return home;
    }

    /** Starts the screen that the given one started last, with the intent it was given, and settles. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " started, was " + intent);
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    private JsonObject grant(String mobile, String password) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/auth/oauth/token")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", mobile)
                        .add("password", password).build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
