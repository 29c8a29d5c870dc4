/*
 * Shows the signed-in user's saved payees (bound bank accounts) in a vertical list and hands the
 * tapped one back to the screen that opened it. initData sets up the list and adapter once, while
 * onResume asks the server for the list every time the screen becomes visible. Because of this, a
 * payee saved in PayeeAddActivity appears as soon as that screen closes. The bankList field is
 * shared: the network callback replaces it and the click listener reads from it.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.PayeeAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindBankBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import utils.ConfigUtils;

/**
 * 收款人
 */
public class PayeeActivity extends BaseActivity {

    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rlv_payee)
    RecyclerView rlv_payee;
    @BindView(R.id.rl_payee_add)
    RelativeLayout rl_payee_add;

    //布局管理器
    private LinearLayoutManager manager;
    private PayeeAdapter payeeAdapter;
    /**
     * Starts as an empty list so the adapter has data before the first response arrives. Each
     * successful fetch replaces it, and the click listener reads it when the tap happens, so a
     * position refers to the most recently fetched list.
     */
    private List<BindBankBean> bankList = new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.activity_payee;
    }

    @Override
    public void initData() {
        // Pull-to-refresh and load-more are both turned off, so the list reloads only through
        // onResume.
        srf.setEnableLoadMore(false);
        srf.setEnableRefresh(false);
        //初始化列表
        //设置布局管理器为LinearLayoutManager
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_payee.setLayoutManager(manager);
        payeeAdapter = new PayeeAdapter(this, bankList);
        rlv_payee.setAdapter(payeeAdapter);

        // The position indexes into bankList. The chosen bean goes back under the key "bankBean"
        // with RESULT_OK, and the screen closes straight away.
        payeeAdapter.setOnItemClickListener(position -> {
            BindBankBean bankBean = bankList.get(position);
            Intent intent = new Intent();
            intent.putExtra("bankBean", bankBean);
            //通过intent返回数据
            setResult(RESULT_OK, intent);
            //完成返回
            finish();
        });
    }

    @Override
    protected void onResume() {
        // Runs on first open and again whenever the user returns, for example after adding a
        // payee, so the list stays current without a manual refresh.
        super.onResume();
        payeeList();
    }

    @OnClick({R.id.rl_payee_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_payee_add:
                startActivity(PayeeAddActivity.class);
                break;
        }
    }

    /**
     * Posts the stored user id. Failures and errors show the server's description as a toast and
     * leave the list unchanged.
     */
    private void payeeList() {
        OkGo.<QueryVoLzyResponse<List<BindBankBean>>>post("https://api.app.example/user/api/v1/tmsUserBindBanks/payeeList")
                .params("userId", ConfigUtils.getUserId())
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<BindBankBean>>>(this, true) {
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
                        //显示数据
                        bankList = response.body().getData();
                        // Only a non-empty result is passed to the adapter with setList.
                        if (bankList.size()>0){
                            payeeAdapter.setList(bankList);
                        }
                    }
                });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
