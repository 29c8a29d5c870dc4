package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date in the forms the screens send and show.
 */
public class TimeUtil {

    /**
     * The current month, "yyyy-MM".
     */
    public static String getMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    /**
     * Today's date, "yyyy-MM-dd".
     */
    public static String getDateID() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
