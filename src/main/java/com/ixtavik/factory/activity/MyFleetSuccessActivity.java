/*
 * Displays a fleet's invite code and captain name and phone, taken from the CreateTimeBean passed
 * in the intent under "createTime", and then refreshes the login tokens. refreshToken posts an
 * OAuth refresh_token grant, with the client identified through a Basic Authorization header. On
 * success it stores the new access and refresh tokens through ConfigUtils; on failure or error it
 * shows the message and opens LoginActivity. The refresh runs on every initData, whether or not
 * the bean was present.
 */
package com.ixtavik.factory.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.CreateTimeBean;
import com.ixtavik.factory.bean.LoginBean;
import com.ixtavik.factory.uitl.Base64Utils;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import utils.ConfigUtils;

public class MyFleetSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_inviteCode)
    TextView tv_inviteCode;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Read from the intent extra; null when the extra is missing, in which case the three labels
     * keep their layout text.
     */
    private CreateTimeBean createTimeBean;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public int setView() {
        return R.layout.acitivty_my_fleet_success;
    }

    @Override
    public void initData() {
        createTimeBean= (CreateTimeBean) getIntent().getSerializableExtra("createTime");

        if(createTimeBean !=null){
            tv_inviteCode.setText(createTimeBean.getInviteCode());
            tv_name.setText(createTimeBean.getRealName());
            tv_phone.setText(createTimeBean.getUserMobile());
        }

        refreshToken();
    }

    /**
     * 用户刷新令牌*/
    public void refreshToken() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        String url = "https://api.app.example/auth/oauth/token";
        params.put("grant_type", "refresh_token");
        // The stored refresh token is exchanged for new tokens; the Authorization header carries
        // the client id and secret joined by a colon and Base64-encoded, as HTTP Basic requires.
        params.put("refresh_token", ConfigUtils.getRefreshToken());
        headers.put("Authorization", "Basic " + Base64Utils.encodeToString("YOUR_CLIENT_ID:YOUR_CLIENT_SECRET"));

        OkGo.<QueryVoLzyResponse<LoginBean>>post(url)
                .params(params)
                .headers(headers)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<LoginBean>>(MyFleetSuccessActivity.this, true) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        showToast(msg);
                        // A rejected refresh sends the user to log in again; this activity is not
                        // finished here.
                        startActivity(LoginActivity.class);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        showToast(msg);
                        startActivity(LoginActivity.class);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<LoginBean>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<LoginBean>> response, String msg) {
                        // Both tokens from the reply are saved, so later requests and the next
                        // refresh use the new values.
                        LoginBean loginBean = response.body().getData();
                        ConfigUtils.saveToken(loginBean.getAccess_token());
                        ConfigUtils.saveRefreshToken(loginBean.getRefresh_token());
                    }
                });
    }
}
