/*
 * Typed handle on the activity_audio_preview layout: sixteen final view fields plus a bindable
 * AudioPreviewViewModel slot. The constructor stores the views the concrete subclass matched in
 * the inflated tree. Every static bind or inflate overload passes this layout id to
 * ViewDataBinding's bind or inflateInternal, with DataBindingUtil's default component unless one
 * is given, and casts the result. The view model reaches the layout only through setVm, whose body
 * lives in the subclass so it can record the change in its dirty flags and schedule a rebind.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;
import com.bradetro.febboxtv.view.detail.AudioPreviewViewModel;
import com.bradetro.febboxtv.view.widget.DownloadView;
import com.bradetro.febboxtv.view.widget.NoSkinFrameLayout;

public abstract class ActivityAudioPreviewBinding extends ViewDataBinding {
  @NonNull
  public final DownloadView downloadView;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final NoSkinFrameLayout flPlayMode;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final LinearLayout llPlayControl;

  @NonNull
  public final AppCompatSeekBar playerSeekBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvProgressDuration;

  @NonNull
  public final TextView tvSizeTime;

  /**
   * Protected so the subclass writes it inside setVm; null is allowed and makes the dependent
   * expressions fall back to false.
   */
  @Bindable
  protected AudioPreviewViewModel mVm;

  /**
   * Parameter order is fixed: the subclass passes its bindings array entries in exactly this
   * sequence, and _localFieldCount sizes the table of observed objects.
   */
  public ActivityAudioPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadView downloadView, FrameLayout flInfo, NoSkinFrameLayout flPlayMode, ImageView ivCover,
      ImageView ivMode, ImageView ivNext, ImageView ivPlay, ImageView ivPre, LinearLayout llBottom,
      LinearLayout llPlay, LinearLayout llPlayControl, AppCompatSeekBar playerSeekBar,
      ProgressBar progressBar, TextView tvFileName, TextView tvProgressDuration,
      TextView tvSizeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadView = downloadView;
    this.flInfo = flInfo;
    this.flPlayMode = flPlayMode;
    this.ivCover = ivCover;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.llBottom = llBottom;
    this.llPlay = llPlay;
    this.llPlayControl = llPlayControl;
    this.playerSeekBar = playerSeekBar;
    this.progressBar = progressBar;
    this.tvFileName = tvFileName;
    this.tvProgressDuration = tvProgressDuration;
    this.tvSizeTime = tvSizeTime;
  }

  /**
   * Expects a view already inflated from activity_audio_preview; it binds that existing tree
   * rather than creating one.
   */
  public static ActivityAudioPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAudioPreviewBinding)bind(component, view, R.layout.activity_audio_preview);
  }

  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAudioPreviewBinding)inflateInternal(inflater, R.layout.activity_audio_preview, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument inflate with no parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAudioPreviewBinding)inflateInternal(inflater, R.layout.activity_audio_preview, null, false, component);
  }

  /**
   * Returns whatever setVm last stored, which may be null.
   */
  @Nullable
  public AudioPreviewViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations must update mVm and request a rebind; assigning the field alone would not
   * refresh the views.
   */
  public abstract void setVm(@Nullable AudioPreviewViewModel vm);
}
