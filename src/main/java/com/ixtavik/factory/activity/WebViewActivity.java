/*
 * Loads the page once in initData, with scripts and DOM storage turned on. Back steps through the
 * page history before leaving the screen, and onDestroy destroys the WebView before the activity
 * itself is destroyed.
 */
package com.ixtavik.factory.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

import widget.CommonToolbar;

/**
 * Shows the web page of the extra "mUrl" under the title "mTitle".
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.wv_web)
    WebView wvWeb;

    @Override
    public int setView() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {
        ctlBar.setTitle(getIntent().getStringExtra("mTitle"));
        // Pages that depend on scripts or local storage would not work without these two settings.
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setDomStorageEnabled(true);
        // Links open inside this screen instead of an outside browser.
        wvWeb.setWebViewClient(new WebViewClient());
        wvWeb.loadUrl(getIntent().getStringExtra("mUrl"));
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back walks the in-page history first, and closes the screen only when there is no
        // earlier page.
        if (wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy frees the WebView's resources, so the view must not be used after this line.
        wvWeb.destroy();
        super.onDestroy();
    }
}
