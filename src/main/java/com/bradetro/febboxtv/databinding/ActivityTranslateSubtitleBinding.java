/*
 * Declares the binding type for activity_translate_subtitle. Its layout exposes no views with ids,
 * so the binding carries no view fields and only the root is reachable, through getRoot. The
 * inflate overloads inflate the layout, and the bind overloads wrap a root that already exists.
 * All of them end in the ViewDataBinding base, which chooses the concrete subclass by layout
 * resource id. Overloads without a component argument pass DataBindingUtil's default component.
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

/**
 * Base binding for activity_translate_subtitle: one field for each view with an id.
 */
public abstract class ActivityTranslateSubtitleBinding extends ViewDataBinding {
  /**
   * Views come in the alphabetical order of their field names.
   */
  public ActivityTranslateSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Nothing else to store: the base keeps the root view and the observed field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTranslateSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslateSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is added to root.
    return ViewDataBinding.<ActivityTranslateSubtitleBinding>inflateInternal(inflater, R.layout.activity_translate_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranslateSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslateSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no container layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<ActivityTranslateSubtitleBinding>inflateInternal(inflater, R.layout.activity_translate_subtitle, null, false, component);
  }

  public static ActivityTranslateSubtitleBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranslateSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_translate_subtitle.
    return (ActivityTranslateSubtitleBinding)bind(component, view, R.layout.activity_translate_subtitle);
  }
}
