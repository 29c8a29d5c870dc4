/*
 * Lets a user dispatch a truck against a trucking order. On start it loads the user's order codes
 * and card modes, then fills the form from whichever trucking record is picked. After local
 * validation, a management-fee check and a frozen check, it takes one of three actions. Order
 * codes map to trucking codes, which map back to the numeric trucking id in sendCarKey, and each
 * action button needs that id to be positive. The buttons pass type 1, 2 or 3 through
 * checkCaptainManagement into isFrozen, which opens a QR screen, shows the phone dialog, or opens
 * a transport screen whose returned phones refill that dialog; submitting the dialog posts the
 * form through shippingMobileAdd.
 */
package com.ixtavik.factory.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;
import com.ixtavik.factory.bean.CardListBean;
import com.ixtavik.factory.bean.ManagementBean;
import com.ixtavik.factory.bean.TruckingInfoBean;
import com.ixtavik.factory.uitl.StringUtils;
import com.ixtavik.factory.widget.SendCarDialog;
import com.ixtavik.factory.widget.SendCarMessageDialog;

import http.callback.QueryVoDialogCallback;
import http.model.QueryVoLzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import utils.ConfigUtils;
import utils.TextUtil;

/**
 * Implements SendCarDialog.SubmitCallBack so the phone dialog hands its entered numbers back
 * through submit.
 */
public class CusSentCarActivity extends BaseActivity implements SendCarDialog.SubmitCallBack {

    @BindView(R.id.tv_managementName)
    TextView tv_managementName;
    @BindView(R.id.tv_truckingDesc)
    TextView tv_truckingDesc;
    @BindView(R.id.tv_deficit_percent)
    TextView tv_deficit_percent;
    @BindView(R.id.tv_rise_percent)
    TextView tv_rise_percent;
    @BindView(R.id.btn_transport)
    Button btn_transport;
    @BindView(R.id.btn_cus_sent)
    Button btn_cus_sent;
    @BindView(R.id.et_confirm_other_price)
    EditText et_confirm_other_price;
    @BindView(R.id.et_huidan)
    EditText et_huidan;
    @BindView(R.id.et_hdf_fxj)
    EditText et_hdf_fxj;
    @BindView(R.id.et_goodsName)
    TextView et_goodsName;
    @BindView(R.id.tv_hdf_xx)
    TextView tv_hdf_xx;
    @BindView(R.id.tv_hdf_zyw)
    TextView tv_hdf_zyw;
    @BindView(R.id.tv_yf_xx)
    TextView tv_yf_xx;
    @BindView(R.id.tv_yf_zyw)
    TextView tv_yf_zyw;

    @BindView(R.id.tv_sent_car_bill)
    TextView tvSentCarBill;
    @BindView(R.id.rl_sent_car_bill)
    RelativeLayout rlSentCarBill;
    @BindView(R.id.tv_sent_bill)
    TextView tvSentBill;
    @BindView(R.id.rl_sent_bill)
    RelativeLayout rlSentBill;
    @BindView(R.id.et_sent_waybill_price)
    EditText etSentWaybillPrice;
    @BindView(R.id.et_sent_oil_advance)
    EditText etSentOilAdvance;
    @BindView(R.id.et_sent_cash_advance)
    EditText etSentCashAdvance;
    @BindView(R.id.et_sent_other)
    EditText etSentOther;
    @BindView(R.id.et_sent_receiver_add)
    EditText etSentReceiverAdd;
    @BindView(R.id.et_sent_sender_add)
    EditText etSentSenderAdd;
    @BindView(R.id.et_sent_deficit_percent)
    EditText etSentDeficitPercent;
    @BindView(R.id.et_sent_calculate)
    EditText etSentCalculate;
    @BindView(R.id.et_sent_deduction_standard)
    EditText etSentDeductionStandard;
    @BindView(R.id.et_sent_rise_percent)
    EditText etSentRisePercent;
    @BindView(R.id.et_sent_rise_standard)
    EditText etSentRiseStandard;
    @BindView(R.id.et_sent_dispatching_cars)
    EditText etSentDispatchingCars;
    @BindView(R.id.et_sent_manage_price)
    EditText etSentManagePrice;
    @BindView(R.id.et_sent_cost_amount)
    EditText etSentCostAmount;
    @BindView(R.id.et_sent_waybill_money)
    EditText etSentWaybillMoney;
    @BindView(R.id.ll_mass)
    LinearLayout llMass;
    @BindView(R.id.ll_un_mass)
    LinearLayout llUnMass;
    @BindView(R.id.et_sent_cargo_loss)
    EditText etSentCargoLoss;
    @BindView(R.id.et_sent_be_late)
    EditText etSentBeLate;
    @BindView(R.id.btn_agreement)
    Button btnAgreement;

    @BindView(R.id.rlv_manager)
    RelativeLayout rlv_manager;

    @BindView(R.id.ll_way)
    LinearLayout ll_way;
    @BindView(R.id.ll_value)
    LinearLayout ll_value;
    @BindView(R.id.et_truckingCaptainManagementValue)
    EditText et_truckingCaptainManagementValue;
    @BindView(R.id.tv_percent)
    TextView tv_percent;

