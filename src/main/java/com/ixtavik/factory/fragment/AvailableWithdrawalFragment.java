/*
 * Lets a driver withdraw wallet balance to a bound bank card. On setup it loads the first bound
 * card, fetches an image captcha and the balance, and builds a bottom sheet that holds a
 * PayPasswordView reporting back to this fragment. The user picks a card in CashBankActivity,
 * enters an amount and the image code, and requests an SMS code. The user then presses the cash
 * button, and once the password view reports a full password the fragment posts the withdrawal and
 * opens CashOverActivity on success. Shared state is bindBankId, imageCodeBean and the customCode
 * flag, which the countdown timer keeps true while an SMS code is cooling down.
 */
package com.ixtavik.factory.fragment;

import android.app.Activity;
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
import com.ixtavik.factory.activity.CashBankActivity;
import com.ixtavik.factory.activity.CashOverActivity;
import com.ixtavik.factory.base.BaseFragment;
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
 * @Description: 可用提现
 */

public class AvailableWithdrawalFragment extends BaseFragment implements PayPasswordView.PasswordListener {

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
    @BindView(R.id.cash_bank)
    CommonSettingView cashBank;
    @BindView(R.id.et_captcha_img)
    EditText et_captcha_img;
    @BindView(R.id.iv_get_code_img)
    ImageView iv_get_code_img;
    @BindView(R.id.et_captcha)
    EditText et_captcha;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    /**
     * Holds the pay-password view. It is built once in initData, shown by the cash button and
     * dismissed by either password callback.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Card the withdrawal goes to. It is set by myBanks from the first bound card or by
     * onActivityResult, and must be non-blank before the password dialog opens.
     */
    private String bindBankId;
    /**
     * Raw balance string from driverBalance, shown in tvCashExchange.
     */
    private String balance;
    /**
     * Latest image captcha response. Its verify key must be present before getCode will request an
     * SMS.
     */
    private ImageCodeBean imageCodeBean;


    /**
     * Fires the card, captcha and balance requests without waiting on them, then builds the
     * password sheet. The sheet must exist before the cash button calls show on it.
     */
    @Override
    protected void initData() {
        myBanks();
        getCodeImg();
        driverBalance();
        PayPasswordView payPasswordView = new PayPasswordView(getActivity());
        payPasswordView.setPasswordListener(this);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_availavle_withdrawal;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * Routes the five bound clicks. The cash button only opens the password dialog once the
     * amount, a card and the SMS code are all filled in; the withdrawal itself is sent later from
     * passwordFull.
     */
    @OnClick({R.id.cash_bank, R.id.tv_cash_all, R.id.btn_cash, R.id.iv_get_code_img, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_bank:
                // Request code 100 is matched in onActivityResult to read the chosen card.
                startActivityForResult(CashBankActivity.class, 100);
                break;
            case R.id.btn_cash:
                if (TextUtils.isEmpty(etCashPrice.getText().toString().trim())) {
                    showToast("请输入提现金额");
                    return;
                }
                if (StringUtils.isBlank(bindBankId)) {
                    showToast("请选择银行卡");
                    return;
                }
                // Stops here when isEtNull reports the SMS code field as empty.
                if (TextUtil.isEtNull(et_captcha, "请输入短信验证码"))
                    return;
                //请输入支付密码
                bottomSheetDialog.show();
                break;
            case R.id.iv_get_code_img:
                //更新图形验证码
                getCodeImg();
                break;
            case R.id.tv_cash_all:
                // Copies the displayed balance into the amount field and moves the cursor to its
                // end; for example, a balance of "120.50" gives selection 6.
                etCashPrice.setText(tvCashExchange.getText().toString());
                etCashPrice.setSelection(tvCashExchange.getText().toString().length());
                break;
            case R.id.tv_get_code:
                // customCode stays true while the SMS countdown runs, so a second request is
                // refused until onFinish clears it.
                if (customCode) {
                    showToast("验证码已发送");
                    return;
                }
                // The typed image code is sent with the stored verify key in getCode.
                String captchaImg = et_captcha_img.getText().toString().trim();
                if (StringUtils.isBlank(captchaImg)) {
                    showToast("请输入图形验证码");
                    return;
                }
                getCode(captchaImg);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result updates the card; a cancelled pick keeps the previous bindBankId and
        // label.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    BindBankBean bindBankBean = (BindBankBean) data.getSerializableExtra("bankBean");
                    String bindBankAccount = bindBankBean.getBindBankAccount();
                    // Keeps the last four characters of the account, so account "6222021234" at
                    // bank "X" shows as "X(1234)".
                    String substring = bindBankAccount.substring(bindBankAccount.length() - 4, bindBankAccount.length());
                    cashBank.getTxtName().setText(bindBankBean.getBankName() + "(" + substring + ")");
                    bindBankId = bindBankBean.getBindId();
                    break;
            }
        }
    }

