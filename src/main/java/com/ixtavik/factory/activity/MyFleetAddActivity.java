/*
 * Form for joining a fleet with an invite code and the captain's name and phone number. Once all
 * three fields pass the empty checks, the user first confirms a contract in
 * ConfirmContractActivity. Only an OK result for request code 1 sends the join request. A
 * successful join is followed by a refresh-token exchange. New tokens are saved,
 * MyFleetDriverActivity is opened and this screen finishes only when that exchange returns token
 * data; a failed exchange sends the user to LoginActivity.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixtavik.factory.bean.BindMessageBean;
import com.ixtavik.factory.bean.LoginBean;
import com.ixtavik.factory.uitl.Base64Utils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import utils.ConfigUtils;
import utils.TextUtil;

public class MyFleetAddActivity extends BaseActivity {

    @BindView(R.id.tv_surname)
    TextView tv_surname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_inputInvite)
    EditText et_inputInvite;
    @BindView(R.id.et_inputName)
    EditText et_inputName;
    @BindView(R.id.et_inputPhone)
    EditText et_inputPhone;
    @BindView(R.id.btn_addFleet)
    Button btn_addFleet;


    @Override
    public int setView() {
        return R.layout.acitivty_my_add;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_addFleet)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addFleet:
                // Fields are checked in screen order and the first empty one stops the click, so
                // at most one prompt is used per tap.
                if (TextUtil.isEtNull(et_inputInvite, "请输入您的邀请码")) return;
                if (TextUtil.isEtNull(et_inputName, "请输入车队长姓名")) return;
                if (TextUtil.isEtNull(et_inputPhone, "请输入车队长手机号")) return;
                Bundle bundle = new Bundle();
                bundle.putString("team", "joinTeam");
                BindMessageBean bindMessageBean = new BindMessageBean();
                // The captain's phone number goes to the contract screen untrimmed, as the bind
                // mobile; the join request itself sends trimmed values.
                bindMessageBean.setBindBankMobile(et_inputPhone.getText().toString());
                bundle.putSerializable("bindMessageBean",bindMessageBean);
                bundle.putString("mUrl", "apppayment");
                // Request code 1 ties the contract result to joinTeam in onActivityResult.
                startActivityForResult(ConfirmContractActivity.class, bundle,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Only a confirmed contract reaches the join call; any other result leaves the
                    // form as it was.
                    joinTeam();
                    break;
            }
        }
    }

    private void joinTeam() {
        // The three values are read again when the request is made, trimmed, and sent under the
        // names inviteCode, realName and userMobile.
        HttpParams params = new HttpParams();
        params.put("inviteCode", et_inputInvite.getText().toString().trim());
        params.put("realName", et_inputName.getText().toString().trim());
        params.put("userMobile", et_inputPhone.getText().toString().trim());
        OkGo.<QueryVoLzyResponse<String>>post("https://api.fleet-app.example/user/api/v1/tmsGroup/joinTeam")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this,true) {
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        showToast(message);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        showToast(message);
                    }

                    // Both success callbacks, with or without data, show the server message and
                    // then go on to refresh the tokens.
                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String message) {
                        super.onSuccessNotData(response, message);
                        showToast(message);
                        refreshToken();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String message) {
                        showToast(message);
                        refreshToken();
                    }
                });
    }

    /**
     * 通过refresh_token获取新的access_token
     */
    public void refreshToken() {
        // Sends grant_type refresh_token with the stored refresh token and a Basic Authorization
        // header carrying the Base64-encoded client credential string.
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        String url = "https://api.fleet-app.example/auth/oauth/token";
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", ConfigUtils.getRefreshToken());
        headers.put("Authorization", "Basic " + Base64Utils.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"));
        OkGo.<QueryVoLzyResponse<LoginBean>>post(url)
                .params(params).headers(headers)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<LoginBean>>(this,true) {
                    @Override
                    public void onFail(int code, String message) {
                        // Both failure paths, whether a business code or a network error, show the
                        // message and open LoginActivity without finishing this screen.
                        super.onFail(code, message);
                        showToast(message);
                        startActivity(LoginActivity.class);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        showToast(message);
                        startActivity(LoginActivity.class);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<LoginBean>> response, String message) {
                        super.onSuccessNotData(response, message);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<LoginBean>> response, String message) {
                        LoginBean data = response.body().getData();
                        // Both tokens are stored before the driver screen starts, replacing the
                        // ones used for this exchange.
                        ConfigUtils.saveToken(data.getAccess_token());
                        ConfigUtils.saveRefreshToken(data.getRefresh_token());
                        startActivity(MyFleetDriverActivity.class);
                        finish();
                    }
                });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
