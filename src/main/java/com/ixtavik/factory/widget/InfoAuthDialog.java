package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * Shown after a submission succeeded: it offers the next step (submit()) or closing the screen
 * (cancel()). The back key is swallowed so one of the two is chosen.
 */
public class InfoAuthDialog extends Dialog {
    TextView tv_title;
    TextView tv_content;
    TextView tv_cancel;
    TextView tv_sure;
    private SubmitCallBack callBack;

    public InfoAuthDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info_auth);
        initView();
    }

    public void initView() {
        setCancelable(false);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.cancel();
            }
        });
        tv_sure.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.submit();
            }
        });
    }

    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SubmitCallBack {
        void submit();

        void cancel();
    }

    /**
     * Shows the dialog, then fills it; button is the text of the next-step button.
     */
    public void setContent(String title, String content, String button) {
        show();
        tv_title.setText(title);
        tv_content.setText(content);
        tv_sure.setText(button);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
