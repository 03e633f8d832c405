/*
 * Declares the binding for dialog_media_desc, whose only view with an id is the TextView held in
 * tvTitle. The inflate overloads create the layout, and the bind overloads wrap an already
 * inflated root. Both end in the ViewDataBinding base, which chooses the concrete subclass by
 * layout id and sets this final field once. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Base binding for dialog_media_desc: one field for each view with an id.
 */
public abstract class DialogMediaDescBinding extends ViewDataBinding {
  /**
   * Taken from the view with id tv_title. The field name is its camelCase form.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public DialogMediaDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    // The base stores the root and the observed field count before tvTitle is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogMediaDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMediaDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated tree
    // is added to it.
    return ViewDataBinding.<DialogMediaDescBinding>inflateInternal(inflater, R.layout.dialog_media_desc, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMediaDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMediaDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no container layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<DialogMediaDescBinding>inflateInternal(inflater, R.layout.dialog_media_desc, null, false, component);
  }

  public static DialogMediaDescBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMediaDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_media_desc.
    return (DialogMediaDescBinding)bind(component, view, R.layout.dialog_media_desc);
  }
}
