/*
 * Shows one fund-flow record: payer and payee account details, status, time, sequence number and
 * amount. initData reads the business code that BillDetailsActivity passes and sends it in a GET
 * request. On success, each field of the returned record goes into its own text view. Failure,
 * error and a reply without data all end in a toast of the server's message, and the views then
 * keep their layout text.
 */
package com.ixtavik.factory.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.CapitalBean;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

public class CapitalActivity extends BaseActivity {
    @BindView(R.id.tv_confirm_order)
    TextView tv_confirm_order;
    @BindView(R.id.tv_payCode)
    TextView tv_payCode;
    @BindView(R.id.tv_outAccountVirtualRealname)
    TextView tv_outAccountVirtualRealname;
    @BindView(R.id.tv_outAccountVirtualNo)
    TextView tv_outAccountVirtualNo;
    @BindView(R.id.tv_outGroupBankAddress)
    TextView tv_outGroupBankAddress;
    @BindView(R.id.tv_inAccountVirtualRealname)
    TextView tv_inAccountVirtualRealname;
    @BindView(R.id.tv_inAccountVirtualNo)
    TextView tv_inAccountVirtualNo;
    @BindView(R.id.tv_inGroupBankAddress)
    TextView tv_inGroupBankAddress;
    @BindView(R.id.tv_payFlagName)
    TextView tv_payFlagName;
    @BindView(R.id.tv_createTime)
    TextView tv_createTime;
    @BindView(R.id.tv_seqNo)
    TextView tv_seqNo;
    @BindView(R.id.tv_payAmount)
    TextView tv_payAmount;

    @Override
    public int setView() {
        return R.layout.acitivty_capital;
    }

    @Override
    public void initData() {
        // Read under the same key that BillDetailsActivity uses; it is null if the screen starts
        // without that extra, and it is passed on unchecked.
        String financeBusinessCode = getIntent().getStringExtra("financeBusinessCode");
       toBeConfirmed(financeBusinessCode);
    }

    /**
     * 资金明细
     */
    private void toBeConfirmed(String financeBusinessCode) {
        HttpParams params = new HttpParams();
        params.put("financeBusinessCode", financeBusinessCode);
        OkGo.<QueryVoLzyResponse<CapitalBean>>get("https://api.freight.example/pay/api/v1/pay/queryFlowList")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<CapitalBean>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<CapitalBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                        // Unlike the shipping detail screen, a reply with no data still shows its
                        // message here.
                        showToast(desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<CapitalBean>> response, String desc) {
                        CapitalBean data = response.body().getData();
                        // Each setText takes the getter's result directly, and a null value shows
                        // as empty text.
                        tv_confirm_order.setText(data.getPayShippingCode());
                        tv_payCode.setText(data.getPayCode());
                        tv_outAccountVirtualRealname.setText(data.getOutAccountVirtualRealname());
                        tv_outAccountVirtualNo.setText(data.getOutAccountVirtualNo());
                        tv_outGroupBankAddress.setText(data.getOutGroupBankAddress());
                        tv_inAccountVirtualRealname.setText(data.getInAccountVirtualRealname());
                        tv_inAccountVirtualNo.setText(data.getInAccountVirtualNo());
                        tv_inGroupBankAddress.setText(data.getInGroupBankAddress());
                        tv_payFlagName.setText(data.getPayFlagName());
                        tv_createTime.setText(data.getCreateTime());
                        tv_seqNo.setText(data.getSeqNo());
                        // The amount is joined with an empty string so that it is set as text.
                        tv_payAmount.setText(data.getPayAmount() + "");
                    }
                });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }
}
