/*
 * Binds the one button of TransferOverActivity and forwards its clicks, debounced, to
 * onViewClicked. unbind clears the field, removes the listener and throws on a second call.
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

public class TransferOverActivity_ViewBinding implements Unbinder {
  private TransferOverActivity target;

  private View view2131296347;

  @UiThread
  public TransferOverActivity_ViewBinding(TransferOverActivity target) {
    // Binding under the decor view needs the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferOverActivity_ViewBinding(final TransferOverActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and the method, if btn_over is missing or is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = Utils.castView(view, R.id.btn_over, "field 'btnOver'", Button.class);
    view2131296347 = view;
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
    TransferOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOver = null;

    // Removing the listener drops the last link from the button back to the activity.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
