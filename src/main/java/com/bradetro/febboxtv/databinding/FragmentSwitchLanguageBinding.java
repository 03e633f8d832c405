/*
 * Exposes two TvRecyclerViews from R.layout.fragment_switch_language and static factories that
 * inflate that layout or bind an existing view of it. Inflate overloads end in inflateInternal
 * with the layout id, and bind overloads hand the view to the library lookup for that id. The
 * library builds the concrete subclass, which passes the two views to this constructor. The forms
 * without a component supply DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSwitchLanguageBinding extends ViewDataBinding {

  @NonNull
  public final TvRecyclerView rvLanguage;

  @NonNull
  public final TvRecyclerView rvWordIndex;

  /**
   * rvLanguage comes before rvWordIndex; the subclass must keep this argument order.
   */
  public FragmentSwitchLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TvRecyclerView rvLanguage, TvRecyclerView rvWordIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLanguage = rvLanguage;
    this.rvWordIndex = rvWordIndex;
  }

  @NonNull
  public static FragmentSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the inflated view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSwitchLanguageBinding>inflateInternal(inflater, R.layout.fragment_switch_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentSwitchLanguageBinding>inflateInternal(inflater, R.layout.fragment_switch_language, null, false, component);
  }

  public static FragmentSwitchLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwitchLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_switch_language.
    return (FragmentSwitchLanguageBinding)bind(component, view, R.layout.fragment_switch_language);
  }
}
