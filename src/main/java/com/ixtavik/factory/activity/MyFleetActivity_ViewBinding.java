/*
 * Connects the two buttons of MyFleetActivity's layout to its fields and sends clicks on both to
 * one onViewClicked, which has to tell them apart by the clicked view. The constructor finds each
 * view under the given root, casts it and stores it in the activity. It also keeps its own
 * reference to each view so unbind can remove the listener later. unbind clears both sides and
 * throws if it is called a second time.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class MyFleetActivity_ViewBinding implements Unbinder {
  private MyFleetActivity target;

  private View view2131296330;

  private View view2131296339;

  @UiThread
  public MyFleetActivity_ViewBinding(MyFleetActivity target) {
    // The one-argument form binds against the activity's whole window, so the layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFleetActivity_ViewBinding(final MyFleetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this field and method when the id is missing
    // from the layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.btn_addFleet, "field 'btn_addFleet' and method 'onViewClicked'");
    target.btn_addFleet = Utils.castView(view, R.id.btn_addFleet, "field 'btn_addFleet'", Button.class);
    view2131296330 = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_createFleet, "field 'btn_createFleet' and method 'onViewClicked'");
    target.btn_createFleet = Utils.castView(view, R.id.btn_createFleet, "field 'btn_createFleet'", Button.class);
    view2131296339 = view;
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
    MyFleetActivity target = this.target;
    // Nulling target before anything else makes unbind single-use: a second call finds null and
    // throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_addFleet = null;
    target.btn_createFleet = null;

    // The listeners are removed as well, because each anonymous listener holds the activity
    // through its captured target.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
