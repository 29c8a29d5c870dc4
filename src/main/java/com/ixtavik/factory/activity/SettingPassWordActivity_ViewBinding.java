/*
 * Connects SettingPassWordActivity's eleven view fields to its layout and sends clicks on the
 * confirm button, the current-password link and the get-code label to the activity's
 * onViewClicked. The constructor finds, type-checks and assigns each view, keeping the three
 * clickable ones in private fields. unbind, allowed once, nulls the activity's fields and removes
 * those listeners, so the views stop holding the activity.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

/**
 * target is non-null from construction until unbind; the three View fields exist only so their
 * listeners can be removed later.
 */
public class SettingPassWordActivity_ViewBinding implements Unbinder {
  private SettingPassWordActivity target;

  private View view2131296356;

  private View view2131297295;

  private View view2131297283;

  @UiThread
  public SettingPassWordActivity_ViewBinding(SettingPassWordActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding; every
    // lookup here is required and fails on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPassWordActivity_ViewBinding(final SettingPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check; a view of another class raises an
    // error that names the field from the quoted description.
    target.etSettingNewPwd = Utils.findRequiredViewAsType(source, R.id.et_setting_new_pwd, "field 'etSettingNewPwd'", EditText.class);
    target.etSettingNewPwdAg = Utils.findRequiredViewAsType(source, R.id.et_setting_new_pwd_ag, "field 'etSettingNewPwdAg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296356 = view;
    // All three listeners forward the clicked view unchanged; the activity's switch on the view id
    // is what separates the confirm, link and get-code actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSettingCorPwd = Utils.findRequiredViewAsType(source, R.id.et_setting_cor_pwd, "field 'etSettingCorPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_setting_cor_pwd, "field 'tvSettingCorPwd' and method 'onViewClicked'");
    target.tvSettingCorPwd = Utils.castView(view, R.id.tv_setting_cor_pwd, "field 'tvSettingCorPwd'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSettingCorPwd = Utils.findRequiredViewAsType(source, R.id.rl_setting_cor_pwd, "field 'rlSettingCorPwd'", RelativeLayout.class);
    target.etResettingPhone = Utils.findRequiredViewAsType(source, R.id.et_resetting_phone, "field 'etResettingPhone'", EditText.class);
    target.etResettingVerify = Utils.findRequiredViewAsType(source, R.id.et_resetting_verify, "field 'etResettingVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resetting_phone_verify, "field 'tvResettingPhoneVerify' and method 'onViewClicked'");
    target.tvResettingPhoneVerify = Utils.castView(view, R.id.tv_resetting_phone_verify, "field 'tvResettingPhoneVerify'", TextView.class);
    view2131297283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llResetting = Utils.findRequiredViewAsType(source, R.id.ll_resetting, "field 'llResetting'", LinearLayout.class);
    // The toolbar and the two layout containers are bound without listeners; the activity only
    // changes their title and visibility.
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPassWordActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSettingNewPwd = null;
    target.etSettingNewPwdAg = null;
    target.btnSure = null;
    target.etSettingCorPwd = null;
    target.tvSettingCorPwd = null;
    target.rlSettingCorPwd = null;
    target.etResettingPhone = null;
    target.etResettingVerify = null;
    target.tvResettingPhoneVerify = null;
    target.llResetting = null;
    target.ctlBar = null;

    // Detaching each listener removes its captured reference to the activity once the screen is
    // torn down.
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
  }
}
