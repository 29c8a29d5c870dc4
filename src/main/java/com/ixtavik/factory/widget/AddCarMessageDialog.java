package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtavik.factory.R;

/**
 * Asks the user to check the plate number before the car is saved. The number can be corrected
 * here; the confirmed text goes to addCarSubmit.
 */
public class AddCarMessageDialog extends Dialog {
    EditText et_carCode;
    TextView tv_cancel;
    TextView tv_sure;
    private SubmitCallBack callBack;

    public AddCarMessageDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_car_message);
        initView();
    }

    public void initView() {
        setCanceledOnTouchOutside(false);
        et_carCode = findViewById(R.id.et_carCode);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.addCarSubmit(et_carCode.getText().toString().trim());
            }
        });
    }

    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SubmitCallBack {
        void addCarSubmit(String carCode);
    }

    /**
     * Shows the dialog with the typed plate number.
     */
    public void setContent(String carCode) {
        show();
        et_carCode.setText(carCode);
        et_carCode.setSelection(et_carCode.getText().length());
    }
}
