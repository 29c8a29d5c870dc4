package utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    private static Context appContext;

    /** Keeps the application context for toasts shown without one; the Application calls it. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /** A toast of the title (when not empty) above the message; duration Toast.LENGTH_LONG or any other value for short. */
    public static void ToastMessage(Context context, String title, String msg, int duration) {
        String text = TextUtils.isEmpty(title) ? msg : title + "\n" + msg;
        Toast.makeText(context, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
