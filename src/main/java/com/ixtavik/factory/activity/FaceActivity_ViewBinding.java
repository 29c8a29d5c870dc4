/*
 * Connects FaceActivity's camera layout, name text and title back text to its fields when
 * constructed, and sets them back to null on unbind. No listeners are attached, so unbind only
 * clears the three fields. Construction fails if a view is missing or has another type, and a
 * second unbind throws.
 */
package com.ixtavik.factory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.capture.CircleCameraLayout;

public class FaceActivity_ViewBinding implements Unbinder {
  private FaceActivity target;

  @UiThread
  public FaceActivity_ViewBinding(FaceActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceActivity_ViewBinding(FaceActivity target, View source) {
    this.target = target;

    target.mCircleCameraLayout = Utils.findRequiredViewAsType(source, R.id.activity_camera_layout, "field 'mCircleCameraLayout'", CircleCameraLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.activityCameraTitleBackView = Utils.findRequiredViewAsType(source, R.id.activity_camera_title_back_view, "field 'activityCameraTitleBackView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCircleCameraLayout = null;
    target.tv_name = null;
    target.activityCameraTitleBackView = null;
  }
}
