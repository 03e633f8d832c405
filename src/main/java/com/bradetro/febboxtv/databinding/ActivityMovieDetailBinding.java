/*
 * Abstract data-binding class for a movie detail screen. It exposes twenty-two views and declares
 * no bindable variables: two ComposeViews, several frames and linear sections, background images,
 * a load-state view, a related-items TvRecyclerView, a ScrollView and text fields for title,
 * description, language, progress and time. A subclass supplies the views through the constructor.
 * The static factories pass one layout constant to inflateInternal or bind, defaulting the
 * component from DataBindingUtil.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.view.widget.LoadStateView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityMovieDetailBinding extends ViewDataBinding {
  /**
   * A Compose host embedded in the view hierarchy; this class never sets its content.
   */
  @NonNull
  public final ComposeView actorComposeView;

  @NonNull
  public final ComposeView downloadBtnView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flTrailer;

  @NonNull
  public final FrameLayout flUi;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlackBg;

  @NonNull
  public final LinearLayout llActor;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llRelated;

  /**
   * Typed as the project's LoadStateView so callers can use its own methods without casting.
   */
  @NonNull
  public final LoadStateView loadView;

  /**
   * A TvRecyclerView from the tvrecyclerview library; no adapter or layout manager is set in this
   * class.
   */
  @NonNull
  public final TvRecyclerView rvRelated;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvActorTitle;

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
   * With no bindable variable there is no setter to implement; each view argument is stored
   * unchanged in the field of the same name, so argument order must match the subclass's call.
   */
  public ActivityMovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView actorComposeView, ComposeView downloadBtnView, FrameLayout flBottom,
      FrameLayout flLoading, FrameLayout flTop, FrameLayout flTrailer, FrameLayout flUi,
      ImageView ivBg, ImageView ivBlackBg, LinearLayout llActor, LinearLayout llInfo,
      LinearLayout llPlay, LinearLayout llRelated, LoadStateView loadView, TvRecyclerView rvRelated,
      ScrollView scrollView, TextView tvActorTitle, TextView tvDesc, TextView tvLang,
      TextView tvProgress, TextView tvTimeInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actorComposeView = actorComposeView;
    this.downloadBtnView = downloadBtnView;
    this.flBottom = flBottom;
    this.flLoading = flLoading;
    this.flTop = flTop;
    this.flTrailer = flTrailer;
    this.flUi = flUi;
    this.ivBg = ivBg;
    this.ivBlackBg = ivBlackBg;
    this.llActor = llActor;
    this.llInfo = llInfo;
    this.llPlay = llPlay;
    this.llRelated = llRelated;
    this.loadView = loadView;
    this.rvRelated = rvRelated;
    this.scrollView = scrollView;
    this.tvActorTitle = tvActorTitle;
    this.tvDesc = tvDesc;
    this.tvLang = tvLang;
    this.tvProgress = tvProgress;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates; attachToRoot decides whether the hierarchy is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload and bind share this layout constant, so they must be changed
    // together.
    return ViewDataBinding.<ActivityMovieDetailBinding>inflateInternal(inflater, 2131623990, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the result is a detached hierarchy.
    return ViewDataBinding.<ActivityMovieDetailBinding>inflateInternal(inflater, 2131623990, null, false, component);
  }

  public static ActivityMovieDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMovieDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view without inflating; the cast holds only when the view came
    // from this layout.
    return (ActivityMovieDetailBinding)bind(component, view, 2131623990);
  }
}
