/*
 * Fills the list and refresh-layout fields of a CusExamineActivity from its layout, and clears
 * them again in unbind.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CusExamineActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call throw.
   */
  private CusExamineActivity target;

  @UiThread
  public CusExamineActivity_ViewBinding(CusExamineActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusExamineActivity_ViewBinding(CusExamineActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has the wrong type.
    target.rlvExamine = Utils.findRequiredViewAsType(source, R.id.rlv_examine, "field 'rlvExamine'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusExamineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Lets the activity release its views once unbound.
    target.rlvExamine = null;
    target.srf = null;
  }
}
