/*
 * Runs the withdrawal screen: it loads the user's first bound bank card, the account balance and
 * an image captcha, and it requests an SMS code only after the image captcha is filled in. The SMS
 * request starts a 60-second countdown, and the shared customCode flag blocks new requests while
 * it runs. Pressing the withdraw button checks the amount, the card and the SMS code, then opens a
 * bottom sheet for the pay password. When the password is complete, passwordFull calls execute,
 * which posts the withdrawal and opens CashOverActivity with the result. Picking another card goes
 * through CashBankActivity with request code 100.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindBankBean;
import com.ixtavik.factory.bean.BindBankSuccessBean;
import com.ixtavik.factory.bean.ImageCodeBean;
import com.ixtavik.factory.uitl.StringUtils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.List;

import util.CropImageUtils;

import utils.ConfigUtils;
import utils.TextUtil;

import view.CommonSettingView;
import view.PayPasswordView;

/**
 * 提现
 */
public class CashActivity extends BaseActivity implements PayPasswordView.PasswordListener {
    @BindView(R.id.cash_bank)
    CommonSettingView cashBank;
    @BindView(R.id.tv_char)
    TextView tvChar;
    @BindView(R.id.et_cash_price)
    EditText etCashPrice;
    @BindView(R.id.tv_cash_exchange)
    TextView tvCashExchange;
    @BindView(R.id.tv_cash_all)
    TextView tvCashAll;
    @BindView(R.id.btn_cash)
    Button btnCash;

    @BindView(R.id.et_captcha_img)
    EditText et_captcha_img;//图形验证码编辑框
    @BindView(R.id.iv_get_code_img)
    ImageView iv_get_code_img;//图形验证码
    @BindView(R.id.et_captcha)
    EditText et_captcha;//验证码编辑框
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;//获取验证码按钮

    /**
     * Latest image captcha from getCodeImg, replaced on each successful fetch; getCode sends its
     * verifyKey with the typed answer and refuses to run while it or its key is null.
     */
    private ImageCodeBean imageCodeBean;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Set either from the first card in myBanks or from the card returned by CashBankActivity;
     * btn_cash refuses to continue while it is blank.
     */
    private String bindBankId;//银行卡ID
    private String balance;
    /**
     * True from the first countdown tick until onFinish, so tapping tv_get_code during the 60
     * seconds only shows a toast instead of sending another SMS request.
     */
    private boolean customCode;
    @Override
    public int setView() {
        return R.layout.activity_cash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initData() {
        myBanks();
        getCodeImg();
        PayPasswordView payView = new PayPasswordView(this);
        payView.setPasswordListener(this);
        bottomSheetDialog = new BottomSheetDialog(CashActivity.this);
        bottomSheetDialog.setContentView(payView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);

    }

    @OnClick({R.id.cash_bank, R.id.tv_cash_all, R.id.btn_cash, R.id.iv_get_code_img, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_bank:
                // Request code 100 is the one onActivityResult matches to read the card picked in
                // CashBankActivity.
                startActivityForResult(CashBankActivity.class, 100);
                break;
            case R.id.tv_cash_all:
                // Copies the displayed balance text into the amount field and puts the cursor
                // after its last character, so the amount equals whatever driverBalance last
                // showed.
                etCashPrice.setText(tvCashExchange.getText().toString());
                etCashPrice.setSelection(tvCashExchange.getText().toString().length());
                break;
            case R.id.iv_get_code_img://重新获取图形验证码

                getCodeImg();

                break;
            case R.id.tv_get_code://获取短信验证码
                // While the countdown runs no new code is requested; otherwise the typed image
                // captcha must be non-blank before getCode is called.
                if (customCode) {
                    showToast("验证码已发送");
                } else {
                    String captcha_img = et_captcha_img.getText().toString().trim();
                    if (StringUtils.isBlank(captcha_img)) {
                        showToast("请输入图形验证码");
                    } else {
                        getCode(captcha_img);
                    }
                }

                break;
            case R.id.btn_cash:
                // Checks run in order (amount, then card, then SMS code), and the first failure
                // shows its toast and stops.
                if (TextUtils.isEmpty(etCashPrice.getText().toString().trim())) {
                    showToast("请输入提现金额");
                    return;
                }
                if (StringUtils.isBlank(bindBankId)) {
                    showToast("请选择银行卡");
                    return;
                }

                //验证是否输入验证码
                if (!TextUtil.isEtNull(et_captcha, "请输入短信验证码")) {
                    bottomSheetDialog.show();
                    break;
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance each time the screen returns to the foreground, for example after
        // coming back from CashBankActivity or CashOverActivity.
        driverBalance();

    }

    //我的银行卡
    private void myBanks() {
        HttpParams httpParams = new HttpParams();

        OkGo.<QueryVoLzyResponse<List<BindBankBean>>>get("https://api.example/user/api/v1/tmsUserBindBanks/findByUserId")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<BindBankBean>>>(this, false) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<BindBankBean>>> response, String msg) {
                        super.onSuccessNotData(response, msg);

                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<BindBankBean>>> response, String msg) {
                        // The first card in the list becomes the default. The label is the bank
                        // name plus the last four characters of the account: an account of
                        // 0000111122223333 gives substring(12, 16) = "3333" and a label such as
                        // "Bank(3333)". An empty list leaves the label and bindBankId unchanged.
                        List<BindBankBean> data = response.body().getData();
                        if (data.size() > 0) {
                            BindBankBean bindBankBean = data.get(0);
                            String bindBankAccount = bindBankBean.getBindBankAccount();
                            String substring = bindBankAccount.substring(bindBankAccount.length() - 4, bindBankAccount.length());
                            cashBank.getTxtName().setText(bindBankBean.getBankName()+"(" + substring + ")");
                            bindBankId = bindBankBean.getBindId();
                        }
                    }
                });

    }

