/*
 * Collects one text field of driver numbers. Confirming checks only that the field is not empty,
 * then dismisses and passes the text on. Cancel closes without calling back.
 */
package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtavik.factory.R;

/**
 * Takes the mobile numbers of the drivers a waybill is sent to (several are separated by ",") and
 * hands them to submit(String).
 */
public class SendCarDialog extends Dialog {
    EditText et_phone;
    TextView tv_cancel;
    TextView tv_sure;
    private SubmitCallBack callBack;

    public SendCarDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_car);
        initView();
    }

    public void initView() {
        setCanceledOnTouchOutside(false);
        et_phone = findViewById(R.id.et_phone);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            // Only leading and trailing whitespace is removed. The numbers are passed on exactly
            // as typed, not split or checked.
            String phone = et_phone.getText().toString().trim();
            // Empty input keeps the dialog open with a toast, and the callback is not called.
            if (phone.isEmpty()) {
                Toast.makeText(getContext(), "请输入司机手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            if (callBack != null) {
                callBack.submit(phone);
            }
        });
    }

    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SubmitCallBack {
        void submit(String phone);
    }

    /**
     * Shows the dialog with the numbers filled in.
     */
    public void setContent(String phones) {
        // show() must come first: onCreate, and so initView, runs during the first show(), and
        // et_phone is null until then.
        show();
        et_phone.setText(phones);
        // Puts the cursor at the end so another number can be appended straight away.
        et_phone.setSelection(et_phone.getText().length());
    }
}
