/*
 * Fills the bound view fields of BillActivity from its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup casts the view found
 * under an id to the field's type, and the quoted field name labels the error if that view is
 * missing. unbind can run only once: it drops the target first, so a second call throws.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    target.tvBillIncome = Utils.findRequiredViewAsType(source, R.id.tv_bill_income, "field 'tvBillIncome'", TextView.class);
    target.tvBillPay = Utils.findRequiredViewAsType(source, R.id.tv_bill_pay, "field 'tvBillPay'", TextView.class);
    target.tvBillSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_select_time, "field 'tvBillSelectTime'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mRecyclerView'", LRecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.tvBillIncome = null;
    target.tvBillPay = null;
    target.tvBillSelectTime = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
