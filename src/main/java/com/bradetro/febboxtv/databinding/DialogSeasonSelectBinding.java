/*
 * Holds the single list view of dialog_season_select and the static ways to obtain a binding for
 * that layout. The inflate overloads create the views from the layout resource, and bind wraps a
 * tree built elsewhere. The overloads without a component use DataBindingUtil's default component.
 * All paths end in the library, which constructs the concrete subclass that fills recyclerView.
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
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base binding for dialog_season_select: one field for each view with an id.
 */
public abstract class DialogSeasonSelectBinding extends ViewDataBinding {
  /**
   * Filled by the constructor from the view whose id is recycler_view. It is annotated non-null
   * and never reassigned.
   */
  @NonNull
  public final TvRecyclerView recyclerView;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public DialogSeasonSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TvRecyclerView recyclerView) {
    // Views are assigned after super returns; the base holds only the root and the component.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogSeasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new root view even when attachToRoot is
    // false.
    return ViewDataBinding.<DialogSeasonSelectBinding>inflateInternal(inflater, R.layout.dialog_season_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSeasonSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeasonSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSeasonSelectBinding>inflateInternal(inflater, R.layout.dialog_season_select, null, false, component);
  }

  public static DialogSeasonSelectBinding bind(@NonNull View view) {
    // Uses the default component, so a component set through DataBindingUtil.setDefaultComponent
    // applies to every binding obtained this way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeasonSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_season_select.
    return (DialogSeasonSelectBinding)bind(component, view, R.layout.dialog_season_select);
  }
}
