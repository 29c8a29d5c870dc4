/*
 * Looks up twelve TextViews by resource id in a root view and stores each one in the matching
 * field of a CapitalActivity, then nulls them all again in unbind. The one-argument constructor
 * searches the activity's window decor view, so the layout must already be inflated. unbind may
 * run only once; afterwards the activity's view fields are null.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class CapitalActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; set to null by unbind, which is how a second call
   * is detected.
   */
  private CapitalActivity target;

  @UiThread
  public CapitalActivity_ViewBinding(CapitalActivity target) {
    // Delegates with the whole window as the search root, so every id below must be present in the
    // activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CapitalActivity_ViewBinding(CapitalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a TextView; the quoted field name goes into that message.
    target.tv_confirm_order = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order, "field 'tv_confirm_order'", TextView.class);
    target.tv_payCode = Utils.findRequiredViewAsType(source, R.id.tv_payCode, "field 'tv_payCode'", TextView.class);
    target.tv_outAccountVirtualRealname = Utils.findRequiredViewAsType(source, R.id.tv_outAccountVirtualRealname, "field 'tv_outAccountVirtualRealname'", TextView.class);
    target.tv_outAccountVirtualNo = Utils.findRequiredViewAsType(source, R.id.tv_outAccountVirtualNo, "field 'tv_outAccountVirtualNo'", TextView.class);
    target.tv_outGroupBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_outGroupBankAddress, "field 'tv_outGroupBankAddress'", TextView.class);
    target.tv_inAccountVirtualRealname = Utils.findRequiredViewAsType(source, R.id.tv_inAccountVirtualRealname, "field 'tv_inAccountVirtualRealname'", TextView.class);
    target.tv_inAccountVirtualNo = Utils.findRequiredViewAsType(source, R.id.tv_inAccountVirtualNo, "field 'tv_inAccountVirtualNo'", TextView.class);
    target.tv_inGroupBankAddress = Utils.findRequiredViewAsType(source, R.id.tv_inGroupBankAddress, "field 'tv_inGroupBankAddress'", TextView.class);
    target.tv_payFlagName = Utils.findRequiredViewAsType(source, R.id.tv_payFlagName, "field 'tv_payFlagName'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_seqNo = Utils.findRequiredViewAsType(source, R.id.tv_seqNo, "field 'tv_seqNo'", TextView.class);
    target.tv_payAmount = Utils.findRequiredViewAsType(source, R.id.tv_payAmount, "field 'tv_payAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and cleared before any field is touched, so a repeated call hits the
    // null check and throws.
    CapitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views so none of them is used after unbinding.
    target.tv_confirm_order = null;
    target.tv_payCode = null;
    target.tv_outAccountVirtualRealname = null;
    target.tv_outAccountVirtualNo = null;
    target.tv_outGroupBankAddress = null;
    target.tv_inAccountVirtualRealname = null;
    target.tv_inAccountVirtualNo = null;
    target.tv_inGroupBankAddress = null;
    target.tv_payFlagName = null;
    target.tv_createTime = null;
    target.tv_seqNo = null;
    target.tv_payAmount = null;
  }
}
