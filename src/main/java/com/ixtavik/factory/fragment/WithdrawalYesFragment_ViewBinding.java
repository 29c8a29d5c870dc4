/*
 * Binds only the list view of a WithdrawalYesFragment, with no click handling. unbind nulls that
 * field and target, so the binding works once and a second unbind throws.
 */
package com.ixtavik.factory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.R;

public class WithdrawalYesFragment_ViewBinding implements Unbinder {
  private WithdrawalYesFragment target;

  @UiThread
  public WithdrawalYesFragment_ViewBinding(WithdrawalYesFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalYesFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
