/*
 * Holds direct references to four views of one layout resource and offers static ways to get them,
 * either by inflating that layout or by attaching to a view already inflated from it. Every bind
 * and inflate overload ends in the library's ViewDataBinding helpers with the same layout id,
 * 2131624123, and the subclass constructor fills the final fields once.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentFilesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TvRecyclerView rvFolder;

  /**
   * Only stores views already resolved by the subclass; the int passed up is the number of
   * observable fields the binding tracks.
   */
  public FragmentFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, LinearLayout linearLayout, ProgressBar progressBar,
      TvRecyclerView rvFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.rvFolder = rvFolder;
  }

  /**
   * Uses the default component; the view must be the root of this layout for the cast in the
   * two-argument overload to hold.
   */
  public static FragmentFilesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilesBinding)bind(component, view, 2131624123);
  }

  @Deprecated
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, 2131624123, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilesBinding>inflateInternal(inflater, 2131624123, null, false, component);
  }
}
