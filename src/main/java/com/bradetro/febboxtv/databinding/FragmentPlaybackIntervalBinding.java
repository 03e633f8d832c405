/*
 * Gives typed access to eleven views of the fragment_playback_interval layout: four FrameLayouts,
 * five ImageViews, a LinearLayout and a TextView. The static inflate overloads build the layout
 * with its binding. The bind overloads wrap a view already inflated from it. The overloads lacking
 * a component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass the fragment_playback_interval layout id to ViewDataBinding. All fields are final and
 * set once by the constructor, from views a subclass has located.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

public abstract class FragmentPlaybackIntervalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFour;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final FrameLayout flThree;

  @NonNull
  public final FrameLayout flTwo;

  @NonNull
  public final ImageView ivCustom;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final TextView tvCustomInterval;

  /**
   * Parameters arrive in field order (flFour, flOne, flThree, flTwo, then the ImageViews, llCustom
   * and tvCustomInterval). A subclass must pass each view in its matching position, since views of
   * the same type would swap without any error.
   */
  public FragmentPlaybackIntervalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFour, FrameLayout flOne, FrameLayout flThree,
      FrameLayout flTwo, ImageView ivCustom, ImageView ivFour, ImageView ivOne, ImageView ivThree,
      ImageView ivTwo, LinearLayout llCustom, TextView tvCustomInterval) {
    // The base class gets the component, the root and the observed field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flFour = flFour;
    this.flOne = flOne;
    this.flThree = flThree;
    this.flTwo = flTwo;
    this.ivCustom = ivCustom;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llCustom = llCustom;
    this.tvCustomInterval = tvCustomInterval;
  }

  @NonNull
  public static FragmentPlaybackIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot chooses between adding the tree to root and
    // only borrowing root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaybackIntervalBinding>inflateInternal(inflater, R.layout.fragment_playback_interval, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaybackIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaybackIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentPlaybackIntervalBinding>inflateInternal(inflater, R.layout.fragment_playback_interval, null, false, component);
  }

  public static FragmentPlaybackIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaybackIntervalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's general result to this binding. The layout id tells it which binding to
    // create for the view.
    return (FragmentPlaybackIntervalBinding)bind(component, view, R.layout.fragment_playback_interval);
  }
}
