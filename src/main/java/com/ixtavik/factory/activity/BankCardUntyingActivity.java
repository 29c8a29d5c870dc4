/*
 * Unbinds a card: it sends an SMS code to the stored account mobile, then posts the bind id
 * together with that code. The mobile is read once in initData and is the only number codes go to;
 * the screen shows it masked and offers no field to change it. A successful code request starts a
 * 60-second countdown on the get-code text. A successful unbinding shows the server message and
 * closes the screen, while any failure shows the message and leaves it open.
 */
package com.ixtavik.factory.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.uitl.StringUtils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import utils.ConfigUtils;
import utils.TextUtil;

/**
 * Unbinds the bank card of the extra "bindId", confirmed with an SMS code sent to the account's
 * mobile. BankCardActivity reloads its list when this screen closes.
 */
public class BankCardUntyingActivity extends BaseActivity {

    @BindView(R.id.tv_untying_phone)
    TextView tvUntyingPhone;
    @BindView(R.id.et_untying_code)
    EditText etUntyingCode;
    @BindView(R.id.tv_untying_get_code)
    TextView tvUntyingGetCode;
    @BindView(R.id.btn_untying)
    Button btnUntying;

    private String bindId;
    private String mobile;

    @Override
    public int setView() {
        return R.layout.activity_bank_card_untying;
    }

    @Override
    public void initData() {
        // The extra is not checked; whatever it holds, null included, is posted later in untying.
        bindId = getIntent().getStringExtra("bindId");
        mobile = ConfigUtils.getUserMoble();
        // The middle four digits are hidden, e.g. 138****8000.
        if (StringUtils.isNotBlank(mobile) && mobile.length() == 11) {
            tvUntyingPhone.setText("验证码将发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7));
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.tv_untying_get_code, R.id.btn_untying})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_untying_get_code:
                // This tap needs no input check; the number is the one read in initData.
                getCode();
                break;
            case R.id.btn_untying:
                // isEtNull returning false means a code was entered, and only then is the request
                // sent.
                if (!TextUtil.isEtNull(etUntyingCode, "请输入验证码")) {
                    untying();
                }
                break;
        }
    }

    /**
     * Each tick disables the get-code text and shows the whole seconds left; onFinish enables it
     * again and restores the prompt.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvUntyingGetCode.setEnabled(false);
            tvUntyingGetCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            tvUntyingGetCode.setEnabled(true);
            tvUntyingGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from reaching the views once the screen is destroyed.
        timer.cancel();
    }

    private void getCode() {
        // Uses the mobile read in initData, which may be null or blank when none is stored;
        // nothing checks it before the request.
        OkGo.<QueryVoLzyResponse<String>>get("https://api.sample.example/auth/api/v1/sms/code")
                .params("mobile", mobile)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    // Either success path starts the countdown; the failure paths only show the
                    // message.
                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        timer.start();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        timer.start();
                    }
                });
    }

    private void untying() {
        HttpParams params = new HttpParams();
        // Only the bind id and the trimmed code are sent; no user id or mobile goes with this
        // request.
        params.put("bindId", bindId);
        params.put("code", etUntyingCode.getText().toString().trim());
        OkGo.<QueryVoLzyResponse<String>>post("https://api.sample.example/user/api/v1/tmsUserBindBanks/untying")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    // Both success paths show the server message and close the screen.
                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        showToast(desc);
                        finish();
                    }
                });
    }
}
