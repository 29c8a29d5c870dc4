package com.ixtavik.factory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.ixtavik.factory.widget.camerautil.camera.CameraActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job tests whose screens take photos: the camera and the gallery answer as the system apps would. */
public abstract class PhotoJobTestSupport extends JobTestSupport {

    @Before
    public void grantDevicePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** A small JPEG file, as a camera or the gallery would hold it. */
    protected File jpeg() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Runs the delayed posts (the screens upload 10 ms after a picture comes back), then settles. */
    protected void settleLater() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        settle();
    }

    /** Taps the photo slot, chooses the gallery in the picture dialog and picks a JPEG there. */
    protected void pickPhoto(Activity screen, View slot) throws Exception {
        slot.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_take_pic);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg())));
        settleLater();
    }

    /** Taps the photo slot and takes the picture with the document camera, which hands on to the system camera. */
    protected void cameraPhoto(Activity screen, View slot) {
        slot.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.tv_take_photo);
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open.intent).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        shadowOf(screen).receiveResult(open.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settleLater();
    }

    protected void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }

    protected void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }
}
