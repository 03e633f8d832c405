/*
 * Exposes the three id views of fragment_custom_interval (flDecrease, flIncrease and tvInterval)
 * together with static inflate and bind entry points. Overloads without a component read
 * DataBindingUtil's default component and call the variant that takes a component. That variant
 * either inflates this layout through inflateInternal or wraps an existing root through bind.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Base binding for fragment_custom_interval: one field for each view with an id.
 */
public abstract class FragmentCustomIntervalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDecrease;

  @NonNull
  public final FrameLayout flIncrease;

  @NonNull
  public final TextView tvInterval;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentCustomIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDecrease,
      FrameLayout flIncrease,
      TextView tvInterval) {
    // The subclass maps the views out of the tree before this constructor runs, so this class only
    // stores what it is given.
    super(_bindingComponent, _root, _localFieldCount);
    this.flDecrease = flDecrease;
    this.flIncrease = flIncrease;
    this.tvInterval = tvInterval;
  }

  @NonNull
  public static FragmentCustomIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomIntervalBinding>inflateInternal(inflater, R.layout.fragment_custom_interval, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root is not attached anywhere; the caller must add it to a parent.
    return ViewDataBinding.<FragmentCustomIntervalBinding>inflateInternal(inflater, R.layout.fragment_custom_interval, null, false, component);
  }

  public static FragmentCustomIntervalBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomIntervalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_custom_interval.
    return (FragmentCustomIntervalBinding)bind(component, view, R.layout.fragment_custom_interval);
  }
}
