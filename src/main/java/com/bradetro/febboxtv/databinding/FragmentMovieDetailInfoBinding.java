/*
 * Holds direct references to thirteen views of one layout resource: a ComposeView, a
 * LoadStateView, three FrameLayouts, two LinearLayouts, an ImageView and five TextViews. Static
 * bind and inflate overloads wrap the library's ViewDataBinding helpers with layout id 2131624125,
 * so callers either inflate that layout fresh or attach to an already inflated root. The subclass
 * fills every final field once in its constructor.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.view.widget.LoadStateView;

public abstract class FragmentMovieDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView downloadBtnView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flTrailer;

  @NonNull
  public final FrameLayout flUi;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LoadStateView loadView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order; the subclass casts each from its slot, for example
   * downloadBtnView from slot 9 and loadView from slot 13.
   */
  public FragmentMovieDetailInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView downloadBtnView, FrameLayout flLoading,
      FrameLayout flTrailer, FrameLayout flUi, ImageView ivBg, LinearLayout llInfo,
      LinearLayout llPlay, LoadStateView loadView, TextView tvDesc, TextView tvLang,
      TextView tvProgress, TextView tvTimeInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtnView = downloadBtnView;
    this.flLoading = flLoading;
    this.flTrailer = flTrailer;
    this.flUi = flUi;
    this.ivBg = ivBg;
    this.llInfo = llInfo;
    this.llPlay = llPlay;
    this.loadView = loadView;
    this.tvDesc = tvDesc;
    this.tvLang = tvLang;
    this.tvProgress = tvProgress;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component; the view passed must be this layout's root for the deprecated
   * overload's cast to succeed.
   */
  public static FragmentMovieDetailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false a non-null root only lends its
   * layout parameters.
   */
  @NonNull
  public static FragmentMovieDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovieDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMovieDetailInfoBinding)bind(component, view, 2131624125);
  }

  @Deprecated
  @NonNull
  public static FragmentMovieDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMovieDetailInfoBinding>inflateInternal(inflater, 2131624125, root, attachToRoot, component);
  }

  /**
   * Null parent and no attachment: the returned root gets no parent layout parameters until the
   * caller adds it.
   */
  @NonNull
  public static FragmentMovieDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant of the parentless inflate with an explicit component, still using layout 2131624125.
   */
  @Deprecated
  @NonNull
  public static FragmentMovieDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMovieDetailInfoBinding>inflateInternal(inflater, 2131624125, null, false, component);
  }
}
