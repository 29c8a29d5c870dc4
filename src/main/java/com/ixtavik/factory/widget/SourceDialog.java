/*
 * Modal dialog that asks whether to accept a quoted price or enter another amount, then passes the
 * chosen value to a SubmitCallBack. setContent opens the dialog and shows the quote. Tapping the
 * quote link reveals an input row prefilled with that quote. The confirm button sends the trimmed
 * input and resets the row, while the cancel icon only resets and closes.
 */
package com.ixtavik.factory.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtavik.factory.R;

public class SourceDialog extends Dialog {
    TextView tv_title;
    TextView tv_content;
    TextView tv_sure;
    ImageView iv_cancel;
    EditText et_inputNum;
    LinearLayout ll_driver_quote;
    TextView tv_quote;
    private SubmitCallBack callBack;
    /**
     * Last quote passed to setContent; it is used to prefill the input row.
     */
    String content;

    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    public SourceDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_source);
        initView();
    }

    public void initView() {
        setCancelable(false);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_sure = findViewById(R.id.tv_sure);
        et_inputNum = findViewById(R.id.et_inputNum);
        iv_cancel = findViewById(R.id.iv_cancel);
        ll_driver_quote = findViewById(R.id.ll_driver_quote);
        tv_quote = findViewById(R.id.tv_quote);
        tv_sure.setOnClickListener(v -> {
            if (callBack != null) {
                // If the input row was never opened, the field holds whatever text it already has,
                // which is empty after any earlier submit or cancel.
                String inputNum = et_inputNum.getText().toString().trim();
                // The row is hidden and cleared before dismissing, so the next showing starts
                // collapsed and empty.
                ll_driver_quote.setVisibility(View.GONE);
                et_inputNum.setText("");
                dismiss();
                callBack.submitQuote(inputNum);
            }
        });
        tv_quote.setOnClickListener(v -> {
            et_inputNum.setText(content);
            ll_driver_quote.setVisibility(View.VISIBLE);
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_driver_quote.setVisibility(View.GONE);
                et_inputNum.setText("");
                dismiss();
            }
        });
    }

    public interface SubmitCallBack {
        void submitQuote(String inputNum);
    }


    public void setContent(String content) {
        // show() runs onCreate on the first call, which binds tv_content; calling it first keeps
        // the setText below from hitting a null view.
        show();
        this.content = content;
        tv_content.setText("您是否接受货主报价 ￥" + content);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing the back key, along with setCancelable(false), means only the confirm button
        // or the cancel icon can close the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
