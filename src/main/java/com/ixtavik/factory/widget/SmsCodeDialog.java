/*
 * Modal dialog that requests an SMS verification code for a phone number, shows the number masked,
 * and hands the entered code to a SubmitCallBack. setContent opens the dialog and requests the
 * first code. A successful request starts a 60-second countdown, and resending is blocked while
 * isVerify is true. When the code view reports completion, the countdown is stopped, the view is
 * reset and the dialog is dismissed before the callback receives the code. The back key and
 * outside taps are ignored, so only the cancel icon or a finished code closes the dialog.
 */
package com.ixtavik.factory.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import utils.ToastUtil;

public class SmsCodeDialog extends Dialog implements VerificationCodeView.OnCodeFinishListener {
    TextView tv_content;
    ImageView iv_cancel;
    VerificationCodeView vcv_code;
    TextView tv_smsCode;
    private SubmitCallBack callBack;
    private String content;
    /**
     * True while the countdown runs; it is set on each tick and cleared on finish, on cancel and
     * on completion.
     */
    private boolean isVerify;


    @Override
    public void onTextChange(View view, String content) {

    }

    /**
     * Counts down 60 s in 1 s steps; for example, a tick with 42,300 ms left shows 42, because
     * integer division drops the fraction.
     */
    CountDownTimer timerCustom = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isVerify = true;
            tv_smsCode.setText((millisUntilFinished / 1000) + "s后重新发送");
        }

        @Override
        public void onFinish() {
            isVerify = false;
            tv_smsCode.setText("获取验证码");
            timerCustom.cancel();
        }
    };

    @Override
    public void onComplete(View view, String content) {
        // Without a callback, a finished code is ignored and the dialog stays open.
        if (callBack != null) {
            if (timerCustom != null) {
                timerCustom.cancel();
            }
            isVerify = false;
            tv_smsCode.setText("获取验证码");
            vcv_code.setEmpty();
            // The timer, button text and code field are reset before the callback gets the code,
            // so a reopened dialog starts with an empty field and an idle button.
            dismiss();
            callBack.onComplete(content);
        }
    }


    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    public SmsCodeDialog(@NonNull Activity context) {
        super(context, R.style.custom_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sms_code);
        initView();
    }

    public void initView() {
        setCancelable(false);
        tv_content = findViewById(R.id.tv_content);
        iv_cancel = findViewById(R.id.iv_cancel);
        vcv_code = findViewById(R.id.vcv_code);
        vcv_code.setOnCodeFinishListener(this);
        tv_smsCode = findViewById(R.id.tv_smsCode);
        tv_smsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping while the countdown runs only shows a toast, so a new code cannot be
                // requested until the timer finishes or is cancelled.
                if (isVerify) {
                    ToastUtil.showLongToast(context, "验证码已发送");
                } else {
                    getCode(content);
                }
            }
        });
        iv_cancel.setOnClickListener(v -> {
            if (timerCustom != null) {
                timerCustom.cancel();
            }
            isVerify = false;
            tv_smsCode.setText("获取验证码");
            dismiss();
        });
    }

    public interface SubmitCallBack {
        void onComplete(String content);
    }


    public void setContent(String content) {
        // show() must come first, because on the first call it runs onCreate, which binds
        // tv_content; setting text before that would hit a null view.
        show();
        this.content = content;
        // Masks the middle four digits of any 11-digit run, so 12345678901 becomes 123****8901;
        // content must be non-null, and a value with no such run is shown unchanged.
        String replaceAll = content.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tv_content.setText(replaceAll);
        getCode(content);
    }


    Activity context;


    private void getCode(String content) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", content);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.sample.example/auth/api/v1/sms/bankCode")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(context, false) {

                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }


                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        // Only a successful response starts the countdown; on failure or error,
                        // isVerify stays false, so the user can tap to retry.
                        timerCustom.start();
                    }
                });


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key, together with setCancelable(false), keeps the dialog open until
        // the cancel icon or a completed code closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
