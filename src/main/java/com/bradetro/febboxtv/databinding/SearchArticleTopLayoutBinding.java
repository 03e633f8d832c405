/*
 * Exposes the TvRecyclerView of the search_article_top_layout layout as a public final field and
 * offers static factories to inflate the layout or bind an existing view. Non-deprecated overloads
 * add DataBindingUtil.getDefaultComponent() and delegate to deprecated ones. Those call
 * inflateInternal or bind with R.layout.search_article_top_layout and cast the result.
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

public abstract class SearchArticleTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TvRecyclerView recyclerView;

  /**
   * The recycler view arrives already located by the subclass; the parent constructor records the
   * component, root and observable slot count.
   */
  public SearchArticleTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TvRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SearchArticleTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps parent and attach choice, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchArticleTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to inflateInternal with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchArticleTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchArticleTopLayoutBinding>inflateInternal( inflater, R.layout.search_article_top_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SearchArticleTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<SearchArticleTopLayoutBinding>inflateInternal( inflater, R.layout.search_article_top_layout, root, attachToRoot, component);
  }

  public static SearchArticleTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchArticleTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed in keeps the binding matched to this layout before the cast.
    return (SearchArticleTopLayoutBinding)bind(component, view, R.layout.search_article_top_layout);
  }
}
