/*
 * Gives typed access to three views of the fragment_open_subtitle layout: a FrameLayout and two
 * TvRecyclerViews. Static inflate overloads build the layout and its binding together. The bind
 * overloads wrap a view that was already inflated. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding with the fragment_open_subtitle layout id. The fields are final and assigned
 * once by the constructor from views a subclass has already found.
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
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentOpenSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final TvRecyclerView rvLanguage;

  @NonNull
  public final TvRecyclerView rvSubtitle;

  public FragmentOpenSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLoading, TvRecyclerView rvLanguage, TvRecyclerView rvSubtitle) {
    // The base class receives the component, the root and the count of observed fields before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flLoading = flLoading;
    this.rvLanguage = rvLanguage;
    this.rvSubtitle = rvSubtitle;
  }

  @NonNull
  public static FragmentOpenSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is false, root only lends layout
    // parameters and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenSubtitleBinding>inflateInternal(inflater, R.layout.fragment_open_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root is neither attached nor given layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentOpenSubtitleBinding>inflateInternal(inflater, R.layout.fragment_open_subtitle, null, false, component);
  }

  public static FragmentOpenSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result to this binding type. The layout id tells the library which binding
    // to create for the view.
    return (FragmentOpenSubtitleBinding)bind(component, view, R.layout.fragment_open_subtitle);
  }
}
