/*
 * Holds direct references to six views of one layout resource: an image, two LinearLayouts, two
 * TvRecyclerViews and a TextView. The static bind and inflate overloads all reach the library's
 * ViewDataBinding helpers with layout id 2131624126, and the subclass constructor supplies the
 * views once into final fields.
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

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentMovieDetailInfo2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llActor;

  @NonNull
  public final LinearLayout llRelated;

  @NonNull
  public final TvRecyclerView rvActor;

  @NonNull
  public final TvRecyclerView rvRelated;

  @NonNull
  public final TextView tvActorTitle;

  /**
   * Views come in alphabetical order of field name; the subclass picks each from its mapped slot,
   * for example rvRelated from slot 6.
   */
  public FragmentMovieDetailInfo2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, LinearLayout llActor, LinearLayout llRelated,
      TvRecyclerView rvActor, TvRecyclerView rvRelated, TextView tvActorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llActor = llActor;
    this.llRelated = llRelated;
    this.rvActor = rvActor;
    this.rvRelated = rvRelated;
    this.tvActorTitle = tvActorTitle;
  }

  /**
   * Delegates with the default component; the view must be the root of this layout for the cast in
   * the deprecated overload to succeed.
   */
  public static FragmentMovieDetailInfo2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true; otherwise a non-null root just
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentMovieDetailInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovieDetailInfo2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMovieDetailInfo2Binding)bind(component, view, 2131624126);
  }

  @Deprecated
  @NonNull
  public static FragmentMovieDetailInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMovieDetailInfo2Binding>inflateInternal(inflater, 2131624126, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentMovieDetailInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMovieDetailInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMovieDetailInfo2Binding>inflateInternal(inflater, 2131624126, null, false, component);
  }
}
