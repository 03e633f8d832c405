/*
 * Base type of the search activity's binding. It holds the one id view, the container, and offers
 * static inflate and bind entry points. All of them end in ViewDataBinding with the
 * activity_search layout id, so what they return is that layout's implementation.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Base binding for activity_search: one field for each view with an id.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the container straight after inflating.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    // _localFieldCount is the number of observed fields; the search implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, which stays null
    // unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the view to root, while false only takes
    // layout parameters from it.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_search, e.g. by setContentView.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
