/*
 * Moves money from the user's balance to a bank card picked on the payee screen. Each time the
 * screen resumes it loads the balance and a fresh image captcha. The captcha's verify key and the
 * typed captcha text request an SMS code, and a 60-second countdown then blocks a resend. The next
 * button checks the card, the amount and the SMS code before opening a bottom-sheet password pad.
 * A full password closes the pad and posts the transfer, which opens the result screen on success;
 * bankBean, imageCodeBean and customCode carry state between these steps.
 */
package com.ixtavik.factory.activity;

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
import com.ixtavik.factory.base.BaseActivity;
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
 * Desc：转账  去收款人那转
 */
public class TransferAccountsActivity extends BaseActivity implements PayPasswordView.PasswordListener {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_banCode)
    TextView tv_banCode;
    @BindView(R.id.tv_openAccountBank)
    TextView tv_openAccountBank;
    @BindView(R.id.tv_idCard)
    TextView tv_idCard;
    @BindView(R.id.tv_cash_all)
    TextView tv_cash_all;//全部
    @BindView(R.id.et_cash_price)
    EditText et_cash_price;//输入金额
    @BindView(R.id.tv_cash_exchange)
    TextView tv_cash_exchange;//金额
    @BindView(R.id.et_captcha)
    EditText et_captcha;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_get_code_img)
    ImageView iv_get_code_img;
    @BindView(R.id.et_captcha_img)
    EditText et_captcha_img;
    @BindView(R.id.ll_payee)
    LinearLayout ll_payee;

    /**
     * Holds the PayPasswordView built in initData. The next button shows it, and passwordFull or
     * dialogCancel dismisses it.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Stays null until onActivityResult receives a card from the payee screen. The next button
     * refuses to go on while it is null, and execute reads its bind id.
     */
    private BindBankBean bankBean;
    /**
     * Replaced on every successful captcha fetch. getCode needs its verify key, so an SMS request
     * made before any fetch has succeeded is stopped with a toast.
     */
    private ImageCodeBean imageCodeBean;
    /**
     * The last balance string returned by the server, also shown in tv_cash_exchange.
     */
    private String balance;

    @Override
    public int setView() {
        return R.layout.activity_transfer_account;
    }

    @Override
    public void initData() {
        PayPasswordView peV = new PayPasswordView(this);
        // The pad reports back to this activity, so a completed password arrives in passwordFull
        // and a cancel arrives in dialogCancel.
        peV.setPasswordListener(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(peV);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected boolean isBindEventBus() {
        return  false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, including the return from the payee screen. The
        // balance is refreshed, and the image captcha and its verify key are replaced, so any
        // captcha text typed earlier refers to the old image.
        driverBalance();
        getCodeImg();
    }

    @OnClick({R.id.btn_next, R.id.tv_cash_all, R.id.tv_get_code, R.id.iv_get_code_img, R.id.ll_payee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The checks run in the order card, amount, SMS code, and the first one that fails
                // shows a toast and ends the click. The password pad opens only when all three are
                // present; the amount is checked only for emptiness here.
                if (bankBean==null){
                    showToast("请选择银行卡");
                    return;
                }
                if (TextUtils.isEmpty(et_cash_price.getText().toString().trim())){
                    showToast("请输入转账金额");
                    return;
                }
                if (TextUtil.isEtNull(et_captcha,"请输入短信验证码")){
                    return;
                }
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                }
                break;
            case R.id.tv_cash_all:
                // Copies the displayed balance text into the amount field and moves the cursor to
                // its end; for example, "120.50" puts the cursor at position 6.
                String exchange = tv_cash_exchange.getText().toString();
                et_cash_price.setText(exchange);
                et_cash_price.setSelection(exchange.length());
                break;
            case R.id.tv_get_code:
               // customCode stays true while the countdown runs, so a second SMS request is
               // refused until onFinish clears it.
               if (customCode){
                 showToast("验证码已发送");
                 return;
               }
               String s = et_captcha_img.getText().toString().trim();
               // The image captcha text must be non-blank, and getCode also requires a verify key
               // from a successful captcha fetch.
               if (StringUtils.isBlank(s)){
                   showToast("请输入图形验证码");
                   return;
               }
               getCode(s);


                break;
            case R.id.iv_get_code_img:
                getCodeImg();
                break;
            case R.id.ll_payee:
                // Request code 100 opens the payee list, and the chosen card comes back through
                // onActivityResult.
                startActivityForResult(PayeeActivity.class,100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The serialized "bankBean" extra becomes the selected
        // card, and its holder name, account and bank name fill the three text views.
        if (resultCode == RESULT_OK){
            bankBean = (BindBankBean) data.getSerializableExtra("bankBean");
            tv_name.setText(bankBean.getBindBankRealname());
            tv_banCode.setText(bankBean.getBindBankAccount());
            tv_openAccountBank.setText(bankBean.getBankName());
        }
    }

    @Override
    public void passwordFull(String text) {
        // The isShowing guard means a password delivered after the sheet has closed starts no
        // transfer. The sheet is dismissed before the request goes out.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            execute(text);
        }
    }

    @Override
    public void dialogCancel() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    /***
     * 获取用户余额
     *
     */
    private void driverBalance() {
        // Sends the stored user id as driverId. On success the returned string is kept in balance
        // and displayed; on failure only the message is toasted.
        HttpParams httpParams = new HttpParams();
        httpParams.put("driverId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<String>>get("https://api.freight.example/pay/api/v1/virtualAccount/driverBalance")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String content) {
                        super.onError(content);
                        showToast(content);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String message) {
                        super.onSuccessNotData(response, message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String message) {
                        balance = response.body().getData();
                        tv_cash_exchange.setText(balance);
                    }
                });
    }

    /***
     * 转账
     *
     */
    private void execute(String pwd) {
        // Disabled for the whole request so a second tap cannot submit another transfer; every
        // callback below re-enables it.
        btn_next.setEnabled(false);
        HttpParams httpParams = new HttpParams();
        httpParams.put("bindBankId", bankBean.getBindId());//银行卡id
        // The amount is sent as the trimmed field text, while the SMS code is sent as typed.
        httpParams.put("amount", et_cash_price.getText().toString().trim());//金额
        httpParams.put("type", 22);
        httpParams.put("payPwd", pwd);//支付密码
        httpParams.put("smsCode", et_captcha.getText().toString());//短信验证码

        OkGo.<QueryVoLzyResponse<BindBankSuccessBean>>post("https://api.freight.example/pay/api/v1/withdraw/transferAccount")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<BindBankSuccessBean>>(this, true) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                        btn_next.setEnabled(true);
                    }

                    @Override
                    public void onError(String content) {
                        super.onError(content);
                        showToast(content);
                        btn_next.setEnabled(true);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<BindBankSuccessBean>> response, String message) {
                        super.onSuccessNotData(response, message);
                        btn_next.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<BindBankSuccessBean>> response, String message) {
                        btn_next.setEnabled(true);
                        // Only a success with data opens the result screen; onSuccessNotData just
                        // re-enables the button.
                        startActivity(TransferOverActivity.class);
                    }
                });
    }

    /***
     * 获取图形验证码
     *
     */
    private void getCodeImg() {
        HttpParams httpParams = new HttpParams();
        OkGo.<QueryVoLzyResponse<ImageCodeBean>>get("https://api.freight.example/auth/api/v1/imgVerify/imgCode")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ImageCodeBean>>(this, false) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String content) {
                        super.onError(content);
                        showToast(content);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ImageCodeBean>> response, String message) {
                        super.onSuccessNotData(response, message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ImageCodeBean>> response, String message) {
                        // The image arrives as a string that CropImageUtils.stringtoBitmap turns
                        // into a bitmap. The whole bean is kept so that getCode can send its
                        // verify key.
                        imageCodeBean = response.body().getData();
                        iv_get_code_img.setImageBitmap(CropImageUtils.stringtoBitmap(imageCodeBean.getImg()));
                    }
                });
    }

    /**
     * Counts 60000 ms in 1000 ms ticks. Integer division shows whole seconds left, so 59400 ms
     * left displays "59s".
     */
    CountDownTimer timerRegister = new CountDownTimer(1000*60, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // customCode becomes true at the first tick, which CountDownTimer delivers right after
            // start, and stays true until onFinish.
            customCode=true;
            tv_get_code.setText(millisUntilFinished / 1000+"s");
        }


        @Override
        public void onFinish() {
            customCode=false;
            tv_get_code.setText("获取验证码");
            timerRegister.cancel();
        }

    };
    /**
     * Starts false, so the first SMS request is allowed. After that, only the timer writes this
     * field.
     */
    private boolean customCode;

     /***
     * 发送短信验证码
     *
     */
    private void getCode(String s) {

        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", ConfigUtils.getUserMoble());//登录手机号
      // Without a verify key the server cannot match the typed captcha, so the request is not sent
      // and the user is asked to reload the image.
      if (imageCodeBean==null||imageCodeBean.getVerifyKey()==null) {
        showToast("请重新获取图形验证码");
        return;
      }
        httpParams.put("verifyKey", imageCodeBean.getVerifyKey());
        httpParams.put("inputCode", s);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.freight.example/auth/api/v1/sms/smsCode")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                        // A rejected SMS request loads a new image captcha so the next try uses a
                        // fresh image and key. onError shows the message only and keeps the
                        // current image.
                        getCodeImg();
                    }

                    @Override
                    public void onError(String content) {
                        super.onError(content);
                        showToast(content);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String message) {
                        super.onSuccessNotData(response, message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String message) {
                        // The countdown starts only when the SMS request succeeds with data.
                        timerRegister.start();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to tv_get_code after the activity is gone.
        if (timerRegister!=null){
            timerRegister.cancel();
        }
    }
}
