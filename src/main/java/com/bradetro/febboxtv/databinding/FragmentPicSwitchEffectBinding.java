/*
 * Gives typed access to the single TvRecyclerView in the fragment_pic_switch_effect layout, with
 * static factories to create or attach the binding. Inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id. Bind overloads end in ViewDataBinding.bind
 * for a view already built from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated ones.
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

public abstract class FragmentPicSwitchEffectBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView recyclerView;

  /**
   * Called by a subclass with the recycler view it has found, so the final field is assigned
   * exactly once.
   */
  public FragmentPicSwitchEffectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TvRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPicSwitchEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the inflated tree is added
    // to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicSwitchEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPicSwitchEffectBinding>inflateInternal(inflater, R.layout.fragment_pic_switch_effect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPicSwitchEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPicSwitchEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached and the caller must add it to
    // a hierarchy.
    return ViewDataBinding.<FragmentPicSwitchEffectBinding>inflateInternal(inflater, R.layout.fragment_pic_switch_effect, null, false, component);
  }

  public static FragmentPicSwitchEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPicSwitchEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding the library returns to this type, with the layout id telling it
    // which binding to build.
    return (FragmentPicSwitchEffectBinding)bind(component, view, R.layout.fragment_pic_switch_effect);
  }
}
