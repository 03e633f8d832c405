/*
 * Base binding for fragment_recent, whose layout has no view with an id, so the class carries no
 * view fields and only passes construction through to ViewDataBinding. Its static methods either
 * inflate the layout, under a given parent or with none, or bind an existing root. Each resolves
 * to inflateInternal or bind with R.layout.fragment_recent, using the default component unless one
 * is supplied.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Base binding for fragment_recent: one field for each view with an id.
 */
public abstract class FragmentRecentBinding extends ViewDataBinding {
  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentRecentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // With no fields to set, the constructor only forwards the component, the root and the
    // observed field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, null, false, component);
  }

  public static FragmentRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_recent.
    return (FragmentRecentBinding)bind(component, view, R.layout.fragment_recent);
  }
}
