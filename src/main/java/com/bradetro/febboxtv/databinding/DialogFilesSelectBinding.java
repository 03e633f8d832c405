/*
 * Declares the binding for dialog_files_select, whose only view with an id is the FrameLayout held
 * in fragmentContainer. The inflate overloads create the layout, and the bind overloads wrap an
 * already inflated root. Both hand off to the ViewDataBinding base, which picks the concrete
 * subclass by layout id and sets this final field once. Overloads without a component argument
 * pass DataBindingUtil's default component.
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

/**
 * Base binding for dialog_files_select: one field for each view with an id.
 */
public abstract class DialogFilesSelectBinding extends ViewDataBinding {
  /**
   * Taken from the view with id fragment_container. It is the same view for the binding's whole
   * life.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public DialogFilesSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    // The base stores the root and the observed field count before the view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static DialogFilesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the inflated tree is
    // added to it.
    return ViewDataBinding.<DialogFilesSelectBinding>inflateInternal(inflater, R.layout.dialog_files_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root has no container layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<DialogFilesSelectBinding>inflateInternal(inflater, R.layout.dialog_files_select, null, false, component);
  }

  public static DialogFilesSelectBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilesSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_files_select.
    return (DialogFilesSelectBinding)bind(component, view, R.layout.dialog_files_select);
  }
}
