package utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TextUtil {

    /** True when the field is empty (spaces trimmed). */
    public static boolean isEtNull(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /** True, with msg toasted, when the field is empty. */
    public static boolean isEtNull(EditText editText, String msg) {
        if (isEtNull(editText)) {
            ToastUtil.showToast(msg);
            return true;
        }
        return false;
    }

    /** True, with msg toasted, when str is null or empty. */
    public static boolean isStringNull(String str, String msg) {
        if (TextUtils.isEmpty(str)) {
            ToastUtil.showToast(msg);
            return true;
        }
        return false;
    }

    /** True, with msg toasted, when the two strings DIFFER; false when they are equal. */
    public static boolean isStrEq(String str, String strAgain, String msg) {
        if (!TextUtils.equals(str, strAgain)) {
            ToastUtil.showToast(msg);
            return true;
        }
        return false;
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** A real date written yyyy-MM-dd. */
    public static boolean isValidDate(String date) {
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /** An amount with two decimals ("12.5" gives "12.50"); "0.00" when it is not a number. */
    public static String getDouble￥(String amount) {
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
