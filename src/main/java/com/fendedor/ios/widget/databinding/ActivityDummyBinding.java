package com.fendedor.ios.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for activity_dummy, which has no variables and no bound views; the data-binding
 * mapper creates it for DataBindingUtil.
 */
public final class ActivityDummyBinding extends ViewDataBinding {
  public ActivityDummyBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 0 is the count of observable fields; with none, onFieldChange is never reached.
    super(bindingComponent, root, 0);
    // Tags the root so DataBindingUtil.getBinding(root) returns this binding.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
