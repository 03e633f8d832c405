/*
 * Declares typed references to eight views of R.layout.fragment_shared, plus static factories that
 * inflate that layout or attach to an existing view of it. Every inflate overload ends in
 * inflateInternal with this layout id, and every bind overload passes a view to the library lookup
 * for the same id. The library then builds the concrete subclass that fills these fields. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated forms that take one explicitly.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentSharedBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flReceive;

  @NonNull
  public final FrameLayout flShared;

  @NonNull
  public final ProgressBar pbReceive;

  @NonNull
  public final ProgressBar pbShared;

  @NonNull
  public final TvRecyclerView rvReceive;

  @NonNull
  public final TvRecyclerView rvShared;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvShared;

  public FragmentSharedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flReceive, FrameLayout flShared, ProgressBar pbReceive, ProgressBar pbShared,
      TvRecyclerView rvReceive, TvRecyclerView rvShared, TextView tvReceive, TextView tvShared) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flReceive = flReceive;
    this.flShared = flShared;
    this.pbReceive = pbReceive;
    this.pbShared = pbShared;
    this.rvReceive = rvReceive;
    this.rvShared = rvShared;
    this.tvReceive = tvReceive;
    this.tvShared = tvShared;
  }

  @NonNull
  public static FragmentSharedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSharedBinding>inflateInternal(inflater, R.layout.fragment_shared, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentSharedBinding>inflateInternal(inflater, R.layout.fragment_shared, null, false, component);
  }

  public static FragmentSharedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSharedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_shared, because the library
    // returns the binding registered for that layout id.
    return (FragmentSharedBinding)bind(component, view, R.layout.fragment_shared);
  }
}
