/*
 * Lists the user's bound bank cards and returns the tapped one to the caller: the card goes into
 * the result Intent under "bankBean" with RESULT_OK, and the screen then finishes. Both add
 * controls open BankCardAddActivity. The list is fetched again in onResume, so a card added there
 * shows up on return. When the server returns no cards, the list area is hidden and the
 * empty-state layout is shown in its place.
 */
package com.ixtavik.factory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.adapter.CashBankAdapter;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindBankBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.List;

import utils.ConfigUtils;

public class CashBankActivity extends BaseActivity {


    @BindView(R.id.rlv_bank_card)
    RecyclerView rlvBankCard;
    @BindView(R.id.btn_add_bank)
    Button btnAddBank;
    @BindView(R.id.ll_bank_empty)
    LinearLayout llBankEmpty;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_bank_add)
    LinearLayout llBankAdd;

    /**
     * Starts empty for the adapter and is replaced by each successful fetch; the click handler
     * reads this field at tap time, so positions refer to the latest list.
     */
    private List<BindBankBean> bankList=new ArrayList<>();
    private CashBankAdapter adapter;
    private LinearLayoutManager manager;


    @Override
    public int setView() {
        return R.layout.activity_bank_cash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume, not initData, also refreshes the list when the user comes back
        // from adding a card.
        tmsUserBindBanks();
    }

    @Override
    public void initData() {
        // Both pull-to-refresh and load-more are switched off, so onResume is the only thing that
        // reloads the list.
        srf.setEnableLoadMore(false);
        srf.setEnableRefresh(false);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rlvBankCard.setLayoutManager(manager);
        adapter = new CashBankAdapter(CashBankActivity.this, bankList);
        rlvBankCard.setAdapter(adapter);

        // CashActivity reads the serialized card under the same "bankBean" key with request code
        // 100, then updates its label and bindBankId.
        adapter.setOnItemClickListener(position -> {
            BindBankBean bankBean = bankList.get(position);
            Intent intent = new Intent();
            intent.putExtra("bankBean",bankBean);
            setResult(RESULT_OK,intent);
            finish();

        });
    }

    @OnClick({R.id.btn_add_bank, R.id.ll_bank_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both controls fall through to the same action, so either one opens the add-card
            // screen.
            case R.id.btn_add_bank:
            case R.id.ll_bank_add:
                startActivity(BankCardAddActivity.class);
                break;

        }
    }



    //我的银行卡
    private void tmsUserBindBanks() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", ConfigUtils.getUserId());
        OkGo.<QueryVoLzyResponse<List<BindBankBean>>>get("https://api.example/user/api/v1/tmsUserBindBanks/findByUserId")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<BindBankBean>>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<BindBankBean>>> response, String msg) {
                        super.onSuccessNotData(response, msg);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<BindBankBean>>> response, String msg) {
                        // The field is reassigned as well as passed to the adapter so that the
                        // click handler's bankList.get(position) indexes the same list the adapter
                        // displays.
                        bankList = response.body().getData();
                        adapter.setBankList(bankList);
                        adapter.notifyDataSetChanged();

                        // With at least one card the list is shown; an empty result hides it and
                        // shows ll_bank_empty.
                        if (bankList.size() > 0) {
                            srf.setVisibility(View.VISIBLE);
                            llBankEmpty.setVisibility(View.GONE);
                        } else {
                            srf.setVisibility(View.GONE);
                            llBankEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}
