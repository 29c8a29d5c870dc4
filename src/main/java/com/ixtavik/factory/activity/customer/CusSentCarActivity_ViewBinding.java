/*
 * Connects CusSentCarActivity's view fields to views in its layout and later disconnects them,
 * following Butter Knife's Unbinder contract. The constructor resolves each required id under a
 * root view, casts it to the field's type and assigns it to the activity. Ten clickable views also
 * receive a debouncing listener that forwards the clicked view to the activity's single
 * onViewClicked handler. Those ten views are kept here as plain View references, alongside the
 * activity, so unbind can null every activity field and then detach each listener. Build it once
 * after the layout is set, and unbind it at most once.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class CusSentCarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as spent.
   */
  private CusSentCarActivity target;

  /**
   * The ten views that carry listeners, kept untyped and apart from the activity's fields so
   * unbind can clear their listeners in its second phase.
   */
  private View rlSentBillView;
  private View rlSentCarBillView;
  private View btnAgreementView;
  private View btnCusSentView;
  private View btnTransportView;
  private View tvYfZywView;
  private View tvYfXxView;
  private View tvHdfZywView;
  private View tvHdfXxView;
  private View rlvManagerView;

  @UiThread
  public CusSentCarActivity_ViewBinding(CusSentCarActivity target) {
    // Searches from the window's decor view, so ids anywhere in the window are found; the content
    // view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusSentCarActivity_ViewBinding(final CusSentCarActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class raises IllegalStateException naming the quoted
    // field. Because fields are bound in order, one failure leaves every later field unset.
    target.tvSentBill = Utils.findRequiredViewAsType(source, R.id.tv_sent_bill, "field 'tvSentBill'", TextView.class);
    // Clickable rows are found as raw Views, cast for the typed field, then remembered for unbind
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_sent_bill, "field 'rlSentBill' and method 'onViewClicked'");
    target.rlSentBill = Utils.castView(view, R.id.rl_sent_bill, "field 'rlSentBill'", RelativeLayout.class);
    rlSentBillView = view;
    // Butter Knife's debouncing listener uses one enabled flag shared by all such listeners. It
    // ignores any click that lands before the previous debounced click has been re-enabled on the
    // main thread, so a fast double tap on one or two views runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes here with itself as the argument, so the single handler can
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvSentCarBill = Utils.findRequiredViewAsType(source, R.id.tv_sent_car_bill, "field 'tvSentCarBill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sent_car_bill, "field 'rlSentCarBill' and method 'onViewClicked'");
    target.rlSentCarBill = Utils.castView(view, R.id.rl_sent_car_bill, "field 'rlSentCarBill'", RelativeLayout.class);
    rlSentCarBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSentReceiverAdd = Utils.findRequiredViewAsType(source, R.id.et_sent_receiver_add, "field 'etSentReceiverAdd'", EditText.class);
    target.etSentSenderAdd = Utils.findRequiredViewAsType(source, R.id.et_sent_sender_add, "field 'etSentSenderAdd'", EditText.class);
    target.etSentDispatchingCars = Utils.findRequiredViewAsType(source, R.id.et_sent_dispatching_cars, "field 'etSentDispatchingCars'", EditText.class);
    target.etSentWaybillPrice = Utils.findRequiredViewAsType(source, R.id.et_sent_waybill_price, "field 'etSentWaybillPrice'", EditText.class);
    target.etSentWaybillMoney = Utils.findRequiredViewAsType(source, R.id.et_sent_waybill_money, "field 'etSentWaybillMoney'", EditText.class);
    target.etSentManagePrice = Utils.findRequiredViewAsType(source, R.id.et_sent_manage_price, "field 'etSentManagePrice'", EditText.class);
    target.etSentCostAmount = Utils.findRequiredViewAsType(source, R.id.et_sent_cost_amount, "field 'etSentCostAmount'", EditText.class);
    target.etSentCalculate = Utils.findRequiredViewAsType(source, R.id.et_sent_calculate, "field 'etSentCalculate'", EditText.class);
    target.etSentDeficitPercent = Utils.findRequiredViewAsType(source, R.id.et_sent_deficit_percent, "field 'etSentDeficitPercent'", EditText.class);
    target.etSentDeductionStandard = Utils.findRequiredViewAsType(source, R.id.et_sent_deduction_standard, "field 'etSentDeductionStandard'", EditText.class);
    target.etSentRisePercent = Utils.findRequiredViewAsType(source, R.id.et_sent_rise_percent, "field 'etSentRisePercent'", EditText.class);
    target.etSentRiseStandard = Utils.findRequiredViewAsType(source, R.id.et_sent_rise_standard, "field 'etSentRiseStandard'", EditText.class);
    // Container layouts bind the same way as the inputs, with a LinearLayout cast.
    target.llMass = Utils.findRequiredViewAsType(source, R.id.ll_mass, "field 'llMass'", LinearLayout.class);
    target.etSentCargoLoss = Utils.findRequiredViewAsType(source, R.id.et_sent_cargo_loss, "field 'etSentCargoLoss'", EditText.class);
    target.etSentBeLate = Utils.findRequiredViewAsType(source, R.id.et_sent_be_late, "field 'etSentBeLate'", EditText.class);
    target.etSentOther = Utils.findRequiredViewAsType(source, R.id.et_sent_other, "field 'etSentOther'", EditText.class);
    target.llUnMass = Utils.findRequiredViewAsType(source, R.id.ll_un_mass, "field 'llUnMass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_agreement, "field 'btnAgreement' and method 'onViewClicked'");
    target.btnAgreement = Utils.castView(view, R.id.btn_agreement, "field 'btnAgreement'", Button.class);
    btnAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and error text use btn_cus_sent, while the kept reference is btnCusSentView;
    // both point to the same view.
    view = Utils.findRequiredView(source, R.id.btn_cus_sent, "field 'btn_cus_sent' and method 'onViewClicked'");
    target.btn_cus_sent = Utils.castView(view, R.id.btn_cus_sent, "field 'btn_cus_sent'", Button.class);
    btnCusSentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display and input fields between the clickable ones get no listener and no kept
    // reference here; unbind only nulls them.
    target.et_confirm_other_price = Utils.findRequiredViewAsType(source, R.id.et_confirm_other_price, "field 'et_confirm_other_price'", EditText.class);
    target.tv_deficit_percent = Utils.findRequiredViewAsType(source, R.id.tv_deficit_percent, "field 'tv_deficit_percent'", TextView.class);
    target.tv_rise_percent = Utils.findRequiredViewAsType(source, R.id.tv_rise_percent, "field 'tv_rise_percent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_transport, "field 'btn_transport' and method 'onViewClicked'");
    target.btn_transport = Utils.castView(view, R.id.btn_transport, "field 'btn_transport'", Button.class);
    btnTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_goodsName is cast to TextView, so the layout view may be a TextView or any subclass such
    // as EditText.
    target.et_goodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'et_goodsName'", TextView.class);
    target.etSentOilAdvance = Utils.findRequiredViewAsType(source, R.id.et_sent_oil_advance, "field 'etSentOilAdvance'", EditText.class);
    target.etSentCashAdvance = Utils.findRequiredViewAsType(source, R.id.et_sent_cash_advance, "field 'etSentCashAdvance'", EditText.class);
    target.tv_truckingDesc = Utils.findRequiredViewAsType(source, R.id.tv_truckingDesc, "field 'tv_truckingDesc'", TextView.class);
    target.et_huidan = Utils.findRequiredViewAsType(source, R.id.et_huidan, "field 'et_huidan'", EditText.class);
    target.et_hdf_fxj = Utils.findRequiredViewAsType(source, R.id.et_hdf_fxj, "field 'et_hdf_fxj'", EditText.class);
    // The four text views bound from here down to tv_hdf_xx are clickable. Each follows the same
    // find, cast, keep and listen steps as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_yf_zyw, "field 'tv_yf_zyw' and method 'onViewClicked'");
    target.tv_yf_zyw = Utils.castView(view, R.id.tv_yf_zyw, "field 'tv_yf_zyw'", TextView.class);
    tvYfZywView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yf_xx, "field 'tv_yf_xx' and method 'onViewClicked'");
    target.tv_yf_xx = Utils.castView(view, R.id.tv_yf_xx, "field 'tv_yf_xx'", TextView.class);
    tvYfXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hdf_zyw, "field 'tv_hdf_zyw' and method 'onViewClicked'");
    target.tv_hdf_zyw = Utils.castView(view, R.id.tv_hdf_zyw, "field 'tv_hdf_zyw'", TextView.class);
    tvHdfZywView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hdf_xx, "field 'tv_hdf_xx' and method 'onViewClicked'");
    target.tv_hdf_xx = Utils.castView(view, R.id.tv_hdf_xx, "field 'tv_hdf_xx'", TextView.class);
    tvHdfXxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_truckingCaptainManagementValue = Utils.findRequiredViewAsType(source, R.id.et_truckingCaptainManagementValue, "field 'et_truckingCaptainManagementValue'", EditText.class);
    target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
    // ll_way and ll_value are bound as LinearLayout containers; any other container class in the
    // layout would fail the cast.
    target.ll_way = Utils.findRequiredViewAsType(source, R.id.ll_way, "field 'll_way'", LinearLayout.class);
    target.ll_value = Utils.findRequiredViewAsType(source, R.id.ll_value, "field 'll_value'", LinearLayout.class);
    target.tv_managementName = Utils.findRequiredViewAsType(source, R.id.tv_managementName, "field 'tv_managementName'", TextView.class);
    // rlv_manager is the last clickable view bound, making ten listener-holding views in all, each
    // with a matching pair of lines at the end of unbind.
    view = Utils.findRequiredView(source, R.id.rlv_manager, "field 'rlv_manager' and method 'onViewClicked'");
    target.rlv_manager = Utils.castView(view, R.id.rlv_manager, "field 'rlv_manager'", RelativeLayout.class);
    rlvManagerView = view;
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
    // Reading into a local and nulling the field before any clearing means a second call throws
    // IllegalStateException rather than repeating work on views already released.
    CusSentCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field in binding order, so the activity holds no view references after
    // unbind.
    target.tvSentBill = null;
    target.rlSentBill = null;
    target.tvSentCarBill = null;
    target.rlSentCarBill = null;
    target.etSentReceiverAdd = null;
    target.etSentSenderAdd = null;
    target.etSentDispatchingCars = null;
    target.etSentWaybillPrice = null;
    target.etSentWaybillMoney = null;
    target.etSentManagePrice = null;
    target.etSentCostAmount = null;
    target.etSentCalculate = null;
    target.etSentDeficitPercent = null;
    target.etSentDeductionStandard = null;
    target.etSentRisePercent = null;
    target.etSentRiseStandard = null;
    target.llMass = null;
    target.etSentCargoLoss = null;
    target.etSentBeLate = null;
    target.etSentOther = null;
    target.llUnMass = null;
    target.btnAgreement = null;
    target.btn_cus_sent = null;
    target.et_confirm_other_price = null;
    target.tv_deficit_percent = null;
    target.tv_rise_percent = null;
    target.btn_transport = null;
    target.et_goodsName = null;
    target.etSentOilAdvance = null;
    target.etSentCashAdvance = null;
    target.tv_truckingDesc = null;
    target.et_huidan = null;
    target.et_hdf_fxj = null;
    target.tv_yf_zyw = null;
    target.tv_yf_xx = null;
    target.tv_hdf_zyw = null;
    target.tv_hdf_xx = null;
    target.et_truckingCaptainManagementValue = null;
    target.tv_percent = null;
    target.ll_way = null;
    target.ll_value = null;
    target.tv_managementName = null;
    target.rlv_manager = null;

    // Detaching each listener drops the activity reference that the anonymous listener captured
    // through target. The kept references are then nulled so this binding holds no views either.
    rlSentBillView.setOnClickListener(null);
    rlSentBillView = null;
    rlSentCarBillView.setOnClickListener(null);
    rlSentCarBillView = null;
    btnAgreementView.setOnClickListener(null);
    btnAgreementView = null;
    btnCusSentView.setOnClickListener(null);
    btnCusSentView = null;
    btnTransportView.setOnClickListener(null);
    btnTransportView = null;
    tvYfZywView.setOnClickListener(null);
    tvYfZywView = null;
    tvYfXxView.setOnClickListener(null);
    tvYfXxView = null;
    tvHdfZywView.setOnClickListener(null);
    tvHdfZywView = null;
    tvHdfXxView.setOnClickListener(null);
    tvHdfXxView = null;
    rlvManagerView.setOnClickListener(null);
    rlvManagerView = null;
  }
}
