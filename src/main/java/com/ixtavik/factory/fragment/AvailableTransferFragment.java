/*
 * Runs a transfer screen where the user picks a payee bank card, enters an amount, an image code
 * and an SMS code, then confirms with a pay password. On start it loads the account balance and an
 * image code, and builds a bottom-sheet password keypad. The image code's verify key and the typed
 * image code are sent to request an SMS code; a success starts a 60-second countdown that blocks
 * resends through customCode. The next button checks card, amount and SMS code, then shows the
 * keypad. A full password closes it and posts the transfer, which opens a result screen on
 * success.
 */
package com.ixtavik.factory.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.activity.PayeeActivity;
import com.ixtavik.factory.activity.TransferOverActivity;
import com.ixtavik.factory.base.BaseFragment;
import com.ixtavik.factory.bean.BindBankBean;
import com.ixtavik.factory.bean.BindBankSuccessBean;
import com.ixtavik.factory.bean.ImageCodeBean;
import com.ixtavik.factory.uitl.StringUtils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import util.CropImageUtils;

import utils.ConfigUtils;
import utils.TextUtil;

import view.PayPasswordView;

/**
 * Implements the password listener so the keypad in the bottom sheet reports back into
 * passwordFull and dialogCancel.
 */
public class AvailableTransferFragment extends BaseFragment implements PayPasswordView.PasswordListener {
    @BindView(R.id.ll_payee)
    LinearLayout ll_payee;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_banCode)
    TextView tv_banCode;
    @BindView(R.id.tv_openAccountBank)
    TextView tv_openAccountBank;
    @BindView(R.id.tv_cash_exchange)
    TextView tv_cash_exchange;
    @BindView(R.id.tv_cash_all)
    TextView tv_cash_all;

    @BindView(R.id.et_cash_price)
    EditText et_cash_price;
    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.et_captcha)
    EditText et_captcha;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @BindView(R.id.et_captcha_img)
    EditText et_captcha_img;
    @BindView(R.id.iv_get_code_img)
    ImageView iv_get_code_img;


    /**
     * Stays null until initData runs, which is why every caller checks it before use.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * Set only by a successful image-code fetch. Its verify key must travel with the typed image
     * code, so getCode sends nothing while this is unset.
     */
    private ImageCodeBean imageCodeBean;
    /**
     * Filled from the payee screen's result. btn_next will not continue while it is null, and
     * execute reads its bind id.
     */
    private BindBankBean bankBean;
    /**
     * Holds the last balance string from the server. The tv_cash_all branch reads the label
     * instead, through a local variable of the same name.
     */
    private String balance;
    @Override
    protected void initData() {
        //司机账户余额查询
        driverBalance();
        //获取图形验证码
        getCodeImg();
        // The keypad reports to this fragment, and the sheet can also be closed by touching
        // outside it.
        PayPasswordView payPasswordView = new PayPasswordView(getActivity());
        payPasswordView.setPasswordListener(this);

        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_available_transfer;
    }


    @OnClick({R.id.ll_payee, R.id.btn_next, R.id.tv_cash_all, R.id.tv_get_code, R.id.iv_get_code_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_payee:
                // The chosen card comes back through onActivityResult as a serializable extra
                // named bankBean.
                startActivityForResult(PayeeActivity.class, 100);
                break;
            case R.id.btn_next:
                // Checks run in the order card, amount, SMS code and stop at the first failure.
                // The transfer itself waits for the password entered in the sheet.
                if (bankBean == null) {
                    showToast("请选择银行卡");
                    return;
                }
                if (TextUtils.isEmpty(et_cash_price.getText().toString().trim())) {
                    showToast("请输入转账金额");
                    return;
                }
                if (TextUtil.isEtNull(et_captcha, "请输入短信验证码")) {
                    return;
                }
                if (bottomSheetDialog != null)
                    bottomSheetDialog.show();
                break;

            case R.id.tv_get_code:
                // customCode is true while the countdown runs, so a second SMS request is refused
                // until onFinish clears it.
                if(customCode){
                    showToast("验证码已发送");
                    return;
                }
                String captcha_img = et_captcha_img.getText().toString().trim();
                if(StringUtils.isBlank(captcha_img)){
                    showToast("请输入图形验证码");
                    return;
                }
                getCode(captcha_img);

                break;
            case R.id.iv_get_code_img:
                getCodeImg();
                break;
            case R.id.tv_cash_all:
                // Copies the displayed balance text into the amount box and puts the cursor at its
                // end; for example, "120.50" places it at position 6.
                String balance = tv_cash_exchange.getText().toString();
                et_cash_price.setText(balance);
                et_cash_price.setSelection(balance.length());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three labels are refreshed from the returned card only on RESULT_OK. A cancelled
        // pick keeps the previous bankBean.
        if (resultCode == Activity.RESULT_OK) {
            bankBean = (BindBankBean) data.getSerializableExtra("bankBean");
            tv_name.setText(bankBean.getBindBankRealname());
            tv_banCode.setText(bankBean.getBindBankAccount());
            tv_openAccountBank.setText(bankBean.getBankName());
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public void passwordFull(String pay_password) {
        // The transfer is submitted only while the sheet is showing, so a password completed after
        // the sheet was closed starts nothing. The sheet is dismissed before the request starts.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            execute(pay_password);
        }
    }

    @Override
    public void dialogCancel() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * 司机账户余额查询
     */
    public void driverBalance() {
        // Queries by the stored user id. On success the returned string is both kept in balance
        // and shown as the transferable amount.
        HttpParams httpParams = new HttpParams();
        httpParams.put("driverId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<String>>get("http://api.example/pay/api/v1/virtualAccount/driverBalance")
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
                    public void onSuccess(Response<QueryVoLzyResponse<String>> data, String desc) {
                        balance = data.body().getData();
                        tv_cash_exchange.setText(balance);

                    }
                });
    }

    /**
     * 转账
     */
    private void execute(String pay_password) {
        // The button stays disabled until one of the four callbacks below re-enables it, so a
        // pending transfer cannot be submitted twice.
        btn_next.setEnabled(false);
        HttpParams httpParams = new HttpParams();
        httpParams.put("bindBankId",bankBean.getBindId());
        httpParams.put("amount", et_cash_price.getText().toString().trim());
        // The type value 22 is sent unchanged on every transfer from this screen.
        httpParams.put("type", 22);
        httpParams.put("payPwd",pay_password);
        // Unlike the amount, the SMS code is sent without trimming.
        httpParams.put("smsCode",et_captcha.getText().toString());


        OkGo.<QueryVoLzyResponse<BindBankSuccessBean>>post("http://api.example/pay/api/v1/withdraw/transferAccount")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindBankSuccessBean>>(getActivity(), true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                        btn_next.setEnabled(true);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                        btn_next.setEnabled(true);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BindBankSuccessBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        btn_next.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BindBankSuccessBean>> response, String desc) {
                        btn_next.setEnabled(true);
                        // Only a success with data opens the result screen. onSuccessNotData just
                        // re-enables the button and leaves the user here.
                        startActivity(TransferOverActivity.class);
                    }
                });
    }

    /**
     * 获取图形验证码
     */
    private void getCodeImg() {
        HttpParams httpParams = new HttpParams();
        OkGo.<QueryVoLzyResponse<ImageCodeBean>>get("http://api.example/auth/api/v1/imgVerify/imgCode")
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
                        // The returned image string is converted to a bitmap for display. The bean
                        // is kept so its verify key can go with the SMS request.
                        imageCodeBean = response.body().getData();
                        iv_get_code_img.setImageBitmap(CropImageUtils.stringtoBitmap(imageCodeBean.getImg()));

                    }
                });
    }

    /**
     * Counts down 60 seconds with one-second ticks. Each tick shows the whole seconds left (for
     * example, 59000 ms shows "59s") and sets customCode so tv_get_code refuses resends.
     */
    CountDownTimer timerRegister = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            customCode = true;
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Clearing the flag and restoring the label lets the user request a new code.
            customCode = false;
            tv_get_code.setText("获取验证码");
            timerRegister.cancel();
        }
    };
    private boolean customCode;

    /**
     * 获取短信验证码
     */
    private void getCode(String captcha_img) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", ConfigUtils.getUserMoble());
        // The mobile number is already added, but nothing is sent unless an image code with a
        // verify key has been fetched.
        if(imageCodeBean == null || imageCodeBean.getVerifyKey() == null){
            showToast("请重新获取图形验证码");
            return;
        }
        httpParams.put("verifyKey", imageCodeBean.getVerifyKey());
        httpParams.put("inputCode", captcha_img);
        OkGo.<QueryVoLzyResponse<String>>get("http://api.example/auth/api/v1/sms/smsCode")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(getActivity(), true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        showToast(desc);
                        // A failed SMS request fetches a new image code, so the next try pairs
                        // fresh input with a fresh verify key. onError does not refresh it.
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
                        // The countdown starts only after the server accepts the request, so
                        // failed attempts do not lock the code button.
                        timerRegister.start();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from writing into tv_get_code after the view is gone. Resetting
        // customCode lets a recreated view request a code at once.
        if (timerRegister != null)
            timerRegister.cancel();
        customCode = false;
        super.onDestroyView();
    }
}
