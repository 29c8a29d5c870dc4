/*
 * Attaches the toolbar, the old-password row, the three password inputs and the confirm button of
 * SettingPayPwdActivity, with a click listener on the confirm button only. That listener passes
 * taps to onViewClicked, which checks the inputs and saves. unbind clears the six fields, removes
 * the one listener and refuses a second call.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class SettingPayPwdActivity_ViewBinding implements Unbinder {
  private SettingPayPwdActivity target;

  private View view2131296356;

  @UiThread
  public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target) {
    // The decor view is the lookup root, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdActivity_ViewBinding(final SettingPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    // The old-password row and its input are bound even when they will be hidden. The activity
    // hides them with setVisibility(GONE), which keeps them in the view tree, so the required
    // lookup still succeeds.
    target.llOldPayPwd = Utils.findRequiredViewAsType(source, R.id.ll_old_pay_pwd, "field 'llOldPayPwd'", LinearLayout.class);
    target.etOldPayPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pay_pwd, "field 'etOldPayPwd'", EditText.class);
    target.etNewPayPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pay_pwd, "field 'etNewPayPwd'", EditText.class);
    target.etNewPayPwdAg = Utils.findRequiredViewAsType(source, R.id.et_new_pay_pwd_ag, "field 'etNewPayPwdAg'", EditText.class);
    // Throws, naming both the field and the method, if the button id is missing.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296356 = view;
    // Debounced, so a fast double tap on the button sends one call to onViewClicked.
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
    SettingPayPwdActivity target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlBar = null;
    target.llOldPayPwd = null;
    target.etOldPayPwd = null;
    target.etNewPayPwd = null;
    target.etNewPayPwdAg = null;
    target.btnSure = null;

    // Detaching the listener stops the button from keeping the activity reachable after unbind.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
