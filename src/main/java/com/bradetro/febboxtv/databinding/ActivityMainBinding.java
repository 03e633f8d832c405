/*
 * Abstract data-binding class for the main screen layout, exposing seven views and no bindable
 * variables. These are a fragment container, two image icons, a LinearLayout, a ComposeView, a tab
 * layout and a ViewStubProxy standing in for a stub that is inflated later. A subclass supplies
 * the views through the constructor, and the static factories route to inflateInternal or bind
 * with one layout constant, defaulting the component from DataBindingUtil.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.bradetro.febboxtv.view.widget.SkinCompatTvTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout mainBrowseFragment;

  @NonNull
  public final ComposeView musicComposeView;

  @NonNull
  public final SkinCompatTvTabLayout tabLayout;

  /**
   * A ViewStubProxy rather than a view: its inflated view and inner binding exist only after the
   * stub has been inflated, so callers should check isInflated first.
   */
  @NonNull
  public final ViewStubProxy trafficViewStub;

  /**
   * Each argument is stored unchanged in the field of the same name; the subclass passes 0 for
   * _localFieldCount because nothing is observed.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView content, ImageView ivDownload, ImageView ivSearch,
      LinearLayout mainBrowseFragment, ComposeView musicComposeView, SkinCompatTvTabLayout tabLayout,
      ViewStubProxy trafficViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivDownload = ivDownload;
    this.ivSearch = ivSearch;
    this.mainBrowseFragment = mainBrowseFragment;
    this.musicComposeView = musicComposeView;
    this.tabLayout = tabLayout;
    this.trafficViewStub = trafficViewStub;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates; attachToRoot decides whether the hierarchy is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload and bind use this same layout constant, so they must be changed
    // together.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131623988, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the hierarchy is detached until added
    // somewhere.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, 2131623988, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only when the view came from this layout.
    return (ActivityMainBinding)bind(component, view, 2131623988);
  }
}
