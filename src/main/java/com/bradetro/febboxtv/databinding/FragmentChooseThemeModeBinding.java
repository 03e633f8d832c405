/*
 * Holds the one view of fragment_choose_theme_mode that has an id, a TvRecyclerView, and offers
 * static factories that inflate the layout or bind an already inflated root. The short overloads
 * supply DataBindingUtil's default component and hand off to the deprecated overloads that take it
 * explicitly. Those call inflateInternal or bind with this layout's resource id and return the
 * result as this type.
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
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base binding for fragment_choose_theme_mode: one field for each view with an id.
 */
public abstract class FragmentChooseThemeModeBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView recyclerView;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentChooseThemeModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // recyclerView is final and assigned only here, from the view the subclass found in the tree.
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentChooseThemeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseThemeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type comes from inflateInternal's generic argument, so no explicit cast is needed here,
    // unlike in bind.
    return ViewDataBinding.<FragmentChooseThemeModeBinding>inflateInternal(inflater, R.layout.fragment_choose_theme_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseThemeModeBinding inflate(@NonNull LayoutInflater inflater) {
    // In effect the same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseThemeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseThemeModeBinding>inflateInternal(inflater, R.layout.fragment_choose_theme_mode, null, false, component);
  }

  public static FragmentChooseThemeModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseThemeModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_choose_theme_mode.
    return (FragmentChooseThemeModeBinding)bind(component, view, R.layout.fragment_choose_theme_mode);
  }
}
