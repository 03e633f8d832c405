/*
 * Declares the seven typed view fields of fragment_trailer_play, among them a SurfaceView and a
 * SeekBar, plus static inflate and bind entry points. The inflate overloads call inflateInternal
 * with R.layout.fragment_trailer_play, and the bind overloads hand an existing tree to
 * ViewDataBinding.bind. The overloads without a component pass DataBindingUtil's default one. A
 * subclass fills every field once in the constructor.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Base binding for fragment_trailer_play: one field for each view with an id.
 */
public abstract class FragmentTrailerPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llSwipeUp;

  @NonNull
  public final SeekBar playerSeekBar;

  /**
   * A SurfaceView's drawing surface is created and destroyed apart from the view itself, so code
   * that draws into it has to wait for its holder callbacks.
   */
  @NonNull
  public final SurfaceView surface;

  @NonNull
  public final TextView tvSwipeUp;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentTrailerPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      ImageView ivPlayPause,
      ImageView ivPoster,
      LinearLayout llSwipeUp,
      SeekBar playerSeekBar,
      SurfaceView surface,
      TextView tvSwipeUp) {
    // The two ImageViews come in the order ivPlayPause then ivPoster; swapping them at the call
    // site still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivPlayPause = ivPlayPause;
    this.ivPoster = ivPoster;
    this.llSwipeUp = llSwipeUp;
    this.playerSeekBar = playerSeekBar;
    this.surface = surface;
    this.tvSwipeUp = tvSwipeUp;
  }

  @NonNull
  public static FragmentTrailerPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrailerPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<FragmentTrailerPlayBinding>inflateInternal(inflater, R.layout.fragment_trailer_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrailerPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrailerPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentTrailerPlayBinding>inflateInternal(inflater, R.layout.fragment_trailer_play, null, false, component);
  }

  public static FragmentTrailerPlayBinding bind(@NonNull View view) {
    // Binds an already inflated tree instead of creating views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrailerPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_trailer_play.
    return (FragmentTrailerPlayBinding)bind(component, view, R.layout.fragment_trailer_play);
  }
}
