/*
 * Connects SettingActivity's view fields to the views in its layout and routes clicks on six of
 * them to the activity's onViewClicked. The constructor finds each view under the given root,
 * checks its type and stores it on the activity. For each clickable view it also keeps a private
 * reference, so unbind can later detach the listener. unbind may be called only once after
 * construction; it clears the activity's fields and listeners so the views no longer point back
 * into the activity.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.CommonSettingView;

/**
 * Holds the bound activity until unbind, plus one stored view per click listener; a null target
 * marks the bindings as already released.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296985;

  private View view2131296984;

  private View view2131296982;

  private View view2131296341;

  private View view2131297141;

  private View view2131297261;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source tree; the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.setting_phone, "field 'settingPhone' and method 'onViewClicked'");
    target.settingPhone = Utils.castView(view, R.id.setting_phone, "field 'settingPhone'", CommonSettingView.class);
    view2131296985 = view;
    // Each listener is a DebouncingOnClickListener, which ignores clicks that arrive in quick
    // succession. It forwards the clicked view so the activity's single handler can tell the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pay_word, "field 'settingPayWord' and method 'onViewClicked'");
    target.settingPayWord = Utils.castView(view, R.id.setting_pay_word, "field 'settingPayWord'", CommonSettingView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login, "field 'settingLogin' and method 'onViewClicked'");
    target.settingLogin = Utils.castView(view, R.id.setting_login, "field 'settingLogin'", CommonSettingView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version text is bound only as a field with no listener, so there is no stored view for
    // it to clean up in unbind.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onViewClicked'");
    target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    view2131297261 = view;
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
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer keeps the activity reachable.
    this.target = null;

    target.settingPhone = null;
    target.settingPayWord = null;
    target.settingLogin = null;
    target.btnExit = null;
    target.tv_version = null;
    target.tv_confirm = null;
    target.tv_privacy = null;

    // Removing each listener drops that listener's captured reference to the activity.
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
  }
}
