package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;

import java.io.File;

/**
 * Takes a photo with the system camera or picks one from the gallery. The answer comes to the
 * activity's onActivityResult with the given request code: the camera writes to the path the
 * caller chose, the gallery returns the picked image's content Uri as the result data.
 */
public class PickImage {

    public static void pickImageFromCamera(Activity activity, String outputPath, int requestCode) {
        File file = new File(outputPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The camera app writes straight to the file: this lifts Android 7's ban on file:// Uris
        // in intents.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickImageFromPhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
