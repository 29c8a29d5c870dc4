/*
 * Connects CusExamineDetalisActivity's view fields to the views in its layout and later
 * disconnects them, using Butter Knife's Unbinder contract. The constructor looks up each required
 * id under a root view, casts it to the field's widget type and stores it on the activity. Three
 * clickable views also get a debouncing listener that forwards to the activity's onViewClicked.
 * The binding keeps the activity and those three views so that unbind can null every field and
 * detach the listeners. Construct it once after the layout is set, and call unbind at most once.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class CusExamineDetalisActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private CusExamineDetalisActivity target;

  /**
   * Kept as plain View references, separate from the activity's typed fields, so unbind can still
   * remove the click listeners after it has nulled those fields.
   */
  private View tvCusDetailsYesView;
  private View tvCusDetailsNoView;
  private View btnAgreementView;

  @UiThread
  public CusExamineDetalisActivity_ViewBinding(CusExamineDetalisActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window; the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusExamineDetalisActivity_ViewBinding(final CusExamineDetalisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // an EditText, and the quoted string names the field in that message. The first missing view
    // aborts the constructor, so every later field stays unset.
    target.etCusDetailsBill = Utils.findRequiredViewAsType(source, R.id.et_cus_details_bill, "field 'etCusDetailsBill'", EditText.class);
    target.etCusCusOrder = Utils.findRequiredViewAsType(source, R.id.et_cus_cus_order, "field 'etCusCusOrder'", EditText.class);
    target.etCusReceiverAdd = Utils.findRequiredViewAsType(source, R.id.et_cus_receiver_add, "field 'etCusReceiverAdd'", EditText.class);
    target.etCusSenderAdd = Utils.findRequiredViewAsType(source, R.id.et_cus_sender_add, "field 'etCusSenderAdd'", EditText.class);
    target.etCusSettleType = Utils.findRequiredViewAsType(source, R.id.et_cus_settle_type, "field 'etCusSettleType'", EditText.class);
    target.etCusDispatchingCars = Utils.findRequiredViewAsType(source, R.id.et_cus_dispatching_cars, "field 'etCusDispatchingCars'", EditText.class);
    target.etCusWaybillPrice = Utils.findRequiredViewAsType(source, R.id.et_cus_waybill_price, "field 'etCusWaybillPrice'", EditText.class);
    target.etCusWaybillMoney = Utils.findRequiredViewAsType(source, R.id.et_cus_waybill_money, "field 'etCusWaybillMoney'", EditText.class);
    target.etCusOilAdvance = Utils.findRequiredViewAsType(source, R.id.et_cus_oil_advance, "field 'etCusOilAdvance'", EditText.class);
    target.etCusCashAdvance = Utils.findRequiredViewAsType(source, R.id.et_cus_cash_advance, "field 'etCusCashAdvance'", EditText.class);
    target.etCusManagePrice = Utils.findRequiredViewAsType(source, R.id.et_cus_manage_price, "field 'etCusManagePrice'", EditText.class);
    target.etCusCostAmount = Utils.findRequiredViewAsType(source, R.id.et_cus_cost_amount, "field 'etCusCostAmount'", EditText.class);
    // Clickable views are found and cast in two steps so the raw View can be kept for unbind and
    // given a listener. The description names both the field and the handler for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_cus_details_yes, "field 'tvCusDetailsYes' and method 'onViewClicked'");
    target.tvCusDetailsYes = Utils.castView(view, R.id.tv_cus_details_yes, "field 'tvCusDetailsYes'", TextView.class);
    tvCusDetailsYesView = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, so a fast double tap calls onViewClicked once. The
    // anonymous class captures target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler and pass the clicked view, so the
        // activity can tell them apart by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cus_details_no, "field 'tvCusDetailsNo' and method 'onViewClicked'");
    target.tvCusDetailsNo = Utils.castView(view, R.id.tv_cus_details_no, "field 'tvCusDetailsNo'", TextView.class);
    tvCusDetailsNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCusInsurePrice = Utils.findRequiredViewAsType(source, R.id.et_cus_insure_price, "field 'etCusInsurePrice'", EditText.class);
    target.etCusInsurableAmount = Utils.findRequiredViewAsType(source, R.id.et_cus_insurable_amount, "field 'etCusInsurableAmount'", EditText.class);
    target.etCusCalculate = Utils.findRequiredViewAsType(source, R.id.et_cus_calculate, "field 'etCusCalculate'", EditText.class);
    target.etCusDeficitPercent = Utils.findRequiredViewAsType(source, R.id.et_cus_deficit_percent, "field 'etCusDeficitPercent'", EditText.class);
    target.etCusDeductionStandard = Utils.findRequiredViewAsType(source, R.id.et_cus_deduction_standard, "field 'etCusDeductionStandard'", EditText.class);
    target.etCusRisePercent = Utils.findRequiredViewAsType(source, R.id.et_cus_rise_percent, "field 'etCusRisePercent'", EditText.class);
    target.etCusRiseStandard = Utils.findRequiredViewAsType(source, R.id.et_cus_rise_standard, "field 'etCusRiseStandard'", EditText.class);
    target.etCusSignSettle = Utils.findRequiredViewAsType(source, R.id.et_cus_sign_settle, "field 'etCusSignSettle'", EditText.class);
    // LinearLayout containers are bound the same way as the inputs; only the cast type differs.
    target.llMass = Utils.findRequiredViewAsType(source, R.id.ll_mass, "field 'llMass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'onViewClicked'");
    target.btnAgreement = Utils.castView(view, R.id.btn_agreement, "field 'btnAgreement'", Button.class);
    btnAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCusTakeTime = Utils.findRequiredViewAsType(source, R.id.et_cus_take_time, "field 'etCusTakeTime'", EditText.class);
    target.etCusSignTime = Utils.findRequiredViewAsType(source, R.id.et_cus_sign_time, "field 'etCusSignTime'", EditText.class);
    target.llMassUn = Utils.findRequiredViewAsType(source, R.id.ll_mass_un, "field 'llMassUn'", LinearLayout.class);
    target.etCusCargoLoss = Utils.findRequiredViewAsType(source, R.id.et_cus_cargo_loss, "field 'etCusCargoLoss'", EditText.class);
    target.etCusBeLate = Utils.findRequiredViewAsType(source, R.id.et_cus_be_late, "field 'etCusBeLate'", EditText.class);
    target.etCusOther = Utils.findRequiredViewAsType(source, R.id.et_cus_other, "field 'etCusOther'", EditText.class);
    target.llUnMass = Utils.findRequiredViewAsType(source, R.id.ll_un_mass, "field 'llUnMass'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first makes a repeated unbind fail fast with
    // IllegalStateException instead of touching views again.
    CusExamineDetalisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity outlive its views without keeping them reachable.
    target.etCusDetailsBill = null;
    target.etCusCusOrder = null;
    target.etCusReceiverAdd = null;
    target.etCusSenderAdd = null;
    target.etCusSettleType = null;
    target.etCusDispatchingCars = null;
    target.etCusWaybillPrice = null;
    target.etCusWaybillMoney = null;
    target.etCusOilAdvance = null;
    target.etCusCashAdvance = null;
    target.etCusManagePrice = null;
    target.etCusCostAmount = null;
    target.tvCusDetailsYes = null;
    target.tvCusDetailsNo = null;
    target.etCusInsurePrice = null;
    target.etCusInsurableAmount = null;
    target.etCusCalculate = null;
    target.etCusDeficitPercent = null;
    target.etCusDeductionStandard = null;
    target.etCusRisePercent = null;
    target.etCusRiseStandard = null;
    target.etCusSignSettle = null;
    target.llMass = null;
    target.btnAgreement = null;
    target.etCusTakeTime = null;
    target.etCusSignTime = null;
    target.llMassUn = null;
    target.etCusCargoLoss = null;
    target.etCusBeLate = null;
    target.etCusOther = null;
    target.llUnMass = null;

    // Removing the listeners breaks the view-to-activity reference held through the captured
    // target. Setting the kept views to null then releases them from this binding.
    tvCusDetailsYesView.setOnClickListener(null);
    tvCusDetailsYesView = null;
    tvCusDetailsNoView.setOnClickListener(null);
    tvCusDetailsNoView = null;
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
  }
}
