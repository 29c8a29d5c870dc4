/*
 * A detail form for one customer order with many text fields. Its behaviour is in onViewClicked:
 * two text views act as a yes/no pair that sets isInsure and swaps their left images, and the
 * agreement button closes the screen. initData and onCreate add nothing beyond the base class. The
 * shown code does not read the EditText contents.
 */
package com.ixtavik.factory.activity.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavik.factory.R;
import com.ixtavik.factory.base.BaseActivity;

import util.ViewUtil;

//客户调度详情
public class CusExamineDetalisActivity extends BaseActivity {
    @BindView(R.id.btn_agreement)
    Button btnAgreement;
    @BindView(R.id.et_cus_details_bill)
    EditText etCusDetailsBill;
    @BindView(R.id.tv_cus_details_no)
    TextView tvCusDetailsNo;
    @BindView(R.id.et_cus_insure_price)
    EditText etCusInsurePrice;
    @BindView(R.id.tv_cus_details_yes)
    TextView tvCusDetailsYes;
    @BindView(R.id.et_cus_insurable_amount)
    EditText etCusInsurableAmount;
    @BindView(R.id.et_cus_receiver_add)
    EditText etCusReceiverAdd;
    @BindView(R.id.et_cus_sender_add)
    EditText etCusSenderAdd;
    @BindView(R.id.et_cus_waybill_price)
    EditText etCusWaybillPrice;
    @BindView(R.id.et_cus_manage_price)
    EditText etCusManagePrice;
    @BindView(R.id.et_cus_sign_time)
    EditText etCusSignTime;
    @BindView(R.id.et_cus_sign_settle)
    EditText etCusSignSettle;
    @BindView(R.id.et_cus_settle_type)
    EditText etCusSettleType;
    @BindView(R.id.et_cus_cost_amount)
    EditText etCusCostAmount;
    @BindView(R.id.et_cus_cash_advance)
    EditText etCusCashAdvance;
    @BindView(R.id.et_cus_take_time)
    EditText etCusTakeTime;
    @BindView(R.id.et_cus_rise_standard)
    EditText etCusRiseStandard;
    @BindView(R.id.et_cus_dispatching_cars)
    EditText etCusDispatchingCars;
    @BindView(R.id.et_cus_oil_advance)
    EditText etCusOilAdvance;
    @BindView(R.id.et_cus_deficit_percent)
    EditText etCusDeficitPercent;
    @BindView(R.id.et_cus_rise_percent)
    EditText etCusRisePercent;
    @BindView(R.id.et_cus_calculate)
    EditText etCusCalculate;
    @BindView(R.id.et_cus_waybill_money)
    EditText etCusWaybillMoney;
    @BindView(R.id.et_cus_deduction_standard)
    EditText etCusDeductionStandard;
    @BindView(R.id.et_cus_be_late)
    EditText etCusBeLate;
    @BindView(R.id.et_cus_cargo_loss)
    EditText etCusCargoLoss;
    @BindView(R.id.et_cus_other)
    EditText etCusOther;
    @BindView(R.id.et_cus_cus_order)
    EditText etCusCusOrder;
    @BindView(R.id.ll_mass)
    LinearLayout llMass;  //保险金选中布局
    @BindView(R.id.ll_mass_un)
    LinearLayout llMassUn;  //保险金未选中布局
    @BindView(R.id.ll_un_mass)
    LinearLayout llUnMass;  //调单类型

    /**
     * Defaults to true, the same value the yes branch sets. Only onViewClicked changes it.
     */
    private boolean isInsure=true;  //保险金选择

    @Override
    public int setView() {
        return R.layout.activity_customer_examine_details;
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
     * Left empty, so the fields keep whatever the layout gives them.
     */
    @Override
    public void initData() {

    }


    /**
     * Only these three ids are bound to this method, so the switch needs no default case.
     */
    @OnClick({R.id.tv_cus_details_yes,R.id.tv_cus_details_no, R.id.btn_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cus_details_no:
                // The no branch and the yes branch are mirror images, each setting the flag and
                // swapping which view shows customer_yes.
                isInsure=false;
                // The tapped view gets the customer_yes image and the other gets customer_no, so
                // after each tap the pair shows opposite images.
                tvCusDetailsNo.setCompoundDrawables(ViewUtil.getDrawble(this,R.mipmap.customer_yes),null,null,null);
                tvCusDetailsYes.setCompoundDrawables(ViewUtil.getDrawble(this,R.mipmap.customer_no),null,null,null);
                break;
            case R.id.tv_cus_details_yes:
                isInsure=true;
                // The yes tap restores the default true state and its images.
                tvCusDetailsYes.setCompoundDrawables(ViewUtil.getDrawble(this,R.mipmap.customer_yes),null,null,null);
                tvCusDetailsNo.setCompoundDrawables(ViewUtil.getDrawble(this,R.mipmap.customer_no),null,null,null);
                break;

            case R.id.btn_agreement:  //同意接单
                // Closes the screen without reading any input field or isInsure.
                finish();
                break;
        }
    }
}
