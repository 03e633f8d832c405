/*
 * Exposes the progress bar and three text views of dialog_updating, together with static factories
 * that create or wrap that layout. The inflate overloads build the views from the layout resource,
 * and the bind overloads adopt an existing tree. The overloads without a component delegate with
 * DataBindingUtil's default component. The concrete subclass supplies the views once, in the
 * constructor, and they never change afterwards.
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

/**
 * Base binding for dialog_updating: one field for each view with an id.
 */
public abstract class DialogUpdatingBinding extends ViewDataBinding {
  /**
   * Comes from the view whose id is progress_bar and is stored under its field name, progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvSize;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public DialogUpdatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      TextView tvCancel,
      TextView tvInstall,
      TextView tvSize) {
    // The base constructor stores the component, root and local field count; the four final view
    // fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvInstall = tvInstall;
    this.tvSize = tvSize;
  }

  @NonNull
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout params for the
    // new root view.
    return ViewDataBinding.<DialogUpdatingBinding>inflateInternal(inflater, R.layout.dialog_updating, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUpdatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller receives a detached root and must add it to a
    // container.
    return ViewDataBinding.<DialogUpdatingBinding>inflateInternal(inflater, R.layout.dialog_updating, null, false, component);
  }

  public static DialogUpdatingBinding bind(@NonNull View view) {
    // The default component is read at each call, not cached, so a later change to it affects
    // later binds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_updating.
    return (DialogUpdatingBinding)bind(component, view, R.layout.dialog_updating);
  }
}
