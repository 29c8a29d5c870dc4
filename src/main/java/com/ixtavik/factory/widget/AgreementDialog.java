package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * Shows an agreement page (H5) and asks the user to agree to it; agreeing calls
 * submitAgreement().
 */
public class AgreementDialog extends Dialog {
    WebView wv_agreement;
    ImageView iv_cancel;
    TextView tv_sure;
    private SubmitCallBack callBack;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        initView();
    }

    public void initView() {
        setCanceledOnTouchOutside(false);
        wv_agreement = findViewById(R.id.wv_agreement);
        iv_cancel = findViewById(R.id.iv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        // The agreement is a script-driven H5 page; links stay inside the dialog.
        wv_agreement.getSettings().setJavaScriptEnabled(true);
        wv_agreement.setWebViewClient(new WebViewClient());
        iv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.submitAgreement();
            }
        });
    }

    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SubmitCallBack {
        void submitAgreement();
    }

    /**
     * Shows the dialog and loads the agreement page.
     */
    public void setContent(String url) {
        show();
        wv_agreement.loadUrl(url);
    }

    /**
     * Stops and releases the web view; the owning screen calls it when it is destroyed.
     */
    public void webViewCancel() {
        if (isShowing()) {
            dismiss();
        }
        if (wv_agreement != null) {
            wv_agreement.stopLoading();
            wv_agreement.destroy();
            wv_agreement = null;
        }
    }
}
