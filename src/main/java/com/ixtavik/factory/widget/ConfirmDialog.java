package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * Asks the driver to check the car and the payee of the freight before an order is accepted.
 */
public class ConfirmDialog extends Dialog {
    TextView tv_carCode;
    TextView tv_payeeName;
    TextView tv_payeeAccount;
    TextView tv_cancel;
    TextView tv_sure;
    private SubmitCallBack callBack;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        initView();
    }

    public void initView() {
        setCanceledOnTouchOutside(false);
        tv_carCode = findViewById(R.id.tv_carCode);
        tv_payeeName = findViewById(R.id.tv_payeeName);
        tv_payeeAccount = findViewById(R.id.tv_payeeAccount);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.confirmSubmit();
            }
        });
    }

    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SubmitCallBack {
        void confirmSubmit();
    }

    /**
     * Shows the dialog, then fills it.
     */
    public void setContent(String carCode, String payeeName, String payeeAccount) {
        show();
        tv_carCode.setText("承运车辆：" + carCode);
        tv_payeeName.setText("收款人：" + payeeName);
        tv_payeeAccount.setText("收款账户：" + payeeAccount);
    }
}
