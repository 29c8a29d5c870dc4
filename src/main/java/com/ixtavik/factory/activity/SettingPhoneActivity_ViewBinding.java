/*
 * Binds SettingPhoneActivity's toolbar, phone and code inputs, the code-request text and the next
 * button. The code-request text and the next button both send clicks to one onViewClicked. This
 * class keeps the two clickable views so unbind can remove their listeners after it clears the
 * five activity fields.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class SettingPhoneActivity_ViewBinding implements Unbinder {
  private SettingPhoneActivity target;

  private View view2131297319;

  private View view2131296345;

  @UiThread
  public SettingPhoneActivity_ViewBinding(SettingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPhoneActivity_ViewBinding(final SettingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Non-clickable views are found and cast in one step and get no listener.
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.etSettingPhone = Utils.findRequiredViewAsType(source, R.id.et_setting_phone, "field 'etSettingPhone'", EditText.class);
    target.etSettingVerify = Utils.findRequiredViewAsType(source, R.id.et_setting_verify, "field 'etSettingVerify'", EditText.class);
    // The code-request view is a TextView that takes clicks, so it is looked up, cast and stored
    // for unbind separately.
    view = Utils.findRequiredView(source, R.id.tv_setting_phone_verify, "field 'tvSettingPhoneVerify' and method 'onViewClicked'");
    target.tvSettingPhoneVerify = Utils.castView(view, R.id.tv_setting_phone_verify, "field 'tvSettingPhoneVerify'", TextView.class);
    view2131297319 = view;
    // A second tap that comes right after the first is dropped before onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button shares the same handler, which has to branch on the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296345 = view;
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
    SettingPhoneActivity target = this.target;
    // Clearing target first turns a second unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlBar = null;
    target.etSettingPhone = null;
    target.etSettingVerify = null;
    target.tvSettingPhoneVerify = null;
    target.btnNext = null;

    // Both listeners are removed so neither view keeps a reference to the activity.
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
