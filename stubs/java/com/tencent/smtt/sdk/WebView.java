// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebView), which is not served here: the system
// android.webkit.WebView; the X5 clients below are android.webkit clients that adapt the callbacks.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
