package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Converts between millisecond timestamps and the date strings of the date picker.
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_FORMAT_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * "yyyy-MM-dd HH:mm" when withTime, otherwise "yyyy-MM-dd".
     */
    public static String long2Str(long timestamp, boolean withTime) {
        return new SimpleDateFormat(withTime ? DATE_TIME_FORMAT_PATTERN : DATE_FORMAT_PATTERN, Locale.CHINA)
                .format(timestamp);
    }

    /**
     * The timestamp of a "yyyy-MM-dd HH:mm" (withTime) or "yyyy-MM-dd" string; 0 if it does not parse.
     */
    public static long str2Long(String dateStr, boolean withTime) {
        try {
            return new SimpleDateFormat(withTime ? DATE_TIME_FORMAT_PATTERN : DATE_FORMAT_PATTERN, Locale.CHINA)
                    .parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
