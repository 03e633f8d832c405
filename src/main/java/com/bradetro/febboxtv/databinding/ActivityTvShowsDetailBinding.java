/*
 * Holds typed, final references to the views of one screen layout, so callers reach those views
 * without looking them up. Callers get an instance in one of two ways: the inflate methods build
 * the view tree from the layout, and bind wraps a tree that was already inflated. The overloads
 * that take no component fetch the default binding component and forward to the deprecated forms,
 * which take the component explicitly. The constructor does no lookup of its own: it only stores
 * views that a subclass has already found and cast.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.view.widget.LoadStateView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class ActivityTvShowsDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so it points at the same view for the whole
   * life of the binding.
   */
  @NonNull
  public final ComposeView actorComposeView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ComposeView downloadView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llActor;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llPlayContainer;

  @NonNull
  public final LoadStateView loadView;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final ProgressBar pbSeasonLoading;

  @NonNull
  public final TvRecyclerView recyclerView;

  @NonNull
  public final TextView tvActorTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final TextView tvTimeInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in a fixed order that the subclass must match one for one. Several of them
   * are TextViews or LinearLayouts, so shuffling two of the same type would still cast without
   * error and would silently swap the fields.
   */
  public ActivityTvShowsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView actorComposeView, ConstraintLayout clTop, ComposeView downloadView,
      FrameLayout flLoading, ImageView ivBg, LinearLayout llActor, LinearLayout llPlay,
      LinearLayout llPlayContainer, LoadStateView loadView, ScrollView nestedScrollView,
      ProgressBar pbSeasonLoading, TvRecyclerView recyclerView, TextView tvActorTitle,
      TextView tvDesc, TextView tvLang, TextView tvProgress, TextView tvSeason, TextView tvTimeInfo,
      TextView tvTitle) {
    // The base class receives the root view and the count of observable local fields before any
    // view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actorComposeView = actorComposeView;
    this.clTop = clTop;
    this.downloadView = downloadView;
    this.flLoading = flLoading;
    this.ivBg = ivBg;
    this.llActor = llActor;
    this.llPlay = llPlay;
    this.llPlayContainer = llPlayContainer;
    this.loadView = loadView;
    this.nestedScrollView = nestedScrollView;
    this.pbSeasonLoading = pbSeasonLoading;
    this.recyclerView = recyclerView;
    this.tvActorTitle = tvActorTitle;
    this.tvDesc = tvDesc;
    this.tvLang = tvLang;
    this.tvProgress = tvProgress;
    this.tvSeason = tvSeason;
    this.tvTimeInfo = tvTimeInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityTvShowsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters on the root element are
    // not applied until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTvShowsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // All inflate and bind paths here use the same layout identifier; changing it in only one
    // place would let inflate and bind target different layouts.
    return ViewDataBinding.<ActivityTvShowsDetailBinding>inflateInternal(inflater, 2131623997, null, false, component);
  }

  @NonNull
  public static ActivityTvShowsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root immediately; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTvShowsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTvShowsDetailBinding>inflateInternal(inflater, 2131623997, root, attachToRoot, component);
  }

  public static ActivityTvShowsDetailBinding bind(@NonNull View view) {
    // The view passed in must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTvShowsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which the cast narrows to this type.
    return (ActivityTvShowsDetailBinding)bind(component, view, 2131623997);
  }
}
