/*
 * Binds WithdrawalFragment to its layout. The constructor finds the two withdrawal tab rows and
 * their indicator views, assigns them to the fragment, and routes clicks on the rows to
 * onViewClicked. unbind clears those fields and listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.ixtavik.factory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class WithdrawalFragment_ViewBinding implements Unbinder {
  private WithdrawalFragment target;

  /**
   * The row views are kept here, apart from the fragment fields, so their listeners can be removed
   * during unbind.
   */
  private View clickWithdrawalNo;
  private View clickWithdrawalYse;

  @UiThread
  public WithdrawalFragment_ViewBinding(final WithdrawalFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the view is absent or of the wrong type, and the string identifies
    // which binding caused it.
    view = Utils.findRequiredView(source, R.id.ll_withdrawalNo, "field 'll_withdrawalNo' and method 'onViewClicked'");
    target.ll_withdrawalNo = Utils.castView(view, R.id.ll_withdrawalNo, "field 'll_withdrawalNo'", LinearLayout.class);
    clickWithdrawalNo = view;
    // Both rows share one handler on the fragment, and the debouncing wrapper drops quick repeat
    // taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_withdrawalNo = Utils.findRequiredView(source, R.id.view_withdrawalNo, "field 'view_withdrawalNo'");
    view = Utils.findRequiredView(source, R.id.ll_withdrawalYse, "field 'll_withdrawalYse' and method 'onViewClicked'");
    target.ll_withdrawalYse = Utils.castView(view, R.id.ll_withdrawalYse, "field 'll_withdrawalYse'", LinearLayout.class);
    clickWithdrawalYse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_withdrawalYse = Utils.findRequiredView(source, R.id.view_withdrawalYse, "field 'view_withdrawalYse'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_withdrawalNo = null;
    target.view_withdrawalNo = null;
    target.ll_withdrawalYse = null;
    target.view_withdrawalYse = null;

    // Detaching the listeners breaks the link from the views back to the fragment held by the
    // listener classes.
    clickWithdrawalNo.setOnClickListener(null);
    clickWithdrawalNo = null;
    clickWithdrawalYse.setOnClickListener(null);
    clickWithdrawalYse = null;
  }
}
