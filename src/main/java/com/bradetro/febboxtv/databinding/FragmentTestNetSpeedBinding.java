/*
 * Declares typed references to six views of R.layout.fragment_test_net_speed: a loading
 * FrameLayout, four TvRecyclerViews and a title TextView. It also provides the static factories
 * that create or attach a binding for that layout. Every inflate overload reaches inflateInternal
 * with this layout id, and every bind overload asks the library for the binding of the same id.
 * The library constructs the concrete subclass that supplies the views. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() before forwarding.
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
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentTestNetSpeedBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final TvRecyclerView rvLoadingOne;

  @NonNull
  public final TvRecyclerView rvLoadingTwo;

  @NonNull
  public final TvRecyclerView rvTestOne;

  @NonNull
  public final TvRecyclerView rvTestTwo;

  @NonNull
  public final TextView tvTitle;

  public FragmentTestNetSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLoading, TvRecyclerView rvLoadingOne, TvRecyclerView rvLoadingTwo,
      TvRecyclerView rvTestOne, TvRecyclerView rvTestTwo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLoading = flLoading;
    this.rvLoadingOne = rvLoadingOne;
    this.rvLoadingTwo = rvLoadingTwo;
    this.rvTestOne = rvTestOne;
    this.rvTestTwo = rvTestTwo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentTestNetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestNetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout params; with true, the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestNetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestNetSpeedBinding>inflateInternal(inflater, R.layout.fragment_test_net_speed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTestNetSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentTestNetSpeedBinding>inflateInternal(inflater, R.layout.fragment_test_net_speed, null, false, component);
  }

  public static FragmentTestNetSpeedBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestNetSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_test_net_speed.
    return (FragmentTestNetSpeedBinding)bind(component, view, R.layout.fragment_test_net_speed);
  }
}
