/*
 * Declares the typed view fields of fragment_setting and the static entry points that produce
 * them. The inflate overloads inflate R.layout.fragment_setting and return its binding, while the
 * bind overloads attach to a view tree that is already inflated. The forms without a component
 * pass DataBindingUtil's default one on to the deprecated forms that take it explicitly. A
 * subclass fills every field once in the constructor, and the fields never change after that.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Base binding for fragment_setting: one field for each view with an id.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final FrameLayout clearCache;

  @NonNull
  public final FrameLayout flChangeLanguage;

  /**
   * flDownloadAudioLanguage and flDownloadLocation are LinearLayouts, unlike the other fl fields,
   * which are FrameLayouts.
   */
  @NonNull
  public final LinearLayout flDownloadAudioLanguage;

  @NonNull
  public final LinearLayout flDownloadLocation;

  @NonNull
  public final FrameLayout flHomeTab;

  @NonNull
  public final FrameLayout flPlayerEngine;

  @NonNull
  public final FrameLayout flTestSpeed;

  @NonNull
  public final FrameLayout flThemeMode;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvDownloadAudioLanguage;

  @NonNull
  public final TextView tvDownloadLocationName;

  @NonNull
  public final TextView tvDownloadLocationSpace;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPlayerEngine;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSortDesc;

  @NonNull
  public final TextView tvSortTitle;

  @NonNull
  public final TextView tvThemeMode;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSort,
      FrameLayout clearCache,
      FrameLayout flChangeLanguage,
      LinearLayout flDownloadAudioLanguage,
      LinearLayout flDownloadLocation,
      FrameLayout flHomeTab,
      FrameLayout flPlayerEngine,
      FrameLayout flTestSpeed,
      FrameLayout flThemeMode,
      TextView textView,
      TextView tvCacheSize,
      TextView tvDownloadAudioLanguage,
      TextView tvDownloadLocationName,
      TextView tvDownloadLocationSpace,
      TextView tvLanguage,
      TextView tvPlayerEngine,
      TextView tvSort,
      TextView tvSortDesc,
      TextView tvSortTitle,
      TextView tvThemeMode,
      TextView tvUpdate) {
    // The super constructor records the component, the root and the count of observed fields
    // before the views are stored. Many parameters share the TextView type, so a caller that swaps
    // two of them still compiles but fills the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSort = clSort;
    this.clearCache = clearCache;
    this.flChangeLanguage = flChangeLanguage;
    this.flDownloadAudioLanguage = flDownloadAudioLanguage;
    this.flDownloadLocation = flDownloadLocation;
    this.flHomeTab = flHomeTab;
    this.flPlayerEngine = flPlayerEngine;
    this.flTestSpeed = flTestSpeed;
    this.flThemeMode = flThemeMode;
    this.textView = textView;
    this.tvCacheSize = tvCacheSize;
    this.tvDownloadAudioLanguage = tvDownloadAudioLanguage;
    this.tvDownloadLocationName = tvDownloadLocationName;
    this.tvDownloadLocationSpace = tvDownloadLocationSpace;
    this.tvLanguage = tvLanguage;
    this.tvPlayerEngine = tvPlayerEngine;
    this.tvSort = tvSort;
    this.tvSortDesc = tvSortDesc;
    this.tvSortTitle = tvSortTitle;
    this.tvThemeMode = tvThemeMode;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root gives neither.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no layout parameters from a container
    // and the caller must add it to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    // Binds to a view tree that is already inflated, using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
