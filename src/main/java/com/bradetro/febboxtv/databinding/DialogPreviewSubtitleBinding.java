/*
 * Entry points for a binding over dialog_preview_subtitle, whose views carry no ids, so the class
 * holds no view fields at all. inflate creates the views from the layout resource, and bind wraps
 * a tree built elsewhere. The overloads lacking a component argument fill in DataBindingUtil's
 * default component and delegate.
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
 * Base binding for dialog_preview_subtitle: one field for each view with an id.
 */
public abstract class DialogPreviewSubtitleBinding extends ViewDataBinding {
  /**
   * Views come in the alphabetical order of their field names.
   */
  public DialogPreviewSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPreviewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; the type argument
    // only fixes the static return type.
    return ViewDataBinding.<DialogPreviewSubtitleBinding>inflateInternal(inflater, R.layout.dialog_preview_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreviewSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreviewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller gets a detached root and must add it to a container
    // itself.
    return ViewDataBinding.<DialogPreviewSubtitleBinding>inflateInternal(inflater, R.layout.dialog_preview_subtitle, null, false, component);
  }

  public static DialogPreviewSubtitleBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout; the cast in the overload below relies on
    // that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreviewSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_preview_subtitle.
    return (DialogPreviewSubtitleBinding)bind(component, view, R.layout.dialog_preview_subtitle);
  }
}
