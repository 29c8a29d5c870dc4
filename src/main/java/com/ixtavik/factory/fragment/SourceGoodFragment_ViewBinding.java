/*
 * Binds SourceGoodFragment's two tab layouts, their two indicator views and the list, and sends
 * clicks on either tab to the fragment's onViewClicked(View). unbind() nulls those fields and
 * removes both listeners, and it throws if called a second time.
 */
package com.ixtavik.factory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.ixtavik.factory.R;

public class SourceGoodFragment_ViewBinding implements Unbinder {
	private SourceGoodFragment target;

	/**
	 * Held only so unbind() can detach the click listeners from the two tab layouts.
	 */
	private View view2131296801;
	private View view2131296772;

	@UiThread
	public SourceGoodFragment_ViewBinding(final SourceGoodFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ll_received, "field 'll_received' and method 'onViewClicked'");
		target.ll_received = Utils.castView(view, R.id.ll_received, "field 'll_received'", LinearLayout.class);
		view2131296801 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Indicator views are stored as plain View, so only their presence is checked, not their
		// class.
		target.view_received = Utils.findRequiredView(source, R.id.view_received, "field 'view_received'");
		view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'll_confirm' and method 'onViewClicked'");
		target.ll_confirm = Utils.castView(view, R.id.ll_confirm, "field 'll_confirm'", LinearLayout.class);
		view2131296772 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.view_confirm = Utils.findRequiredView(source, R.id.view_confirm, "field 'view_confirm'");
		// The list must be an LRecyclerView, or the cast fails with IllegalStateException while
		// binding.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mRecyclerView'", LRecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SourceGoodFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the fragment's view fields are null, so its handlers must not run once
		// unbinding has happened.
		target.ll_received = null;
		target.view_received = null;
		target.ll_confirm = null;
		target.view_confirm = null;
		target.mRecyclerView = null;

		view2131296801.setOnClickListener(null);
		view2131296801 = null;
		view2131296772.setOnClickListener(null);
		view2131296772 = null;
	}
}
