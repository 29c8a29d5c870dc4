/*
 * Connects TransferFragment to its inflated layout. The constructor looks up the two tab rows and
 * two indicator views by id, stores them in the fragment's fields, and sends clicks on both rows
 * to onViewClicked. unbind reverses this and can succeed only once, because it throws when the
 * bindings are already cleared.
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

public class TransferFragment_ViewBinding implements Unbinder {
  private TransferFragment target;

  /**
   * The clickable rows are kept here so that unbind can still detach their listeners after the
   * fragment's fields are nulled.
   */
  private View clickTransferNo;
  private View clickTransferYse;

  @UiThread
  public TransferFragment_ViewBinding(final TransferFragment target, View source) {
    this.target = target;

    View view;
    // If the view is missing or has the wrong type, the lookup fails, and this description names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.ll_transferNo, "field 'll_transferNo' and method 'onViewClicked'");
    target.ll_transferNo = Utils.castView(view, R.id.ll_transferNo, "field 'll_transferNo'", LinearLayout.class);
    clickTransferNo = view;
    // The debouncing listener drops a rapid repeat click, so two fast taps do not start two switch
    // transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_transferNo = Utils.findRequiredView(source, R.id.view_transferNo, "field 'view_transferNo'");
    view = Utils.findRequiredView(source, R.id.ll_transferYse, "field 'll_transferYse' and method 'onViewClicked'");
    target.ll_transferYse = Utils.castView(view, R.id.ll_transferYse, "field 'll_transferYse'", LinearLayout.class);
    clickTransferYse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_transferYse = Utils.findRequiredView(source, R.id.view_transferYse, "field 'view_transferYse'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_transferNo = null;
    target.view_transferNo = null;
    target.ll_transferYse = null;
    target.view_transferYse = null;

    // Removing the listeners stops the views from keeping the fragment alive through the anonymous
    // listener classes.
    clickTransferNo.setOnClickListener(null);
    clickTransferNo = null;
    clickTransferYse.setOnClickListener(null);
    clickTransferYse = null;
  }
}
