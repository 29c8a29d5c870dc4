/*
 * Fills a CusDispatRecordActivity's view fields from its layout and sends taps on eight of those
 * views to the activity's single onViewClicked handler. unbind later undoes both steps. The
 * constructor looks up each view by resource id under the given root. It keeps each clickable view
 * in a private field so unbind can remove its listener after the activity's own field has been
 * cleared. unbind must run once, after the constructor, because a second call finds target already
 * null and throws.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import widget.CommonToolbar;

public class CusDispatRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private CusDispatRecordActivity target;

  /**
   * These eight fields keep the clickable views so that unbind can still reach them after it has
   * nulled the matching activity fields.
   */
  private View ivCusDelView;
  private View tvCusSearchView;
  private View tvCusStartTimeSelView;
  private View tvCusEndTimeSelView;
  private View tvCusStartAddSelView;
  private View tvCusEndAddSelView;
  private View tvCusSelReView;
  private View tvCusSelSureView;

  @UiThread
  public CusDispatRecordActivity_ViewBinding(CusDispatRecordActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusDispatRecordActivity_ViewBinding(final CusDispatRecordActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the activity field, saved in a
    // private field, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted text only names the field in that error.
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.ivCusSearch = Utils.findRequiredViewAsType(source, R.id.iv_cus_search, "field 'ivCusSearch'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The message names both the field and the handler, so a missing view is reported against both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_cus_del, "field 'ivCusDel' and method 'onViewClicked'");
    target.ivCusDel = Utils.castView(view, R.id.iv_cus_del, "field 'ivCusDel'", ImageView.class);
    ivCusDelView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a post to the main thread. A second tap on any bound view before that
    // post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so the activity must tell the source apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cus_search, "field 'tvCusSearch' and method 'onViewClicked'");
    target.tvCusSearch = Utils.castView(view, R.id.tv_cus_search, "field 'tvCusSearch'", TextView.class);
    tvCusSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler get no saved field, because unbind has no listener to remove from
    // them.
    target.rlvCus = Utils.findRequiredViewAsType(source, R.id.rlv_cus, "field 'rlvCus'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvCusStartTime = Utils.findRequiredViewAsType(source, R.id.tv_cus_start_time, "field 'tvCusStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cus_start_time_sel, "field 'tvCusStartTimeSel' and method 'onViewClicked'");
    target.tvCusStartTimeSel = Utils.castView(view, R.id.tv_cus_start_time_sel, "field 'tvCusStartTimeSel'", TextView.class);
    tvCusStartTimeSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCusEndTime = Utils.findRequiredViewAsType(source, R.id.tv_cus_end_time, "field 'tvCusEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cus_end_time_sel, "field 'tvCusEndTimeSel' and method 'onViewClicked'");
    target.tvCusEndTimeSel = Utils.castView(view, R.id.tv_cus_end_time_sel, "field 'tvCusEndTimeSel'", TextView.class);
    tvCusEndTimeSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCusStartAdd = Utils.findRequiredViewAsType(source, R.id.tv_cus_start_add, "field 'tvCusStartAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cus_start_add_sel, "field 'tvCusStartAddSel' and method 'onViewClicked'");
    target.tvCusStartAddSel = Utils.castView(view, R.id.tv_cus_start_add_sel, "field 'tvCusStartAddSel'", TextView.class);
    tvCusStartAddSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCusEndAdd = Utils.findRequiredViewAsType(source, R.id.tv_cus_end_add, "field 'tvCusEndAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cus_end_add_sel, "field 'tvCusEndAddSel' and method 'onViewClicked'");
    target.tvCusEndAddSel = Utils.castView(view, R.id.tv_cus_end_add_sel, "field 'tvCusEndAddSel'", TextView.class);
    tvCusEndAddSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cus_sel_re, "field 'tvCusSelRe' and method 'onViewClicked'");
    target.tvCusSelRe = Utils.castView(view, R.id.tv_cus_sel_re, "field 'tvCusSelRe'", TextView.class);
    tvCusSelReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cus_sel_sure, "field 'tvCusSelSure' and method 'onViewClicked'");
    target.tvCusSelSure = Utils.castView(view, R.id.tv_cus_sel_sure, "field 'tvCusSelSure'", TextView.class);
    tvCusSelSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every lookup is required, so a missing id throws partway through with the earlier fields
    // already assigned.
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared before the activity's views are touched.
    CusDispatRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its old views after unbinding.
    target.ctlBar = null;
    target.ivCusSearch = null;
    target.etSearch = null;
    target.ivCusDel = null;
    target.tvCusSearch = null;
    target.rlvCus = null;
    target.srf = null;
    target.tvCusStartTime = null;
    target.tvCusStartTimeSel = null;
    target.tvCusEndTime = null;
    target.tvCusEndTimeSel = null;
    target.tvCusStartAdd = null;
    target.tvCusStartAddSel = null;
    target.tvCusEndAdd = null;
    target.tvCusEndAddSel = null;
    target.tvCusSelRe = null;
    target.tvCusSelSure = null;
    target.dl = null;
    target.tb = null;

    // Each anonymous listener holds a reference to target, so the listeners are detached before
    // the saved views are dropped.
    ivCusDelView.setOnClickListener(null);
    ivCusDelView = null;
    tvCusSearchView.setOnClickListener(null);
    tvCusSearchView = null;
    tvCusStartTimeSelView.setOnClickListener(null);
    tvCusStartTimeSelView = null;
    tvCusEndTimeSelView.setOnClickListener(null);
    tvCusEndTimeSelView = null;
    tvCusStartAddSelView.setOnClickListener(null);
    tvCusStartAddSelView = null;
    tvCusEndAddSelView.setOnClickListener(null);
    tvCusEndAddSelView = null;
    tvCusSelReView.setOnClickListener(null);
    tvCusSelReView = null;
    tvCusSelSureView.setOnClickListener(null);
    tvCusSelSureView = null;
  }
}
