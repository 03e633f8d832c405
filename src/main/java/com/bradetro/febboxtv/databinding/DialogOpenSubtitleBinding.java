/*
 * Gives typed access to the five views with ids in the dialog_open_subtitle layout, plus the
 * static ways to obtain such a binding. The inflate overloads build the views from the layout
 * resource, while bind wraps a view tree that already exists. Either way the concrete subclass
 * fills every field exactly once, in the constructor. The overloads without a component argument
 * pass DataBindingUtil's default component, so every path ends in inflateInternal or the library's
 * bind.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bradetro.febboxtv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base binding for dialog_open_subtitle: one field for each view with an id.
 */
public abstract class DialogOpenSubtitleBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned only in the constructor, so it refers to a view of one
   * inflated tree for the whole life of the binding.
   */
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final TvRecyclerView rvLanguage;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public DialogOpenSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMore,
      LinearLayout llSubtitle,
      TvRecyclerView rvLanguage,
      TextView tvMore,
      ViewPager viewPager) {
    // The base class keeps the component, the root and the count of observable fields; the views
    // are stored only after that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.llSubtitle = llSubtitle;
    this.rvLanguage = rvLanguage;
    this.tvMore = tvMore;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogOpenSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. If root is given but attachToRoot
    // is false, root only supplies layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenSubtitleBinding>inflateInternal(inflater, R.layout.dialog_open_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root has no parent and no parent-derived layout
    // params, so the caller must add it to a container.
    return ViewDataBinding.<DialogOpenSubtitleBinding>inflateInternal(inflater, R.layout.dialog_open_subtitle, null, false, component);
  }

  public static DialogOpenSubtitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of dialog_open_subtitle.
    return (DialogOpenSubtitleBinding)bind(component, view, R.layout.dialog_open_subtitle);
  }
}