    /**
     * 车主-查询虚拟账户余额
     */
    private void driverBalance() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("driverId", ConfigUtils.getUserId()); //车主id
        OkGo.<QueryVoLzyResponse<String>>get("https://api.example/pay/api/v1/virtualAccount/driverBalance")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String msg) {
                        super.onSuccessNotData(response, msg);

                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String msg) {
                        // The balance string is shown exactly as the server returns it, and
                        // tv_cash_all copies this same text into the amount field.
                        balance = response.body().getData();
                        tvCashExchange.setText(balance);
                    }
                });
    }

    //提现
    private void execute(String payPwd) {
        // The button stays disabled while the request is in flight so it can't be submitted twice;
        // each of the four callbacks below enables it again.
        btnCash.setEnabled(false);
        HttpParams httpParams = new HttpParams();
        httpParams.put("bindBankId", bindBankId); //绑定银行卡id
        httpParams.put("amount", etCashPrice.getText().toString().trim());//金额
        httpParams.put("type", 21);
        httpParams.put("payPwd", payPwd); //支付密码
        httpParams.put("smsCode", et_captcha.getText().toString());//短信验证码
        OkGo.<QueryVoLzyResponse<BindBankSuccessBean>>post("https://api.example/pay/api/v1/withdraw/transferAccount")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindBankSuccessBean>>(this, true) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        btnCash.setEnabled(true);
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        btnCash.setEnabled(true);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BindBankSuccessBean>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                        btnCash.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BindBankSuccessBean>> response, String msg) {

                        showToast(msg);
                        btnCash.setEnabled(true);

                        // Passes the server's bank name, withdrawn amount and creation time to
                        // CashOverActivity under the keys bankName, amount and time.
                        BindBankSuccessBean data = response.body().getData();
                        Bundle bundle = new Bundle();
                        bundle.putString("bankName",data.getBankName());
                        bundle.putString("amount",data.getWithdrawAmount());
                        bundle.putString("time",data.getCreateTime());
                        startActivity(CashOverActivity.class,bundle);

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker keeps the card chosen before;
        // the label is built the same way as in myBanks.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    BindBankBean bankBean = (BindBankBean) data.getSerializableExtra("bankBean");
                    String bindBankAccount = bankBean.getBindBankAccount();
                    String substring = bindBankAccount.substring(bindBankAccount.length() - 4, bindBankAccount.length());
                    cashBank.getTxtName().setText(bankBean.getBankName() + "("
                            + substring + ")");
                    bindBankId = bankBean.getBindId();
                    break;
            }
        }
    }

    @Override
    public void passwordFull(String payPwd) {
        // Called by PayPasswordView once the password is complete: the sheet is closed first, then
        // the withdrawal is submitted with that password.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        execute(payPwd);
    }

    @Override
    public void dialogCancel() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Fetches a new image captcha, decodes its image string with CropImageUtils.stringtoBitmap and
     * replaces imageCodeBean, so the next getCode uses the new verifyKey.
     */
    private void getCodeImg() {
        HttpParams httpParams = new HttpParams();
        OkGo.<QueryVoLzyResponse<ImageCodeBean>>get("https://api.example/auth/api/v1/imgVerify/imgCode")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ImageCodeBean>>(this, false) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ImageCodeBean>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ImageCodeBean>> response, String msg) {
                        imageCodeBean = response.body().getData();
                        iv_get_code_img.setImageBitmap(CropImageUtils.stringtoBitmap(imageCodeBean.getImg()));
                    }
                });
    }

    /**
     * Sends the user's mobile number, the captcha verifyKey and the typed answer; without a loaded
     * captcha it only asks the user to fetch a new image.
     */
    private void getCode(String captcha_img) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", ConfigUtils.getUserMoble());
        if (imageCodeBean != null && imageCodeBean.getVerifyKey()!=null) {
            httpParams.put("verifyKey", imageCodeBean.getVerifyKey());
            httpParams.put("inputCode", captcha_img);
            OkGo.<QueryVoLzyResponse<String>>get("https://api.example/auth/api/v1/sms/smsCode")
                    .params(httpParams)
                    .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                        @Override
                        public void onFail(int code, String msg) {
                            super.onFail(code, msg);
                            showToast(msg);
                            // A rejected request loads a new captcha, so the next attempt is
                            // checked against a fresh image and key; a network error (onError)
                            // keeps the current one.
                            getCodeImg();
                        }

                        @Override
                        public void onError(String msg) {
                            super.onError(msg);
                            showToast(msg);
                        }

                        @Override
                        public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String msg) {
                            super.onSuccessNotData(response, msg);
                        }

                        @Override
                        public void onSuccess(Response<QueryVoLzyResponse<String>> response, String msg) {
                            // The countdown starts only after the server accepts the request, so
                            // customCode stays false after a failure.
                            timerRegister.start();
                        }
                    });
        } else {
            showToast("请重新获取图形验证码");
        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks; a tick at 45300 ms remaining shows 45300 / 1000 =
     * "45s", and onFinish restores the button text.
     */
    CountDownTimer timerRegister = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            customCode = true;
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            customCode = false;
            tv_get_code.setText("获取验证码");

            timerRegister.cancel();
        }
    };

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no tick or finish callback writes to tv_get_code after the
        // activity is destroyed.
        super.onDestroy();
        if (timerRegister != null)
            timerRegister.cancel();
    }

}
