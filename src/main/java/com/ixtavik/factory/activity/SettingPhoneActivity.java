/*
 * Runs a two-step phone-number change: the first pass (intentType 0) confirms the current number
 * and the second (intentType 1) confirms the new one. Tapping the verify text requests an SMS code
 * through getCode. A successful request starts a 60-second countdown, and isVerify blocks repeat
 * requests while it runs. The next button hands the number and code to savePhone, which posts them
 * with the stored bearer token. When the first pass succeeds, it opens this same activity again
 * with intentType 1 and closes itself.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.HashMap;

import utils.ConfigUtils;
import utils.TextUtil;

import widget.CommonToolbar;

public class SettingPhoneActivity extends BaseActivity {
    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView( R.id.et_setting_phone)
    EditText etSettingPhone;
    @BindView(R.id.et_setting_verify)
    EditText etSettingVerify;
    @BindView(R.id.tv_setting_phone_verify)
    TextView tvSettingPhoneVerify;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Pass marker read from the launching intent: 0 confirms the current number and 1 the new one.
     * It is also passed to savePhone to choose which request field carries the number.
     */
    private int intentType;
    /**
     * True while the countdown runs. It is set on each tick and cleared on finish or destroy, and
     * it gates repeated code requests.
     */
    private boolean isVerify;
    @Override
    public int setView() {
        return R.layout.activity_setting_phone_now;
    }

    @Override
    public void initData() {
        // A missing extra defaults to 0, so a plain launch starts at the current-number step. Any
        // value other than 0 or 1 leaves the layout's default title and button text.
        intentType = getIntent().getIntExtra("intentType", 0);
        if(intentType == 0){
            ctlBar.setTitle("验证当前手机号");
            btnNext.setText("下一步");
        }else if (intentType ==1){
            ctlBar.setTitle("验证新手机号");
            btnNext.setText("确定");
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
    @OnClick({ R.id.tv_setting_phone_verify, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_phone_verify:
                // Blocks a second code request while the countdown is active and shows a toast
                // instead.
                if(isVerify){
                    showToast("验证码已发送");
                    return;
                }
                // The request goes out only when the phone field is filled and passes
                // TextUtil.isPhone; otherwise the tap does nothing.
                if(!TextUtil.isEtNull(etSettingPhone)){
                    String phone = etSettingPhone.getText().toString();
                    if(TextUtil.isPhone(phone)){
                        //获取验证码
                        getCode(phone);
                    }
                }
                break;
            case R.id.btn_next:
                // Only presence is checked here, and the phone's format is not checked again
                // before submitting.
                if( !TextUtil.isEtNull(etSettingPhone) &&
                        !TextUtil.isEtNull(etSettingVerify)){
                    //下一步
                    savePhone(intentType);

                }
                break;
            default:break;
        }
    }
    /**
     * Counts 60000 ms in 1000 ms steps, and the label shows whole seconds left; for example, 59999
     * ms left gives 59999 / 1000 = 59. The timer is started only from getCode's success callback.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isVerify = true;
            tvSettingPhoneVerify.setText(millisUntilFinished / 1000 + "秒后重新获取");
        }

        @Override
        public void onFinish() {
            // Clearing isVerify reopens code requests, and the label returns to its initial text.
            timer.cancel();
            isVerify = false;
            tvSettingPhoneVerify.setText("获取验证码");
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks write to the label of a destroyed activity.
        timer.cancel();
        isVerify =false;
    }
    /**
     * The token goes in the authorization header. The trimmed phone goes under oldUserMobile for
     * pass 0 or newUserMobile for pass 1, and the trimmed code goes under code. For any other pass
     * value only the code is sent.
     */
    private void savePhone(final int intentType) {
        HttpParams httpParams = new HttpParams();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("authorization", "Bearer "+ ConfigUtils.getToken());
        if(intentType == 0){
            httpParams.put("oldUserMobile",etSettingPhone.getText().toString().trim());
        }else if(intentType== 1){
            httpParams.put("newUserMobile",etSettingPhone.getText().toString().trim());
        }
        httpParams.put("code",etSettingVerify.getText().toString().trim());
        OkGo.<QueryVoLzyResponse<HashMap<String,Object>>>post("https://api.freight-app.example/user/api/v1/tmsUser/updateUserMobile")
                .params(httpParams)
                .headers(httpHeaders)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<HashMap<String,Object>>>(this,true) {
                    @Override
                    public void onFail(int code, String msg){
                        super.onFail(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<HashMap<String,Object>>> response, String msg) {
                        super.onSuccessNotData(response,msg);
                        // After pass 0, pass 1 is opened before this screen finishes. After pass 1
                        // the message is shown and the activity just closes.
                        if(intentType == 0){
                            Bundle bundle = new Bundle();
                            bundle.putInt("intentType", 1);
                            startActivity(SettingPhoneActivity.class, bundle);
                        }
                        showToast(msg);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<HashMap<String,Object>>> response, String msg) {
                        // Handles success the same way as onSuccessNotData, except that it does
                        // not call the superclass method first.
                        if(intentType == 0){
                            Bundle bundle = new Bundle();
                            bundle.putInt("intentType", 1);
                            startActivity(SettingPhoneActivity.class, bundle);
                        }
                        showToast(msg);
                        finish();
                    }
                });
    }
    //手机号验证码
    private void getCode(final String phone) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", phone);
        // Requests an SMS code for the entered number, and no token header is sent.
        OkGo.<QueryVoLzyResponse<String>>get("https://api.freight-app.example/auth/api/v1/sms/code")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this,true) {
                    @Override
                    public void onFail(int code, String msg){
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
                        super.onSuccessNotData(response,msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String msg) {
                        // The countdown starts only on a success that carries data.
                        // onSuccessNotData leaves the timer idle, so isVerify stays false and
                        // another request is allowed.
                        timer.start();
                    }
                });
    }
}
