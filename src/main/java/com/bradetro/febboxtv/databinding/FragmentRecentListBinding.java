/*
 * Base binding for fragment_recent_list with no view fields, since no view in that layout has an
 * id. The inflate overloads differ only in whether a parent and attach choice are given and
 * whether the component is explicit; all of them reach inflateInternal with
 * R.layout.fragment_recent_list. bind wraps an existing root and casts the result to this type.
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
 * Base binding for fragment_recent_list: one field for each view with an id.
 */
public abstract class FragmentRecentListBinding extends ViewDataBinding {
  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentRecentListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Forwards everything to ViewDataBinding; this class has nothing else to keep.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, and false only uses root for layout parameters; a
    // null root gives neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentListBinding>inflateInternal(inflater, R.layout.fragment_recent_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentListBinding>inflateInternal(inflater, R.layout.fragment_recent_list, null, false, component);
  }

  public static FragmentRecentListBinding bind(@NonNull View view) {
    // The two bind overloads differ only in where the component comes from.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_recent_list.
    return (FragmentRecentListBinding)bind(component, view, R.layout.fragment_recent_list);
  }
}
