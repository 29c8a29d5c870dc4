/*
 * Binds the business-info screen's views to an AddMyCarBusinessActivity. The constructor looks up
 * each required view by id in the source hierarchy, casts it to the field's type and stores it in
 * the activity. It also attaches a debounced click listener to the complete button that calls the
 * activity's onViewClicked. unbind reverses this by nulling the fields and detaching the listener,
 * and it may run only once.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.InfoView;

public class AddMyCarBusinessActivity_ViewBinding implements Unbinder {
  private AddMyCarBusinessActivity target;

  /**
   * Kept so that unbind can detach the click listener, because the activity's btn_complete field
   * is nulled before the listener is removed.
   */
  private View btnCompleteView;

  @UiThread
  public AddMyCarBusinessActivity_ViewBinding(AddMyCarBusinessActivity target) {
    // The activity-only form uses the window's decor view as the root, so ids are searched across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyCarBusinessActivity_ViewBinding(final AddMyCarBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.ivDriverState = Utils.findRequiredViewAsType(source, R.id.iv_driver_state, "field 'ivDriverState'", InfoView.class);
    target.ivComState = Utils.findRequiredViewAsType(source, R.id.iv_com_state, "field 'ivComState'", InfoView.class);
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onViewClicked'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    btnCompleteView = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.et_enterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterpriseName, "field 'et_enterpriseName'", EditText.class);
    target.iv_businessLicense = Utils.findRequiredViewAsType(source, R.id.iv_businessLicense, "field 'iv_businessLicense'", InfoView.class);
    target.et_groupTaxCode = Utils.findRequiredViewAsType(source, R.id.et_groupTaxCode, "field 'et_groupTaxCode'", EditText.class);
    target.iv_roadPermit = Utils.findRequiredViewAsType(source, R.id.iv_roadPermit, "field 'iv_roadPermit'", InfoView.class);
    target.et_roadPermitNum = Utils.findRequiredViewAsType(source, R.id.et_roadPermitNum, "field 'et_roadPermitNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMyCarBusinessActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDriverState = null;
    target.ivComState = null;
    target.btn_complete = null;
    target.et_enterpriseName = null;
    target.iv_businessLicense = null;
    target.et_groupTaxCode = null;
    target.iv_roadPermit = null;
    target.et_roadPermitNum = null;

    // Removing the listener releases the anonymous class that captured the activity, so the button
    // no longer keeps the activity reachable.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
