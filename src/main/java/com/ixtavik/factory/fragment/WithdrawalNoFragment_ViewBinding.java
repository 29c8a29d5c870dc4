/*
 * Binds a WithdrawalNoFragment to its layout: a list plus two clickable texts, both routed to
 * target.onViewClicked through debounced listeners. unbind clears the three fragment fields,
 * detaches both listeners and nulls target. A second call throws IllegalStateException.
 */
package com.ixtavik.factory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.R;

public class WithdrawalNoFragment_ViewBinding implements Unbinder {
  private WithdrawalNoFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297134;

  private View view2131297320;

  @UiThread
  public WithdrawalNoFragment_ViewBinding(final WithdrawalNoFragment target, View source) {
    this.target = target;

    View view;
    // The list has no listener here. Its adapter and data are set by the fragment.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    // findRequiredView throws if tv_checkAll is missing from source, so the layout must define
    // both clickable ids.
    view = Utils.findRequiredView(source, R.id.tv_checkAll, "field 'tv_checkAll' and method 'onViewClicked'");
    target.tv_checkAll = Utils.castView(view, R.id.tv_checkAll, "field 'tv_checkAll'", TextView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131297320 = view;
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
    WithdrawalNoFragment target = this.target;
    // target is nulled right after this check, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_checkAll = null;
    target.tv_submit = null;

    // The listeners hold target, so they are detached before the views are released.
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
  }
}
