/*
 * Exposes the progress bar and two text views of the load_state_view_layout layout and offers
 * static factories to inflate that layout or bind an existing view. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those forms
 * call inflateInternal or bind with R.layout.load_state_view_layout and cast the result.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

public abstract class LoadStateViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRetry;

  /**
   * Keeps the three views located by a subclass; _localFieldCount tells the parent class how many
   * observable slots exist.
   */
  public LoadStateViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbLoading, TextView tvMsg, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.tvMsg = tvMsg;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static LoadStateViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadStateViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadStateViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadStateViewLayoutBinding>inflateInternal( inflater, R.layout.load_state_view_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LoadStateViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<LoadStateViewLayoutBinding>inflateInternal( inflater, R.layout.load_state_view_layout, root, attachToRoot, component);
  }

  public static LoadStateViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadStateViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding matches this layout before the cast.
    return (LoadStateViewLayoutBinding)bind(component, view, R.layout.load_state_view_layout);
  }
}