    /**
     * Runs when PayPasswordView has collected the full password. It dismisses the sheet first,
     * then sends the withdrawal with that password.
     */
    @Override
    public void passwordFull(String password) {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
        execute(password);
    }

    /**
     * Closing the sheet without a full password sends nothing and leaves the form as it was.
     */
    @Override
    public void dialogCancel() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }


    /**
     * 查询已绑定银行卡列表
     */
    private void myBanks() {
        // No query parameters are added. The success callback takes the first card in the returned
        // list as the default.
        HttpParams params = new HttpParams();
        OkGo.<QueryVoLzyResponse<List<BindBankBean>>>get("https://api.cargo.example/user/api/v1/tmsUserBindBanks/findByUserId")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<BindBankBean>>>(getActivity(), false) {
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

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<BindBankBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<BindBankBean>>> response, String desc) {
                        List<BindBankBean> bankBeanList = response.body().getData();
                        // An empty list leaves bindBankId unset, so the cash button will ask the
                        // user to choose a card.
                        if (bankBeanList.size() > 0) {
                            BindBankBean bindBankBean = bankBeanList.get(0);
                            String bindBankAccount = bindBankBean.getBindBankAccount();
                            // Same last-four-characters label as onActivityResult builds for a
                            // picked card.
                            String substring = bindBankAccount.substring(bindBankAccount.length() - 4, bindBankAccount.length());
                            cashBank.getTxtName().setText(bindBankBean.getBankName() + "(" + substring + ")");
                            bindBankId = bindBankBean.getBindId();
                        }
                    }
                });
    }

    /**
     * 查询司机钱包余额
     */
    public void driverBalance() {
        // Sends the stored user id as driverId; the balance comes back as a string.
        HttpParams httpParams = new HttpParams();
        httpParams.put("driverId", ConfigUtils.getUserId(), new boolean[0]);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.cargo.example/pay/api/v1/virtualAccount/driverBalance")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(getActivity(), true) {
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

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        // The string is shown unchanged, and tv_cash_all later copies this same
                        // text into the amount field.
                        balance = response.body().getData();
                        tvCashExchange.setText(balance);
                    }
                });
    }

    /**
     * 提现
     */
    private void execute(String payPwd) {
        // Disables the cash button so the withdrawal cannot be posted twice while this request is
        // in flight. Every callback branch below re-enables it.
        btnCash.setEnabled(false);
        HttpParams httpParams = new HttpParams();
        httpParams.put("bindBankId", bindBankId, new boolean[0]);
        // The amount is sent exactly as typed, after trimming, with no numeric check here.
        httpParams.put("amount", etCashPrice.getText().toString().trim(), new boolean[0]);
        httpParams.put("type", 21, new boolean[0]);
        httpParams.put("payPwd", payPwd, new boolean[0]);
        httpParams.put("smsCode", et_captcha.getText().toString(), new boolean[0]);
        OkGo.<QueryVoLzyResponse<BindBankSuccessBean>>post("https://api.cargo.example/pay/api/v1/withdraw/transferAccount")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindBankSuccessBean>>(getActivity(), true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        // On failure the button is re-enabled so the user can retry, possibly with
                        // a new password or code.
                        btnCash.setEnabled(true);
                        showToast(desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        btnCash.setEnabled(true);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BindBankSuccessBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        btnCash.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BindBankSuccessBean>> response, String desc) {
                        // The server's message is shown before moving on.
                        showToast(desc);
                        btnCash.setEnabled(true);
                        BindBankSuccessBean successBean = response.body().getData();
                        // Passes the bank name, withdrawal amount and creation time from the
                        // response to CashOverActivity through a Bundle.
                        Bundle bundle = new Bundle();
                        bundle.putString("bankName", successBean.getBankName());
                        bundle.putString("amount", successBean.getWithdrawAmount());
                        bundle.putString("time", successBean.getCreateTime());
                        startActivity(CashOverActivity.class, bundle);
                    }
                });
    }

    /**
     * 获取图形验证码
     */
    private void getCodeImg() {
        // Runs at start, on tapping the image and after a failed SMS request. Each success
        // replaces imageCodeBean, so the stored verify key matches the newest picture.
        HttpParams httpParams = new HttpParams();
        OkGo.<QueryVoLzyResponse<ImageCodeBean>>get("https://api.cargo.example/auth/api/v1/imgVerify/imgCode")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ImageCodeBean>>(getActivity(), false) {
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

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ImageCodeBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ImageCodeBean>> response, String desc) {
                        imageCodeBean = response.body().getData();
                        // The image arrives as a string that CropImageUtils turns into a Bitmap
                        // for the ImageView.
                        iv_get_code_img.setImageBitmap(CropImageUtils.stringtoBitmap(imageCodeBean.getImg()));
                    }
                });
    }


    /**
     * 获取短信验证码
     */
    private void getCode(final String captchaImg) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", ConfigUtils.getUserMoble(), new boolean[0]);
        // Without a verify key no request is sent and the user is asked to reload the image
        // captcha, for example when getCodeImg has not yet returned.
        if (imageCodeBean == null || imageCodeBean.getVerifyKey() == null) {
            showToast("请重新获取图形验证码");
            return;
        }
        // The verify key ties the typed image code to the captcha the server issued.
        httpParams.put("verifyKey", imageCodeBean.getVerifyKey(), new boolean[0]);
        httpParams.put("inputCode", captchaImg, new boolean[0]);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.cargo.example/auth/api/v1/sms/smsCode")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(getActivity(), true) {
                    @Override
                    public void onFail(int code, String desc) {
                        // A rejected SMS request reloads the image captcha, so the next attempt
                        // uses a fresh picture and key; a network error in onError does not reload
                        // it.
                        super.onFail(code, desc);
                        showToast(desc);
                        //更新图形验证码
                        getCodeImg();
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        // Starts the 60-second countdown that blocks further SMS requests.
                        timerRegister.start();
                    }
                });
    }

    //短信验证码倒计时
    CountDownTimer timerRegister = new CountDownTimer(1 * 1000 * 60, 1000) {
        // The timer runs 60000 ms in 1000 ms steps. Each tick sets customCode and shows whole
        // seconds left; for example, 42700 ms shows "42s".
        @Override
        public void onTick(long millisUntilFinished) {
            customCode = true;
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
        }

        // Clears the guard and restores the button text, so a new SMS code can be requested.
        @Override
        public void onFinish() {
            customCode = false;
            tv_get_code.setText("获取验证码");
            timerRegister.cancel();
        }
    };

    // 防止重复点击
    private boolean customCode = false;


    /**
     * Cancels the countdown and resets the guard before the views go away, so no later tick writes
     * to tv_get_code and a rebuilt view starts unlocked.
     */
    @Override
    public void onDestroyView() {
        if (timerRegister != null){
            timerRegister.cancel();
        }
        customCode = false;
        super.onDestroyView();
    }
}
