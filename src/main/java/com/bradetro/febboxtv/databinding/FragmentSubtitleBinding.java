/*
 * Declares typed references to eight views of R.layout.fragment_subtitle: three LinearLayouts,
 * three TvRecyclerViews and two TextViews. It also provides static factories to inflate or bind
 * that layout. Each inflate path funnels into inflateInternal with the layout id, and each bind
 * path asks the library for the binding registered for that id, which builds the subclass that
 * assigns these fields. The overloads without a component read
 * DataBindingUtil.getDefaultComponent() before forwarding.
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

import com.bradetro.febboxtv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentSubtitleBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llFebBox;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final TvRecyclerView rvAddSubtitle;

  @NonNull
  public final TvRecyclerView rvLanguage;

  @NonNull
  public final TvRecyclerView rvSubtitle;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvOpenSubtitle;

  /**
   * Parameters are ordered by type and then name, not by their position in the layout. The
   * subclass must pass each view in exactly this order.
   */
  public FragmentSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFebBox, LinearLayout llSearch, LinearLayout llSubtitle,
      TvRecyclerView rvAddSubtitle, TvRecyclerView rvLanguage, TvRecyclerView rvSubtitle,
      TextView tvFilename, TextView tvOpenSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFebBox = llFebBox;
    this.llSearch = llSearch;
    this.llSubtitle = llSubtitle;
    this.rvAddSubtitle = rvAddSubtitle;
    this.rvLanguage = rvLanguage;
    this.rvSubtitle = rvSubtitle;
    this.tvFilename = tvFilename;
    this.tvOpenSubtitle = tvOpenSubtitle;
  }

  @NonNull
  public static FragmentSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload reaches this call, which passes the subtitle layout id so the
    // library builds the matching binding.
    return ViewDataBinding.<FragmentSubtitleBinding>inflateInternal(inflater, R.layout.fragment_subtitle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubtitleBinding>inflateInternal(inflater, R.layout.fragment_subtitle, null, false, component);
  }

  public static FragmentSubtitleBinding bind(@NonNull View view) {
    // Attaches to an already inflated view rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_subtitle.
    return (FragmentSubtitleBinding)bind(component, view, R.layout.fragment_subtitle);
  }
}
