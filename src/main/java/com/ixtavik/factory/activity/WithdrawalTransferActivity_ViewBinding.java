/*
 * Binds the radio group, its two tab buttons and the fragment container of
 * WithdrawalTransferActivity by id, and clears them again in unbind.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class WithdrawalTransferActivity_ViewBinding implements Unbinder {
  private WithdrawalTransferActivity target;

  @UiThread
  public WithdrawalTransferActivity_ViewBinding(WithdrawalTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a mismatched type fails here, with the quoted field
   * name in the message.
   */
  @UiThread
  public WithdrawalTransferActivity_ViewBinding(WithdrawalTransferActivity target, View source) {
    this.target = target;

    target.rg_bar = Utils.findRequiredViewAsType(source, R.id.rg_bar, "field 'rg_bar'", RadioGroup.class);
    target.tab_withdrawal = Utils.findRequiredViewAsType(source, R.id.tab_withdrawal, "field 'tab_withdrawal'", RadioButton.class);
    target.tab_transfer = Utils.findRequiredViewAsType(source, R.id.tab_transfer, "field 'tab_transfer'", RadioButton.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
  }

  /**
   * Works once only; afterwards target is null, and a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawalTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_bar = null;
    target.tab_withdrawal = null;
    target.tab_transfer = null;
    target.frame_layout = null;
  }
}