    /**
     * Each tap on a picker row rebuilds its picker, so these references point at the last one
     * built; the confirm and cancel listeners read them back.
     */
    private OptionsPickerView orderOptions, sendCarOptions, managementPickView;
    /**
     * yu_ values feed the shippingAdvanceMode fields and hdf_ values the shippingReceiptMode
     * fields; the ids start null until selectStatus returns a card, and the names start as the
     * first mode's label to match that default. sendCardNo holds the picked trucking code until
     * setViewData replaces it with the order id.
     */
    private String sendCompany, receiverCompany, yu_modelId, hdf_modelId, sendCardNo, yu_modelName = "线下模式", hdf_modelName = "线下模式";
    /**
     * Trucking id to trucking code map of the currently picked order, taken from data; the
     * send-car picker looks ids up in it by value.
     */
    private HashMap<Long, String> hashMaps;
    /**
     * ownerCodes reply: order code to (trucking id to trucking code), insertion ordered so picker
     * indexes line up with orderCodeList.
     */
    private LinkedHashMap<String, LinkedHashMap<Long, String>> data;
    private SendCarDialog sendCarDialog;
    private SendCarMessageDialog dialog;
    /**
     * Runs the delayed dialog refill from onActivityResult; cleared and nulled in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Cards from selectStatus; index 0 backs the first mode toggles and index 1 the second, so
     * toggle taps are ignored while the list is too short.
     */
    private List<CardListBean> cardListBean = new ArrayList<>();
    /**
     * Intent extra read in initData; when non-blank, together with a configured help phone, it
     * prefills the phone dialog.
     */
    private String helpAddCar = "";
    /**
     * Order codes in the order of data's keys; the order picker's index selects from this list.
     */
    private List<String> orderCodeList = new ArrayList<>();
    /**
     * Trucking codes of the picked order, in the order of hashMaps' entries.
     */
    private List<String> sendCarListKey = new ArrayList<>();
    /**
     * Trucking id picked by the user; 0 means none, and every action button stops with a prompt
     * until it is positive. It goes back to 0 whenever another order is picked.
     */
    private Long sendCarKey = 0L;
    /**
     * Filled from the trucking record. projectEditUnitprice 0 locks the unit price field and 1
     * also makes the buttons demand a positive price. For truckingCaptainManagementWay, 0 is a
     * fixed "0" value, 1 and 2 take an entered value (2 with a percent sign), and any higher way
     * shows a formula whose value is sent as "0".
     */
    private int projectEditUnitprice, projectSettlementWay, truckingCaptainManagementWay;
    /**
     * Last value the server gave for ways 1 and 2; the management picker puts it back into the
     * field when one of those ways is chosen.
     */
    private String truckingCaptainManagementValue = "0";
    /**
     * Names shown in the management picker, filled in step with managementBeanList so one picker
     * index selects from both lists.
     */
    private List<String> manageList = new ArrayList<>();
    private List<ManagementBean> managementBeanList = new ArrayList<>();

    @Override
    public int setView() {
        return R.layout.activity_customer_sent_car;
    }

