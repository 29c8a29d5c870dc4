/*
 * Shows a driver the terms of a scanned waybill and submits the driver's acceptance of it.
 * initData reads the pre-computed advance, receipt, management-fee and price values from the
 * launching intent and starts two requests: one loads the waybill details that setViewData
 * renders, and one loads the payee account into bankBean. The agreement button, a confirmation
 * dialog or a retry after a server error code of 2 then calls scanAdd, which sends those intent
 * values plus bankBean's account. The contract link calls scanAddContractPdf with much the same
 * parameters and opens the returned document. The account-change link opens BankCardActivity, and
 * onActivityResult replaces bankBean with the account chosen there.
 */
package com.ixtavik.factory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.BindBankBean;
import com.ixtavik.factory.bean.ManagementBean;
import com.ixtavik.factory.bean.ManagerValueBean;
import com.ixtavik.factory.bean.TruckingInfoBean;
import com.ixtavik.factory.uitl.OnMultiClickUtils;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.ConfirmDialog;
import com.ixtavik.factory.widget.FleetDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.io.Serializable;
import java.util.List;

import utils.ConfigUtils;
import utils.TextUtil;

import widget.CommonToolbar;

/**
 * Implements both dialog callback interfaces, so each dialog's button reports back here through
 * confirmSubmit or submit.
 */
