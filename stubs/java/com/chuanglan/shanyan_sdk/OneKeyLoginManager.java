// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager), which is not
// served here. One-key login asks the mobile operator for the SIM's number, an outside service: here it is
// never available, so init, pre-login and opening the sign-in page all answer FAILURE_CODE (on the main
// thread, as the SDK does) and the app stays on its own form. No login result is ever given.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The SDK's codes for success are 1022 (init, pre-login) and 1000 (page, login); this is a failure. */
    public static final int FAILURE_CODE = 1023;
    private static final String FAILURE_RESULT =
            "{\"innerCode\":\"-1\",\"innerDesc\":\"one-key login is not available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        answer(() -> listener.getInitStatus(FAILURE_CODE, FAILURE_RESULT));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        answer(() -> listener.getPhoneInfoStatus(FAILURE_CODE, FAILURE_RESULT));
    }

    /** The look of the sign-in page, which never opens here. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        answer(() -> openListener.getOpenLoginAuthStatus(FAILURE_CODE, FAILURE_RESULT));
    }

    /** Closes the sign-in page; none is open here. */
    public void finishAuthActivity() {
    }

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
