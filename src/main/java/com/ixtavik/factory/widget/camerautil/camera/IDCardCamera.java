package com.ixtavik.factory.widget.camerautil.camera;

import android.app.Activity;
import android.content.Intent;

/**
 * Takes a document photo (ID card, licences, certificates) for an upload slot. The picture comes
 * from the system camera through CameraActivity, which answers the calling activity with result
 * code RESULT_CODE (17) and the saved picture's path, read with getImagePath. An empty path means
 * the camera gave no picture; callers then fall back to their own camera path.
 */
public class IDCardCamera {

    public final static int RESULT_CODE = 0x11;
    public final static String TAKE_TYPE = "take_type";
    public final static String IMAGE_PATH = "image_path";

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    /**
     * type names the document slot (1 and 2 the ID card's sides, the others the callers' own
     * slots) and is also the request code.
     */
    public void openCamera(int type) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(TAKE_TYPE, type);
        activity.startActivityForResult(intent, type);
    }

    /**
     * The picture's path from the result, or null when there is none.
     */
    public static String getImagePath(Intent data) {
        if (data != null) {
            return data.getStringExtra(IMAGE_PATH);
        }
        return null;
    }
}
