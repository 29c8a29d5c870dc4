// Stand-in for Tencent X5 (com.tencent.smtt.sdk.WebChromeClient), which is not served here: an
// android.webkit.WebChromeClient that passes the system callbacks on to the X5-typed methods.
package com.tencent.smtt.sdk;

public class WebChromeClient extends android.webkit.WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        onProgressChanged((WebView) view, newProgress);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        onReceivedTitle((WebView) view, title);
    }
}
