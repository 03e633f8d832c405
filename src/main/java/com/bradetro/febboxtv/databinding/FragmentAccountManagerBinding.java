/*
 * Gives typed access to the list view and the two text views of fragment_account_manager, with
 * static factories that create or wrap that layout. The inflate overloads build the views from the
 * layout resource, and the bind overloads adopt an existing tree. Overloads without a component
 * use DataBindingUtil's default component. Each binding's fields are fixed at construction and
 * keep pointing at the same views afterwards.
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
 * Base binding for fragment_account_manager: one field for each view with an id.
 */
public abstract class FragmentAccountManagerBinding extends ViewDataBinding {
  /**
   * Comes from the view whose id is recycler_view, stored under the camel-case field name.
   */
  @NonNull
  public final TvRecyclerView recyclerView;

  @NonNull
  public final TextView tvDeleteHint;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recyclerView,
      TextView tvDeleteHint,
      TextView tvVipDesc) {
    // The base stores the component and the root; the three final view fields are assigned after
    // it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvDeleteHint = tvDeleteHint;
    this.tvVipDesc = tvVipDesc;
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root; if false, root only supplies layout
    // params for the new root view.
    return ViewDataBinding.<FragmentAccountManagerBinding>inflateInternal(inflater, R.layout.fragment_account_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the returned root is detached, and placing it is up to the
    // caller.
    return ViewDataBinding.<FragmentAccountManagerBinding>inflateInternal(inflater, R.layout.fragment_account_manager, null, false, component);
  }

  public static FragmentAccountManagerBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must be the root of fragment_account_manager.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_account_manager.
    return (FragmentAccountManagerBinding)bind(component, view, R.layout.fragment_account_manager);
  }
}
