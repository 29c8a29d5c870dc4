package com.ixtavik.factory.uitl;

import android.util.Base64;

import java.nio.charset.Charset;

public class Base64Utils {

    /**
     * UTF-8 bytes of the text in Base64, on one line (NO_WRAP), as an HTTP Basic header needs.
     */
    public static String encodeToString(String text) {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
