package com.ixtavik.factory.uitl;

import android.content.Context;
import android.os.SystemClock;

/**
 * Guards buttons that send a request against a second tap while the first is under way.
 */
public class OnMultiClickUtils {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the click may proceed: at least one second has passed since the last allowed
     * click. The time is shared by every screen.
     */
    public static boolean isMultiClickClick(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