public class ConfirmAgreementQrActivity extends BaseActivity implements FleetDialog.SubmitCallBack, ConfirmDialog.SubmitCallBack {


    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.et_confirm_order)
    EditText etConfirmOrder;
    @BindView(R.id.et_confirm_sender_add)
    EditText etConfirmSenderAdd;
    @BindView(R.id.et_confirm_receiver_add)
    EditText etConfirmReceiverAdd;
    @BindView(R.id.et_goodsName)
    TextView et_goodsName;
    @BindView(R.id.et_confirm_calculate)
    EditText etConfirmCalculate;
    @BindView(R.id.et_confirm_deficit_percent)
    EditText etConfirmDeficitPercent;
    @BindView(R.id.tv_deficit_percent)
    TextView tv_deficit_percent;
    @BindView(R.id.tv_rise_percent)
    TextView tv_rise_percent;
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
    @BindView(R.id.et_confirm_deduction_standard)
    EditText etConfirmDeductionStandard;
    @BindView(R.id.et_confirm_rise_percent)
    EditText etConfirmRisePercent;
    @BindView(R.id.et_confirm_rise_standard)
    EditText etConfirmRiseStandard;
    @BindView(R.id.ll_mass)
    LinearLayout llMass;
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
    @BindView(R.id.ll_mass_un)
    LinearLayout llMassUn;
    @BindView(R.id.et_confirm_other_price)
    EditText etConfirmOtherPrice;
    @BindView(R.id.et_confirm_settle_type)
    EditText etConfirmSettleType;
    @BindView(R.id.et_confirm_dispatching_cars)
    EditText etConfirmDispatchingCars;
    @BindView(R.id.et_confirm_waybill_price)
    EditText etConfirmWaybillPrice;
    @BindView(R.id.et_confirm_waybill_money)
    EditText etConfirmWaybillMoney;
    @BindView(R.id.et_confirm_oil_advance)
    TextView etConfirmOilAdvance;
    /**
     * These amounts, mode ids and mode names come unchanged from the intent and go straight into
     * the scanAdd and scanAddContractPdf parameters; this screen only formats them for display.
     */
    private String advanceAmt;
    private String advanceCard;
    private String truckingCode;
    private String shippingAdvanceModeId;
    private String shippingAdvanceMode;
    private String truckingReceiptAmt;
    private String shippingReceiptModeId;
    private String shippingReceiptMode;
    private String shippingReceiptCard;
    @BindView(R.id.ll_un_mass)
    LinearLayout llUnMass;
    @BindView(R.id.et_confirm_sign_settle)
    EditText etConfirmSignSettle;
    @BindView(R.id.et_confirm_car_id)
    EditText etConfirmCarId;
    @BindView(R.id.tv_payInFlag)
    TextView tv_payInFlag;
    @BindView(R.id.tv_payInRealName)
    TextView tv_payInRealName;
    @BindView(R.id.tv_payInRealCode)
    TextView tv_payInRealCode;
    @BindView(R.id.ll_way)
    RelativeLayout ll_way;
    @BindView(R.id.ll_value)
    LinearLayout ll_value;
    @BindView(R.id.tv_managementWay)
    TextView tv_managementWay;
    @BindView(R.id.et_managementValue)
    EditText et_managementValue;
    /**
     * 0  不抽成  ;   1 按固定金额  ；   2  按百分比(%)
     */
    private String managementWay;   //车队管理费方式
    /**
     * Holds a fixed amount or a percentage, depending on managementWay. The code never parses it
     * for the request, but the user-flag 4 check parses it as a double.
     */
    private String managementValue;  //车队管理费公式
    private String carCode;    //车牌号
    private String billPrice;  //运单单价
    /**
     * Mirrors the agreement checkbox; the agree button submits only while this is true.
     */
    private boolean checked = false;
    private int carStatus;    //1:车辆通过认证

    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.cb_confirm)
    CheckBox cb_confirm;
    @BindView(R.id.btn_agreement)
    Button btnAgreement;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.et_confirm_manage_price)
    EditText etConfirmManagePrice;
    @BindView(R.id.et_confirm_cost_amount)
    EditText etConfirmCostAmount;
    @BindView(R.id.et_confirm_cash_advance)
    TextView etConfirmCashAdvance;
    private FleetDialog dialog;
    private ConfirmDialog confirmDialog;
    private int errorCode;   //上次添加运单失败的错误码，为2时确认后重新提交
    /**
     * Starts empty so the getBindId null check in scanAdd has an object to test before the account
     * request returns. It is filled by findShippingContractAccount and replaced in
     * onActivityResult.
     */
    private BindBankBean bankBean = new BindBankBean();

    @Override
    public int setView() {
        return R.layout.activity_confirm_agreement_qr;
    }

    /**
     * Needs the launching intent to carry extras, because getExtras is used without a null check.
     */
    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        truckingCode = extras.getString("truckingCode");
        advanceAmt = extras.getString("advanceAmt");
        advanceCard = extras.getString("advanceCard");
        shippingAdvanceModeId = extras.getString("shippingAdvanceModeId");
        shippingAdvanceMode = extras.getString("shippingAdvanceMode");
        truckingReceiptAmt = extras.getString("truckingReceiptAmt");
        shippingReceiptModeId = extras.getString("shippingReceiptModeId");
        shippingReceiptMode = extras.getString("shippingReceiptMode");
        shippingReceiptCard = extras.getString("shippingReceiptCard");
        // The default keeps the non-cash cash-on-delivery line formatting a number, and it is also
        // what gets sent as shippingReceiptCard.
        if (StringUtils.isBlank(shippingReceiptCard)) {
            shippingReceiptCard = "0.0";
        }
        // An empty string rather than null is what gets passed to confirmDialog.setContent.
        carCode = getIntent().getStringExtra("carCode");
        if (StringUtils.isBlank(carCode)) {
            carCode = "";
        }
        carStatus = getIntent().getIntExtra("carStatus", 0);
        billPrice = extras.getString("billPrice");

        // The response handler, setViewData, reads managementWay, which is assigned a few lines
        // below this call.
        truckingInfo();
        managementWay = extras.getString("managementWay", "0");          //车队管理费方式
        managementValue = extras.getString("managementValue", "0");       //车队管理费公式
        // "0" hides both fee rows. "1" and "2" add a unit suffix, so "1" with "50" shows "50元" and
        // "2" with "5" shows "5%". Any larger way leaves the rows visible for managementTypeList
        // to fill once the waybill loads.
        if("0".equals(managementWay)){
            ll_way.setVisibility(View.GONE);
            ll_value.setVisibility(View.GONE);
        }else if ("1".equals(managementWay)){
            tv_managementWay.setText("固定金额");
            et_managementValue.setText(managementValue+"元");
        }else if ("2".equals(managementWay)){
            tv_managementWay.setText("百分比");
            et_managementValue.setText(managementValue+"%");
        }
        findShippingContractAccount(managementWay,managementValue);   //查询收款账户
        // Both dialogs are created once and reused. Every later show goes through these instances,
        // and the help icons check isShowing first.
        dialog = new FleetDialog(this);
        dialog.setCallBack(this);
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setCallBack(this);
        //是否确认协议
        cb_confirm.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Stored in a field because onViewClicked reads it when the agree button is tapped.
            if (isChecked) {
                checked = true;
            } else {
                checked = false;
            }
        });
    }

    /**
     * 查询收款账户
     */
    private void findShippingContractAccount(String managementWay,String managementValue) {
        // Sends the fee way and value to the server and fills the payee name, account type and
        // account number from the reply. It also decides whether the account-change link appears
        // and seeds bankBean with the account id.
        HttpParams params = new HttpParams();
        params.put("captainManagementWay", managementWay);
        params.put("captainManagementValue", managementValue);
        OkGo.<QueryVoLzyResponse<ManagerValueBean>>post("http://api.yundatong.example/user/api/v1/tmsUserBindBanks/findShippingContractAccount")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ManagerValueBean>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ManagerValueBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ManagerValueBean>> response, String desc) {
                        // The data is used without a null check, so a success reply must carry a
                        // body.
                        ManagerValueBean data = response.body().getData();
                        //收款方名称
                        tv_payInRealName.setText(data.getPayInRealName());
                        //收款账号类型   0：电子钱包   其他：银行卡
                        int payInFlag = data.getPayInFlag();
                        // Only 0 gets the wallet label; every other flag is labelled as a bank
                        // card.
                        if (payInFlag == 0) {
                            tv_payInFlag.setText("卡号（电子钱包）");
                        } else {
                            tv_payInFlag.setText("银行卡号");
                        }
                        tv_payInRealCode.setText(data.getPayInRealCode());
                        // User flag 3 can always change the account.
                        if (ConfigUtils.getUserFlag()== 3){
                            tv_change.setVisibility(View.VISIBLE);
                        }
                        // User flag 4 can change it only when no management fee applies. For
                        // example, "0.00" parses to 0 and shows the link, while "5" leaves it
                        // hidden. A blank value also shows it; the parse that follows then throws
                        // and is caught here.
                        if (ConfigUtils.getUserFlag() == 4){
                            try {
                                if (StringUtils.isBlank(managementValue)){
                                    tv_change.setVisibility(View.VISIBLE);
                                }
                                double v = Double.parseDouble(managementValue);
                                if (v==0){
                                    tv_change.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //收款账号ID及类型
                        bankBean.setBindBankId(data.getPayInAccount());
                        // The same account id goes into both bindBankId and bindId, and scanAdd
                        // and scanAddContractPdf send only bindId.
                        bankBean.setBindOwnerType(payInFlag);
                        bankBean.setBindId(data.getPayInAccount());
                    }
                });
    }

    /**
     * 运单详情
     */
    private void truckingInfo() {
        // Loads the waybill identified by truckingCode. On success, setViewData renders it; on
        // failure, the description is shown as a toast.
        HttpParams httpParams = new HttpParams();
        httpParams.put("truckingId", truckingCode);
        OkGo.<QueryVoLzyResponse<TruckingInfoBean>>post("http://api.yundatong.example/order/api/v1/trucking/info")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<TruckingInfoBean>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<TruckingInfoBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<TruckingInfoBean>> response, String desc) {
                        TruckingInfoBean data = response.body().getData();
                        setViewData(data);
                    }
                });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * One handler for the contract link, the three help icons, the agree button and the
     * account-change link.
     */
    @OnClick({R.id.tv_agreement, R.id.iv_yu_que, R.id.iv_df_que, R.id.iv_hdf_que, R.id.btn_agreement, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:  //查看承运合同
                scanAddContractPdf();
                break;
            case R.id.iv_yu_que:
                // All three help icons show the same tip, and only when the dialog is not already
                // open, so repeated taps do not re-show it.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.setCancel("温馨提示", "1.老吕加油为第三方加油平台，支持多家加油站使用。\n" +
                            "2.获得后可通过“我的”-”油气卡余额“-”油卡“-点击前往，进行查看支持加油店面和消费使用。", "我知道了", true);
                }
                break;
            case R.id.iv_df_que:
            case R.id.iv_hdf_que:
                if (dialog != null && !dialog.isShowing()) {
                    dialog.setCancel("温馨提示", "1.老吕加油为第三方加油平台，支持多家加油站使用。\n" +
                            "2.获得后可通过“我的”-”油气卡余额“-”油卡“-点击前往，进行查看支持加油店面和消费使用。", "我知道了", true);
                }
                break;

            case R.id.btn_agreement:    //同意
                // The action runs only when OnMultiClickUtils.isMultiClickClick returns true.
                if (OnMultiClickUtils.isMultiClickClick(this)) {
                    if (checked) {
                        // An authenticated car (status 1) combined with user status "3" submits at
                        // once. Every other case goes to the confirmation dialog, whose callback
                        // confirmSubmit sends the same request.
                        if (carStatus == 1 && ConfigUtils.getUserStatus().equals("3")) {
                            scanAdd(truckingCode, advanceAmt, advanceCard, truckingReceiptAmt,"");    //添加运单
                        } else {
                            // The plate number and the payee name and account are read from what
                            // is currently displayed, so they reflect any change made in
                            // BankCardActivity.
                            confirmDialog.setContent(carCode,tv_payInRealName.getText().toString(),tv_payInRealCode.getText().toString());
                        }
                    } else {
                        showToast("请同意运达通承运合同");
                    }
                }
                break;
            case R.id.tv_change:   // 更改账号
                // Request code 17 is the one onActivityResult matches on.
                Bundle bundle = new Bundle();
                bundle.putString("changBank","changBank");
                startActivityForResult(BankCardActivity.class,bundle,17);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled returns and other request codes. A result for code 17 must carry a
        // "bankBean" extra, since data is used without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            Serializable bindBankBean = data.getSerializableExtra("bankBean");
            // Replaces the whole bean, so the account id sent by scanAdd becomes whatever bindId
            // the returned bean carries.
            bankBean = (BindBankBean) bindBankBean;
            tv_payInRealName.setText(bankBean.getBindBankRealname());
            int payInFlag = bankBean.getBindOwnerType();
            if (payInFlag == 0) {
                tv_payInFlag.setText("卡号（电子钱包）");
            } else {
                // Normalises every non-wallet owner type to 1, so payInFlag is always sent as 0 or
                // 1 after a change.
                bankBean.setBindOwnerType(1);
                tv_payInFlag.setText("银行卡号");
            }
            tv_payInRealCode.setText(bankBean.getBindBankAccount());
        }
    }

    /**
     * Fills the terms section from the waybill. Settlement class 1 shows the bulk loss and gain
     * rules, and any other class shows the time and deduction rules. The shared fields then show
     * route, price, payment split and goods.
     */
    public void setViewData(TruckingInfoBean bean) {
        TruckingInfoBean.OrderProjectBean orderProject = bean.getOrderProject();
        // Management ways above 2 are not labelled locally, so their name and formula are fetched
        // for the project's settlement way.
        if(!"0".equals(managementWay)){
            int way = Integer.parseInt(managementWay);
            if(way>2){
            int projectSettlementWay = orderProject.getProjectSettlementWay();
            managementTypeList(projectSettlementWay,way);   //管理方式
            }
        }

        TruckingInfoBean.TruckingPriceBean truckingPrice = bean.getTruckingPrice();
        // Class 1 shows the bulk block and hides the two non-bulk blocks; the else branch does the
        // reverse.
        if (orderProject.getProjectSettlementClass() == 1){    //质量单（大宗）

            llMassUn.setVisibility(View.GONE);
            llMass.setVisibility(View.VISIBLE);
            llUnMass.setVisibility(View.GONE);

            // Falls back to a fixed label when the server sends no class name.
            etConfirmCalculate.setText(StringUtils.isBlank(orderProject.getProjectSettlementClassName()) ? "大宗" : orderProject.getProjectSettlementClassName());
            // The deficit and rise values are shown as numbers. A way of 1 labels them as an
            // allowed ratio, and any other value labels them as an allowed range.
            etConfirmDeficitPercent.setText(String.valueOf(truckingPrice.getPriceDeficitValue()));
            etConfirmDeductionStandard.setText(String.valueOf(truckingPrice.getPriceDeficitUnitprice()));
            //如果等于1  表示比例  否则表示范围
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

        } else {   //质量单（非大宗）
            // The non-bulk branch shows load and unload times and the damage, overdue and other
            // deduction amounts as sent.
            llMassUn.setVisibility(View.VISIBLE);
            llMass.setVisibility(View.GONE);
            llUnMass.setVisibility(View.VISIBLE);

            etConfirmCalculate.setText(StringUtils.isBlank(orderProject.getProjectSettlementClassName()) ? "非大宗" : orderProject.getProjectSettlementClassName());
            etConfirmTakeTime.setText(bean.getTruckingLoadTime());
            etConfirmSignTime.setText(bean.getTruckingUnloadTime());
            etConfirmCargoLoss.setText(truckingPrice.getPriceDamageDeduct());
            etConfirmBeLate.setText(truckingPrice.getPriceOverdueDeduct());
            etConfirmOther.setText(truckingPrice.getPriceOtherDeduct());
        }
        // Quantity and unit are joined into one field.
        etConfirmDispatchingCars.setText(bean.getTruckingFreightTotal() + bean.getTruckingFreightUnit());

        etConfirmReceiverAdd.setText(bean.getTruckingUnLoadAddress().getAddressDetail());
        etConfirmSenderAdd.setText(bean.getTruckingLoadAddress().getAddressDetail());

        // A unit price passed in the intent takes priority over the waybill's settlement unit
        // price. The same billPrice is what scanAdd sends as shippingSettlementUnitprice.
        if (StringUtils.isNotBlank(billPrice)) {
            etConfirmWaybillPrice.setText(billPrice + "元");
        } else {
            etConfirmWaybillPrice.setText(truckingPrice.getPriceSettlementUnitprice() + "元");
        }
        // Every money value is formatted through TextUtil.getDouble￥ from its string form.
        etConfirmWaybillMoney.setText(TextUtil.getDouble￥(String.valueOf(bean.getBudgetAmt())));
        // Uses the advance mode name from the intent as the label, or an offline label when it is
        // blank.
        if (StringUtils.isNotBlank(shippingAdvanceMode)) {
            etConfirmOilAdvance.setText(shippingAdvanceMode + "：￥" + TextUtil.getDouble￥(String.valueOf(advanceCard)));
        } else {
            etConfirmOilAdvance.setText("线下模式：￥" + TextUtil.getDouble￥(String.valueOf(advanceCard)));
        }
        etConfirmCashAdvance.setText("现金：￥" + TextUtil.getDouble￥(String.valueOf(advanceAmt)));
        // The management fee and other cost fields keep their layout text when the server sends a
        // blank amount.
        if(StringUtils.isNotBlank(bean.getTruckingManagementAmt())){
            etConfirmManagePrice.setText(TextUtil.getDouble￥(String.valueOf(bean.getTruckingManagementAmt())));
        }
        if(StringUtils.isNotBlank(bean.getTruckingOtherAmt())){
            etConfirmCostAmount.setText(TextUtil.getDouble￥(String.valueOf(bean.getTruckingOtherAmt())));
        }
        etConfirmOtherPrice.setText(bean.getTruckingOtherAmtDesc());
        List<TruckingInfoBean.TruckingGoodsListBean> truckingGoodsList = bean.getTruckingGoodsList();
        // Joins the goods names with "、" and then drops the trailing separator. For example,
        // ["A","B"] becomes "A、B、" and then "A、B". An empty or null list leaves the field
        // unchanged.
        String goodName = "";
        if (truckingGoodsList != null && truckingGoodsList.size() > 0) {
            for (int i = 0; i < truckingGoodsList.size(); i++) {
                String goodsName = truckingGoodsList.get(i).getGoodsName();
                goodName = goodName + goodsName + "、";
            }
            et_goodsName.setText(goodName.substring(0, goodName.length() - 1));
        }
        // The cash-on-delivery cash part comes from the intent. The non-cash part uses the receipt
        // mode name, or the offline label when that name is blank.
        tv_hdf_xj.setText("现金：￥" + TextUtil.getDouble￥(truckingReceiptAmt));//货到付，现金
        if (StringUtils.isNotBlank(shippingReceiptMode)) {
            tv_hdf_fxj.setText(shippingReceiptMode + "：￥" + TextUtil.getDouble￥(shippingReceiptCard));
        } else {
            tv_hdf_fxj.setText("线下模式：￥" + TextUtil.getDouble￥(shippingReceiptCard));
        }

    }


    /**
     * Sends the waybill with an empty confirmFlag after the user approves the confirmation dialog.
     */
    @Override
    public void confirmSubmit() {
        scanAdd(truckingCode, advanceAmt, advanceCard, truckingReceiptAmt,"");//添加运单
    }

    @Override
    public void submit() {
        // Acts only after scanAdd has failed with code 2. Resetting errorCode first means a second
        // tap cannot resend, and the resend carries confirmFlag "1".
        if (errorCode == 2) {

            errorCode = -1;
            scanAdd(truckingCode, advanceAmt, advanceCard, truckingReceiptAmt,"1");//添加运单

        }
    }


    /**
     * 扫码添加运单
     */
    private void scanAdd(String truckingCode, String advanceAmt, String advanceCard, String truckingReceiptAmt,String confirmFlag) {
        // Sends the driver's acceptance of the waybill. Driver and car ids come from ConfigUtils,
        // and the rest comes from the intent values and bankBean. The fee fields are added only
        // when a management fee applies.
        HttpParams params = new HttpParams();
        params.put("truckingId", truckingCode);
        params.put("advanceAmt", advanceAmt);
        params.put("shippingAdvanceModeId", shippingAdvanceModeId);
        params.put("advanceCard", advanceCard);
        params.put("truckingReceiptAmt", truckingReceiptAmt);
        params.put("shippingReceiptModeId", shippingReceiptModeId);
        params.put("shippingReceiptCard", shippingReceiptCard);
        params.put("driverId", ConfigUtils.getUserId());
        params.put("carId", ConfigUtils.getCarId());
        params.put("confirmFlag", confirmFlag);
        if (!"0".equals(managementWay)) {
            params.put("truckingCaptainManagementWay", managementWay);
            params.put("truckingCaptainManagementValue", managementValue);
        }

        // Without an account id the request is not sent at all, and only the toast appears.
        if (bankBean.getBindId() ==null){
            showToast("收款方式异常，请联系平台客服");
        }else {
            params.put("payInFlag", bankBean.getBindOwnerType());     //收款方式类型
            params.put("payInAccount", bankBean.getBindId());          //收款方式对应账号
            params.put("shippingSettlementUnitprice", billPrice);
            // Unlike the other requests, this call uses GET.
            OkGo.<QueryVoLzyResponse<String>>get("https://api.yundatong.example/order/api/v1/shipping/scanAdd")
                    .params(params)
                    .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
                        @Override
                        public void onFail(int code, String desc) {
                            super.onFail(code, desc);
                            // Every failure code is stored, but only code 2 makes submit() resend.
                            errorCode = code;
                            // Code 0 shows a toast. Codes -1 and 2 show the dialog with a message
                            // and differ only in button text and the last flag. Any other code
                            // shows nothing beyond what the base callback does.
                            if (code == 0) {
                                showToast(desc);
                            } else if (code == -1) {
                                if (ConfirmAgreementQrActivity.this.dialog != null) {
                                    ConfirmAgreementQrActivity.this.dialog.setCancel("提示", desc, "确定", true);
                                }
                            } else if (code == 2) {
                                if (ConfirmAgreementQrActivity.this.dialog != null) {
                                    ConfirmAgreementQrActivity.this.dialog.setCancel("提示", desc, "确认", false);
                                }
                            }
                        }

                        @Override
                        public void onError(String desc) {
                            super.onError(desc);
                        }

                        @Override
                        public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                            super.onSuccessNotData(response, desc);
                        }

                        @Override
                        public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                            // On success the screen shows the message and closes.
                            showToast(desc);
                            finish();
                        }
                    });
        }
    }

    /**
     * 电子合同
     */
    private void scanAddContractPdf() {
        // Requests the carrier contract for the terms as currently chosen. The parameters match
        // scanAdd except for the mode ids and confirmFlag.
        HttpParams params = new HttpParams();
        params.put("truckingId", truckingCode);      //运单id
        params.put("driverId", ConfigUtils.getUserId());
        params.put("carId", ConfigUtils.getCarId());
        params.put("advanceAmt", advanceAmt);
        params.put("advanceCard", advanceCard);
        params.put("truckingReceiptAmt", truckingReceiptAmt);
        params.put("shippingReceiptCard", shippingReceiptCard);
        if (!"0".equals(managementWay)) {
            params.put("truckingCaptainManagementWay", managementWay);
            params.put("truckingCaptainManagementValue", managementValue);
        }
        // Like scanAdd, this is blocked until the payee account id is known, so the contract
        // cannot open before findShippingContractAccount succeeds.
        if (bankBean.getBindId() ==null){
            showToast("收款方式异常，请联系平台客服");
        }else {
            params.put("payInFlag", bankBean.getBindOwnerType());     //收款方式类型
            params.put("payInAccount", bankBean.getBindId());          //收款方式对应账号
            params.put("shippingSettlementUnitprice", billPrice);
            OkGo.<QueryVoLzyResponse<String>>post("http://api.yundatong.example/order/api/v1/shippingContract/scanAddContractPdf")
                    .params(params)
                    .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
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
                        public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                            super.onSuccessNotData(response, desc);
                            showToast(desc);
                        }

                        @Override
                        public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                            // The reply data is treated as the document address and opened in
                            // WebViewPDFActivity with a fixed title.
                            String data = response.body().getData();
                            Bundle bundle = new Bundle();
                            bundle.putString("mUrl", data);
                            bundle.putString("mTitle", "承运合同");
                            startActivity(WebViewPDFActivity.class, bundle);
                        }
                    });
        }
    }

    /**
     * 车队管理费方式
     */
    private void managementTypeList(int projectSettlementWay,int way) {
        // Lists the fee types for the project's settlement way and shows the entry whose id equals
        // way, replacing the labels from initData.
        HttpParams params = new HttpParams();
        params.put("managementSettlementWay",projectSettlementWay);
        OkGo.<QueryVoLzyResponse<List<ManagementBean>>>get("http://api.yundatong.example/order/api/v1/managementType/list")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<List<ManagementBean>>>(this, false) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<ManagementBean>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<ManagementBean>>> response, String desc) {
                        // When no id matches, the fields keep their current text. When several
                        // match, the last one wins because the loop does not stop early.
                        List<ManagementBean> data = response.body().getData();
                        if (data != null){
                            for (int i =0;i<data.size();i++){
                                ManagementBean managementBean = data.get(i);
                                if (managementBean.getManagementId() == way){
                                    tv_managementWay.setText(managementBean.getManagementName());
                                    et_managementValue.setText(managementBean.getManagementFormula());
                                }
                            }
                        }
                    }
                });
    }


}
