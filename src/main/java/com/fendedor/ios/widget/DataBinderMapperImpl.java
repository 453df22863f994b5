package com.fendedor.ios.widget;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendedor.ios.widget.databinding.ActivityDummyBinding;

/**
 * The app's data-binding mapper: activity_dummy is its only data-binding layout, recognised by the
 * tag its root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must equal the tag on activity_dummy's root view, or the binding below is refused.
   */
  private static final String TAG_ACTIVITY_DUMMY = "layout/activity_dummy_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null means this mapper has no binding for that layout.
    if (layoutId != R.layout.activity_dummy) {
      return null;
    }
    Object tag = view.getTag();
    // A root without a tag throws. Only the exact tag yields a binding, and any other tag is
    // rejected below.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (TAG_ACTIVITY_DUMMY.equals(tag)) {
      return new ActivityDummyBinding(component, view);
    }
    throw new IllegalArgumentException("The tag for activity_dummy is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root, the only case that binds several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any unknown tag gives 0.
    return TAG_ACTIVITY_DUMMY.equals(tag) ? R.layout.activity_dummy : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR has only _all (0): the layouts declare no variables.
    return localId == 0 ? "_all" : null;
  }
}
