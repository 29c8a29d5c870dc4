/*
 * Decides on start whether a stored login can skip straight to a home screen; otherwise it shows
 * the form in password mode and opens the one-key page over it. All three logins build grant
 * parameters and call getToken. On success, getToken stores the tokens and ids and asks
 * getUserInfo for the profile, which is stored before toHome starts the role's screen and finishes
 * this one. A code request that the server accepts starts a 60-second countdown that disables the
 * get-code text; onDestroy cancels it.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.MainActivity;
import com.ixtavik.factory.R;
import com.ixtavik.factory.activity.customer.CusActivity;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.LoginBean;
import com.ixtavik.factory.bean.UserInfoBean;
import com.ixtavik.factory.uitl.Base64Utils;
import com.ixtavik.factory.uitl.ShanYanConfigUtil;
import com.ixtavik.factory.uitl.StringUtils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.HashMap;

import utils.ConfigUtils;
import utils.TextUtil;

/**
 * The launcher. It offers the one-key login first and falls back to the form: mobile with
 * password, or mobile with an SMS code. Both get the tokens from /auth/oauth/token, then the
 * profile, and open the home screen of the account's role.
 */
public class LoginActivity extends BaseActivity {

    /**
     * userFlag of on-site customer-service staff; 3, 4 and 5 are the driver roles.
     */
    public static final int USER_FLAG_CUSTOMER = 2;

