/*
 * Connects CusActivity's view fields to views looked up by resource id, sends clicks on eight of
 * those views to the activity's one onViewClicked handler, and undoes all of it in unbind. The
 * constructor finds each view under a source view, casts it to the field's type and stores it on
 * the activity. For each clickable view it also keeps a reference here, so unbind can detach the
 * listener later. unbind works once per binding; a second call throws IllegalStateException.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.CircleImage;

public class CusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  private CusActivity target;

  /**
   * The eight clickable views are held here as well as on the activity, so unbind can still reach
   * them to remove listeners after it has nulled the activity's fields.
   */
  private View view459;

  private View view460;

  private View view457;

  private View view458;

  private View view451;

  private View view461;

  private View rl_auth;

  private View tv_zhutiChange;

  @UiThread
  public CusActivity_ViewBinding(CusActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusActivity_ViewBinding(final CusActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or the view is not a TextView; the quoted text names the field
    // in that error.
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
    // Lookup and cast are split here so the raw View can also be stored below for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.iv_cus_header, "field 'ivCusHeader' and method 'onViewClicked'");
    target.ivCusHeader = Utils.castView(view, R.id.iv_cus_header, "field 'ivCusHeader'", CircleImage.class);
    view459 = view;
    // The debouncing listener drops repeat clicks that arrive while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as the argument, so
        // onViewClicked must tell them apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dispatching_cars, "field 'rlDispatchingCars' and method 'onViewClicked'");
    target.rlDispatchingCars = Utils.castView(view, R.id.rl_dispatching_cars, "field 'rlDispatchingCars'", RelativeLayout.class);
    view460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_take_sign, "field 'rlTakeSign' and method 'onViewClicked'");
    target.rlTakeSign = Utils.castView(view, R.id.rl_take_sign, "field 'rlTakeSign'", RelativeLayout.class);
    view457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply, "field 'rlApply' and method 'onViewClicked'");
    target.rlApply = Utils.castView(view, R.id.rl_apply, "field 'rlApply'", RelativeLayout.class);
    view458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_code, "field 'rlInviteCode' and method 'onViewClicked'");
    target.rlInviteCode = Utils.castView(view, R.id.rl_invite_code, "field 'rlInviteCode'", RelativeLayout.class);
    view451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dispatching_record, "field 'rlDispatchingRecord' and method 'onViewClicked'");
    target.rlDispatchingRecord = Utils.castView(view, R.id.rl_dispatching_record, "field 'rlDispatchingRecord'", RelativeLayout.class);
    view461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two text views have no listener, so no reference to them is kept here.
    target.ivCusName = Utils.findRequiredViewAsType(source, R.id.iv_cus_name, "field 'ivCusName'", TextView.class);
    target.ivCusCom = Utils.findRequiredViewAsType(source, R.id.iv_cus_com, "field 'ivCusCom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auth, "field 'rl_auth' and method 'onViewClicked'");
    target.rl_auth = Utils.castView(view, R.id.rl_auth, "field 'rl_auth'", RelativeLayout.class);
    // This field shares the activity field's name but holds the raw View, not the cast
    // RelativeLayout.
    rl_auth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhutiChange, "field 'tv_zhutiChange' and method 'onViewClicked'");
    target.tv_zhutiChange = Utils.castView(view, R.id.tv_zhutiChange, "field 'tv_zhutiChange'", TextView.class);
    tv_zhutiChange = view;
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
    CusActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so that this check catches any later call.
    this.target = null;

    // Nulling the activity's fields stops the activity from holding on to views from this layout.
    target.btn_right = null;
    target.ivCusHeader = null;
    target.rlDispatchingCars = null;
    target.rlTakeSign = null;
    target.rlApply = null;
    target.rlInviteCode = null;
    target.rl_auth = null;
    target.tv_zhutiChange = null;
    target.rlDispatchingRecord = null;
    target.ivCusName = null;
    target.ivCusCom = null;

    // Each anonymous listener holds the activity, so removing them keeps the views from holding on
    // to it.
    view459.setOnClickListener(null);
    view459 = null;
    view460.setOnClickListener(null);
    view460 = null;
    view457.setOnClickListener(null);
    view457 = null;
    view458.setOnClickListener(null);
    view458 = null;
    view451.setOnClickListener(null);
    view451 = null;
    view461.setOnClickListener(null);
    view461 = null;
    rl_auth.setOnClickListener(null);
    rl_auth = null;
    tv_zhutiChange.setOnClickListener(null);
    tv_zhutiChange = null;
  }
}
