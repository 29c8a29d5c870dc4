/*
 * Finds PhotoBigActivity's full-screen image view, stores it in the field, and makes a click on it
 * call onViewClicked, which closes the screen. unbind clears the field and removes the listener.
 */
package com.ixtavik.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

public class PhotoBigActivity_ViewBinding implements Unbinder {
  private PhotoBigActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131296716;

  @UiThread
  public PhotoBigActivity_ViewBinding(PhotoBigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoBigActivity_ViewBinding(final PhotoBigActivity target, View source) {
    this.target = target;

    View view;
    // The image is both the field and the click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_photo_big, "field 'ivPhotoBig' and method 'onViewClicked'");
    target.ivPhotoBig = Utils.castView(view, R.id.iv_photo_big, "field 'ivPhotoBig'", ImageView.class);
    view2131296716 = view;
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
    PhotoBigActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhotoBig = null;

    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
