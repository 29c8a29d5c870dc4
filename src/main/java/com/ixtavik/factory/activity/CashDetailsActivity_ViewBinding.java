/*
 * Binds CashDetailsActivity's thirteen annotated fields to views in its layout. None of them gets
 * a click listener, so this class keeps no state but the target. unbind nulls all thirteen fields
 * and then blocks any later unbind by clearing the target.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class CashDetailsActivity_ViewBinding implements Unbinder {
  private CashDetailsActivity target;

  @UiThread
  public CashDetailsActivity_ViewBinding(CashDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashDetailsActivity_ViewBinding(CashDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class, naming
    // the field in the message.
    target.tvCashDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_details_price, "field 'tvCashDetailsPrice'", TextView.class);
    target.tvCashDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_cash_details_status, "field 'tvCashDetailsStatus'", TextView.class);
    target.tvStatusOne = Utils.findRequiredViewAsType(source, R.id.tv_status_one, "field 'tvStatusOne'", TextView.class);
    // vLine is declared as a plain View, so the untyped lookup is enough and no cast check is
    // made.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvStatusTwo = Utils.findRequiredViewAsType(source, R.id.tv_status_two, "field 'tvStatusTwo'", TextView.class);
    target.tvStatusOneName = Utils.findRequiredViewAsType(source, R.id.tv_status_one_name, "field 'tvStatusOneName'", TextView.class);
    target.tvStatusTwoName = Utils.findRequiredViewAsType(source, R.id.tv_status_two_name, "field 'tvStatusTwoName'", TextView.class);
    target.tvCashOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_cash_order_code, "field 'tvCashOrderCode'", TextView.class);
    target.tvCashBankCard = Utils.findRequiredViewAsType(source, R.id.tv_cash_bank_card, "field 'tvCashBankCard'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvStatusOneTime = Utils.findRequiredViewAsType(source, R.id.tv_status_one_time, "field 'tvStatusOneTime'", TextView.class);
    target.tvStatusTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_status_two_time, "field 'tvStatusTwoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDetailsActivity target = this.target;
    // A null target means unbind has already run, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; with no listeners
    // attached, nothing else needs undoing.
    target.tvCashDetailsPrice = null;
    target.tvCashDetailsStatus = null;
    target.tvStatusOne = null;
    target.vLine = null;
    target.tvStatusTwo = null;
    target.tvStatusOneName = null;
    target.tvStatusTwoName = null;
    target.tvCashOrderCode = null;
    target.tvCashBankCard = null;
    target.tvCashMoney = null;
    target.ivBg = null;
    target.tvStatusOneTime = null;
    target.tvStatusTwoTime = null;
  }
}
