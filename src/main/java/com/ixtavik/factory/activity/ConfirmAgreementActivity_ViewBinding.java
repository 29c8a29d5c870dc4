/*
 * Binds the views of ConfirmAgreementActivity's confirmation form to its fields and gives each of
 * seven views a debouncing click listener. These are the agree and disagree buttons, three image
 * icons, the change text and the agreement text. Every listener calls the same onViewClicked(View)
 * with the tapped view, so the activity can tell the sources apart only by that argument. Each
 * lookup is required and throws IllegalStateException when the id is missing or the view has the
 * wrong type. unbind runs once: it nulls every bound field, then removes the seven listeners, and
 * throws if called again.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class ConfirmAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it first and uses the null to reject a
   * repeat call.
   */
  private ConfirmAgreementActivity target;

  /**
   * This and the six holders below keep each clickable view apart from the activity's own fields,
   * so unbind can still remove the listeners after those fields are nulled.
   */
  private View btnAgreementView;

  private View btnUnAgreementView;

  private View ivYuQueView;

  private View ivDfQueView;

  private View ivHdfQueView;

  private View tvChangeView;

  private View tvAgreementView;

  @UiThread
  public ConfirmAgreementActivity_ViewBinding(ConfirmAgreementActivity target) {
    // Searches the whole window from its decor view; the content view must be set first, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmAgreementActivity_ViewBinding(final ConfirmAgreementActivity target, View source) {
    // Fields are assigned in order, so if a later lookup throws, the fields bound before it stay
    // set on the activity while the constructor itself fails.
    this.target = target;

    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.etConfirmOrder = Utils.findRequiredViewAsType(source, R.id.et_confirm_order, "field 'etConfirmOrder'", EditText.class);
    target.etConfirmCarId = Utils.findRequiredViewAsType(source, R.id.et_confirm_car_id, "field 'etConfirmCarId'", EditText.class);
    target.etConfirmReceiverAdd = Utils.findRequiredViewAsType(source, R.id.et_confirm_receiver_add, "field 'etConfirmReceiverAdd'", EditText.class);
    target.etConfirmSenderAdd = Utils.findRequiredViewAsType(source, R.id.et_confirm_sender_add, "field 'etConfirmSenderAdd'", EditText.class);
    target.etConfirmSettleType = Utils.findRequiredViewAsType(source, R.id.et_confirm_settle_type, "field 'etConfirmSettleType'", EditText.class);
    target.etConfirmDispatchingCars = Utils.findRequiredViewAsType(source, R.id.et_confirm_dispatching_cars, "field 'etConfirmDispatchingCars'", EditText.class);
    target.etConfirmWaybillPrice = Utils.findRequiredViewAsType(source, R.id.et_confirm_waybill_price, "field 'etConfirmWaybillPrice'", EditText.class);
    target.etConfirmWaybillMoney = Utils.findRequiredViewAsType(source, R.id.et_confirm_waybill_money, "field 'etConfirmWaybillMoney'", EditText.class);
    // Bound as TextView while most neighbouring et fields are EditText, so the activity's field
    // must be typed TextView or a supertype; any TextView subclass in the layout passes the check.
    target.etConfirmOilAdvance = Utils.findRequiredViewAsType(source, R.id.et_confirm_oil_advance, "field 'etConfirmOilAdvance'", TextView.class);
    // Bound as TextView, like the line above.
    target.etConfirmCashAdvance = Utils.findRequiredViewAsType(source, R.id.et_confirm_cash_advance, "field 'etConfirmCashAdvance'", TextView.class);
    target.etConfirmManagePrice = Utils.findRequiredViewAsType(source, R.id.et_confirm_manage_price, "field 'etConfirmManagePrice'", EditText.class);
    target.etConfirmCalculate = Utils.findRequiredViewAsType(source, R.id.et_confirm_calculate, "field 'etConfirmCalculate'", EditText.class);
    target.etConfirmDeficitPercent = Utils.findRequiredViewAsType(source, R.id.et_confirm_deficit_percent, "field 'etConfirmDeficitPercent'", EditText.class);
    target.etConfirmDeductionStandard = Utils.findRequiredViewAsType(source, R.id.et_confirm_deduction_standard, "field 'etConfirmDeductionStandard'", EditText.class);
    target.etConfirmRisePercent = Utils.findRequiredViewAsType(source, R.id.et_confirm_rise_percent, "field 'etConfirmRisePercent'", EditText.class);
    target.etConfirmRiseStandard = Utils.findRequiredViewAsType(source, R.id.et_confirm_rise_standard, "field 'etConfirmRiseStandard'", EditText.class);
    target.etConfirmSignSettle = Utils.findRequiredViewAsType(source, R.id.et_confirm_sign_settle, "field 'etConfirmSignSettle'", EditText.class);
    // Reused for each clickable view: found untyped, then cast for the field, saved in its holder
    // and given a listener, so one lookup serves all three uses.
    View view;
    // The description names both the field and the handler, so a missing-id error points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'onViewClicked'");
    target.btnAgreement = Utils.castView(view, R.id.btn_agreement, "field 'btnAgreement'", Button.class);
    btnAgreementView = view;
    // Ignores further clicks until the main thread has finished the current one, so a fast double
    // tap on agree calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view; with seven sources sharing this handler, the argument is the
        // only way it can tell which one fired.
        target.onViewClicked(p0);
      }
    });
    target.etConfirmCostAmount = Utils.findRequiredViewAsType(source, R.id.et_confirm_cost_amount, "field 'etConfirmCostAmount'", EditText.class);
    target.llMass = Utils.findRequiredViewAsType(source, R.id.ll_mass, "field 'llMass'", LinearLayout.class);
    target.etConfirmCargoLoss = Utils.findRequiredViewAsType(source, R.id.et_confirm_cargo_loss, "field 'etConfirmCargoLoss'", EditText.class);
    target.etConfirmBeLate = Utils.findRequiredViewAsType(source, R.id.et_confirm_be_late, "field 'etConfirmBeLate'", EditText.class);
    target.etConfirmOther = Utils.findRequiredViewAsType(source, R.id.et_confirm_other, "field 'etConfirmOther'", EditText.class);
    target.llUnMass = Utils.findRequiredViewAsType(source, R.id.ll_un_mass, "field 'llUnMass'", LinearLayout.class);
    target.etConfirmTakeTime = Utils.findRequiredViewAsType(source, R.id.et_confirm_take_time, "field 'etConfirmTakeTime'", EditText.class);
    target.etConfirmSignTime = Utils.findRequiredViewAsType(source, R.id.et_confirm_sign_time, "field 'etConfirmSignTime'", EditText.class);
    target.llMassUn = Utils.findRequiredViewAsType(source, R.id.ll_mass_un, "field 'llMassUn'", LinearLayout.class);
    target.etConfirmOtherPrice = Utils.findRequiredViewAsType(source, R.id.et_confirm_other_price, "field 'etConfirmOtherPrice'", EditText.class);
    // Wired like the agree button and sent to the same handler, so agree and disagree differ only
    // in the view passed.
    view = Utils.findRequiredView(source, R.id.btn_unAgreement, "field 'btn_unAgreement' and method 'onViewClicked'");
    target.btn_unAgreement = Utils.castView(view, R.id.btn_unAgreement, "field 'btn_unAgreement'", Button.class);
    btnUnAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_rise_percent = Utils.findRequiredViewAsType(source, R.id.tv_rise_percent, "field 'tv_rise_percent'", TextView.class);
    target.tv_deficit_percent = Utils.findRequiredViewAsType(source, R.id.tv_deficit_percent, "field 'tv_deficit_percent'", TextView.class);
    // Bound as TextView despite its et prefix, so the activity's field must be typed TextView or a
    // supertype.
    target.et_goodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'et_goodsName'", TextView.class);
    target.tv_hdf_xj = Utils.findRequiredViewAsType(source, R.id.tv_hdf_xj, "field 'tv_hdf_xj'", TextView.class);
    target.tv_hdf_fxj = Utils.findRequiredViewAsType(source, R.id.tv_hdf_fxj, "field 'tv_hdf_fxj'", TextView.class);
    // The three ImageView icons below are also clickable; castView throws if the element at the id
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_yu_que, "field 'iv_yu_que' and method 'onViewClicked'");
    target.iv_yu_que = Utils.castView(view, R.id.iv_yu_que, "field 'iv_yu_que'", ImageView.class);
    ivYuQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same shared handler as the other clickable views.
    view = Utils.findRequiredView(source, R.id.iv_df_que, "field 'iv_df_que' and method 'onViewClicked'");
    target.iv_df_que = Utils.castView(view, R.id.iv_df_que, "field 'iv_df_que'", ImageView.class);
    ivDfQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the three clickable icons, wired the same way.
    view = Utils.findRequiredView(source, R.id.iv_hdf_que, "field 'iv_hdf_que' and method 'onViewClicked'");
    target.iv_hdf_que = Utils.castView(view, R.id.iv_hdf_que, "field 'iv_hdf_que'", ImageView.class);
    ivHdfQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_managementWay = Utils.findRequiredViewAsType(source, R.id.tv_managementWay, "field 'tv_managementWay'", TextView.class);
    // The type check follows the class given here, RelativeLayout, not the field's prefix; a
    // different layout class at this id throws.
    target.ll_way = Utils.findRequiredViewAsType(source, R.id.ll_way, "field 'll_way'", RelativeLayout.class);
    target.et_managementValue = Utils.findRequiredViewAsType(source, R.id.et_managementValue, "field 'et_managementValue'", EditText.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    // The checkbox is only bound; no listener is attached here, so unbind has nothing to detach
    // for it.
    target.cb_confirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);
    // A TextView used as a click target, sent to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onViewClicked'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_payInRealName = Utils.findRequiredViewAsType(source, R.id.tv_payInRealName, "field 'tv_payInRealName'", TextView.class);
    target.tv_payInFlag = Utils.findRequiredViewAsType(source, R.id.tv_payInFlag, "field 'tv_payInFlag'", TextView.class);
    target.tv_payInRealCode = Utils.findRequiredViewAsType(source, R.id.tv_payInRealCode, "field 'tv_payInRealCode'", TextView.class);
    // The seventh and last clickable view, wired to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final lookup; reaching its end means every required view was found with the stated type.
    target.ll_checkBox = Utils.findRequiredViewAsType(source, R.id.ll_checkBox, "field 'll_checkBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmAgreementActivity target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any other step makes a later unbind fail at once, before any field
    // assignment.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity holds no view
    // references afterwards.
    target.ctlBar = null;
    target.etConfirmOrder = null;
    target.etConfirmCarId = null;
    target.etConfirmReceiverAdd = null;
    target.etConfirmSenderAdd = null;
    target.etConfirmSettleType = null;
    target.etConfirmDispatchingCars = null;
    target.etConfirmWaybillPrice = null;
    target.etConfirmWaybillMoney = null;
    target.etConfirmOilAdvance = null;
    target.etConfirmCashAdvance = null;
    target.etConfirmManagePrice = null;
    target.etConfirmCalculate = null;
    target.etConfirmDeficitPercent = null;
    target.etConfirmDeductionStandard = null;
    target.etConfirmRisePercent = null;
    target.etConfirmRiseStandard = null;
    target.etConfirmSignSettle = null;
    target.btnAgreement = null;
    target.etConfirmCostAmount = null;
    target.llMass = null;
    target.etConfirmCargoLoss = null;
    target.etConfirmBeLate = null;
    target.etConfirmOther = null;
    target.llUnMass = null;
    target.etConfirmTakeTime = null;
    target.etConfirmSignTime = null;
    target.llMassUn = null;
    target.etConfirmOtherPrice = null;
    target.btn_unAgreement = null;
    target.tv_rise_percent = null;
    target.tv_deficit_percent = null;
    target.et_goodsName = null;
    target.tv_hdf_xj = null;
    target.tv_hdf_fxj = null;
    target.iv_yu_que = null;
    target.iv_df_que = null;
    target.iv_hdf_que = null;
    target.tv_managementWay = null;
    target.ll_way = null;
    target.et_managementValue = null;
    target.ll_value = null;
    target.cb_confirm = null;
    target.tv_change = null;
    target.tv_payInRealName = null;
    target.tv_payInFlag = null;
    target.tv_payInRealCode = null;
    target.tv_agreement = null;
    target.ll_checkBox = null;

    // Listeners are removed through the private holders because the activity's fields for these
    // views are already null; without this, a late tap would call onViewClicked on an activity
    // with all view fields null.
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
    btnUnAgreementView.setOnClickListener(null);
    btnUnAgreementView = null;
    ivYuQueView.setOnClickListener(null);
    ivYuQueView = null;
    ivDfQueView.setOnClickListener(null);
    ivDfQueView = null;
    ivHdfQueView.setOnClickListener(null);
    ivHdfQueView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
