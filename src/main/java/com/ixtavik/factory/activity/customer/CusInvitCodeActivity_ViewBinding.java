/*
 * Connects CusInvitCodeActivity to its layout. The constructor looks up the toolbar, the code
 * text, the copy icon and the invite button, and stores each one in the activity. Clicks on the
 * icon and on the button both go to the activity's single onViewClicked, which tells them apart by
 * the view passed in. unbind undoes all of this and may run only once.
 */
package com.ixtavik.factory.activity.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import widget.CommonToolbar;

public class CusInvitCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first by unbind. A null here means the binding has already
   * been cleared.
   */
  private CusInvitCodeActivity target;

  /**
   * Kept only so that unbind can take the click listener off the copy icon.
   */
  private View view2131296536;

  private View view2131296346;

  @UiThread
  public CusInvitCodeActivity_ViewBinding(CusInvitCodeActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    // BaseActivity.onCreate calls setContentView before it calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CusInvitCodeActivity_ViewBinding(final CusInvitCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in the message, when the id is
    // missing or the view has another type. A layout change therefore fails when the screen opens.
    target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", CommonToolbar.class);
    target.cusInvitCode = Utils.findRequiredViewAsType(source, R.id.cus_invit_code, "field 'cusInvitCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cus_invit_copy, "field 'cusInvitCopy' and method 'onViewClicked'");
    target.cusInvitCopy = Utils.castView(view, R.id.cus_invit_copy, "field 'cusInvitCopy'", ImageView.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invit, "field 'btnInvit' and method 'onViewClicked'");
    target.btnInvit = Utils.castView(view, R.id.btn_invit, "field 'btnInvit'", Button.class);
    view2131296346 = view;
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
    CusInvitCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlBar = null;
    target.cusInvitCode = null;
    target.cusInvitCopy = null;
    target.btnInvit = null;

    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
  }
}
