/*
 * Looks up each widget of the agreement-confirmation screen in a given view tree, stores it in the
 * matching field of the activity, and connects six clickable views to the activity's single
 * onViewClicked handler. The constructor does every lookup once, in source order, and stops at the
 * first id the tree lacks. The binding keeps the activity and the six clickable views as its own
 * state so that unbind can later clear every activity field and detach every listener. The binding
 * must be constructed first and unbound at most once, because a second unbind throws.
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

public class ConfirmAgreementQrActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ConfirmAgreementQrActivity target;

  /**
   * Raw references to the six clickable widgets, kept only so unbind can remove their listeners
   * without going through the activity's fields, which unbind clears first.
   */
  private View btnAgreementView;
  private View ivYuQueView;
  private View ivDfQueView;
  private View ivHdfQueView;
  private View tvChangeView;
  private View tvAgreementView;

  /**
   * Searches the whole window. The decor view only contains the screen's widgets after the
   * activity has set its content view, so calling this earlier makes the first lookup, ctl_bar,
   * fail.
   */
  @UiThread
  public ConfirmAgreementQrActivity_ViewBinding(ConfirmAgreementQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view tree that holds the layout's ids. target is final because every click
   * listener below captures it.
   */
  @UiThread
  public ConfirmAgreementQrActivity_ViewBinding(final ConfirmAgreementQrActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. A missing id or a
    // wrong type throws, and the message names the field from the description string, so a layout
    // change that drops or retypes a widget fails here when the screen opens.
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.etConfirmOrder = Utils.findRequiredViewAsType(source, R.id.et_confirm_order, "field 'etConfirmOrder'", EditText.class);
    target.etConfirmCarId = Utils.findRequiredViewAsType(source, R.id.et_confirm_car_id, "field 'etConfirmCarId'", EditText.class);
    target.etConfirmReceiverAdd = Utils.findRequiredViewAsType(source, R.id.et_confirm_receiver_add, "field 'etConfirmReceiverAdd'", EditText.class);
    target.etConfirmSenderAdd = Utils.findRequiredViewAsType(source, R.id.et_confirm_sender_add, "field 'etConfirmSenderAdd'", EditText.class);
    target.etConfirmSettleType = Utils.findRequiredViewAsType(source, R.id.et_confirm_settle_type, "field 'etConfirmSettleType'", EditText.class);
    target.etConfirmDispatchingCars = Utils.findRequiredViewAsType(source, R.id.et_confirm_dispatching_cars, "field 'etConfirmDispatchingCars'", EditText.class);
    target.etConfirmWaybillPrice = Utils.findRequiredViewAsType(source, R.id.et_confirm_waybill_price, "field 'etConfirmWaybillPrice'", EditText.class);
    target.etConfirmWaybillMoney = Utils.findRequiredViewAsType(source, R.id.et_confirm_waybill_money, "field 'etConfirmWaybillMoney'", EditText.class);
    // The oil and cash advance fields are checked only as TextView, so the layout may hold either
    // a plain TextView or an EditText for them.
    target.etConfirmOilAdvance = Utils.findRequiredViewAsType(source, R.id.et_confirm_oil_advance, "field 'etConfirmOilAdvance'", TextView.class);
    target.etConfirmCashAdvance = Utils.findRequiredViewAsType(source, R.id.et_confirm_cash_advance, "field 'etConfirmCashAdvance'", TextView.class);
    target.etConfirmManagePrice = Utils.findRequiredViewAsType(source, R.id.et_confirm_manage_price, "field 'etConfirmManagePrice'", EditText.class);
    target.etConfirmCalculate = Utils.findRequiredViewAsType(source, R.id.et_confirm_calculate, "field 'etConfirmCalculate'", EditText.class);
    target.etConfirmDeficitPercent = Utils.findRequiredViewAsType(source, R.id.et_confirm_deficit_percent, "field 'etConfirmDeficitPercent'", EditText.class);
    target.etConfirmDeductionStandard = Utils.findRequiredViewAsType(source, R.id.et_confirm_deduction_standard, "field 'etConfirmDeductionStandard'", EditText.class);
    target.etConfirmRisePercent = Utils.findRequiredViewAsType(source, R.id.et_confirm_rise_percent, "field 'etConfirmRisePercent'", EditText.class);
    target.etConfirmRiseStandard = Utils.findRequiredViewAsType(source, R.id.et_confirm_rise_standard, "field 'etConfirmRiseStandard'", EditText.class);
    target.etConfirmSignSettle = Utils.findRequiredViewAsType(source, R.id.et_confirm_sign_settle, "field 'etConfirmSignSettle'", EditText.class);
    // Clickable widgets are first found as a plain View because that uncast view is both stored
    // for unbind and given the listener. The cast afterwards only fills the typed activity field.
    View view = Utils.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'onViewClicked'");
    target.btnAgreement = Utils.castView(view, R.id.btn_agreement, "field 'btnAgreement'", Button.class);
    btnAgreementView = view;
    // The debouncing listener drops a click that comes before its debounce resets, so a quick
    // double tap reaches onViewClicked once. The clicked view is passed on so the one handler can
    // tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etConfirmCostAmount = Utils.findRequiredViewAsType(source, R.id.et_confirm_cost_amount, "field 'etConfirmCostAmount'", EditText.class);
    // The three LinearLayout containers are bound like any other widget. Their names alone give no
    // rule about which of them is shown at a time.
    target.llMass = Utils.findRequiredViewAsType(source, R.id.ll_mass, "field 'llMass'", LinearLayout.class);
    target.etConfirmCargoLoss = Utils.findRequiredViewAsType(source, R.id.et_confirm_cargo_loss, "field 'etConfirmCargoLoss'", EditText.class);
    target.etConfirmBeLate = Utils.findRequiredViewAsType(source, R.id.et_confirm_be_late, "field 'etConfirmBeLate'", EditText.class);
    target.etConfirmOther = Utils.findRequiredViewAsType(source, R.id.et_confirm_other, "field 'etConfirmOther'", EditText.class);
    target.llUnMass = Utils.findRequiredViewAsType(source, R.id.ll_un_mass, "field 'llUnMass'", LinearLayout.class);
    target.etConfirmTakeTime = Utils.findRequiredViewAsType(source, R.id.et_confirm_take_time, "field 'etConfirmTakeTime'", EditText.class);
    target.etConfirmSignTime = Utils.findRequiredViewAsType(source, R.id.et_confirm_sign_time, "field 'etConfirmSignTime'", EditText.class);
    target.llMassUn = Utils.findRequiredViewAsType(source, R.id.ll_mass_un, "field 'llMassUn'", LinearLayout.class);
    target.etConfirmOtherPrice = Utils.findRequiredViewAsType(source, R.id.et_confirm_other_price, "field 'etConfirmOtherPrice'", EditText.class);
    target.tv_rise_percent = Utils.findRequiredViewAsType(source, R.id.tv_rise_percent, "field 'tv_rise_percent'", TextView.class);
    target.tv_deficit_percent = Utils.findRequiredViewAsType(source, R.id.tv_deficit_percent, "field 'tv_deficit_percent'", TextView.class);
    target.et_goodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'et_goodsName'", TextView.class);
    target.tv_hdf_xj = Utils.findRequiredViewAsType(source, R.id.tv_hdf_xj, "field 'tv_hdf_xj'", TextView.class);
    target.tv_hdf_fxj = Utils.findRequiredViewAsType(source, R.id.tv_hdf_fxj, "field 'tv_hdf_fxj'", TextView.class);
    // The next three ImageViews follow the same pattern. Each gets its own stored view and
    // listener, but all of them call the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_yu_que, "field 'iv_yu_que' and method 'onViewClicked'");
    target.iv_yu_que = Utils.castView(view, R.id.iv_yu_que, "field 'iv_yu_que'", ImageView.class);
    ivYuQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_df_que, "field 'iv_df_que' and method 'onViewClicked'");
    target.iv_df_que = Utils.castView(view, R.id.iv_df_que, "field 'iv_df_que'", ImageView.class);
    ivDfQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hdf_que, "field 'iv_hdf_que' and method 'onViewClicked'");
    target.iv_hdf_que = Utils.castView(view, R.id.iv_hdf_que, "field 'iv_hdf_que'", ImageView.class);
    ivHdfQueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_way is bound as a RelativeLayout, so the layout must use exactly that container type or
    // the cast fails.
    target.tv_managementWay = Utils.findRequiredViewAsType(source, R.id.tv_managementWay, "field 'tv_managementWay'", TextView.class);
    target.ll_way = Utils.findRequiredViewAsType(source, R.id.ll_way, "field 'll_way'", RelativeLayout.class);
    target.et_managementValue = Utils.findRequiredViewAsType(source, R.id.et_managementValue, "field 'et_managementValue'", EditText.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    target.cb_confirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);
    // tv_change is a TextView but is still clickable, and it is routed to the shared handler like
    // the image buttons.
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
    // This is the last clickable widget. Its stored view is the final one unbind detaches.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
    target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass overriding this must call it. Skipping it would leave the activity's widget fields
   * and all six click listeners in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmAgreementQrActivity target = this.target;
    // target is copied to a local and the field is cleared before any other work, so a second call
    // reaches this check and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object stays
    // reachable after its layout is gone. Any later use of these fields in the activity will throw
    // a NullPointerException.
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

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer reference the activity. Each stored view field is then cleared, which leaves the
    // binding holding nothing.
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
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
