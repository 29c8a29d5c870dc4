/*
 * Drives the screen where a truck owner accepts or gives up a dispatched waybill, and pays for it
 * when accepting. initData reads the ids, loads the waybill details into the view, and wires three
 * dialogs. The accept button starts a chain: getStatus, then possibly a driver quote, then an
 * info-fee prompt, then a payment-type choice, and finally the confirm request. The cancelCode
 * field links the shared FleetDialog prompt to submit(). EventBus messages restart the WeChat and
 * refresh steps after the payment app returns.
 */
package com.ixtavik.factory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.base.BaseEventMessage;
import com.ixtavik.factory.bean.PayBean;
import com.ixtavik.factory.bean.PayStatusBean;
import com.ixtavik.factory.bean.PaySubmitBean;
import com.ixtavik.factory.bean.TruckingInfoBean;
import com.ixtavik.factory.uitl.OnMultiClickUtils;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.FleetDialog;
import com.ixtavik.factory.widget.PayTypeDialog;
import com.ixtavik.factory.widget.SourceDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.TextUtil;

import widget.CommonToolbar;

/**
 * Implements FleetDialog.SubmitCallBack so the single shared prompt dialog routes its confirm
 * button to submit(), whatever question it was showing.
 */
public class SourceConfirmActivity extends BaseActivity implements FleetDialog.SubmitCallBack {
    /**
     * Filled from the "truckingId" extra and sent under that same key to the details endpoint.
     */
    private String truckingCode;
    /**
     * Key for every accept, cancel, quote, status and payment request, and handed on to
     * PayLoadingActivity.
     */
    private String relationsId;
    /**
     * Only used to build the fee prompt text; it is never sent to the server.
     */
    private String sourceServiceFee;
    /**
     * Defaults to 1 when the extra is absent; 2 turns the screen read-only, with a single back
     * button.
     */
    private int relationsStatus;
    private FleetDialog dialog;
    private PayTypeDialog payTypeDialog;
    private SourceDialog sourceDialog;
    /**
     * Tells submit() what the prompt was for: 0 gives up the order, 1 opens the payment-type
     * dialog, and -1 does nothing. submit() sets it back to -1 after each confirm.
     */
    private int cancelCode = -1;
    /**
     * Set when the details arrive in setViewData, and null until then. It pre-fills the quote
     * dialog and becomes the quote when the user leaves the dialog blank.
     */
    private String budgetAmt;
    private int driverQuote; // 1：需要司机报价
    private String sourceInput;
    /**
     * Copied from each getStatus reply; 2 means an info fee is charged. It is still the default 0
     * until getStatus returns, but the quote dialog only opens from that reply, so the quote
     * callbacks see the value from the server.
     */
    private int relationsFeeWay;

    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.et_confirm_calculate)
    EditText etConfirmCalculate;
    @BindView(R.id.ll_mass_un)
    LinearLayout llMassUn;
    @BindView(R.id.ll_mass)
    LinearLayout llMass;
    @BindView(R.id.ll_un_mass)
    LinearLayout llUnMass;
    @BindView(R.id.et_confirm_deficit_percent)
    EditText etConfirmDeficitPercent;
    @BindView(R.id.et_confirm_deduction_standard)
    EditText etConfirmDeductionStandard;
    @BindView(R.id.et_confirm_rise_percent)
    EditText etConfirmRisePercent;
    @BindView(R.id.et_confirm_rise_standard)
    EditText etConfirmRiseStandard;
    @BindView(R.id.et_confirm_take_time)
    EditText etConfirmTakeTime;
    @BindView(R.id.et_confirm_sign_time)
    EditText etConfirmSignTime;
    @BindView(R.id.et_confirm_cargo_loss)
    EditText etConfirmCargoLoss;
    @BindView(R.id.et_confirm_be_late)
    EditText etConfirmBeLate;
    @BindView(R.id.et_confirm_other)
    EditText etConfirmOther;
    @BindView(R.id.et_confirm_dispatching_cars)
    EditText etConfirmDispatchingCars;
    @BindView(R.id.et_confirm_receiver_add)
    EditText etConfirmReceiverAdd;
    @BindView(R.id.et_confirm_sender_add)
    EditText etConfirmSenderAdd;
    @BindView(R.id.et_confirm_waybill_price)
    EditText etConfirmWaybillPrice;
    @BindView(R.id.et_confirm_waybill_money)
    EditText etConfirmWaybillMoney;
    @BindView(R.id.tv_rise_percent)
    TextView tv_rise_percent;
    @BindView(R.id.tv_deficit_percent)
    TextView tv_deficit_percent;
    @BindView(R.id.et_goodsName)
    TextView et_goodsName;
    @BindView(R.id.et_confirm_car_id)
    EditText etConfirmCarId;
    @BindView(R.id.et_confirm_cash_advance)
    TextView etConfirmCashAdvance;
    @BindView(R.id.et_confirm_oil_advance)
    TextView etConfirmOilAdvance;
    @BindView(R.id.et_confirm_order)
    EditText etConfirmOrder;

    @BindView(R.id.btn_agreement)
    Button btnAgreement;
    @BindView(R.id.btn_unAgreement)
    Button btn_unAgreement;
    @BindView(R.id.et_confirm_manage_price)
    EditText etConfirmManagePrice;
    @BindView(R.id.et_confirm_cost_amount)
    EditText etConfirmCostAmount;
    @BindView(R.id.et_confirm_other_price)
    EditText etConfirmOtherPrice;
    @BindView(R.id.iv_yu_que)
    ImageView iv_yu_que;
    @BindView(R.id.iv_df_que)
    ImageView iv_df_que;
    @BindView(R.id.iv_hdf_que)
    ImageView iv_hdf_que;
    @BindView(R.id.tv_hdf_xj)
    TextView tv_hdf_xj;
    @BindView(R.id.tv_hdf_fxj)
    TextView tv_hdf_fxj;
    @BindView(R.id.ll_way)
    RelativeLayout ll_way;
    @BindView(R.id.tv_managementWay)
    TextView tv_managementWay;
    @BindView(R.id.ll_value)
    LinearLayout ll_value;
    @BindView(R.id.et_managementValue)
    EditText et_managementValue;

    @Override
    public int setView() {
        return R.layout.activity_source_confirm;
    }

    /**
     * Reads the launch extras, starts the async details load and builds the dialogs. getExtras()
     * is assumed non-null, so the screen must be started with a bundle.
     */
    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        truckingCode = bundle.getString("truckingId");
        relationsId = bundle.getString("relationsId");
        sourceServiceFee = bundle.getString("sourceServiceFee");
        relationsStatus = bundle.getInt("relationsStatus", 1);
        // In read-only mode the give-up button is hidden and the accept button becomes a back
        // button; onViewClicked checks the same status and finishes instead of starting the accept
        // flow.
        if (relationsStatus == 2) {
            btn_unAgreement.setVisibility(View.GONE);
            btnAgreement.setText("返回");
        }

        truckingInfo();

        dialog = new FleetDialog(this);
        dialog.setCallBack(this);
        sourceDialog = new SourceDialog(this);
        // The quote dialog's callback sends the typed value, or budgetAmt when the input is blank.
        // For example, an empty box with budgetAmt "3000" sends 3000 as relationsDriverQuote.
        sourceDialog.setCallBack(new SourceDialog.SubmitCallBack() {
            @Override
            public void submitQuote(String data) {
                if (StringUtils.isNotBlank(data)) {
                    sourceInput = data;
                } else {
                    sourceInput = budgetAmt;
                }
                truckingSourceQuote(sourceInput);
            }
        });
        payTypeDialog = new PayTypeDialog(this);
        // Only code 1 goes to WeChat Pay; every other code uses the info-fee pay endpoint, which
        // is followed by the confirm request.
        payTypeDialog.setCallBack(new PayTypeDialog.SubmitCallBack() {
            @Override
            public void submitPay(int code) {
                if (code == 1) { // 微信支付
                    truckingSourcePay();
                } else {
                    sourceServiceFeePay();
                }
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @OnClick({R.id.btn_agreement, R.id.btn_unAgreement, R.id.iv_df_que
            , R.id.iv_hdf_que, R.id.iv_yu_que})
    public void onViewClicked(View view) {
        // The accept case checks for repeat taps through OnMultiClickUtils, so quick repeat taps
        // do not fire several getStatus requests.
        switch (view.getId()) {
            case R.id.btn_agreement: { // 同意接单
                if (OnMultiClickUtils.isMultiClickClick(this)) {
                    if (relationsStatus == 2) {
                        finish();
                    } else {
                        truckingSourceGetStatus();
                    }
                }
                break;
            }
            case R.id.btn_unAgreement: { // 放弃接单
                // Sets cancelCode only when the prompt is not already open, so a second tap cannot
                // change what an open prompt will do.
                if (dialog != null && !dialog.isShowing()) {
                    cancelCode = 0;
                    dialog.setContent("提示", "确定放弃接单吗", "确定");
                }
                break;
            }
            case R.id.iv_yu_que:
            case R.id.iv_df_que:
            case R.id.iv_hdf_que: {
                if (dialog != null && !dialog.isShowing()) {
                    // Resets cancelCode to -1 because this is only an info popup about the oil
                    // advance. Dismissing it must not trigger a cancel or payment left over from
                    // an earlier prompt.
                    cancelCode = -1;
                    String context = "1.老吕加油为第三方加油平台，支持多家加油站使用。\n" +
                            "2.获得后可通过“我的”-”油气卡余额“-”油卡“-点击前往，进行查看支持加油店面和消费使用。";
                    dialog.setCancel("温馨提示", context, "我知道了", true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 设置界面数据
     */
    public void setViewData(TruckingInfoBean bean) {
        // Copies the waybill details into the form. Settlement class 1 (bulk) shows the ton-loss
        // and ton-gain terms. Any other class shows the load and unload times and the damage,
        // overdue and other deductions. The shared address, price and advance fields are filled
        // after either branch.
        TruckingInfoBean.OrderProjectBean orderProject = bean.getOrderProject();
        TruckingInfoBean.TruckingPriceBean truckingPrice = bean.getTruckingPrice();
        if (orderProject.getProjectSettlementClass() == 1) { // 大宗
            llMassUn.setVisibility(View.GONE);
            llMass.setVisibility(View.VISIBLE);
            llUnMass.setVisibility(View.GONE);
            etConfirmCalculate.setText(StringUtils.isBlank(orderProject.getProjectSettlementClassName()) ? "大宗" : orderProject.getProjectSettlementClassName());
            etConfirmDeficitPercent.setText(String.valueOf(truckingPrice.getPriceDeficitValue()));
            etConfirmDeductionStandard.setText(String.valueOf(truckingPrice.getPriceDeficitUnitprice()));
            // Way 1 labels the value as an allowed ratio, and any other way labels it as an
            // allowed range. The same rule is applied to the rise value below.
            if (truckingPrice.getPriceDeficitWay() == 1) {
                tv_deficit_percent.setText("亏吨允许比例");
            } else {
                tv_deficit_percent.setText("亏吨允许范围");
            }
            etConfirmRisePercent.setText(String.valueOf(truckingPrice.getPriceRiseValue()));
            etConfirmRiseStandard.setText(String.valueOf(truckingPrice.getPriceRiseUnitprice()));
            if (truckingPrice.getPriceRiseWay() == 1) {
                tv_rise_percent.setText("涨吨允许比例");
            } else {
                tv_rise_percent.setText("涨吨允许范围");
            }
        } else { // 非大宗
            llMassUn.setVisibility(View.VISIBLE);
            llMass.setVisibility(View.GONE);
            // Both llMassUn and llUnMass are shown for non-bulk, while bulk shows only llMass.
            llUnMass.setVisibility(View.VISIBLE);
            etConfirmCalculate.setText(StringUtils.isBlank(orderProject.getProjectSettlementClassName()) ? "非大宗" : orderProject.getProjectSettlementClassName());
            etConfirmTakeTime.setText(bean.getTruckingLoadTime());
            etConfirmSignTime.setText(bean.getTruckingUnloadTime());

            etConfirmCargoLoss.setText(truckingPrice.getPriceDamageDeduct());
            etConfirmBeLate.setText(truckingPrice.getPriceOverdueDeduct());
            etConfirmOther.setText(truckingPrice.getPriceOtherDeduct());
        }
        // Plain string concatenation, so a total of 30 with unit "吨" shows as "30吨".
        etConfirmDispatchingCars.setText(bean.getTruckingFreightTotal() + bean.getTruckingFreightUnit());
        etConfirmReceiverAdd.setText(bean.getTruckingUnLoadAddress().getAddressDetail());
        etConfirmSenderAdd.setText(bean.getTruckingLoadAddress().getAddressDetail());
        etConfirmWaybillPrice.setText(truckingPrice.getPriceSettlementUnitprice() + "元");
        // Stored for later use, because the quote dialog and the blank-quote fallback read
        // budgetAmt.
        budgetAmt = bean.getBudgetAmt();
        etConfirmWaybillMoney.setText(TextUtil.getDouble￥(String.valueOf(budgetAmt)));
        etConfirmCashAdvance.setText("现金：￥" + bean.getTruckingAdvanceAmt());
        // Falls back to the offline-mode label when the server gives no advance mode. The receipt
        // card line below uses the same rule.
        etConfirmOilAdvance.setText((bean.getAdvanceMode() != null ? bean.getAdvanceMode() : "线下模式") + ":￥" + TextUtil.getDouble￥(String.valueOf(bean.getAdvanceCard())));

        // Optional amounts are only written when present, so blank values leave the layout's
        // default text in place.
        if (StringUtils.isNotBlank(bean.getTruckingManagementAmt())) {
            etConfirmManagePrice.setText(TextUtil.getDouble￥(String.valueOf(bean.getTruckingManagementAmt())));
        }
        if (StringUtils.isNotBlank(bean.getTruckingOtherAmt())) {
            etConfirmCostAmount.setText(TextUtil.getDouble￥(String.valueOf(bean.getTruckingOtherAmt())));
        }
        etConfirmOtherPrice.setText(bean.getTruckingOtherAmtDesc());

        List<TruckingInfoBean.TruckingGoodsListBean> truckingGoodsList = bean.getTruckingGoodsList();
        if (truckingGoodsList != null && truckingGoodsList.size() > 0) {
            // Each goods name is appended with a "、" separator, and the last one is then cut off.
            // For ["煤", "砂"] this builds "煤、砂、", and substring shortens it to "煤、砂".
            String goodName = "";
            for (int i = 0; i < truckingGoodsList.size(); i++) {
                String goodsName = truckingGoodsList.get(i).getGoodsName();
                goodName = goodName + goodsName + "、";
            }
            et_goodsName.setText(goodName.substring(0, goodName.length() - 1));
        }

        tv_hdf_xj.setText("现金：￥" + bean.getTruckingReceiptAmt());
        tv_hdf_fxj.setText((bean.getShippingReceiptMode() != null ? bean.getShippingReceiptMode() : "线下模式") + ":￥" + TextUtil.getDouble￥(bean.getShippingReceiptCard()));

        // Way 0 hides both the management mode and value rows. Way 1 gets a yuan suffix. Any other
        // non-zero way gets a percent suffix, but only ways 1 and 2 set the mode label.
        int managementWay = bean.getTruckingCaptainManagementWay();
        String managementValue = bean.getTruckingCaptainManagementValue();
        if (managementWay == 0) { // 模式为无
            ll_way.setVisibility(View.GONE);
            ll_value.setVisibility(View.GONE);
        } else {
            if (managementWay == 1) { // 模式为固定金额
                tv_managementWay.setText("固定金额");
            } else if (managementWay == 2) { // 模式为百分比
                tv_managementWay.setText("百分比");
            }
            if (StringUtils.isNotBlank(managementValue)) {
                if (managementWay == 1) { // 模式为固定金额
                    et_managementValue.setText(managementValue + "元");
                } else { // 模式为百分比
                    et_managementValue.setText(managementValue + "%");
                }
            }
        }
    }

    /**
     * 运单详情
     */
    private void truckingInfo() {
        // Posts the truckingId and, on success, hands the data straight to setViewData. Failures
        // and errors only show a toast, and the form stays empty.
        HttpParams params = new HttpParams();
        params.put("truckingId", truckingCode);
        PostRequest<QueryVoLzyResponse<TruckingInfoBean>> request = (PostRequest<QueryVoLzyResponse<TruckingInfoBean>>)
                OkGo.<QueryVoLzyResponse<TruckingInfoBean>>post("https://api.cargo-app.example/order/api/v1/trucking/info").params(params);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<TruckingInfoBean>>(this, true) {
            @Override
            public void onFail(int status, String err) {
                super.onFail(status, err);
                showToast(err);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showToast(error);
            }

            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<TruckingInfoBean>> response, String error) {
                super.onSuccessNotData(response, error);
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<TruckingInfoBean>> response, String error) {
                TruckingInfoBean data = response.body().getData();
                setViewData(data);
            }
        });
    }

    /**
     * 调度确认
     */
    private void truckingSourceConfirm() {
        // Last step of every accept path. Both success callbacks show the server message and close
        // the screen, so the user returns to the list once the order is confirmed.
        HttpParams params = new HttpParams();
        params.put("relationsId", relationsId);
        GetRequest<QueryVoLzyResponse<String>> request = (GetRequest<QueryVoLzyResponse<String>>)
                OkGo.<QueryVoLzyResponse<String>>get("https://api.cargo-app.example/order/api/v1/truckingSource/confirm").params(params);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
            @Override
            public void onFail(int status, String err) {
                super.onFail(status, err);
                showToast(err);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            // A reply without data is treated the same as a success here.
            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String error) {
                super.onSuccessNotData(response, error);
                showToast(error);
                finish();
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<String>> response, String error) {
                showToast(error);
                finish();
            }
        });
    }

    /**
     * 调度运费微信支付
     */
    private void truckingSourcePay() {
        // Fetches a prepay order from the server and copies every signed field one by one into a
        // WeChat PayReq before sending it to the WeChat app. The confirm request does not run
        // here; it follows later through the EventBus path in getData.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        HttpParams params = new HttpParams();
        params.put("relationsId", relationsId);
        PostRequest<QueryVoLzyResponse<PayBean>> request = (PostRequest<QueryVoLzyResponse<PayBean>>)
                OkGo.<QueryVoLzyResponse<PayBean>>post("https://api.cargo-app.example/order/api/v1/truckingSource/truckingSourcePay").params(params);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<PayBean>>(this, true) {
            @Override
            public void onFail(int status, String err) {
                super.onFail(status, err);
                showToast(err);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<PayBean>> response, String error) {
                super.onSuccessNotData(response, error);
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<PayBean>> response, String error) {
                PayBean payBean = response.body().getData();
                // A null payload means the server returned no prepay data, so nothing is sent to
                // WeChat and a data error toast is shown.
                if (payBean != null) {
                    PayReq req = new PayReq();
                    req.appId = payBean.getAppid();
                    req.partnerId = payBean.getPartnerid();
                    req.prepayId = payBean.getPrepayid();
                    req.packageValue = payBean.getPackageValue();
                    req.nonceStr = payBean.getNoncestr();
                    req.timeStamp = payBean.getTimestamp();
                    req.extData = payBean.getExtdata();
                    req.sign = payBean.getSign();
                    api.sendReq(req);
                } else {
                    showToast("数据出错");
                }
            }
        });
    }

    /**
     * 调度信息费支付
     */
    private void sourceServiceFeePay() {
        // Pays the info fee through the server-side option. On any success, with or without data,
        // the order is confirmed right away.
        HttpParams params = new HttpParams();
        params.put("relationsId", relationsId);
        PostRequest<QueryVoLzyResponse<Object>> request = (PostRequest<QueryVoLzyResponse<Object>>)
                OkGo.<QueryVoLzyResponse<Object>>post("https://api.cargo-app.example/order/api/v1/truckingSource/sourceServiceFeePay").params(params);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<Object>>(this, true) {
            @Override
            public void onFail(int status, String err) {
                super.onFail(status, err);
                showToast(err);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<Object>> response, String error) {
                super.onSuccessNotData(response, error);
                truckingSourceConfirm();
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<Object>> response, String error) {
                truckingSourceConfirm();
            }
        });
    }

    /**
     * 取消调度确认
     */
    private void cancelSource() {
        // Gives up the order, reached only through submit() with cancelCode 0. The screen closes
        // whether or not the reply carries data.
        HttpParams params = new HttpParams();
        params.put("relationsId", relationsId);
        PostRequest<QueryVoLzyResponse<String>> request = (PostRequest<QueryVoLzyResponse<String>>)
                OkGo.<QueryVoLzyResponse<String>>post("https://api.cargo-app.example/order/api/v1/truckingSource/cancelSource").params(params);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
            @Override
            public void onFail(int status, String err) {
                super.onFail(status, err);
                showToast(err);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String error) {
                super.onSuccessNotData(response, error);
                finish();
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<String>> response, String error) {
                finish();
            }
        });
    }

    /**
     * 司机报价
     */
    private void truckingSourceQuote(String sourceInput) {
        // Sends the driver quote. The success handling matches getStatus's path after quoting: a
        // fee prompt when relationsFeeWay is 2, otherwise a direct confirm.
        HttpParams params = new HttpParams();
        params.put("relationsId", relationsId);
        params.put("relationsDriverQuote", sourceInput);
        PostRequest<QueryVoLzyResponse<Object>> request = (PostRequest<QueryVoLzyResponse<Object>>)
                OkGo.<QueryVoLzyResponse<Object>>post("https://api.cargo-app.example/order/api/v1/truckingSource/quote").params(params);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<Object>>(this, true) {
            @Override
            public void onFail(int status, String err) {
                super.onFail(status, err);
                showToast(err);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            // Both success callbacks have the same body, so a reply without data still moves on to
            // the fee or confirm step.
            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<Object>> response, String error) {
                super.onSuccessNotData(response, error);
                if (relationsFeeWay == 2) { // 调度收取信息费
                    if (dialog != null && !dialog.isShowing()) {
                        cancelCode = 1;
                        dialog.setContent("提示", "如果确认接单将支付" + sourceServiceFee + "元信息费给运营方", "确定");
                    }
                } else { // 调度免费
                    truckingSourceConfirm();
                }
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<Object>> response, String error) {
                if (relationsFeeWay == 2) { // 调度收取信息费
                    if (dialog != null && !dialog.isShowing()) {
                        cancelCode = 1;
                        dialog.setContent("提示", "如果确认接单将支付" + sourceServiceFee + "元信息费给运营方", "确定");
                    }
                } else { // 调度免费
                    truckingSourceConfirm();
                }
            }
        });
    }

    /**
     * 调度车主确认状态
     */
    private void truckingSourceGetStatus() {
        // Asks the server where this order stands and picks the next step. Pay status 3 opens the
        // waiting screen, and pay status 1 confirms at once. Otherwise, when a quote is required
        // and not yet given, the quote dialog opens pre-filled with budgetAmt. In every remaining
        // case relationsFeeWay decides between the fee prompt and a direct confirm.
        HttpParams params = new HttpParams();
        params.put("relationsId", relationsId);
        GetRequest<QueryVoLzyResponse<PayStatusBean>> request = (GetRequest<QueryVoLzyResponse<PayStatusBean>>)
                OkGo.<QueryVoLzyResponse<PayStatusBean>>get("https://api.cargo-app.example/order/api/v1/truckingSource/getStatus").params(params);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<PayStatusBean>>(this, true) {
            @Override
            public void onFail(int status, String err) {
                super.onFail(status, err);
                showToast(err);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
            }

            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<PayStatusBean>> response, String error) {
                super.onSuccessNotData(response, error);
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<PayStatusBean>> response, String error) {
                // getData() is used without a null check, so this branch expects a status object
                // in every success reply.
                PayStatusBean payStatusBean = response.body().getData();
                int payStatus = payStatusBean.getRelationsPayStatus();
                int quoteStatus = payStatusBean.getRelationsQuoteStatus();
                // Both values are stored in fields before branching, because the quote callbacks
                // read relationsFeeWay later.
                driverQuote = payStatusBean.getSourceQuote();
                relationsFeeWay = payStatusBean.getRelationsFeeWay();
                if (payStatus == 3) { // 支付中
                    Bundle bundle = new Bundle();
                    bundle.putString("relationsId", relationsId);
                    startActivity(PayLoadingActivity.class, bundle);
                } else if (payStatus == 1) { // 直接确认
                    truckingSourceConfirm();
                } else {
                    if (driverQuote == 1) { // 需要司机报价
                        if (quoteStatus == 1) { // 是否报价,1：是
                            if (relationsFeeWay == 2) { // 调度收取信息费
                                if (dialog != null && !dialog.isShowing()) {
                                    cancelCode = 1;
                                    dialog.setContent("提示", "如果确认接单将支付" + sourceServiceFee + "元信息费给运营方", "确定");
                                }
                            } else { // 调度免费
                                truckingSourceConfirm();
                            }
                        } else { // 调度报价
                            // The dialog is only filled when it is not already open. If the
                            // details have not loaded yet, budgetAmt is still null at this point.
                            if (sourceDialog != null && !sourceDialog.isShowing()) {
                                sourceDialog.setContent(budgetAmt);
                            }
                        }
                    } else { // 无需报价
                        if (relationsFeeWay == 2) { // 调度收取信息费
                            if (dialog != null && !dialog.isShowing()) {
                                cancelCode = 1;
                                dialog.setContent("提示", "如果确认接单将支付" + sourceServiceFee + "元信息费给运营方", "确定");
                            }
                        } else { // 调度免费
                            truckingSourceConfirm();
                        }
                    }
                }
            }
        });
    }

    /**
     * The confirm button of the shared prompt. With cancelCode 1 the payment-type dialog opens,
     * and the actual charge happens only after the user picks a method.
     */
    @Override
    public void submit() {
        if (cancelCode == 0) { // 放弃接单
            cancelSource();
        } else if (cancelCode == 1) { // 同意接单
            if (payTypeDialog != null && !payTypeDialog.isShowing()) {
                payTypeDialog.show();
            }
        }
        // Reset after every confirm, so the next prompt must set its own code before its confirm
        // can trigger an action.
        cancelCode = -1;
    }

    /**
     * Runs on the main thread. A message whose text is "pay" records that the WeChat payment is in
     * progress. A refresh message confirms the order. One message can trigger both, in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(BaseEventMessage message) {
        if ("pay".equals(message.getStr())) {
            wechatPayRecord();
        }
        if (message.isRefresh()) {
            truckingSourceConfirm();
        }
    }

    /**
     * 记录微信支付中状态
     */
    public void wechatPayRecord() {
        // Posts the relation id and the fixed type "trucking_source_pay" as a JSON body to the
        // payment-record endpoint. On success it opens PayLoadingActivity with the relation id,
        // the same screen getStatus opens for pay status 3.
        PaySubmitBean paySubmitBean = new PaySubmitBean();
        paySubmitBean.setBusinessId(relationsId);
        paySubmitBean.setAttachType("trucking_source_pay");
        Gson gson = new Gson();
        String json = gson.toJson(paySubmitBean);
        PostRequest<QueryVoLzyResponse<String>> request = (PostRequest<QueryVoLzyResponse<String>>)
                OkGo.<QueryVoLzyResponse<String>>post("https://api.cargo-app.example/pay/api/v1/wechatPayRecord/paying").upJson(json);
        request.execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
            @Override
            public void onFail(int status, String err) {
                super.onFail(status, err);
                showToast(err);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                showToast(error);
            }

            // A reply without data still opens the waiting screen, the same as a full success.
            @Override
            public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String error) {
                super.onSuccessNotData(response, error);
                Bundle bundle = new Bundle();
                bundle.putString("relationsId", relationsId);
                startActivity(PayLoadingActivity.class, bundle);
            }

            @Override
            public void onSuccess(Response<QueryVoLzyResponse<String>> response, String error) {
                Bundle bundle = new Bundle();
                bundle.putString("relationsId", relationsId);
                startActivity(PayLoadingActivity.class, bundle);
            }
        });
    }
}
