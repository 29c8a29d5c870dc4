/*
 * Connects ConfirmContractActivity's annotated fields and its click handler to views found under a
 * root view. The constructor looks up each required view by id, casts it and assigns it to the
 * activity. For ll_confirm and btn_Agreement it also installs a debouncing listener that forwards
 * to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class ConfirmContractActivity_ViewBinding implements Unbinder {
  private ConfirmContractActivity target;

  /**
   * Holds the two clickable views so unbind can still remove their listeners after the activity
   * fields are nulled.
   */
  private View view2131296772;

  private View view2131296325;

  @UiThread
  public ConfirmContractActivity_ViewBinding(ConfirmContractActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmContractActivity_ViewBinding(final ConfirmContractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the message names the field and method so the
    // failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'll_confirm' and method 'onViewClicked'");
    target.ll_confirm = Utils.castView(view, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
    view2131296772 = view;
    // The debouncing listener suppresses clicks in quick succession, so a double tap does not send
    // two createTeam requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_confirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cb_confirm'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_Agreement, "field 'btn_Agreement' and method 'onViewClicked'");
    target.btn_Agreement = Utils.castView(view, R.id.btn_Agreement, "field 'btn_Agreement'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmContractActivity target = this.target;
    // A second call throws; target is cleared first so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_confirm = null;
    target.cb_confirm = null;
    target.btn_Agreement = null;
    target.mViewParent = null;
    target.mProgressBar = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
  }
}
