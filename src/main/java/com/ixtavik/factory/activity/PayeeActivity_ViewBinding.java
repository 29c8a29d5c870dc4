/*
 * Connects PayeeActivity's layout views to its annotated fields and sends clicks on the add row to
 * onViewClicked, then undoes all of this in unbind. Each view is found by id under the source
 * view. If a view is missing or has the wrong type, the lookup fails at bind time.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayeeActivity_ViewBinding implements Unbinder {
  private PayeeActivity target;

  private View rlPayeeAddView;

  @UiThread
  public PayeeActivity_ViewBinding(PayeeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayeeActivity_ViewBinding(PayeeActivity target, View source) {
    this.target = target;

    View view;
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.rlv_payee = Utils.findRequiredViewAsType(source, R.id.rlv_payee, "field 'rlv_payee'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_payee_add, "field 'rl_payee_add' and method 'onViewClicked'");
    target.rl_payee_add = Utils.castView(view, R.id.rl_payee_add, "field 'rl_payee_add'", RelativeLayout.class);
    rlPayeeAddView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the add
    // screen twice.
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
    PayeeActivity target = this.target;
    // Clearing target first means a second unbind call fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srf = null;
    target.rlv_payee = null;
    target.rl_payee_add = null;

    // The listener is removed so the retained add-row view no longer holds a reference back to the
    // activity.
    rlPayeeAddView.setOnClickListener(null);
    rlPayeeAddView = null;
  }
}
