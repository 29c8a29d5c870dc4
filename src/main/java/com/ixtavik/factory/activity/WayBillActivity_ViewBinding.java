/*
 * Binds WayBillActivity's views to its fields by resource id, and wires its clickable views to the
 * activity's onViewClicked. A required view that is missing or of the wrong type throws, and the
 * quoted description names the field and method involved. Each clickable view is also kept in a
 * viewRequiredView field, so that unbind can detach its listener. unbind clears every field and
 * listener, and works only once.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import widget.CommonToolbar;

public class WayBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here means the bindings are released, and a second unbind
   * throws.
   */
  private WayBillActivity target;

  /**
   * Each viewRequiredView field keeps one clickable view so unbind can remove its listener. In
   * order they hold: delete, search text, start-time select, end-time select, start-address
   * select, end-address select, reset and confirm.
   */
  private View viewRequiredView;

  private View viewRequiredView2;

  private View viewRequiredView3;

  private View viewRequiredView4;

  private View viewRequiredView5;

  private View viewRequiredView6;

  private View viewRequiredView7;

  private View viewRequiredView8;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole activity
   * layout.
   */
  @UiThread
  public WayBillActivity_ViewBinding(WayBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayBillActivity_ViewBinding(final WayBillActivity target, View source) {
    this.target = target;

    // A view with no click handler is found and cast in one call, which throws with this
    // description if the id is absent or the type does not match.
    target.ivWaybillSearch = Utils.findRequiredViewAsType(source, R.id.iv_waybill_search, "field 'ivWaybillSearch'", ImageView.class);
    View view;
    // For a clickable view, lookup and cast are split: findRequiredView returns the plain View
    // used for the listener, and castView types it for the field. The description names both the
    // field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_waybill_del, "field 'ivWaybillDel' and method 'onViewClicked'");
    target.ivWaybillDel = Utils.castView(view, R.id.iv_waybill_del, "field 'ivWaybillDel'", ImageView.class);
    viewRequiredView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waybill_search, "field 'tvWaybillSearch' and method 'onViewClicked'");
    target.tvWaybillSearch = Utils.castView(view, R.id.tv_waybill_search, "field 'tvWaybillSearch'", TextView.class);
    viewRequiredView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, refresh layout and plain labels have no click handler, so they need no kept
    // reference or listener cleanup.
    target.rlvWaybill = Utils.findRequiredViewAsType(source, R.id.rlv_waybill, "field 'rlvWaybill'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvWaybillStartTime = Utils.findRequiredViewAsType(source, R.id.tv_waybill_start_time, "field 'tvWaybillStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waybill_start_time_sel, "field 'tvWaybillStartTimeSel' and method 'onViewClicked'");
    target.tvWaybillStartTimeSel = Utils.castView(view, R.id.tv_waybill_start_time_sel, "field 'tvWaybillStartTimeSel'", TextView.class);
    viewRequiredView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaybillEndTime = Utils.findRequiredViewAsType(source, R.id.tv_waybill_end_time, "field 'tvWaybillEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waybill_end_time_sel, "field 'tvWaybillEndTimeSel' and method 'onViewClicked'");
    target.tvWaybillEndTimeSel = Utils.castView(view, R.id.tv_waybill_end_time_sel, "field 'tvWaybillEndTimeSel'", TextView.class);
    viewRequiredView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaybillStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_waybill_start_add, "field 'tvWaybillStartAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waybill_start_add_sel, "field 'tvWaybillStartAddSel' and method 'onViewClicked'");
    target.tvWaybillStartAddSel = Utils.castView(view, R.id.tv_waybill_start_add_sel, "field 'tvWaybillStartAddSel'", TextView.class);
    viewRequiredView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaybillEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_waybill_end_add, "field 'tvWaybillEndAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waybill_end_add_sel, "field 'tvWaybillEndAddSel' and method 'onViewClicked'");
    target.tvWaybillEndAddSel = Utils.castView(view, R.id.tv_waybill_end_add_sel, "field 'tvWaybillEndAddSel'", TextView.class);
    viewRequiredView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waybill_sel_re, "field 'tvWaybillSelRe' and method 'onViewClicked'");
    target.tvWaybillSelRe = Utils.castView(view, R.id.tv_waybill_sel_re, "field 'tvWaybillSelRe'", TextView.class);
    viewRequiredView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waybill_sel_sure, "field 'tvWaybillSelSure' and method 'onViewClicked'");
    target.tvWaybillSelSure = Utils.castView(view, R.id.tv_waybill_sel_sure, "field 'tvWaybillSelSure'", TextView.class);
    viewRequiredView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer, tabs, toolbar, search box and empty-state layout are bound last. Any of them
    // missing still throws, because all lookups are required.
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TabLayout.class);
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on
    // already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so it keeps no views after
    // unbinding.
    target.ivWaybillSearch = null;
    target.ivWaybillDel = null;
    target.tvWaybillSearch = null;
    target.rlvWaybill = null;
    target.srf = null;
    target.tvWaybillStartTime = null;
    target.tvWaybillStartTimeSel = null;
    target.tvWaybillEndTime = null;
    target.tvWaybillEndTimeSel = null;
    target.tvWaybillStartAdd = null;
    target.tvWaybillStartAddSel = null;
    target.tvWaybillEndAdd = null;
    target.tvWaybillEndAddSel = null;
    target.tvWaybillSelRe = null;
    target.tvWaybillSelSure = null;
    target.dl = null;
    target.tb = null;
    target.ctlBar = null;
    target.etSearch = null;
    target.ll_empty = null;

    // Removing each listener ends the view's reference to the anonymous listener, which holds
    // target. The field is then cleared so that this binding also lets go of the view.
    viewRequiredView.setOnClickListener(null);
    viewRequiredView = null;
    viewRequiredView2.setOnClickListener(null);
    viewRequiredView2 = null;
    viewRequiredView3.setOnClickListener(null);
    viewRequiredView3 = null;
    viewRequiredView4.setOnClickListener(null);
    viewRequiredView4 = null;
    viewRequiredView5.setOnClickListener(null);
    viewRequiredView5 = null;
    viewRequiredView6.setOnClickListener(null);
    viewRequiredView6 = null;
    viewRequiredView7.setOnClickListener(null);
    viewRequiredView7 = null;
    viewRequiredView8.setOnClickListener(null);
    viewRequiredView8 = null;
  }
}
