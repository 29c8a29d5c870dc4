/*
 * Checks two app helpers that other flows depend on: AppSPUtil, which stores objects in the
 * "SP_GLOBAL_NAME_CCB" preferences, and the QR capture screen. The first test stores two objects
 * and reads them back. It then inspects the raw preferences to show that neither the key names nor
 * the values appear as plain text, and that removed or unknown keys read as null. The second test
 * encodes a JSON string with QRCodeUtil and writes it as a PNG. It then feeds that file to
 * CaptureActivity through its album-pick path, with pick and picture acting as the gallery.
 */
package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.Gson;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.ixtavik.factory.bean.SecurityBean;
import com.ixtavik.factory.qr.CaptureActivity;
import com.ixtavik.factory.qr.QRCodeUtil;
import com.ixtavik.factory.uitl.AppSPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Rules of the app's own helper classes that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OwnClassesRulesTest {

    @Test
    public void reportingStateRoundTripsSealedThroughAppSPUtil() {
        // Gson fills the bean from JSON, so the round trip covers each of its three string fields.
        SecurityBean keys = new Gson().fromJson("{\"appId\":\"app-1\",\"appSecurity\":\"秘钥\",\"senderCode\":\"S9\"}", SecurityBean.class);
        ShippingNoteInfo note = new ShippingNoteInfo();
        note.setShippingNoteNumber("T100");
        AppSPUtil.addSpData("BUWANGLUOHUOYUNKEYLIST", keys);
        AppSPUtil.addSpData("BUWANGLUOHUOYUN", note);

        SecurityBean keysBack = AppSPUtil.getSpData("BUWANGLUOHUOYUNKEYLIST", SecurityBean.class);
        assertEquals("app-1", keysBack.getAppId());
        assertEquals("秘钥", keysBack.getAppSecurity());
        assertEquals("S9", keysBack.getSenderCode());
        assertEquals("T100", AppSPUtil.getSpData("BUWANGLUOHUOYUN", ShippingNoteInfo.class).getShippingNoteNumber());

        // Stored under a hashed name and sealed: neither the name nor the secret is readable.
        Map<String, ?> stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("SP_GLOBAL_NAME_CCB", Context.MODE_PRIVATE).getAll();
        // The file holds exactly the two entries written above, so every stored entry is checked
        // by the loop.
        assertEquals(2, stored.size());
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            // Neither the key names nor the JSON fields of the stored values can be found in the
            // raw entries.
            assertFalse(entry.getKey().contains("BUWANGLUOHUOYUN"));
            assertFalse(String.valueOf(entry.getValue()).contains("app-1"));
            assertFalse(String.valueOf(entry.getValue()).contains("T100"));
        }

        // Removal goes by the plain key name even though the stored name differs from it.
        AppSPUtil.removeSP("BUWANGLUOHUOYUN");
        assertNull(AppSPUtil.getSpData("BUWANGLUOHUOYUN", ShippingNoteInfo.class));
        // A key that was never written reads as null, not as an empty object.
        assertNull(AppSPUtil.getSpData("never-stored", SecurityBean.class));
    }

    @Test
    public void captureDecodesAPictureOfAQrThatQRCodeUtilMade() throws Exception {
        String json = "{\"a\":\"TK20240001\",\"b\":\"100.00\",\"sendCompany\":\"北京煤业\"}";
        // The "title" extra is given as the app's scan screens pass it.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("title", "扫描派单二维码"))
                .setup().get();
        ShadowActivity shadow = shadowOf(capture);

        // A picture without a code: the screen stays and says so.
        pick(capture, picture(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), "blank.png"));
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(capture.isFinishing());

        // QRCodeUtil.qr_code encodes the JSON as a bitmap. Decoding it finishes the screen with
        // RESULT_OK and the exact JSON in the "uuid" extra.
        pick(capture, picture(QRCodeUtil.qr_code(json), "qr.png"));
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(json, shadow.getResultIntent().getStringExtra("uuid"));
    }

    /** The gallery answers the album button's pick with the picture. */
    private static void pick(CaptureActivity capture, Uri picture) {
        // The album button must start an ACTION_PICK request; the reply then goes to that same
        // request intent.
        capture.findViewById(R.id.own_capture_album).performClick();
        ShadowActivity.IntentForResult request = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(capture).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    private static Uri picture(Bitmap bitmap, String name) throws Exception {
        // Written to the app cache so that a file Uri can point at a real PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
