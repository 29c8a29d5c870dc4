/*
 * Binds AvailableBalanceActivity's tab rows and their indicator views. It routes clicks on both
 * rows to the single onViewClicked(View) method, which branches on the clicked view's id. The
 * clickable views are kept in fields of this binding so that unbind can remove their listeners
 * after the activity's fields are nulled.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class AvailableBalanceActivity_ViewBinding implements Unbinder {
  private AvailableBalanceActivity target;

  /**
   * This and llTransferView exist only so that unbind can clear the listeners; the activity's own
   * fields are nulled before that happens.
   */
  private View llWithdrawalView;

  private View llTransferView;

  @UiThread
  public AvailableBalanceActivity_ViewBinding(AvailableBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableBalanceActivity_ViewBinding(final AvailableBalanceActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, because this one lookup serves the field
    // binding and the click binding.
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "field 'll_withdrawal' and method 'onViewClicked'");
    target.ll_withdrawal = Utils.castView(view, R.id.ll_withdrawal, "field 'll_withdrawal'", LinearLayout.class);
    llWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onViewClicked can tell the withdrawal row
        // from the transfer row by id.
        target.onViewClicked(p0);
      }
    });
    // The indicators are bound as plain View because the activity only toggles their visibility.
    target.view_withdrawal = Utils.findRequiredView(source, R.id.view_withdrawal, "field 'view_withdrawal'");
    view = Utils.findRequiredView(source, R.id.ll_transfer, "field 'll_transfer' and method 'onViewClicked'");
    target.ll_transfer = Utils.castView(view, R.id.ll_transfer, "field 'll_transfer'", LinearLayout.class);
    llTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_transfer = Utils.findRequiredView(source, R.id.view_transfer, "field 'view_transfer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_withdrawal = null;
    target.view_withdrawal = null;
    target.ll_transfer = null;
    target.view_transfer = null;

    // Detaching both listeners drops the anonymous classes that captured the activity.
    llWithdrawalView.setOnClickListener(null);
    llWithdrawalView = null;
    llTransferView.setOnClickListener(null);
    llTransferView = null;
  }
}
