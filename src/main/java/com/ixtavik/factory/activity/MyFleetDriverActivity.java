/*
 * Shows the driver's fleet captain and opens the contract between that captain and the current
 * user. initData labels the toolbar's right button, wires it to contractInfo, then calls
 * getMyTeam. getMyTeam posts a request and, on non-null data, fills the name and phone labels and
 * stores the captain's user id in captainId. contractInfo sends captainId with the current user's
 * id and, when a contract URL comes back, opens WebViewPDFActivity with that URL and a title.
 * captainId is the state shared by the two requests: a tap before getMyTeam succeeds finds it
 * still null.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.CreateTimeBean;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import utils.ConfigUtils;

import widget.CommonToolbar;

public class MyFleetDriverActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CommonToolbar ctb_title;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Captain's user id from getMyTeam, sent by contractInfo as captainUserId; null until
     * getMyTeam succeeds with data.
     */
    private String captainId;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    public int setView() {
        return R.layout.acitivty_my_fleet_driver;
    }

    @Override
    public void initData() {
        // The label reads "view contract"; each tap sends a new contract request.
        ctb_title.getBtnRight().setText("查看合同");
        ctb_title.getBtnRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contractInfo();
            }
        });

        getMyTeam();
    }

    /**
     * 获取我的车队 */
    private void getMyTeam() {
        // Each override except onSuccess calls super first, so the base callback's handling runs
        // before the server message is toasted for failure, error and empty-data replies.
        OkGo.<QueryVoLzyResponse<CreateTimeBean>>post("https://api.app.example/user/api/v1/tmsGroup/getMyTeam")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<CreateTimeBean>>(MyFleetDriverActivity.this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<CreateTimeBean>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<CreateTimeBean>> response, String msg) {
                        // A null data field leaves the labels at their layout text and captainId
                        // unchanged; otherwise each value is shown after a fixed caption for
                        // captain name or phone.
                        CreateTimeBean createTimeBean=response.body().getData();
                        if(createTimeBean !=null){
                            tv_name.setText("车队长姓名："+createTimeBean.getRealName());
                            tv_phone.setText("车队长手机号码："+createTimeBean.getUserMobile());
                            captainId=createTimeBean.getUserId();
                        }
                    }
                });
    }

    /**
     * 查看合同 */
    private void contractInfo() {
        // Identifies the pair whose contract is wanted: the captain from getMyTeam and the
        // logged-in user stored in ConfigUtils.
        HttpParams params = new HttpParams();
        params.put("captainUserId", captainId);
        params.put("carUserId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<String>>get("https://api.app.example/contract/contractInfo/getContract")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(MyFleetDriverActivity.this, true) {
                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        showToast(msg);
                    }

                    // Unlike getMyTeam, error and empty-data replies here show no toast of their
                    // own; only a failure code does.
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String msg) {
                        // The data is the contract's URL; when it is null nothing opens, otherwise
                        // it and the title go to the next screen under the keys mUrl and mTitle.
                        String url=response.body().getData();
                        if(url !=null){
                            Bundle bundle=new Bundle();
                            bundle.putString("mUrl",url);
                            bundle.putString("mTitle","查看合同");
                            startActivity(WebViewPDFActivity.class,bundle);
                        }
                    }
                });
    }
}
