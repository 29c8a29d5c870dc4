// Stand-in for the freight-platform location SDK (com.hdgq.locationlib.LocationOpenApi), which is not served
// here (it reports truck positions per shipping note to the national freight platform). It keeps in memory
// which notes are started and stopped (static, readable by tests) and answers from that state: auth needs
// all credentials; start and stop need a prior auth; stop needs each note to be started. Answers come on
// the main thread, as the SDK's do.
package com.hdgq.locationlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationOpenApi {
    /** The reporting interval the platform gives each started or stopped note, in milliseconds. */
    public static final long REPORT_INTERVAL = 300000L;

    private static final Map<String, ShippingNoteInfo> STARTED = new LinkedHashMap<>();
    private static final List<ShippingNoteInfo> STOPPED = new ArrayList<>();
    private static boolean authorized;

    public static synchronized void auth(Context context, String appId, String appSecurity,
                                         String enterpriseSenderCode, String environment, OnResultListener listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecurity) || TextUtils.isEmpty(enterpriseSenderCode)) {
            fail(listener, "AUTH_FAILED", "appId, appSecurity and enterpriseSenderCode are required");
            return;
        }
        authorized = true;
        succeed(listener, new ArrayList<>());
    }

    public static synchronized void start(Context context, String vehicleNumber, String driverName, String remark,
                                          ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        if (!checked(shippingNoteInfos, listener)) {
            return;
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            info.setInterval(REPORT_INTERVAL);
            STARTED.put(info.getShippingNoteNumber(), info);
        }
        succeed(listener, new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    public static synchronized void stop(Context context, String vehicleNumber, String driverName, String remark,
                                         ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        if (!checked(shippingNoteInfos, listener)) {
            return;
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            if (!STARTED.containsKey(info.getShippingNoteNumber())) {
                fail(listener, "NOT_STARTED", "shipping note " + info.getShippingNoteNumber() + " was not started");
                return;
            }
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            STARTED.remove(info.getShippingNoteNumber());
            info.setInterval(REPORT_INTERVAL);
            STOPPED.add(info);
        }
        succeed(listener, new ArrayList<>(Arrays.asList(shippingNoteInfos)));
    }

    /** The notes being reported now (started, not yet stopped). */
    public static synchronized List<ShippingNoteInfo> getStartedShippingNotes() {
        return new ArrayList<>(STARTED.values());
    }

    /** The notes stopped so far, in order. */
    public static synchronized List<ShippingNoteInfo> getStoppedShippingNotes() {
        return new ArrayList<>(STOPPED);
    }

    /** Forgets the auth and all notes (between tests). */
    public static synchronized void reset() {
        authorized = false;
        STARTED.clear();
        STOPPED.clear();
    }

    private static boolean checked(ShippingNoteInfo[] shippingNoteInfos, OnResultListener listener) {
        if (!authorized) {
            fail(listener, "NOT_AUTHORIZED", "auth has not succeeded");
            return false;
        }
        if (shippingNoteInfos == null || shippingNoteInfos.length == 0) {
            fail(listener, "NO_SHIPPING_NOTE", "no shipping note given");
            return false;
        }
        for (ShippingNoteInfo info : shippingNoteInfos) {
            if (info == null || TextUtils.isEmpty(info.getShippingNoteNumber())) {
                fail(listener, "NO_SHIPPING_NOTE", "a shipping note has no number");
                return false;
            }
        }
        return true;
    }

    private static void succeed(OnResultListener listener, List<ShippingNoteInfo> infos) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(infos));
    }

    private static void fail(OnResultListener listener, String code, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(code, msg));
    }
}