    @Override
    public void initData() {
        // Null when the launcher passed no such extra.
        helpAddCar = getIntent().getStringExtra("helpAddCar");
        // Both requests start at once; the order rows stay unclickable until ownerCodes succeeds.
        ownerCodes();//--------------------派车单号下拉单号
        selectStatus();//------------------首选卡种类
        // The dialogs are created up front: isFrozen shows sendCarDialog for type 2, and
        // shippingMobileAdd fills dialog with the server's reply map.
        sendCarDialog = new SendCarDialog(this);
        sendCarDialog.setCallBack(this);
        dialog = new SendCarMessageDialog(this);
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
     * Single click entry point for the two picker rows, the three action buttons, the four card
     * mode toggles and the management row.
     */
    @OnClick({R.id.rl_sent_car_bill, R.id.rl_sent_bill, R.id.btn_agreement, R.id.btn_transport, R.id.btn_cus_sent, R
            .id.tv_hdf_xx, R.id.tv_hdf_zyw, R.id.tv_yf_xx, R.id.tv_yf_zyw,R.id.rlv_manager})
    public void onViewClicked(View view) {
        //隐藏虚拟键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before any branch runs, so a picker opened next is not drawn beneath
        // it.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        switch (view.getId()) {
            // Builds the trucking-code picker from sendCarListKey, which stays empty until an
            // order has been picked.
            case R.id.rl_sent_car_bill: //派车单号
                initSendCarPicker();
                break;
            case R.id.rl_sent_bill: //线上订单
                initOrderPicker();
                break;
            // Type 1 flow: after these checks, checkCaptainManagement(1) leads through isFrozen to
            // the QR screen.
            case R.id.btn_agreement: //协议运价
                // With no trucking id picked, the checks below are skipped and only the prompt is
                // shown.
                if (sendCarKey > 0) {
                    // Evaluation stops at the first of the four amount fields that
                    // TextUtil.isEtNull flags, so at most that field's prompt is passed on and
                    // nothing is sent.
                    if (!TextUtil.isEtNull(etSentCashAdvance, "请输入预付现金金额") && !TextUtil.isEtNull
                            (etSentOilAdvance, "请输入预付非现金金额") && !TextUtil.isEtNull(et_huidan, "请输入回单付现金金额") && !TextUtil
                            .isEtNull(et_hdf_fxj, "请输入回单付非现金金额")) {

                        // Any non-zero way needs the value field filled; for ways above 2 that
                        // field may hold the formula text put there by setViewData or the picker.
                        if (truckingCaptainManagementWay > 0){
                            if (TextUtil.isEtNull(et_truckingCaptainManagementValue, "请输入运单管理费")){
                                return;
                            }
                        }
                            // Only editable-price projects check the unit price: blank text is
                            // refused, and the parsed value must be above 0, so "0" or "-5" stop
                            // here while "12.5" goes on.
                            if (projectEditUnitprice == 1) {
                                String price = etSentWaybillPrice.getText().toString().trim();
                                if (!StringUtils.isNotBlank(price)) {
                                    showToast("请输入运单单价");
                                    return;
                                }

                                double money = Double.parseDouble(price);
                                if (money <= 0) {
                                    showToast("输入金额必须大于0");
                                    return;
                                }
                            }
                            // The type travels through both server checks and picks the action in
                            // isFrozen.
                            checkCaptainManagement(1);
                    }
                } else {
                    showToast("请选择派车单号");
                }
                break;
            // Type 3 flow: the same checks as the agreement button, ending at the transport
            // screen.
            case R.id.btn_transport: //拉单
                if (sendCarKey > 0) {
                    if (!TextUtil.isEtNull(etSentCashAdvance, "请输入预付现金金额") && !TextUtil.isEtNull
                            (etSentOilAdvance, "请输入预付非现金金额") && !TextUtil.isEtNull(et_huidan, "请输入回单付现金金额") && !TextUtil
                            .isEtNull(et_hdf_fxj, "请输入回单付非现金金额")) {
                        if (truckingCaptainManagementWay > 0){
                            if (TextUtil.isEtNull(et_truckingCaptainManagementValue, "请输入运单管理费")){
                                return;
                            }
                        }
                            if (projectEditUnitprice == 1) {
                                String price = etSentWaybillPrice.getText().toString().trim();
                                if (!StringUtils.isNotBlank(price)) {
                                    showToast("请输入运单单价");
                                    return;
                                }

                                double money = Double.parseDouble(price);
                                if (money <= 0) {
                                    showToast("输入金额必须大于0");
                                    return;
                                }
                            }
                         // Type 3 makes isFrozen open TransportActivity with request code 1, and
                         // the phones chosen there come back through onActivityResult.
                         checkCaptainManagement(3);
                    }
                } else {
                    showToast("请选择派车单号");
                }
                break;
            // Type 2 flow: the same checks, ending with the phone dialog whose submit posts the
            // dispatch.
            case R.id.btn_cus_sent: //派车
                if (sendCarKey > 0) {
                    if (!TextUtil.isEtNull(etSentCashAdvance, "请输入预付现金金额") && !TextUtil.isEtNull
                            (etSentOilAdvance, "请输入预付非现金金额") && !TextUtil.isEtNull(et_huidan, "请输入回单付现金金额") && !TextUtil
                            .isEtNull(et_hdf_fxj, "请输入回单付非现金金额")) {
                        if (truckingCaptainManagementWay > 0){
                            if (TextUtil.isEtNull(et_truckingCaptainManagementValue, "请输入运单管理费")){
                                return;
                            }
                        }
                            if (projectEditUnitprice == 1) {
                                String price = etSentWaybillPrice.getText().toString().trim();
                                if (!StringUtils.isNotBlank(price)) {
                                    showToast("请输入运单单价");
                                    return;
                                }

                                double money = Double.parseDouble(price);
                                if (money <= 0) {
                                    showToast("运单单价金额必须大于0");
                                    return;
                                }
                            }
                        // Type 2 leads isFrozen to show sendCarDialog.
                        checkCaptainManagement(2);
                    }
                } else {
                    showToast("请选择派车单号");
                }

                break;
            // Each toggle pair styles the tapped view as selected and its partner as not, then
            // records the matching card id and label; index 0 is the first mode and index 1 the
            // second.
            case R.id.tv_hdf_xx:
                // With no cards loaded the tap does nothing, leaving the default id and styling.
                if (cardListBean.size() < 1) break;
                tv_hdf_zyw.setBackgroundResource(R.drawable.drawable_info_no);
                tv_hdf_zyw.setTextColor(Color.parseColor("#333333"));
                tv_hdf_xx.setBackgroundResource(R.drawable.drawable_info_sel);
                tv_hdf_xx.setTextColor(Color.parseColor("#FFFFFF"));
                hdf_modelName = "线下模式";
                // Sent as shippingReceiptModeId and passed to the QR screen.
                hdf_modelId = cardListBean.get(0).getMasterCardId();
                break;
            case R.id.tv_hdf_zyw:
                // The second mode needs a second card; with only one, the selection stays where it
                // was.
                if (cardListBean.size() < 2) break;
                tv_hdf_zyw.setBackgroundResource(R.drawable.drawable_info_sel);
                tv_hdf_zyw.setTextColor(Color.parseColor("#FFFFFF"));
                tv_hdf_xx.setBackgroundResource(R.drawable.drawable_info_no);
                tv_hdf_xx.setTextColor(Color.parseColor("#333333"));
                // Label passed to the QR screen as shippingReceiptMode.
                hdf_modelName = "找油网";
                hdf_modelId = cardListBean.get(1).getMasterCardId();
                break;
            // Same pattern for the yu_ pair, which feeds the shippingAdvanceMode fields.
            case R.id.tv_yf_xx:
                if (cardListBean.size() < 1) break;
                tv_yf_zyw.setBackgroundResource(R.drawable.drawable_info_no);
                tv_yf_zyw.setTextColor(Color.parseColor("#333333"));
                tv_yf_xx.setBackgroundResource(R.drawable.drawable_info_sel);
                tv_yf_xx.setTextColor(Color.parseColor("#FFFFFF"));
                yu_modelName = "线下模式";
                yu_modelId = cardListBean.get(0).getMasterCardId();
                break;
            case R.id.tv_yf_zyw:
                if (cardListBean.size() < 2) break;
                tv_yf_zyw.setBackgroundResource(R.drawable.drawable_info_sel);
                tv_yf_zyw.setTextColor(Color.parseColor("#FFFFFF"));
                tv_yf_xx.setBackgroundResource(R.drawable.drawable_info_no);
                tv_yf_xx.setTextColor(Color.parseColor("#333333"));
                yu_modelName = "找油网";
                yu_modelId = cardListBean.get(1).getMasterCardId();
                break;
            // Management row; the picker opens only once managementTypeList has returned names.
            case R.id.rlv_manager:
                initManagementPicker();
                break;
        }
    }

