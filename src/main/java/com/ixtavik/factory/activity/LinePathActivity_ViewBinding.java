/*
 * Connects LinePathActivity's back image, save and cancel texts, drawing view, signature image and
 * five detail texts to its fields. Clicks on the first three go to a single onViewClicked. Each
 * clickable view is kept in its own field so unbind can remove its listener after the activity's
 * fields are nulled. Every lookup is required: a missing id or a view of the wrong class throws
 * during construction.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;
import com.ixtavik.factory.widget.LinePathView;

public class LinePathActivity_ViewBinding implements Unbinder {
  private LinePathActivity target;

  /**
   * Kept only so unbind can detach the back listener; the next two fields do the same for save and
   * cancel.
   */
  private View view2131296537;

  private View view2131297289;

  private View view2131297056;

  @UiThread
  public LinePathActivity_ViewBinding(LinePathActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinePathActivity_ViewBinding(final LinePathActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and cast into the field, so the same instance later receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131296537 = view;
    // All three listeners pass the clicked view to onViewClicked, which has to branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so each is found and cast in one step, and nothing is kept for
    // unbind.
    target.linePath = Utils.findRequiredViewAsType(source, R.id.linePath, "field 'linePath'", LinePathView.class);
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.tv_carCode = Utils.findRequiredViewAsType(source, R.id.tv_carCode, "field 'tv_carCode'", TextView.class);
    target.tv_carOwner = Utils.findRequiredViewAsType(source, R.id.tv_carOwner, "field 'tv_carOwner'", TextView.class);
    target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
    target.tv_idCardNo = Utils.findRequiredViewAsType(source, R.id.tv_idCardNo, "field 'tv_idCardNo'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinePathActivity target = this.target;
    // A second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_save = null;
    target.tv_cancel = null;
    target.linePath = null;
    target.iv_sign = null;
    target.tv_carCode = null;
    target.tv_carOwner = null;
    target.tv_driverName = null;
    target.tv_idCardNo = null;
    target.tv_time = null;

    // Clearing each listener releases the anonymous class that captured the activity.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
  }
}
