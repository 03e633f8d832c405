/*
 * Exposes the thirteen id-bearing views of fragment_audio_track, including delay controls, a track
 * list, a progress bar and several containers, along with static factories for that layout. The
 * inflate overloads build the tree from the layout resource, while the bind overloads adopt a tree
 * built elsewhere. Overloads without a component use DataBindingUtil's default component. The
 * concrete subclass passes every view in once through the constructor, in the alphabetical order
 * of the field names.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base binding for fragment_audio_track: one field for each view with an id.
 */
public abstract class FragmentAudioTrackBinding extends ViewDataBinding {
  /**
   * Each field is final and annotated non-null, and it refers to the same view for the binding's
   * whole life.
   */
  @NonNull
  public final ImageView ivDelayAdd;

  @NonNull
  public final ImageView ivDelaySub;

  @NonNull
  public final ImageView ivShowTrack;

  /**
   * llExternalAudio and llExternalAudios differ only by a trailing s and are separate fields for
   * separate views; mixing them up compiles, since both are LinearLayout.
   */
  @NonNull
  public final LinearLayout llAudioTracks;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDelay;

  @NonNull
  public final LinearLayout llExternalAudio;

  @NonNull
  public final LinearLayout llExternalAudios;

  /**
   * Two parameters share the LinearLayout type and three the TextView type, so a misordered
   * argument list still compiles; only the alphabetical order keeps each view in its right field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TvRecyclerView recyclerView;

  @NonNull
  public final TextView tvAudioHint;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentAudioTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelayAdd,
      ImageView ivDelaySub,
      ImageView ivShowTrack,
      LinearLayout llAudioTracks,
      LinearLayout llContainer,
      LinearLayout llDelay,
      LinearLayout llExternalAudio,
      LinearLayout llExternalAudios,
      ProgressBar progressBar,
      TvRecyclerView recyclerView,
      TextView tvAudioHint,
      TextView tvDelay,
      TextView tvTryAgain) {
    // The base keeps the component, root and local field count; the thirteen view fields are
    // assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelayAdd = ivDelayAdd;
    this.ivDelaySub = ivDelaySub;
    this.ivShowTrack = ivShowTrack;
    this.llAudioTracks = llAudioTracks;
    this.llContainer = llContainer;
    this.llDelay = llDelay;
    this.llExternalAudio = llExternalAudio;
    this.llExternalAudios = llExternalAudios;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvAudioHint = tvAudioHint;
    this.tvDelay = tvDelay;
    this.tvTryAgain = tvTryAgain;
  }

  @NonNull
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the new root view; the tree is added to it only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentAudioTrackBinding>inflateInternal(inflater, R.layout.fragment_audio_track, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached, and the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentAudioTrackBinding>inflateInternal(inflater, R.layout.fragment_audio_track, null, false, component);
  }

  public static FragmentAudioTrackBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must be the root of fragment_audio_track for
    // the cast below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAudioTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_audio_track.
    return (FragmentAudioTrackBinding)bind(component, view, R.layout.fragment_audio_track);
  }
}