    //线上单号
    private void initOrderPicker() {
        // Picking an order swaps hashMaps to that order's trucking map, clears the previous
        // trucking pick and lists the order's trucking codes for the second picker.
        orderOptions = new OptionsPickerBuilder(CusSentCarActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes orderCodeList, which was filled from data's keys in the same
                // order.
                String orderNo = orderCodeList.get(options1);
                tvSentBill.setText(orderNo);
                // data is set only when ownerCodes succeeds, and the row stays unclickable before
                // that.
                hashMaps = data.get(orderNo);
                sendCarListKey.clear();
                // Resetting the id forces a trucking code of the new order to be picked before any
                // action button works.
                sendCarKey = 0L;
                tvSentCarBill.setText("请选择");

                // Collects the map's values (trucking codes), not its ids; the id is found again
                // by value when a code is picked.
                Iterator itera = hashMaps.entrySet().iterator();
                while (itera.hasNext()) {
                    Map.Entry entry = (Map.Entry) itera.next();
                    String key = (String) entry.getValue();
                    sendCarListKey.add(key);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderOptions.returnData();
                        orderOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false).build();

        // The list is given at build time, and because the picker is rebuilt on every tap, codes
        // that load later appear on the next tap.
        orderOptions.setPicker(orderCodeList);
        orderOptions.show();
    }

    //派车单号
    private void initSendCarPicker() {
        // Picking a trucking code finds its numeric id and loads that trucking record into the
        // form.
        sendCarOptions = new OptionsPickerBuilder(CusSentCarActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty list means no order was picked yet, and nothing changes.
                if (sendCarListKey.size() > 0) {
                    sendCardNo = sendCarListKey.get(options1);
                    tvSentCarBill.setText(sendCardNo);
                    // Reverse lookup by value; if two ids shared a code, the later one in
                    // iteration order would win. Example: {11→T1, 12→T2} with T2 picked gives
                    // sendCarKey 12.
                    for (Long getKey : hashMaps.keySet()) {
                        if (hashMaps.get(getKey).equals(sendCardNo)) {
                            sendCarKey = getKey;
                        }
                    }
                    // Runs with the id just set and refills the form through setViewData.
                    truckingInfo();
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendCarOptions.returnData();
                        sendCarOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendCarOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false).build();

        sendCarOptions.setPicker(sendCarListKey);
        sendCarOptions.show();
    }

    /**
     * Phone dialog callback: the entered phones go straight into the dispatch request.
     */
    @Override
    public void submit(String phone) {
        shippingMobileAdd(phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are used; request code 1 is the one isFrozen uses for
        // TransportActivity.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Phones arrive as one comma separated string.
                    String phones = data.getStringExtra("phones");
                    // A value without any comma is ignored; otherwise the last character is cut
                    // off, so "A,B," becomes "A,B".
                    if (phones.contains(",")) {
                        phones = phones.substring(0, phones.length() - 1);
                        final String finalPhones = phones;
                        // The dialog is filled 10 ms later through the handler; onDestroy removes
                        // this post if it is still pending.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != sendCarDialog) {
                                    sendCarDialog.setContent(finalPhones);
                                }
                            }
                        }, 10);
                    }
                    break;
            }

        }
    }

    //提交派车信息及司机手机号
    private void shippingMobileAdd(String mobiles) {
        // Collects the trucking id, card mode ids and form amounts into one post; the amounts are
        // sent as raw field text, untrimmed.
        final HttpParams httpParams = new HttpParams();
        httpParams.put("truckingId", sendCarKey);
        httpParams.put("advanceAmt", etSentCashAdvance.getText().toString());
        // Null until selectStatus returns at least one card.
        httpParams.put("shippingAdvanceModeId", yu_modelId);
        httpParams.put("advanceCard", etSentOilAdvance.getText().toString());
        httpParams.put("truckingReceiptAmt", et_huidan.getText().toString());
        httpParams.put("shippingReceiptModeId", hdf_modelId);
        httpParams.put("shippingReceiptCard", et_hdf_fxj.getText().toString());
        httpParams.put("truckingCaptainManagementWay", truckingCaptainManagementWay);
        // Ways above 2 use a formula, so "0" replaces the field text; ways 0 to 2 send the field
        // as typed, and way 0's field holds "0". Example: way 3 sends "0", way 1 with 50 typed
        // sends "50".
        if (truckingCaptainManagementWay > 2){
            httpParams.put("truckingCaptainManagementValue", "0");
        }else{
            httpParams.put("truckingCaptainManagementValue", et_truckingCaptainManagementValue.getText().toString());
        }

        httpParams.put("shippingSettlementUnitprice", etSentWaybillPrice.getText().toString());
        // Comes from sendCarDialog's submit.
        httpParams.put("mobiles", mobiles);
        OkGo.<QueryVoLzyResponse<HashMap<String, String>>>post("http://api.freight.example/order/api/v1/shipping/mobileAdd").params(httpParams).execute
                (new QueryVoDialogCallback<QueryVoLzyResponse<HashMap<String, String>>>(this, true) {
                    // A failure reply may still carry a detail map; a non-empty map is shown in
                    // the message dialog.
                    @Override
                    public void onFail(Response<QueryVoLzyResponse<HashMap<String, String>>> response, String desc, int
                            code) {
                        super.onFail(response, desc, code);
                        HashMap<String, String> data = response.body().getData();
                        if (data.size() > 0) {
                            // dialog is created in initData, so this only recreates it if it was
                            // null.
                            if (dialog == null) {
                                dialog = new SendCarMessageDialog(CusSentCarActivity.this);
                            }
                            dialog.setContent(data);
                        }
                    }

                    // The plain failure toast is skipped while the message dialog is open, and
                    // also when dialog is null.
                    @Override
                    public void onFail(int code, String desc) {
                        super.onFail(code, desc);
                        if (null != dialog && !dialog.isShowing()) {
                            showToast(desc);
                        }
                    }

                    @Override
                    public void onError(String desc) {
                        super.onError(desc);
                        showToast(desc);
                    }

                    @Override
                    public void onSuccessNotData(Response<QueryVoLzyResponse<HashMap<String, String>>> response, String
                            desc) {
                        super.onSuccessNotData(response, desc);
                        showToast(desc);
                    }

                    // A successful reply is shown as its map in the message dialog; an empty map
                    // shows nothing.
                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<HashMap<String, String>>> response, String desc) {
                        HashMap<String, String> data = response.body().getData();
                        if (data.size() > 0) {
                            if (dialog == null) {
                                dialog = new SendCarMessageDialog(CusSentCarActivity.this);
                            }
                            dialog.setContent(data);
                        }
                    }
                });
    }

    /**
     * First server gate for all three buttons: sends the trucking id, unit price and management
     * way and value. A success, with or without data, goes on to isFrozen with the same type; any
     * failure only shows its message.
     */
    private void checkCaptainManagement(final int type){
        HttpParams params = new HttpParams();
        params.put("truckingId", sendCarKey);
        params.put("unitPrice", etSentWaybillPrice.getText().toString().trim());
        params.put("truckingCaptainManagementWay", truckingCaptainManagementWay);
        // Same rule as shippingMobileAdd: ways above 2 send "0" instead of the formula text; here
        // the text is trimmed.
        if (truckingCaptainManagementWay > 2){
            params.put("truckingCaptainManagementValue", "0");
        }else{
            params.put("truckingCaptainManagementValue", et_truckingCaptainManagementValue.getText().toString().trim());
        }

        OkGo.<QueryVoLzyResponse<String>>post("http://api.freight.example/order/api/v1/trucking/checkCaptainManagement").params(params).execute
                (new QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String
                            desc) {
                        super.onSuccessNotData(response, desc);
                        isFrozen(type);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        isFrozen(type);
                    }
                });
    }

    //派车单号-信息
    private void truckingInfo() {
        // Loads the picked trucking record; only a reply with data updates the form, and an empty
        // reply leaves it as it was.
        HttpParams httpParams = new HttpParams();
        httpParams.put("truckingId", sendCarKey);
        OkGo.<QueryVoLzyResponse<TruckingInfoBean>>post("http://api.freight.example/order/api/v1/trucking/info").params(httpParams).execute(new
                QueryVoDialogCallback<QueryVoLzyResponse<TruckingInfoBean>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<TruckingInfoBean>> response, String
                            desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<TruckingInfoBean>> response, String desc) {
                        TruckingInfoBean data = response.body().getData();
                        // Fills the form fields and the management state from the record.
                        setViewData(data);
                    }
                });
    }

    /**
     * Second gate, sent with no parameters: only a reply whose data equals "0" runs the action
     * chosen by type. Any other value shows the reply's message, and an empty reply runs nothing.
     */
    private void isFrozen(final int type) {
        HttpParams httpParams = new HttpParams();
        OkGo.<QueryVoLzyResponse<String>>get("http://api.freight.example/user/api/v1/tmsGroup/isFrozen").params(httpParams).execute(new
                QueryVoDialogCallback<QueryVoLzyResponse<String>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<String>> response, String
                            desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<String>> response, String desc) {
                        String data = response.body().getData();
                        if (data.equals("0")) {
                            if (type == 1) {
                                // Type 1 hands the form to CusSentCarQrActivity: amounts go as
                                // trimmed text, labels and addresses as raw text.
                                Bundle bundle = new Bundle();
                                bundle.putString("advanceAmt", etSentCashAdvance.getText().toString().trim());
                                bundle.putString("shippingAdvanceModeId", yu_modelId);
                                bundle.putString("shippingAdvanceMode", yu_modelName);
                                bundle.putString("advanceCard", etSentOilAdvance.getText().toString().trim());
                                bundle.putString("receiptAmt", et_huidan.getText().toString().trim());
                                bundle.putString("shippingReceiptModeId", hdf_modelId);
                                bundle.putString("shippingReceiptMode", hdf_modelName);
                                bundle.putString("shippingReceiptCard", et_hdf_fxj.getText().toString().trim());
                                // sendCardNo is the order id set in setViewData, while sentCarBill
                                // below carries the picked trucking code label.
                                bundle.putString("truckingCode", sendCardNo);
                                bundle.putLong("sendCarKey", sendCarKey);
                                bundle.putString("sentCarBill", tvSentCarBill.getText().toString());
                                bundle.putString("goodsName", et_goodsName.getText().toString());
                                bundle.putString("price", etSentWaybillPrice.getText().toString());
                                bundle.putString("receiverAdd", etSentReceiverAdd.getText().toString());
                                bundle.putString("sendAdd", etSentSenderAdd.getText().toString());

                                bundle.putInt("managementWay", truckingCaptainManagementWay);
                                // Same rule as the requests: for ways above 2 the formula is
                                // replaced by "0".
                                if (truckingCaptainManagementWay > 2){
                                    bundle.putString("managementValue", "0");
                                }else{
                                    bundle.putString("managementValue", et_truckingCaptainManagementValue.getText()
                                            .toString());
                                }

                                bundle.putString("sendCompany", sendCompany);
                                bundle.putString("receiverCompany", receiverCompany);
                                startActivity(CusSentCarQrActivity.class, bundle);
                            } else if (type == 2) {
                                // Type 2 opens the phone dialog; with the helpAddCar extra and a
                                // configured help phone, that phone is prefilled.
                                if (null != sendCarDialog) {
                                    sendCarDialog.show();
                                    if (StringUtils.isNotBlank(helpAddCar) &&
                                            StringUtils.isNotBlank(ConfigUtils.getHelpPhone())) {
                                        sendCarDialog.setContent(ConfigUtils.getHelpPhone());
                                    }
                                }
                            } else if (type == 3) {
                                // Type 3 passes only the trucking id; the phones chosen there
                                // return through onActivityResult with request code 1.
                                Bundle bundle = new Bundle();
                                bundle.putLong("sendCarKey", sendCarKey);
                                startActivityForResult(TransportActivity.class, bundle, 1);
                            }
                        } else {
                            showToast(desc);
                        }
                    }
                });
    }

    /**
     * Copies a trucking record into the form. The management block appears only when the project's
     * management flag is 1, and the way decides whether the value field is editable, shows a
     * percent sign or shows a formula. The settlement class picks between the two deduction
     * layouts, and the rest fills amounts, addresses, companies and goods.
     */
    public void setViewData(TruckingInfoBean bean) {
        // Stored first; the button checks, the requests and the QR bundle read the way from this
        // field.
        truckingCaptainManagementWay = bean.getTruckingCaptainManagementWay();

        TruckingInfoBean.OrderProjectBean orderProject = bean.getOrderProject();
        if (orderProject.getProjectCaptainManagementFlag() == 1){
            ll_way.setVisibility(View.VISIBLE);
            ll_value.setVisibility(View.VISIBLE);
            tv_managementName.setText(bean.getManagementName());
            // Way 0: the value is fixed at "0" and locked.
            if (truckingCaptainManagementWay == 0){
                et_truckingCaptainManagementValue.setEnabled(false);
                et_truckingCaptainManagementValue.setText("0");
                tv_percent.setVisibility(View.GONE);
            }else if (truckingCaptainManagementWay == 1){
                et_truckingCaptainManagementValue.setEnabled(true);
                tv_percent.setVisibility(View.GONE);
                if (StringUtils.isNotBlank(bean.getTruckingCaptainManagementValue())){
                    truckingCaptainManagementValue = bean.getTruckingCaptainManagementValue();
                    et_truckingCaptainManagementValue.setText(truckingCaptainManagementValue);
                }
            }else if (truckingCaptainManagementWay == 2){
                et_truckingCaptainManagementValue.setEnabled(true);
                tv_percent.setVisibility(View.VISIBLE);
                if (StringUtils.isNotBlank(bean.getTruckingCaptainManagementValue())){
                    truckingCaptainManagementValue = bean.getTruckingCaptainManagementValue();
                    et_truckingCaptainManagementValue.setText(truckingCaptainManagementValue);
                }
            }else{
                et_truckingCaptainManagementValue.setEnabled(false);
                tv_percent.setVisibility(View.GONE);
                if (StringUtils.isNotBlank(bean.getManagementFormula())){
                    et_truckingCaptainManagementValue.setText(bean.getManagementFormula());
                }
            }
            // Fetches the management choices for this settlement way, and only while the block is
            // shown.
            projectSettlementWay = orderProject.getProjectSettlementWay();
            managementTypeList(projectSettlementWay);
        }else{
            ll_way.setVisibility(View.GONE);
            ll_value.setVisibility(View.GONE);
            // Cleared so a previous record's value does not stay in the hidden field.
            et_truckingCaptainManagementValue.setText("");
        }
        // Replaces the picked trucking code with the record's order id as text; isFrozen later
        // passes it as truckingCode.
        sendCardNo = Integer.toString(bean.getOrderId());

        TruckingInfoBean.TruckingPriceBean truckingPrice = bean.getTruckingPrice();
        // Class 1 shows allowance and deduction values; for both deficit and rise, way 1 labels
        // the value as a ratio and any other way as a range.
        if (orderProject.getProjectSettlementClass() == 1) {//1大宗，其他非大宗
            llMass.setVisibility(View.VISIBLE);
            llUnMass.setVisibility(View.GONE);
            etSentCalculate.setText("大宗");
            etSentDeficitPercent.setText(String.valueOf(truckingPrice.getPriceDeficitValue()));
            etSentDeductionStandard.setText(String.valueOf(truckingPrice.getPriceDeficitUnitprice()));
            if (truckingPrice.getPriceDeficitWay() == 1) {
                tv_deficit_percent.setText("亏吨允许比例");
            } else {
                tv_deficit_percent.setText("亏吨允许范围");
            }
            etSentRisePercent.setText(String.valueOf(truckingPrice.getPriceRiseValue()));
            etSentRiseStandard.setText(String.valueOf(truckingPrice.getPriceRiseUnitprice()));
            if (truckingPrice.getPriceRiseWay() == 1) {
                tv_rise_percent.setText("涨吨允许比例");
            } else {
                tv_rise_percent.setText("涨吨允许范围");
            }
        } else {
            // Other classes show the damage, overdue and other deductions as given.
            llMass.setVisibility(View.GONE);
            llUnMass.setVisibility(View.VISIBLE);
            etSentCalculate.setText("非大宗");
            etSentCargoLoss.setText(truckingPrice.getPriceDamageDeduct());
            etSentBeLate.setText(truckingPrice.getPriceOverdueDeduct());
            etSentOther.setText(truckingPrice.getPriceOtherDeduct());
        }

        // The cursor moves to the end of each filled amount; a null amount puts it at 0.
        et_huidan.setText(bean.getTruckingReceiptAmt());
        et_huidan.setSelection(bean.getTruckingReceiptAmt() == null ? 0 : bean.getTruckingReceiptAmt().length());
        // The receipt non-cash amount starts at "0.0" on each load, whatever the record holds.
        et_hdf_fxj.setText("0.0");
        // 0 locks the unit price field and any other value unlocks it, though only 1 is validated
        // by the buttons.
        projectEditUnitprice = orderProject.getProjectEditUnitprice();
        if (projectEditUnitprice == 0) {
            etSentWaybillPrice.setEnabled(false);
        } else {
            etSentWaybillPrice.setEnabled(true);
        }
        // Filled on every load even when the field is locked, since checkCaptainManagement and
        // shippingMobileAdd send this field's text.
        etSentWaybillPrice.setText("" + truckingPrice.getPriceSettlementUnitprice());
        // Display only, with the currency unit appended.
        etSentWaybillMoney.setText(bean.getBudgetAmt() + "元");
        etSentOilAdvance.setText(bean.getTruckingAdvanceCard());
        etSentOilAdvance.setSelection(bean.getTruckingAdvanceCard() == null ? 0 : bean.getTruckingAdvanceCard().length
                ());
        etSentCashAdvance.setText(bean.getTruckingAdvanceAmt());
        etSentCashAdvance.setSelection(bean.getTruckingAdvanceAmt() == null ? 0 : bean.getTruckingAdvanceAmt().length
                ());
        et_confirm_other_price.setText(bean.getTruckingOtherAmtDesc());

        TruckingInfoBean.TruckingUnLoadAddressBean truckingUnLoadAddress = bean.getTruckingUnLoadAddress();//收货车地址
        // The companies are kept in fields only for the type 1 bundle.
        receiverCompany = truckingUnLoadAddress.getAddressCompany();
        etSentReceiverAdd.setText(truckingUnLoadAddress.getAddressDetail());

        TruckingInfoBean.TruckingLoadAddressBean truckingLoadAddress = bean.getTruckingLoadAddress();//发货车地址
        sendCompany = truckingLoadAddress.getAddressCompany();
        etSentSenderAdd.setText(truckingLoadAddress.getAddressDetail());

        // Total and unit are joined without a space, e.g. 30 and t give "30t".
        etSentDispatchingCars.setText(bean.getTruckingFreightTotal() + bean.getTruckingFreightUnit());//派车吨
        etSentManagePrice.setText(bean.getTruckingManagementAmt() + "元");//运单管理费
        etSentCostAmount.setText(bean.getTruckingOtherAmt() + "元");//其他运费

        // The description is replaced only when non-blank, so a blank one keeps whatever the view
        // already shows.
        if (StringUtils.isNotBlank(bean.getTruckingDesc())) {
            tv_truckingDesc.setText(bean.getTruckingDesc());
        }

        //货物名称
        List<TruckingInfoBean.TruckingGoodsListBean> truckingGoodsList = bean.getTruckingGoodsList();
        String goodName = "";
        // Joins the names with the separator and drops the trailing one: [coal, sand] builds
        // "coal、sand、" and shows "coal、sand". With no goods, the field keeps its old text.
        if (null != truckingGoodsList && truckingGoodsList.size() > 0) {
            for (int i = 0; i < truckingGoodsList.size(); i++) {
                String goodsName = truckingGoodsList.get(i).getGoodsName();
                goodName += (goodsName + "、");
            }
            et_goodsName.setText(goodName.substring(0, goodName.length() - 1));
        }
    }

    //派车单单号下拉单号
    private void ownerCodes() {
        // Both order rows stay unclickable until the codes load; after a failure or a reply
        // without data they remain disabled.
        rlSentBill.setClickable(false);
        rlSentCarBill.setClickable(false);
        OkGo.<QueryVoLzyResponse<LinkedHashMap<String, LinkedHashMap<Long, String>>>>post("http://api.freight.example/order/api/v1/trucking/ownerCodes")
                .execute(new QueryVoDialogCallback<QueryVoLzyResponse<LinkedHashMap<String, LinkedHashMap<Long, String>>>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<LinkedHashMap<String, LinkedHashMap<Long,
                            String>>>> response, String desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<LinkedHashMap<String, LinkedHashMap<Long, String>
                            >>> response, String desc) {
                        rlSentBill.setClickable(true);
                        rlSentCarBill.setClickable(true);
                        // Kept whole so the order picker can look up each order's trucking map.
                        data = response.body().getData();
                        // Only the order codes are copied into the picker list, in the map's
                        // order.
                        if (null != data && data.size() > 0) {
                            Iterator itera = data.entrySet().iterator();
                            while (itera.hasNext()) {
                                Map.Entry entry = (Map.Entry) itera.next();
                                String key = (String) entry.getKey();
                                orderCodeList.add(key);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the management choices for a settlement way and replaces both picker lists together; a
     * null reply leaves the previous lists.
     */
    private void managementTypeList(int projectSettlementWay){
        HttpParams params = new HttpParams();
        params.put("managementSettlementWay", projectSettlementWay);
        OkGo.<QueryVoLzyResponse<List<ManagementBean>>>get("http://api.freight.example/order/api/v1/managementType/list").params(params).execute
                (new QueryVoDialogCallback<QueryVoLzyResponse<List<ManagementBean>>>(this,false) {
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
                        List<ManagementBean> data = response.body().getData();
                        if (null != data){
                            manageList.clear();
                            // The bean list is the reply itself, and the names are added in the
                            // same order, so picker index i maps to both lists.
                            managementBeanList = data;
                            for (int i=0; i<data.size(); i++){
                                ManagementBean managementBean = data.get(i);
                                manageList.add(managementBean.getManagementName());
                            }
                        }
                    }
                });
    }

    //运单管理费下拉
    private void initManagementPicker() {
        // Choosing a management type sets truckingCaptainManagementWay from the bean's id and
        // updates the value field by the same rules as setViewData.
        managementPickView = new OptionsPickerBuilder(CusSentCarActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String manage = manageList.get(options1);
                tv_managementName.setText(manage);

                ManagementBean managementBean = managementBeanList.get(options1);
                // The management id is used directly as the way, so ids 0, 1, 2 and anything above
                // 2 select the branches below.
                truckingCaptainManagementWay = managementBean.getManagementId();
                if (truckingCaptainManagementWay == 0){
                    et_truckingCaptainManagementValue.setEnabled(false);
                    et_truckingCaptainManagementValue.setText("0");
                    tv_percent.setVisibility(View.GONE);
                }else if (truckingCaptainManagementWay == 1){
                    et_truckingCaptainManagementValue.setEnabled(true);
                    // Restores the last server value ("0" by default), replacing whatever was
                    // typed.
                    et_truckingCaptainManagementValue.setText(truckingCaptainManagementValue);
                    tv_percent.setVisibility(View.GONE);
                }else if (truckingCaptainManagementWay == 2){
                    et_truckingCaptainManagementValue.setEnabled(true);
                    et_truckingCaptainManagementValue.setText(truckingCaptainManagementValue);
                    tv_percent.setVisibility(View.VISIBLE);
                }else{
                    et_truckingCaptainManagementValue.setEnabled(false);
                    // Shows the chosen type's formula; the requests send "0" for it.
                    et_truckingCaptainManagementValue.setText(managementBean.getManagementFormula());
                    tv_percent.setVisibility(View.GONE);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                TextView ivCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        managementPickView.returnData();
                        managementPickView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        managementPickView.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false).build();
        // Set before the size check; an empty list means managementTypeList has not returned yet
        // or returned nothing, and the picker is not shown.
        managementPickView.setPicker(manageList);//一级选择器
        if (manageList.size() > 0) {
            managementPickView.show();
        }
    }

    /**
     * Loads cards with masterCardStatus 1; both mode ids default to the first card's id, so a
     * request made without touching the toggles still carries one.
     */
    private void selectStatus() {
        HttpParams params = new HttpParams();
        params.put("masterCardStatus", 1);
        OkGo.<QueryVoLzyResponse<List<CardListBean>>>get("http://api.freight.example/card/api/v1/tmsGroupCard/selectStatus").params(params).execute(new
                QueryVoDialogCallback<QueryVoLzyResponse<List<CardListBean>>>(this, true) {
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
                    public void onSuccessNotData(Response<QueryVoLzyResponse<List<CardListBean>>> response, String
                            desc) {
                        super.onSuccessNotData(response, desc);
                    }

                    @Override
                    public void onSuccess(Response<QueryVoLzyResponse<List<CardListBean>>> response, String desc) {
                        List<CardListBean> data = response.body().getData();
                        if (null != data) {
                            cardListBean = data;
                            // An empty list leaves both ids null and the toggles inactive.
                            if (cardListBean.size() > 0) {
                                yu_modelId = cardListBean.get(0).getMasterCardId();
                                hdf_modelId = cardListBean.get(0).getMasterCardId();
                            }
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Drops the pending dialog refill so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // An open phone dialog is closed before the activity's window goes away.
        if (null != sendCarDialog && sendCarDialog.isShowing()) {
            sendCarDialog.dismiss();
        }
        super.onDestroy();
    }
}
