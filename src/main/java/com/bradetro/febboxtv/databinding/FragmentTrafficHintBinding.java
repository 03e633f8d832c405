/*
 * Declares the five typed view fields of fragment_traffic_hint and the static inflate and bind
 * entry points. Every inflate path ends in inflateInternal with R.layout.fragment_traffic_hint,
 * and every bind path ends in ViewDataBinding.bind with the same layout id. The forms without a
 * component pass DataBindingUtil's default one. A subclass fills the fields once, and they never
 * change after that.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Base binding for fragment_traffic_hint: one field for each view with an id.
 */
public abstract class FragmentTrafficHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUsage;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentTrafficHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoster,
      TextView tvDesc,
      TextView tvReset,
      TextView tvUpgrade,
      TextView tvUsage) {
    // Parameters come as ivPoster, tvDesc, tvReset, tvUpgrade, tvUsage; four are TextViews, so
    // swapping two at the call site compiles yet fills the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoster = ivPoster;
    this.tvDesc = tvDesc;
    this.tvReset = tvReset;
    this.tvUpgrade = tvUpgrade;
    this.tvUsage = tvUsage;
  }

  @NonNull
  public static FragmentTrafficHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrafficHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root no layout parameters are taken from a parent, and attachToRoot then has no
    // effect.
    return ViewDataBinding.<FragmentTrafficHintBinding>inflateInternal(inflater, R.layout.fragment_traffic_hint, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrafficHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrafficHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrafficHintBinding>inflateInternal(inflater, R.layout.fragment_traffic_hint, null, false, component);
  }

  public static FragmentTrafficHintBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrafficHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_traffic_hint.
    return (FragmentTrafficHintBinding)bind(component, view, R.layout.fragment_traffic_hint);
  }
}
