/*
 * A modal choice between two payment ways. Confirming dismisses the dialog first and then passes
 * the chosen code to the callback.
 */
package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * Chooses how the information fee of an order is paid: code 1 is WeChat pay, code 2 the account
 * balance. WeChat is preselected.
 */
public class PayTypeDialog extends Dialog {
    RadioGroup rg_pay_type;
    TextView tv_cancel;
    TextView tv_sure;
    private SubmitCallBack callBack;

    public PayTypeDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_type);
        initView();
    }

    public void initView() {
        // The back key can still close the dialog, and, like Cancel, it reports nothing to the
        // callback.
        setCanceledOnTouchOutside(false);
        rg_pay_type = findViewById(R.id.rg_pay_type);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                // Any checked id other than rb_wechat maps to 2, including -1 when no button is
                // checked.
                callBack.submitPay(rg_pay_type.getCheckedRadioButtonId() == R.id.rb_wechat ? 1 : 2);
            }
        });
    }

    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SubmitCallBack {
        void submitPay(int code);
    }
}
