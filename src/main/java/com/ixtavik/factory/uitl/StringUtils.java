package com.ixtavik.factory.uitl;

/**
 * Blank checks for the strings the screens read from the server and the input fields.
 */
public class StringUtils {

    /**
     * True for null, "" and strings of whitespace only.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