    @BindView(R.id.tv_login_pwd)
    TextView tvLoginPwd;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_get_code)
    TextView tvLoginGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * true logs in with the SMS code, false with the password.
     */
    private boolean isCodeLogin;

    @Override
    public int setView() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        // Started from the launcher with a stored login: go straight to the home screen. Other
        // starters come here because the login ran out, so they get the form.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && StringUtils.isNotBlank(ConfigUtils.getToken())
                && toHome(ConfigUtils.getUserFlag())) {
            return;
        }
        // This is also reached when toHome returned false, in which case it has already cleared
        // the stored token and shown a toast.
        setLoginType(false);
        oneKeyLogin();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    /**
     * Opens the ShanYan one-key page over this screen. When it cannot open, or the user picks
     * "other login" there, the form below is what remains.
     */
    private void oneKeyLogin() {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanConfigUtil.getCJSConfig(this));
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // 1000 means the page opened; any other code leaves the form in use.
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // Only status 1000 leads to the token exchange; with any other status the user
                // stays on the form.
                if (code == 1000) {
                    // The result carries the operator token that the server exchanges for the
                    // mobile number.
                    HashMap<String, String> map = new Gson().fromJson(result, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    HttpParams params = new HttpParams();
                    params.put("grant_type", "shanyan");
                    params.put("token", map.get("token"));
                    getToken(params);
                }
                // Runs for every status so the one-key page never stays over the form; on success,
                // the token request is already running.
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
    }

    /**
     * In code mode the password field is GONE and the code row is shown, and the tabs' selected
     * state marks the active mode. isCodeLogin later picks the grant for btn_login.
     */
    private void setLoginType(boolean codeLogin) {
        isCodeLogin = codeLogin;
        etLoginPwd.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        llLoginCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        tvLoginPwd.setSelected(!codeLogin);
        tvLoginCode.setSelected(codeLogin);
    }

    @OnClick({R.id.tv_login_pwd, R.id.tv_login_code, R.id.tv_login_get_code, R.id.btn_login, R.id.tv_login_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_pwd:
                setLoginType(false);
                break;
            case R.id.tv_login_code:
                setLoginType(true);
                break;
            case R.id.tv_login_get_code:
                // The phone must pass both isEtNull, with its prompt, and the isPhone format check
                // before a code is requested.
                if (!TextUtil.isEtNull(etLoginPhone, "请输入手机号")) {
                    String phone = etLoginPhone.getText().toString().trim();
                    if (TextUtil.isPhone(phone)) {
                        getCode(phone);
                    } else {
                        showToast("请输入正确的手机号");
                    }
                }
                break;
            case R.id.btn_login:
                if (TextUtil.isEtNull(etLoginPhone, "请输入手机号")) {
                    return;
                }
                // The phone is sent as mobile for the sms grant and as username for the password
                // grant. For example, in code mode the request carries grant_type=sms, mobile and
                // code.
                HttpParams params = new HttpParams();
                String phone = etLoginPhone.getText().toString().trim();
                if (isCodeLogin) {
                    if (TextUtil.isEtNull(etLoginCode, "请输入验证码")) {
                        return;
                    }
                    params.put("grant_type", "sms");
                    params.put("mobile", phone);
                    params.put("code", etLoginCode.getText().toString().trim());
                } else {
                    if (TextUtil.isEtNull(etLoginPwd, "请输入密码")) {
                        return;
                    }
                    params.put("grant_type", "password");
                    params.put("username", phone);
                    params.put("password", etLoginPwd.getText().toString().trim());
                }
                getToken(params);
                break;
            case R.id.tv_login_forget:
                // Resetting the login password by phone and SMS code.
                Bundle bundle = new Bundle();
                bundle.putInt("intentType", 2);
                startActivity(SettingPassWordActivity.class, bundle);
                break;
        }
    }

    /**
     * Runs 60000 ms with 1000 ms ticks. The integer division drops the remainder, so 59400 ms left
     * shows 59. onFinish enables the text again.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvLoginGetCode.setEnabled(false);
            tvLoginGetCode.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            tvLoginGetCode.setEnabled(true);
            tvLoginGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not touch views after the activity is gone.
        timer.cancel();
    }

    /**
     * The countdown starts only when the server accepts the request, in either success variant. On
     * failure the get-code text stays enabled for another try.
     */
    private void getCode(String mobile) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.app.example/auth/api/v1/sms/code")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(LoginActivity.this, true) {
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
     * Same call and Basic header as the token refresh; the grant fields come from the caller.
     */
    private void getToken(HttpParams params) {
        // HTTP Basic scheme: client id and secret joined by a colon, then Base64 encoded.
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("Authorization", "Basic " + Base64Utils.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"));
        OkGo.<QueryVoLzyResponse<LoginBean>>post("https://api.app.example/auth/oauth/token")
                .params(params)
                .headers(httpHeaders)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<LoginBean>>(LoginActivity.this, true) {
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

                    // A reply without data carries no tokens, so only the message is shown and the
                    // user stays on the form.
                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<LoginBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<LoginBean>> response, String desc) {
                        LoginBean data = response.body().getData();
                        // Saved before the profile request, which uses this userId. The stored
                        // access token is also what initData checks on the next launch.
                        ConfigUtils.saveToken(data.getAccess_token());
                        ConfigUtils.saveRefreshToken(data.getRefresh_token());
                        ConfigUtils.saveSubjectId(data.getSubjectId());
                        ConfigUtils.saveUserId(data.getUserId());
                        getUserInfo(data.getUserId());
                    }
                });
    }

    /**
     * Stores the profile fields the other screens read, then routes by role.
     */
    private void getUserInfo(String userId) {
        OkGo.<QueryVoLzyResponse<UserInfoBean>>post("https://api.app.example/user/api/v1/tmsUser/findMyInfo")
                .params("userId", userId)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<UserInfoBean>>(LoginActivity.this, true) {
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
                    public void onSuccess(Response<QueryVoLzyResponse<UserInfoBean>> response, String desc) {
                        UserInfoBean data = response.body().getData();
                        ConfigUtils.saveUserFlag(data.getUserFlag());
                        ConfigUtils.saveUserStatus(data.getUserStatus());
                        ConfigUtils.saveUserPayPwd(StringUtils.isNotBlank(data.getUserPayPwd()));
                        ConfigUtils.saveUserMoble(data.getUserMobile());
                        // The identity-checked real name takes precedence over the account name.
                        if (StringUtils.isNotBlank(data.getIdcardRealname())) {
                            ConfigUtils.saveUserName(data.getIdcardRealname());
                        } else {
                            ConfigUtils.saveUserName(data.getUserName());
                        }
                        // A blank id card or car id leaves whatever value is already stored
                        // unchanged.
                        if (StringUtils.isNotBlank(data.getIdcardCode())) {
                            ConfigUtils.saveIdCard(data.getIdcardCode());
                        }
                        if (StringUtils.isNotBlank(data.getCarId())) {
                            ConfigUtils.saveCarId(data.getCarId());
                            ConfigUtils.saveCarNumber(data.getCarCode());
                        }
                        // The result is ignored here: for an unsupported role, toHome shows the
                        // toast, clears the token and leaves the form in place.
                        toHome(data.getUserFlag());
                    }
                });
    }

    /**
     * Opens the home screen of the role and closes the login. Returns false for a role without a
     * home screen in this app, whose login is dropped.
     */
    private boolean toHome(int userFlag) {
        // For example, userFlag 4 opens MainActivity, 2 opens CusActivity, and 1 or 6 falls to the
        // else branch.
        if (userFlag == 3 || userFlag == 4 || userFlag == 5) {
            startActivity(MainActivity.class);
        } else if (userFlag == USER_FLAG_CUSTOMER) {
            startActivity(CusActivity.class);
        } else {
            // Clearing the token stops initData's launcher shortcut from retrying this account;
            // the other saved ids are kept.
            ConfigUtils.saveToken("");
            showToast("该账号无权登录");
            return false;
        }
        // Finishes only after a home screen has been started, so pressing back does not return to
        // the login.
        finish();
        return true;
    }
}
