/*
 * Works out which of the given permissions are not yet granted and asks for only those, in one
 * system request.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Android runtime permissions.
 */
public class PermissionsUtils {

    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    /**
     * Private, so callers cannot read it, but onRequestPermissionsResult receives this value
     * (10000) as the request code.
     */
    private static final int REQUEST_CODE = 10000;

    /**
     * True when every permission is granted already. Otherwise asks the user for the missing ones
     * (the answer comes to the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean requestPermission(Activity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // For example, if [CAMERA, READ_EXTERNAL_STORAGE] is passed and the camera is already
            // granted, only READ_EXTERNAL_STORAGE is requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty input list also returns true without asking anything.
        if (denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
