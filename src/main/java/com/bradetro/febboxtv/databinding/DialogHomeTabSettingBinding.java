/*
 * Declares typed handles for the two views with ids in dialog_home_tab_setting: a TvRecyclerView
 * and a TextView. The inflate overloads create the layout, and the bind overloads wrap an existing
 * root. All of them end in the ViewDataBinding base, which picks the concrete subclass by layout
 * id and calls the constructor that fills these final fields once. Overloads without a component
 * pass DataBindingUtil's default component.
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
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base binding for dialog_home_tab_setting: one field for each view with an id.
 */
public abstract class DialogHomeTabSettingBinding extends ViewDataBinding {
  /**
   * Comes from the view with id recycler_view. The field name is its camelCase form.
   */
  @NonNull
  public final TvRecyclerView recyclerView;

  /**
   * Comes from the view with id tvSave. It stays the same view for the binding's life.
   */
  @NonNull
  public final TextView tvSave;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public DialogHomeTabSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recyclerView,
      TextView tvSave) {
    // The base constructor runs first. The view arguments follow the alphabetical order of the
    // field names.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogHomeTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the tree is added to
    // root.
    return ViewDataBinding.<DialogHomeTabSettingBinding>inflateInternal(inflater, R.layout.dialog_home_tab_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHomeTabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no container layout parameters until it is attached.
    return ViewDataBinding.<DialogHomeTabSettingBinding>inflateInternal(inflater, R.layout.dialog_home_tab_setting, null, false, component);
  }

  public static DialogHomeTabSettingBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeTabSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_home_tab_setting.
    return (DialogHomeTabSettingBinding)bind(component, view, R.layout.dialog_home_tab_setting);
  }
}
