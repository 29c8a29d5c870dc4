/*
 * Binds nine views of CardBagBillActivity by resource id: the list, the month selector row with
 * its year and month labels, the balance label, the two total labels, the consumption button and
 * the empty placeholder. It nulls them again in unbind. The one-argument constructor searches the
 * activity's window decor view, so the layout must already be inflated, and any missing id or
 * wrong view type throws IllegalStateException with the quoted field name in its message.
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

public class CardBagBillActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private CardBagBillActivity target;

  @UiThread
  public CardBagBillActivity_ViewBinding(CardBagBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBagBillActivity_ViewBinding(CardBagBillActivity target, View source) {
    this.target = target;

    // The id lv_list is bound to the field mRecyclerView, so the field name differs from the
    // layout id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mRecyclerView'", LRecyclerView.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.tv_time_nain = Utils.findRequiredViewAsType(source, R.id.tv_time_nain, "field 'tv_time_nain'", TextView.class);
    target.tv_time_month = Utils.findRequiredViewAsType(source, R.id.tv_time_month, "field 'tv_time_month'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_sumRecharge = Utils.findRequiredViewAsType(source, R.id.tv_sumRecharge, "field 'tv_sumRecharge'", TextView.class);
    target.tv_sumConsume = Utils.findRequiredViewAsType(source, R.id.tv_sumConsume, "field 'tv_sumConsume'", TextView.class);
    target.tv_recordConsumption = Utils.findRequiredViewAsType(source, R.id.tv_recordConsumption, "field 'tv_recordConsumption'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is taken and cleared before the fields are nulled, so the guard catches any
    // repeated call.
    CardBagBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_time = null;
    target.tv_time_nain = null;
    target.tv_time_month = null;
    target.tv_balance = null;
    target.tv_sumRecharge = null;
    target.tv_sumConsume = null;
    target.tv_recordConsumption = null;
    target.ll_empty = null;
  }
}
