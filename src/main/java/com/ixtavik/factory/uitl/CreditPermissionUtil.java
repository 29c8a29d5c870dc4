package com.ixtavik.factory.uitl;

import android.app.Application;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions before a job that needs them. The request goes through a small
 * fragment added to the caller's activity, so the answer comes back here without the activity
 * forwarding onRequestPermissionsResult.
 */
public class CreditPermissionUtil {

    private static final String FRAGMENT_TAG = "CreditPermissionUtil";
    private static final int REQUEST_CODE = 0x51;

    public interface PermissionCallback {
        void onGrant();
    }

    /**
     * Calls onGrant at once when every permission is held. Otherwise asks for the missing ones and
     * calls onGrant when all are granted; on a refusal it tells the user which permission (desc)
     * the job needs, and onGrant is not called.
     */
    public static void applyPermission(FragmentActivity activity, Application application, String[] permissions,
                                       String desc, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(application, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGrant();
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.request(missing.toArray(new String[0]), desc, callback);
    }

    /**
     * Headless; holds the pending callback until the system answers.
     */
    public static class PermissionFragment extends Fragment {
        private PermissionCallback callback;
        private String desc;

        void request(String[] permissions, String desc, PermissionCallback callback) {
            this.callback = callback;
            this.desc = desc;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            PermissionCallback pending = callback;
            callback = null;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                pending.onGrant();
            } else if (getContext() != null) {
                Toast.makeText(getContext(), "请在设置中开启" + desc + "权限", Toast.LENGTH_LONG).show();
            }
        }
    }
}
