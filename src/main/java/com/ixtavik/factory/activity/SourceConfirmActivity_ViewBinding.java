/*
 * Looks up each view the source confirmation screen uses from a root view, stores it in the
 * matching field of SourceConfirmActivity, and wires five of them to the activity's single
 * onViewClicked handler. All binding happens in the constructor, so the layout must already be
 * inflated when it runs. The one-argument constructor searches from the window's decor view. Each
 * clickable view is also kept privately here so unbind can detach its listener later. unbind is
 * the counterpart: it nulls every activity field, removes the listeners and clears the target, and
 * it can succeed only once per binding.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class SourceConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled by unbind, which treats null as the
   * sign that bindings were already cleared.
   */
  private SourceConfirmActivity target;

  /**
   * Untyped handles to the five views that receive click listeners, kept only so unbind can call
   * setOnClickListener(null) on them after the activity's own fields are nulled.
   */
  private View btnAgreementView;
  private View ivYuQueView;
  private View ivDfQueView;
  private View ivHdfQueView;
  private View btnUnAgreementView;

  @UiThread
  public SourceConfirmActivity_ViewBinding(SourceConfirmActivity target) {
    // Uses the decor view as the search root, so any view in the window's content can be found; if
    // this runs before the content view exists, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SourceConfirmActivity_ViewBinding(final SourceConfirmActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the raw View so the same instance
    // can get a listener and be remembered for unbind.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class; a missing
    // id or a view of another class raises IllegalStateException, and the quoted text only names
    // the field in that error message.
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.etConfirmOrder = Utils.findRequiredViewAsType(source, R.id.et_confirm_order, "field 'etConfirmOrder'", EditText.class);
    target.etConfirmCarId = Utils.findRequiredViewAsType(source, R.id.et_confirm_car_id, "field 'etConfirmCarId'", EditText.class);
    target.etConfirmReceiverAdd = Utils.findRequiredViewAsType(source, R.id.et_confirm_receiver_add, "field 'etConfirmReceiverAdd'", EditText.class);
    target.etConfirmSenderAdd = Utils.findRequiredViewAsType(source, R.id.et_confirm_sender_add, "field 'etConfirmSenderAdd'", EditText.class);
    target.etConfirmDispatchingCars = Utils.findRequiredViewAsType(source, R.id.et_confirm_dispatching_cars, "field 'etConfirmDispatchingCars'", EditText.class);
    target.etConfirmWaybillPrice = Utils.findRequiredViewAsType(source, R.id.et_confirm_waybill_price, "field 'etConfirmWaybillPrice'", EditText.class);
    target.etConfirmWaybillMoney = Utils.findRequiredViewAsType(source, R.id.et_confirm_waybill_money, "field 'etConfirmWaybillMoney'", EditText.class);
    // These two ids are bound as TextView rather than EditText, so any TextView subclass in the
    // layout passes the type check.
    target.etConfirmOilAdvance = Utils.findRequiredViewAsType(source, R.id.et_confirm_oil_advance, "field 'etConfirmOilAdvance'", TextView.class);
    target.etConfirmCashAdvance = Utils.findRequiredViewAsType(source, R.id.et_confirm_cash_advance, "field 'etConfirmCashAdvance'", TextView.class);
    target.etConfirmManagePrice = Utils.findRequiredViewAsType(source, R.id.et_confirm_manage_price, "field 'etConfirmManagePrice'", EditText.class);
    target.etConfirmCalculate = Utils.findRequiredViewAsType(source, R.id.et_confirm_calculate, "field 'etConfirmCalculate'", EditText.class);
    target.etConfirmDeficitPercent = Utils.findRequiredViewAsType(source, R.id.et_confirm_deficit_percent, "field 'etConfirmDeficitPercent'", EditText.class);
    target.etConfirmDeductionStandard = Utils.findRequiredViewAsType(source, R.id.et_confirm_deduction_standard, "field 'etConfirmDeductionStandard'", EditText.class);
    target.etConfirmRisePercent = Utils.findRequiredViewAsType(source, R.id.et_confirm_rise_percent, "field 'etConfirmRisePercent'", EditText.class);
    target.etConfirmRiseStandard = Utils.findRequiredViewAsType(source, R.id.et_confirm_rise_standard, "field 'etConfirmRiseStandard'", EditText.class);
    // Clickable views take two steps: findRequiredView returns the plain View, castView narrows it
    // for the activity field, and the untyped reference is saved for unbind.
    view = Utils.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'onViewClicked'");
    target.btnAgreement = Utils.castView(view, R.id.btn_agreement, "field 'btnAgreement'", Button.class);
    btnAgreementView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; every listener
    // here calls the same onViewClicked, so the activity must tell the sources apart from the View
    // it receives, for instance by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous listener, so the
        // view keeps the activity reachable until unbind removes the listener.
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
    target.tv_rise_percent = Utils.findRequiredViewAsType(source, R.id.tv_rise_percent, "field 'tv_rise_percent'", TextView.class);
    target.tv_deficit_percent = Utils.findRequiredViewAsType(source, R.id.tv_deficit_percent, "field 'tv_deficit_percent'", TextView.class);
    target.et_goodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'et_goodsName'", TextView.class);
    target.tv_hdf_xj = Utils.findRequiredViewAsType(source, R.id.tv_hdf_xj, "field 'tv_hdf_xj'", TextView.class);
    target.tv_hdf_fxj = Utils.findRequiredViewAsType(source, R.id.tv_hdf_fxj, "field 'tv_hdf_fxj'", TextView.class);
    // Same find, cast, remember and listen sequence as btn_agreement, repeated for the three image
    // views that follow.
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
    target.tv_managementWay = Utils.findRequiredViewAsType(source, R.id.tv_managementWay, "field 'tv_managementWay'", TextView.class);
    // Bound as RelativeLayout; the type check follows the class given here, not the field's
    // prefix, so the layout must use a RelativeLayout at ll_way.
    target.ll_way = Utils.findRequiredViewAsType(source, R.id.ll_way, "field 'll_way'", RelativeLayout.class);
    target.et_managementValue = Utils.findRequiredViewAsType(source, R.id.et_managementValue, "field 'et_managementValue'", EditText.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    // Fifth clickable view; it shares onViewClicked with the agreement button and the three image
    // views.
    view = Utils.findRequiredView(source, R.id.btn_unAgreement, "field 'btn_unAgreement' and method 'onViewClicked'");
    target.btn_unAgreement = Utils.castView(view, R.id.btn_unAgreement, "field 'btn_unAgreement'", Button.class);
    btnUnAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the method null this.target at once while still clearing the
    // activity's fields through the local.
    SourceConfirmActivity target = this.target;
    // A second unbind finds target already null and fails here, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; activity code that reads
    // these fields after unbind gets null.
    target.ctlBar = null;
    target.etConfirmOrder = null;
    target.etConfirmCarId = null;
    target.etConfirmReceiverAdd = null;
    target.etConfirmSenderAdd = null;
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
    target.btn_unAgreement = null;

    // Removing each listener breaks the view's reference to the activity held by the anonymous
    // listener; the private handle is dropped right after.
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
    ivYuQueView.setOnClickListener(null);
    ivYuQueView = null;
    ivDfQueView.setOnClickListener(null);
    ivDfQueView = null;
    ivHdfQueView.setOnClickListener(null);
    ivHdfQueView = null;
    btnUnAgreementView.setOnClickListener(null);
    btnUnAgreementView = null;
  }
}
