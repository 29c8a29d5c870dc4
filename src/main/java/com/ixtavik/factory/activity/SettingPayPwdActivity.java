/*
 * Collects a new six-digit pay password, plus the old one when changing it, and posts it to the
 * server. The intentType read in initData decides the title, whether the old-password row shows,
 * whether it is checked and whether oldUserPayPwd is sent. Checks run in order and stop at the
 * first failure with its toast. Either success callback records the flag, shows the message and
 * closes the screen; failures only toast and keep it open.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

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

import widget.CommonToolbar;

/**
 * The six-digit pay password, by the "intentType" extra: 0 sets it, 1 changes it with the old
 * one.
 */
public class SettingPayPwdActivity extends BaseActivity {

    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.ll_old_pay_pwd)
    LinearLayout llOldPayPwd;
    @BindView(R.id.et_old_pay_pwd)
    EditText etOldPayPwd;
    @BindView(R.id.et_new_pay_pwd)
    EditText etNewPayPwd;
    @BindView(R.id.et_new_pay_pwd_ag)
    EditText etNewPayPwdAg;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private int intentType;

    @Override
    public int setView() {
        return R.layout.activity_setting_pay_pwd;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or missing key both give 0, so the screen falls back to setting a first
        // password.
        intentType = bundle == null ? 0 : bundle.getInt("intentType");
        if (intentType == 1) {
            llOldPayPwd.setVisibility(View.VISIBLE);
            ctlBar.setTitle("修改支付密码");
        } else {
            llOldPayPwd.setVisibility(View.GONE);
            ctlBar.setTitle("设置支付密码");
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        // In change mode the old password is checked before the new one, so only one message shows
        // per tap.
        if (intentType == 1 && !isSixDigits(etOldPayPwd, "请输入6位原支付密码")) {
            return;
        }
        if (!isSixDigits(etNewPayPwd, "请输入6位数字支付密码")) {
            return;
        }
        String pwd = etNewPayPwd.getText().toString().trim();
        // isStrEq shows the message and returns true when the two differ.
        if (!TextUtil.isStrEq(pwd, etNewPayPwdAg.getText().toString().trim(), "两次输入密码不匹配")) {
            savePayPwd(pwd);
        }
    }

    private boolean isSixDigits(EditText editText, String msg) {
        // The whole trimmed text must be six digits: " 123456 " passes, while "12345a" or
        // "1234567" fail.
        if (editText.getText().toString().trim().matches("\\d{6}")) {
            return true;
        }
        showToast(msg);
        return false;
    }

    /**
     * The values sent are trimmed, matching what was checked; the application's ApiInterceptor may
     * swap the host and adds the Bearer token.
     */
    private void savePayPwd(String pwd) {
        HttpParams params = new HttpParams();
        if (intentType == 1) {
            params.put("oldUserPayPwd", etOldPayPwd.getText().toString().trim());
        }
        params.put("newUserPayPwd", pwd);
        OkGo.<QueryVoLzyResponse<String>>post("https://api.app.example/user/api/v1/tmsUser/updateUserPayPwd")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(SettingPayPwdActivity.this, true) {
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
                        saved(successText);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String successText) {
                        saved(successText);
                    }
                });
    }

    /**
     * The callers gate the wallet on this flag, so it is set at once rather than at the next
     * profile load.
     */
    private void saved(String msg) {
        ConfigUtils.saveUserPayPwd(true);
        showToast(msg);
        finish();
    }
}
