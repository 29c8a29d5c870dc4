/*
 * Lets the user set, change or reset the login password, with the mode chosen by the intentType
 * extra: 0 shows only the two new-password fields, 1 adds the current-password row, and 2 adds
 * phone number and SMS code fields. initData reads the mode and adjusts the layout and title.
 * onViewClicked either validates input before saveLoginPwd posts it, or asks getCode for an SMS
 * code. A successful code request starts a 60-second countdown that blocks further requests
 * through isVerify, and a successful save closes the screen.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.HashMap;

import utils.TextUtil;

import widget.CommonToolbar;

public class SettingPassWordActivity extends BaseActivity {

    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.et_setting_new_pwd)
    EditText etSettingNewPwd;
    @BindView(R.id.et_setting_new_pwd_ag)
    EditText etSettingNewPwdAg;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_setting_cor_pwd)
    EditText etSettingCorPwd;
    @BindView(R.id.tv_setting_cor_pwd)
    TextView tvSettingCorPwd;
    @BindView(R.id.rl_setting_cor_pwd)
    RelativeLayout rlSettingCorPwd;
    @BindView(R.id.et_resetting_phone)
    EditText etResettingPhone;
    @BindView(R.id.et_resetting_verify)
    EditText etResettingVerify;
    @BindView(R.id.tv_resetting_phone_verify)
    TextView tvResettingPhoneVerify;
    @BindView(R.id.ll_resetting)
    LinearLayout llResetting;
    /**
     * Read once in initData, then used both for validation and for choosing request parameters;
     * values other than 0, 1 or 2 leave the layout as inflated and the title unset.
     */
    private int intentType;
    /**
     * True while the countdown runs; set on each tick and cleared on finish or destroy.
     */
    private boolean isVerify;

    @Override
    public int setView() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void initData() {
        // The activity must be started with an extras bundle; a missing intentType key reads as 0,
        // the set-password mode.
        Bundle bundle = getIntent().getExtras();
        intentType = bundle.getInt("intentType");
        if (intentType == 0) {
            //设置登录密码
            rlSettingCorPwd.setVisibility(View.GONE);
            llResetting.setVisibility(View.GONE);
            ctlBar.setTitle("设置登录密码");
        } else if (intentType == 1) {
            //修改登录密码
            rlSettingCorPwd.setVisibility(View.VISIBLE);
            llResetting.setVisibility(View.GONE);
            ctlBar.setTitle("修改登录密码");
        } else if (intentType == 2) {
            //重置登录密码
            llResetting.setVisibility(View.VISIBLE);
            rlSettingCorPwd.setVisibility(View.GONE);
            ctlBar.setTitle("重置登录密码");
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_sure, R.id.tv_resetting_phone_verify, R.id.tv_setting_cor_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                // Mode 0 has no extra fields, so it starts as not empty; mode 1 also requires the
                // current password, and mode 2 requires both phone and code.
                boolean isEtNull = false;
                if (intentType == 1) {
                    isEtNull = TextUtil.isEtNull(etSettingCorPwd);
                } else if (intentType == 2) {
                    isEtNull = TextUtil.isEtNull(etResettingPhone) || TextUtil.isEtNull(etResettingVerify);
                }
                if (!isEtNull) {
                    // Both new-password fields must be filled before they are compared; values are
                    // trimmed, so surrounding spaces do not affect the match.
                    if (!TextUtil.isEtNull(etSettingNewPwd) && !TextUtil.isEtNull(etSettingNewPwdAg)) {
                        String pwdStr = etSettingNewPwd.getText().toString().trim();
                        String pwdStrAg = etSettingNewPwdAg.getText().toString().trim();
                        // saveLoginPwd runs only when isStrEq returns false; the text passed is
                        // the message saying the two passwords don't match.
                        boolean isStrEq = TextUtil.isStrEq(pwdStr, pwdStrAg, "两次输入密码不匹配");
                        if (!isStrEq) {
                            saveLoginPwd(intentType);
                        }
                    }
                }
                break;
            case R.id.tv_resetting_phone_verify:
                // Ignored while a countdown is running or the phone field is empty, so only one
                // code request is in flight per countdown; the number is sent untrimmed here,
                // unlike in saveLoginPwd.
                if (!isVerify && !TextUtil.isEtNull(etResettingPhone)) {
                    String phone = etResettingPhone.getText().toString();
                    getCode(phone);
                }
                break;
            case R.id.tv_setting_cor_pwd:
                // The link on the current-password row restarts this screen in reset mode (2) and
                // closes the current instance, so going back skips the change-mode screen.
                Bundle bundle = new Bundle();
                bundle.putInt("intentType", 2);
                startActivity(SettingPassWordActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * Counts down 60 seconds in 1-second steps, and the label shows whole seconds left by integer
     * division; for example, 42700 ms remaining displays 42. The timer is created with the
     * activity but touches the label only once started, after the views are bound.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isVerify = true;
            tvResettingPhoneVerify.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            isVerify = false;
            timer.cancel();
            tvResettingPhoneVerify.setText("获取验证码");
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer updates the label after the activity is gone.
        timer.cancel();
        isVerify = false;
    }

    /**
     * Sends the phone number as the mobile query parameter. Either success callback starts the
     * countdown, while failures and errors only show the returned text and leave the label
     * clickable again at once.
     */
    private void getCode(String userMobile) {
        HttpParams params = new HttpParams();
        params.put("mobile", userMobile);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.app.example/auth/api/v1/sms/code")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(SettingPassWordActivity.this, true) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        showToast(error);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String successText) {
                        super.onSuccessNotData(response, successText);
                        timer.start();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String successText) {
                        timer.start();
                    }
                });
    }

    /**
     * Adds the proof each mode needs: the current password for mode 1, and the phone and SMS code
     * for mode 2; mode 0 and any other value add none. The new password is always sent. On either
     * success path the server's text is shown and the screen closes.
     */
    private void saveLoginPwd(int intentType) {
        HttpParams params = new HttpParams();
        if (intentType == 1) {
            params.put("oldUserLoginPwd", etSettingCorPwd.getText().toString().trim());
        } else if (intentType == 2) {
            params.put("userMobile", etResettingPhone.getText().toString().trim());
            params.put("code", etResettingVerify.getText().toString().trim());
        }
        params.put("newUserLoginPwd", etSettingNewPwd.getText().toString().trim());
        OkGo.<QueryVoLzyResponse<HashMap<String, Object>>>post("https://api.app.example/user/api/v1/tmsUser/updateUserLoginPwd")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<HashMap<String, Object>>>(SettingPassWordActivity.this, true) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        showToast(error);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String successText) {
                        super.onSuccessNotData(response, successText);
                        showToast(successText);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<HashMap<String, Object>>> response, String successText) {
                        showToast(successText);
                        finish();
                    }
                });
    }
}
