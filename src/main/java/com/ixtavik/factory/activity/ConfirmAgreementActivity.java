/*
 * Shows the details of one waybill loaded from the server and lets the user accept or decline
 * carriage, or view it read-only. initData reads the intent extras, picks a mode from "detail" and
 * requests the confirmation info. setViewData fills the form, then loads the payee account, which
 * fills bankBean in the editable mode. Accepting needs the agreement checkbox ticked and a payee
 * id in bankBean, and may pass through ConfirmDialog. FleetDialog prompts lead back to submit(),
 * which acts on the errorCode left by the last server failure or by the decline button.
 */
package com.ixtavik.factory.activity;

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
import com.ixtavik.factory.bean.ConfirmReceiptBean;
import com.ixtavik.factory.bean.ManagerValueBean;
import com.ixtavik.factory.uitl.OnMultiClickUtils;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.ConfirmDialog;
import com.ixtavik.factory.widget.FleetDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.List;

import utils.ConfigUtils;
import utils.TextUtil;

import widget.CommonToolbar;

/**
 * Acts as the submit callback for both dialogs it creates, so their confirm buttons come back into
 * this activity as submit() and confirmSubmit().
 */
public class ConfirmAgreementActivity extends BaseActivity implements FleetDialog.SubmitCallBack,
        ConfirmDialog.SubmitCallBack {

    @BindView(R.id.ctl_bar)
    CommonToolbar ctlBar;
    @BindView(R.id.et_confirm_car_id)
    EditText etConfirmCarId;
    @BindView(R.id.et_confirm_order)
    EditText etConfirmOrder;
    @BindView(R.id.et_confirm_dispatching_cars)
    EditText etConfirmDispatchingCars;
    @BindView(R.id.et_confirm_receiver_add)
    EditText etConfirmReceiverAdd;
    @BindView(R.id.et_confirm_sender_add)
    EditText etConfirmSenderAdd;
    @BindView(R.id.et_confirm_calculate)
    EditText etConfirmCalculate;
    @BindView(R.id.et_confirm_waybill_price)
    EditText etConfirmWaybillPrice;
    @BindView(R.id.et_confirm_waybill_money)
    EditText etConfirmWaybillMoney;
    @BindView(R.id.et_confirm_cash_advance)
    TextView etConfirmCashAdvance;
    @BindView(R.id.et_confirm_oil_advance)
    TextView etConfirmOilAdvance;
    @BindView(R.id.tv_hdf_xj)
    TextView tv_hdf_xj;
    @BindView(R.id.tv_hdf_fxj)
    TextView tv_hdf_fxj;
    @BindView(R.id.et_confirm_cost_amount)
    EditText etConfirmCostAmount;
    @BindView(R.id.et_confirm_settle_type)
    EditText etConfirmSettleType;
    @BindView(R.id.et_confirm_sign_time)
    EditText etConfirmSignTime;
    @BindView(R.id.et_confirm_take_time)
    EditText etConfirmTakeTime;
    @BindView(R.id.et_confirm_sign_settle)
    EditText etConfirmSignSettle;
    @BindView(R.id.et_confirm_deficit_percent)
    EditText etConfirmDeficitPercent;//亏吨
    @BindView(R.id.ll_mass)
    LinearLayout llMass;
    @BindView(R.id.btn_agreement)
    Button btnAgreement;
    @BindView(R.id.ll_mass_un)
    LinearLayout llMassUn;
    @BindView(R.id.et_confirm_cargo_loss)
    EditText etConfirmCargoLoss;//货损
    @BindView(R.id.et_confirm_be_late)
    EditText etConfirmBeLate;//延迟
    @BindView(R.id.et_confirm_other)
    EditText etConfirmOther;//其他
    @BindView(R.id.ll_un_mass)
    LinearLayout llUnMass;
    @BindView(R.id.et_confirm_deduction_standard)
    EditText etConfirmDeductionStandard;//扣款标准
    @BindView(R.id.et_confirm_rise_percent)
    EditText etConfirmRisePercent;//涨吨
    @BindView(R.id.et_confirm_rise_standard)
    EditText etConfirmRiseStandard;//涨标准
    @BindView(R.id.btn_unAgreement)
    Button btn_unAgreement;
    @BindView(R.id.cb_confirm)
    CheckBox cb_confirm;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_payInRealName)
    TextView tv_payInRealName;
    @BindView(R.id.tv_payInFlag)
    TextView tv_payInFlag;
    @BindView(R.id.tv_payInRealCode)
    TextView tv_payInRealCode;
    @BindView(R.id.et_confirm_manage_price)
    EditText etConfirmManagePrice;
    @BindView(R.id.et_confirm_other_price)
    EditText etConfirmOtherPrice;
    @BindView(R.id.tv_deficit_percent)
    TextView tv_deficit_percent;//亏吨标题
    @BindView(R.id.tv_rise_percent)
    TextView tv_rise_percent;//涨吨标题
    @BindView(R.id.iv_df_que)
    ImageView iv_df_que;
    @BindView(R.id.iv_hdf_que)
    ImageView iv_hdf_que;
    @BindView(R.id.iv_yu_que)
    ImageView iv_yu_que;
    @BindView(R.id.et_goodsName)
    TextView et_goodsName;
    @BindView(R.id.ll_way)
    RelativeLayout ll_way;
    @BindView(R.id.tv_managementWay)
    TextView tv_managementWay;
    @BindView(R.id.ll_value)
    LinearLayout ll_value;
    @BindView(R.id.et_managementValue)
    EditText et_managementValue;
    @BindView(R.id.ll_checkBox)
    LinearLayout ll_checkBox;
    /**
     * Sent as "shippingId" by every request in this class, so all calls act on the same waybill.
     */
    private String truckingCode;//运单号
    private FleetDialog dialog;
    private ConfirmDialog confirmDialog;
    /**
     * Branch selector for submit(): holds the failure code from the last confirm request, or 3
     * after the decline button. Only 2 and 3 cause submit() to act.
     */
    private int errorCode;
    private String carCode;
    /**
     * Stays 0 when the intent has no "carStatus" extra, which sends accept through ConfirmDialog.
     */
    private int carStatus;
    /**
     * Blank means the editable confirmation screen; "bill" and "way" hide the action controls, and
     * "way" also changes how the payee is loaded.
     */
    private String detail;
    /**
     * Captain management fee mode from the server: 0 hides the fee rows, 1 is a fixed amount, 2 a
     * percentage, anything else a formula.
     */
    private int managementWay;
    /**
     * Raw fee value from the server, forwarded unchanged to the payee lookup and checked there to
     * decide whether the payee can be changed.
     */
    private String managementValue = "";

    /**
     * Mirrors cb_confirm through the listener set in initData; accept is refused while it is
     * false.
     */
    private boolean checked = false;
    /**
     * Starts empty, so getBindId() is null until a payee lookup succeeds or BankCardActivity
     * returns one. Until then, confirming and opening the contract stop with a toast.
     */
    private BindBankBean bankBean = new BindBankBean();

    @Override
    public int setView() {
        return R.layout.activity_confirm_agreement;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Read every time the screen opens; a missing "truckingCode" is sent as the shippingId
        // value as it stands.
        truckingCode = getIntent().getStringExtra("truckingCode");
        detail = getIntent().getStringExtra("detail");
        carCode = getIntent().getStringExtra("carCode");
        // Blank car codes become "" so ConfirmDialog.setContent gets an empty plate rather than
        // whatever the intent held.
        if (StringUtils.isBlank(carCode)) {
            carCode = "";
        }
        carStatus = getIntent().getIntExtra("carStatus", 0);
        // "bill" and "way" both hide the accept and decline buttons, the change-payee link and the
        // checkbox. Only "way" adds the toolbar button for the stored contract.
        if (StringUtils.isNotBlank(detail) && detail.equals("bill")) {
            ctlBar.setTitle("运单详情");
            btnAgreement.setVisibility(View.GONE);
            btn_unAgreement.setVisibility(View.GONE);
            tv_change.setVisibility(View.GONE);
            ll_checkBox.setVisibility(View.GONE);
        } else if (StringUtils.isNotBlank(detail) && detail.equals("way")) {
            ctlBar.setTitle("合同明细");

            btnAgreement.setVisibility(View.GONE);
            btn_unAgreement.setVisibility(View.GONE);
            tv_change.setVisibility(View.GONE);
            ll_checkBox.setVisibility(View.GONE);
            ctlBar.getBtnRight().setText("承运合同");
            ctlBar.getBtnRight().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getShippingContract();
                }
            });
        }
        // The request is asynchronous, so both dialogs below exist well before any response
        // callback can reach them.
        shippingConfirmInfo(truckingCode);
        dialog = new FleetDialog(this);
        dialog.setCallBack(this);

        confirmDialog =new ConfirmDialog(this);
        confirmDialog.setCallBack(this);

        // Keeps the checked flag in step with the box; ticking sets it true and unticking sets it
        // false again.
        cb_confirm.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checked = true;
            } else {
                checked = false;
            }
        });
    }

    /**
     * Loads the waybill detail for the given id. Success hands the bean to setViewData, which then
     * starts the payee lookup, so two requests always run in sequence. Failures show the server
     * text.
     */
    private void shippingConfirmInfo(String truckingCode) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shippingId", truckingCode);
        OkGo.<QueryVoLzyResponse<ConfirmReceiptBean>>post("https://api.freight-platform.example/order/api/v1/shipping/shippingConfirmInfo")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ConfirmReceiptBean>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ConfirmReceiptBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ConfirmReceiptBean>> response, String desc) {
                        ConfirmReceiptBean data = response.body().getData();
                        setViewData(data);
                    }
                });
    }

    /**
     * 确认承运
     */
    private void shippingConfirm(String confirmFlag) {
        // confirmFlag is "" on the first attempt and "1" only when submit() retries after a code-2
        // warning from the server.
        HttpParams params = new HttpParams();
        params.put("shippingId", truckingCode);
        params.put("confirmFlag", confirmFlag);
        // Guard: without a bound payee id nothing is sent and the user is asked to contact
        // support.
        if (bankBean.getBindId() == null) {
            showToast("收款方式异常，请联系平台客服");
        } else {
            // Owner type 0 means an electronic wallet card and 1 a bank card; onActivityResult
            // folds other values to 1.
            params.put("payInFlag", bankBean.getBindOwnerType());
            params.put("payInAccount", bankBean.getBindId());//绑定银行id
            OkGo.<QueryVoLzyResponse<String>>get("https://api.freight-platform.example/order/api/v1/shipping/confirm")
                    .params(params)
                    .execute(new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {

                        @Override
                        public void onFail(int code, String desc) {
                            super.onFail(code, desc);
                            // Stored before branching so a later submit() from the FleetDialog
                            // knows whether this was the retryable code 2.
                            errorCode = code;
                            if (code == 0) {
                                showToast(desc);
                            } else if (code == -1) {
                                if (dialog != null) {
                                    dialog.setCancel("提示", desc, "确定", true);
                                }
                            } else if (code == 2) {
                                if (dialog != null) {
                                    dialog.setCancel("提示", desc, "确认", false);
                                }
                            } else {
                                showToast(desc);
                            }
                        }

                        @Override
                        public void onError(String desc) {
                            super.onError(desc);
                            showToast(desc);
                        }

                        @Override
                        public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                            // Success without a payload is still a completed confirmation, so the
                            // screen closes just as it does in onSuccess.
                            super.onSuccessNotData(response, desc);
                            showToast(desc);
                            finish();
                        }

                        @Override
                        public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                            showToast(desc);
                            finish();
                        }
                    });
        }
    }

    /**
     * 查看合同
     */
    private void confirmContract() {
        // Needs the same payee guard as shippingConfirm, because the contract is generated with
        // payInFlag and payInAccount. The returned string is a contract address, opened in
        // WebViewPDFActivity under the keys "mUrl" and "mTitle".
        HttpParams params = new HttpParams();
        if (bankBean.getBindId() == null) {
            showToast("收款方式异常，请联系平台客服");
        } else {
            params.put("shippingId", truckingCode);
            params.put("payInFlag", bankBean.getBindOwnerType());//收款银行
            params.put("payInAccount", bankBean.getBindId());//绑定银行id

            OkGo.<QueryVoLzyResponse<String>>post("https://api.freight-platform.example/order/api/v1/shippingContract/confirmContract")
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

                        }

                        @Override
                        public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String desc) {
                            super.onSuccessNotData(response, desc);
                            showToast(desc);
                        }

                        @Override
                        public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                            String data = response.body().getData();//合同地址
                            Bundle bundle = new Bundle();
                            bundle.putString("mUrl", data);
                            bundle.putString("mTitle", "承运合同");
                            startActivity(WebViewPDFActivity.class, bundle);
                        }
                    });
        }
    }

    /**
     * 运单取消
     */
    private void shippingCancel() {
        // Reached only from submit() with errorCode 3, after the user confirms the decline prompt.
        // Success in either form closes the screen.
        HttpParams params = new HttpParams();
        params.put("shippingId", truckingCode);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.freight-platform.example/order/api/v1/shipping/cancel")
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
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        showToast(desc);
                        finish();
                    }
                });
    }

    /**
     * 结算信息
     */
    private void findShippingContractAccount(int managementWay, String managementValue) {
        // Asks the server which account receives payment for the given captain management way and
        // value. The result feeds the three payee text views and bankBean.
        HttpParams params = new HttpParams();
        params.put("captainManagementWay", managementWay);
        //管理费
        params.put("captainManagementValue", managementValue);
        OkGo.<QueryVoLzyResponse<ManagerValueBean>>post("https://api.freight-platform.example/user/api/v1/tmsUserBindBanks/findShippingContractAccount")
                .params(params)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ManagerValueBean>>(this, true) {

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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ManagerValueBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ManagerValueBean>> response, String desc) {
                        ManagerValueBean data = response.body().getData();
                        //收款方
                        tv_payInRealName.setText(data.getPayInRealName());
                        //支付类型
                        int payInFlag = data.getPayInFlag();
                        // Flag 0 is labelled as an electronic wallet card number; any other value
                        // as a bank card number.
                        if (payInFlag == 0) {
                            tv_payInFlag.setText("卡号（电子钱包）");
                        } else {
                            tv_payInFlag.setText("银行卡号");
                        }
                        //银行卡号
                        tv_payInRealCode.setText(data.getPayInRealCode());
                        // User flag 3 can always change the payee on the editable screen.
                        if (ConfigUtils.getUserFlag() == 3 && StringUtils.isBlank(detail)) {
                            tv_change.setVisibility(View.VISIBLE);
                        }
                        // For user flag 4 the link appears only when the fee value is blank or
                        // parses to zero. For example, "0.00" parses to 0 and shows it, while "5"
                        // leaves it hidden. A blank value already showed the link, then
                        // parseDouble throws and the catch skips the second test.
                        if (ConfigUtils.getUserFlag() == 4) {
                            try {
                                if (StringUtils.isBlank(managementValue) && StringUtils.isBlank(detail)) {
                                    tv_change.setVisibility(View.VISIBLE);
                                }
                                if (Double.parseDouble(managementValue) == 0 && StringUtils.isBlank(detail)) {
                                    tv_change.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Filling bankBean here is what lets accept and the contract link pass
                        // their payee guard.
                        bankBean.setBindBankAccount(data.getPayInRealCode());
                        bankBean.setBindOwnerType(payInFlag);
                        bankBean.setBindId(data.getPayInAccount());

                    }
                });
    }

    @OnClick({R.id.btn_agreement, R.id.btn_unAgreement, R.id.iv_df_que, R.id.iv_hdf_que, R.id.iv_yu_que, R.id.tv_agreement, R.id.tv_change})
    public void onViewClicked(View view) {
        // One handler for all seven bound views, dispatched by view id.
        switch (view.getId()) {
            case R.id.btn_agreement://同意承运合同
                // Work continues only when OnMultiClickUtils.isMultiClickClick returns true for
                // this tap.
                if (OnMultiClickUtils.isMultiClickClick(this)) {
                    if (checked) {
                        // A vehicle with status 1 and a user with status "3" confirm at once.
                        // Everyone else first sees ConfirmDialog with the plate, payee name and
                        // account read back from the screen.
                        if (carStatus == 1 && ConfigUtils.getUserStatus().equals("3")) {
                            shippingConfirm("");
                        } else {
                            confirmDialog.setContent(carCode,tv_payInRealName.getText().toString(),tv_payInRealCode.getText().toString());
                        }
                    } else {
                        showToast("请同意示例平台承运合同");
                    }

                }
                break;
            case R.id.btn_unAgreement://不同意承运合同
                if (dialog != null) {
                    // Set before the prompt opens so that confirming it routes submit() to
                    // shippingCancel.
                    errorCode = 3;
                    dialog.setContent("提示", "确定放弃接单吗", "确定");
                }
                break;
            case R.id.iv_df_que:
            case R.id.iv_hdf_que:
            case R.id.iv_yu_que:
                // The three help icons share one message, and it is not reopened while the dialog
                // is already showing.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.setCancel("温馨提示",
                            "1.老吕加油为第三方加油平台，支持多家加油站使用。\n2.获得后可通过“我的”-”油气卡余额“-”油卡“-点击前往，进行查看支持加油店面和消费使用。",
                            "我知道了", true);
                }
                break;
            case R.id.tv_agreement://承运合同
                confirmContract();
                break;
            case R.id.tv_change://更换收款方式
                Bundle bundle = new Bundle();
                bundle.putString("changBank", "changBank");
                // Request code 17 is the one onActivityResult matches to take the newly chosen
                // payee.
                startActivityForResult(BankCardActivity.class, bundle, 17);
                break;
        }
    }

    /**
     * 接单确定
     */
    @Override
    public void confirmSubmit() {
        // First confirmation attempt, sent with an empty flag, the same call accept makes when it
        // skips the dialog.
        shippingConfirm("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the payee picker with code 17 is handled; bankBean is
        // replaced wholesale by the returned object.
        if (resultCode == RESULT_OK && requestCode == 17) {
            BindBankBean bankBeans = (BindBankBean) data.getSerializableExtra("bankBean");
            this.bankBean = bankBeans;
            //收款方
            tv_payInRealName.setText(bankBeans.getBindBankRealname());
            //操作类型：0、电子卡号1、银行卡号
            int payInFlag = bankBeans.getBindOwnerType();
            if (payInFlag == 0) {
                tv_payInFlag.setText("卡号（电子钱包）");
            } else {
                // Any non-zero owner type is rewritten to 1 on the stored bean, so the payInFlag
                // sent later is 0 or 1. For example, 2 becomes 1.
                bankBeans.setBindOwnerType(1);
                tv_payInFlag.setText("银行卡号");
            }
            //银行卡号
            tv_payInRealCode.setText(bankBeans.getBindBankAccount());
        }
    }

    public void setViewData(ConfirmReceiptBean data) {
        // Settlement class 1 uses the bulk layout with shortage and gain tolerances. Every other
        // value uses the non-bulk layout with times and deduction texts, and the class name falls
        // back to the matching label when blank.
        int calculate = data.getSettlementClass();
        if (calculate == 1) {
            llMassUn.setVisibility(View.GONE);
            llMass.setVisibility(View.VISIBLE);
            llUnMass.setVisibility(View.GONE);
            //计算方式
            String s = StringUtils.isBlank(data.getSettlementClassName()) ? "大宗" : data.getSettlementClassName();
            etConfirmCalculate.setText(s);
            //亏吨
            int deficitWay = data.getDeficitWay();
            etConfirmDeficitPercent.setText(String.valueOf(data.getDeficitValue()));
            etConfirmDeductionStandard.setText(String.valueOf(data.getDeficitUnitprice()));
            // Way 1 titles the value as an allowed ratio, any other way as an allowed range; the
            // value itself is shown unchanged either way.
            if (deficitWay == 1) {
                tv_deficit_percent.setText("亏吨允许比例");
            } else {
                tv_deficit_percent.setText("亏吨允许范围");
            }
            //涨吨
            int raiseWay = data.getRiseWay();
            etConfirmRisePercent.setText(String.valueOf(data.getRiseValue()));
            etConfirmRiseStandard.setText(String.valueOf(data.getRiseUnitprice()));
            if (raiseWay == 1) {
                tv_rise_percent.setText("涨吨允许比例");
            } else {
                tv_rise_percent.setText("涨吨允许范围");
            }
        } else {
            llMassUn.setVisibility(View.VISIBLE);
            llMass.setVisibility(View.GONE);
            llUnMass.setVisibility(View.VISIBLE);
            //计算方式
            String s = StringUtils.isBlank(data.getSettlementClassName()) ? "非大宗" : data.getSettlementClassName();
            etConfirmCalculate.setText(s);
            //装货时间
            etConfirmTakeTime.setText(data.getLoadTime());
            //卸货时间
            etConfirmSignTime.setText(data.getUnloadTime());
            //货损
            etConfirmCargoLoss.setText(data.getDamageDeduct());
            //延迟
            etConfirmBeLate.setText(data.getOverdueDeduct());
            //其他
            etConfirmOther.setText(data.getOtherDeduct());
        }

        //车牌号
        etConfirmCarId.setText(data.getCarCode());
        //单号
        etConfirmOrder.setText(data.getShippingCode());
        //派车量
        etConfirmDispatchingCars.setText(data.getFreightTotal() + data.getFreightUnit());
        //收货地
        etConfirmReceiverAdd.setText(data.getUnloadAddress());
        //出货地
        etConfirmSenderAdd.setText(data.getLoadAddress());
        //运单价格
        etConfirmWaybillPrice.setText(data.getSettlementUnitprice() + "元");
        //运单金额
        etConfirmWaybillMoney.setText(TextUtil.getDouble￥(String.valueOf(data.getBudgetAmt())));
        //现金油卡
        etConfirmCashAdvance.setText("现金:￥" + TextUtil.getDouble￥(String.valueOf(data.getAdvanceAmt())));
        // A null advance mode falls back to the offline label; the card amount goes through the
        // same money formatting as the cash amount.
        etConfirmOilAdvance.setText((data.getAdvanceMode() != null ? data.getAdvanceMode() : "线下模式") + ":￥" + TextUtil.getDouble￥(String.valueOf(data.getAdvanceCard())));
        tv_hdf_xj.setText("现金:￥" + TextUtil.getDouble￥(data.getShippingReceiptAmt()));
        tv_hdf_fxj.setText((data.getShippingReceiptMode() != null ? data.getShippingReceiptMode() : "线下模式") + ":￥" + TextUtil.getDouble￥(data.getShippingReceiptCard()));
        //管理费
        etConfirmManagePrice.setText(TextUtil.getDouble￥(String.valueOf(data.getManagementAmt())));
        //费用
        etConfirmCostAmount.setText(TextUtil.getDouble￥(String.valueOf(data.getOtherAmt())));

        etConfirmOtherPrice.setText(data.getOtherAmtDesc());//其他说明
        List<ConfirmReceiptBean.ShippingGoodsListBean> goodInfo = data.getShippingGoodsList();

        // Goods names are joined with a separator and the trailing one is cut off. For example,
        // ["A","B"] gives "A、B、" and then "A、B". A null or empty list leaves the field as it was.
        String s1 = "";
        if (goodInfo != null && goodInfo.size() > 0) {
            for (int i = 0; i < goodInfo.size(); i++) {
                String goodsName = goodInfo.get(i).getGoodsName();
                s1 = s1 + goodsName + "、";
            }
            et_goodsName.setText(s1.substring(0, s1.length() - 1));
        }
        managementWay = data.getShippingCaptainManagementWay();
        managementValue = data.getShippingCaptainManagementValue();
        // Way 0 hides both fee rows. Otherwise the value gets a currency suffix for 1, a percent
        // sign for 2, or is replaced by the formula text; a blank value leaves that field unset.
        if (managementWay == 0) {
            ll_way.setVisibility(View.GONE);
            ll_value.setVisibility(View.GONE);
        } else {
            tv_managementWay.setText(data.getManagementName());
            if (StringUtils.isNotBlank(managementValue)) {
                if (managementWay == 1) {
                    et_managementValue.setText(managementValue + "元");
                } else if (managementWay == 2) {
                    et_managementValue.setText(managementValue + "%");
                } else {
                    et_managementValue.setText(data.getManagementFormula());
                }
            }
        }

        // The "way" screen shows the payee stored with the contract and fills only text views.
        // Other modes compute the payee from the fee settings, which also fills bankBean.
        if (StringUtils.isNotBlank(detail) && detail.equals("way")) {
            findContractAccount(truckingCode);
        } else {
            findShippingContractAccount(managementWay, managementValue);
        }

    }

    @Override
    public void submit() {
        // Code 2 resends the confirmation with flag "1"; code 3 cancels the waybill. Any other
        // stored code, such as -1 after an informational prompt, does nothing.
        if (errorCode == 2) {
            shippingConfirm("1");
        } else if (errorCode == 3) {
            shippingCancel();
        }
    }

    /**
     * Opened only from the toolbar button added in "way" mode. It needs no payee, since it fetches
     * the contract already stored for this waybill by id.
     */
    private void getShippingContract() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shippingId", truckingCode);
        OkGo.<QueryVoLzyResponse<String>>get("https://api.freight-platform.example/contract/contractInfo/getShippingContract")
                .params(httpParams)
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
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        String data = response.body().getData();//合同地址
                        Bundle bundle = new Bundle();
                        bundle.putString("mUrl", data);
                        bundle.putString("mTitle", "承运合同");
                        startActivity(WebViewPDFActivity.class, bundle);
                    }
                });
    }

    /**
     * Failures here add nothing beyond the base callback. A null payload leaves the payee views as
     * they were, and bankBean is not touched.
     */
    private void findContractAccount(String truckingCode) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shippingId", truckingCode);
        OkGo.<QueryVoLzyResponse<ConfirmReceiptBean>>post("https://api.freight-platform.example/order/api/v1/shippingContract/findContractAccount")
                .params(httpParams)
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<ConfirmReceiptBean>>(this, true) {
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<ConfirmReceiptBean>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<ConfirmReceiptBean>> response, String desc) {
                        ConfirmReceiptBean data = response.body().getData();
                        if (data != null) {
                            tv_payInRealName.setText(data.getPayInAccountName());
                            int payInFlag = data.getPayInType();
                            // Same labelling rule as the other payee lookups: 0 is an electronic
                            // wallet card, anything else a bank card.
                            if (payInFlag == 0) {
                                tv_payInFlag.setText("卡号（电子钱包）");
                            } else {
                                tv_payInFlag.setText("银行卡号");
                            }
                            tv_payInRealCode.setText(data.getPayInAccountCode());
                        }
                    }
                });
    }
}
