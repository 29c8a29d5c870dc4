/*
 * Collects bank-card details, prefilled from the stored account, and submits them together with an
 * SMS code. The get-code tap checks the mobile's format and requests a code; only a successful
 * request starts the 60-second timer that disables the get-code text. The add tap checks, in form
 * order, that all six fields are filled, then posts them with the user id. On success the server
 * message is shown and the screen closes; on failure the message is shown and the form stays open.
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

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import utils.ConfigUtils;
import utils.TextUtil;

/**
 * Binds a new bank card: holder, ID number, bank, card number and the card's reserved mobile,
 * confirmed with an SMS code sent to that mobile. The card lists reload when this screen closes.
 */
public class BankCardAddActivity extends BaseActivity {

    @BindView(R.id.et_bank_realname)
    EditText etBankRealname;
    @BindView(R.id.et_bank_idcard)
    EditText etBankIdcard;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_bank_mobile)
    EditText etBankMobile;
    @BindView(R.id.et_bank_code)
    EditText etBankCode;
    @BindView(R.id.tv_bank_get_code)
    TextView tvBankGetCode;
    @BindView(R.id.btn_bank_add)
    Button btnBankAdd;

    @Override
    public int setView() {
        return R.layout.activity_bank_card_add;
    }

    @Override
    public void initData() {
        // Holder name, ID number and mobile start from the stored account, but the user can still
        // edit them.
        etBankRealname.setText(ConfigUtils.getUserName());
        etBankIdcard.setText(ConfigUtils.getIdCard());
        etBankMobile.setText(ConfigUtils.getUserMoble());
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick({R.id.tv_bank_get_code, R.id.btn_bank_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_get_code:
                // The number is read from the field at tap time, so the code goes to the mobile as
                // currently typed, not to the stored one.
                String phone = etBankMobile.getText().toString().trim();
                if (TextUtil.isPhone(phone)) {
                    getCode(phone);
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.btn_bank_add:
                // Checks stop at the first empty field, since isEtNull returning true ends the
                // click; addBank runs only when all six fields pass.
                if (TextUtil.isEtNull(etBankRealname, "请输入持卡人姓名")) return;
                if (TextUtil.isEtNull(etBankIdcard, "请输入身份证号")) return;
                if (TextUtil.isEtNull(etBankName, "请输入开户行")) return;
                if (TextUtil.isEtNull(etBankAccount, "请输入银行卡号")) return;
                if (TextUtil.isEtNull(etBankMobile, "请输入银行卡预留手机号")) return;
                if (TextUtil.isEtNull(etBankCode, "请输入验证码")) return;
                addBank();
                break;
        }
    }

    /**
     * Counts down 60 s in 1 s steps; the text shows the whole seconds left, e.g. 45000 ms left
     * shows 45.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The text is disabled on each tick, not when the timer starts, and only onFinish
            // enables it again.
            tvBankGetCode.setEnabled(false);
            tvBankGetCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            tvBankGetCode.setEnabled(true);
            tvBankGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the views of a destroyed screen.
        timer.cancel();
    }

    private void getCode(String mobile) {
        OkGo.<QueryVoLzyResponse<String>>get("https://api.example/auth/api/v1/sms/code")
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

                    // Either success path starts the timer, with or without data in the response;
                    // failures only show the message, so the user can ask again at once.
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

    private void addBank() {
        HttpParams httpParams = new HttpParams();
        // The user id comes from stored config, not from the form.
        httpParams.put("userId", ConfigUtils.getUserId());
        httpParams.put("bindBankRealname", etBankRealname.getText().toString().trim());
        httpParams.put("bindBankIdcard", etBankIdcard.getText().toString().trim());
        httpParams.put("bankName", etBankName.getText().toString().trim());
        // Spaces are removed anywhere in the card number, so 6222 0000 1234 is sent as
        // 622200001234; the other fields are only trimmed at their ends.
        httpParams.put("bindBankAccount", etBankAccount.getText().toString().replaceAll(" ", ""));
        httpParams.put("bindBankMobile", etBankMobile.getText().toString().trim());
        httpParams.put("code", etBankCode.getText().toString().trim());
        OkGo.<QueryVoLzyResponse<String>>post("https://api.example/user/api/v1/tmsUserBindBanks/addBank")
                .params(httpParams)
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

                    // onSuccessNotData calls super before its own handling while onSuccess does
                    // not; both show the server message and close the screen.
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
