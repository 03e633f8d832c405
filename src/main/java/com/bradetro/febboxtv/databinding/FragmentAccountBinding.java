/*
 * Offers one typed field, the content FrameLayout of fragment_account, and the static factories
 * that obtain a binding for that layout. inflate builds the tree from the layout resource, and
 * bind adopts a tree that already exists. The overloads without a component pass DataBindingUtil's
 * default component, and all paths end in the library, which constructs the concrete subclass.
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
 * Base binding for fragment_account: one field for each view with an id.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  /**
   * Set from the view whose id is content; the layout's only view with an id, so the only field.
   */
  @NonNull
  public final FrameLayout content;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; then nothing is attached and the new root view gets no layout params from
    // a parent.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout; the library's bind, reached through the
    // overload below, looks it up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_account.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
