package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * The app's general prompt: a title, a message and a confirm button that dismisses and calls
 * submit(). setContent also offers a cancel button; setCancel can leave it out for notices.
 */
public class FleetDialog extends Dialog {
    TextView tv_title;
    TextView tv_content;
    TextView tv_cancel;
    TextView tv_sure;
    private SubmitCallBack callBack;

    public FleetDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fleet);
        initView();
    }

    public void initView() {
        setCanceledOnTouchOutside(false);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(v -> dismiss());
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
    }

    /**
     * Shows the dialog with both buttons. show() comes first so onCreate has made the views.
     */
    public void setContent(String title, String content, String button) {
        setCancel(title, content, button, false);
    }

    /**
     * Shows the dialog; hideCancel leaves only the confirm button, for notices the user just
     * acknowledges.
     */
    public void setCancel(String title, String content, String button, boolean hideCancel) {
        show();
        tv_title.setText(title);
        tv_content.setText(content);
        tv_sure.setText(button);
        tv_cancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
    }
}
