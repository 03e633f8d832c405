/*
 * Declares typed handles for the six views with ids in dialog_file_sort. They include two
 * TvRecyclerView lists, an ImageView, a LinearLayout and two TextViews. The inflate overloads
 * create the layout, and the bind overloads wrap a view that already exists. Both paths end in the
 * ViewDataBinding base, which picks the concrete subclass by layout id and calls the constructor
 * that sets these final fields once. Calls without a component pass DataBindingUtil's default
 * component.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base binding for dialog_file_sort: one field for each view with an id.
 */
public abstract class DialogFileSortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llStar;

  /**
   * recyclerView and rvMode are both TvRecyclerView, so code that swaps the two still compiles but
   * drives the other list.
   */
  @NonNull
  public final TvRecyclerView recyclerView;

  @NonNull
  public final TvRecyclerView rvMode;

  /**
   * Field names are camelCase forms of the layout ids: tv_file_name becomes tvFileName and
   * recycler_view becomes recyclerView.
   */
  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvStar;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public DialogFileSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStar,
      LinearLayout llStar,
      TvRecyclerView recyclerView,
      TvRecyclerView rvMode,
      TextView tvFileName,
      TextView tvStar) {
    // The base constructor runs first. The six view arguments follow the alphabetical order of the
    // field names.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
    this.llStar = llStar;
    this.recyclerView = recyclerView;
    this.rvMode = rvMode;
    this.tvFileName = tvFileName;
    this.tvStar = tvStar;
  }

  @NonNull
  public static DialogFileSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless it was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters. With true, the tree is added to
    // root.
    return ViewDataBinding.<DialogFileSortBinding>inflateInternal(inflater, R.layout.dialog_file_sort, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFileSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFileSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no container layout parameters until it is attached.
    return ViewDataBinding.<DialogFileSortBinding>inflateInternal(inflater, R.layout.dialog_file_sort, null, false, component);
  }

  public static DialogFileSortBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFileSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_file_sort.
    return (DialogFileSortBinding)bind(component, view, R.layout.dialog_file_sort);
  }
}
