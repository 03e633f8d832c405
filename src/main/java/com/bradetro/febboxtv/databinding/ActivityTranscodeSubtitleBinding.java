/*
 * Declares the typed view handles for the activity_transcode_subtitle layout and the static entry
 * points that create them. The inflate overloads inflate the layout and return its binding, while
 * the bind overloads wrap a tree that is already inflated. Every path ends in the ViewDataBinding
 * base, which picks the concrete subclass by layout resource id. That subclass then fills these
 * final fields once through the constructor, so they never point at other views later. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Base binding for activity_transcode_subtitle: one field for each view with an id.
 */
public abstract class ActivityTranscodeSubtitleBinding extends ViewDataBinding {
  /**
   * Filled from the view with id flDone. Being final, it stays the same view for the whole life of
   * the binding.
   */
  @NonNull
  public final FrameLayout flDone;

  @NonNull
  public final TvRecyclerView rvCode;

  /**
   * rvLanguage, rvCode and rvSubtitle are three separate TvRecyclerView lists, so each must be set
   * up on its own.
   */
  @NonNull
  public final TvRecyclerView rvLanguage;

  @NonNull
  public final TvRecyclerView rvSubtitle;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public ActivityTranscodeSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDone,
      TvRecyclerView rvCode,
      TvRecyclerView rvLanguage,
      TvRecyclerView rvSubtitle) {
    // The base constructor runs first with the root and the observed field count. The view fields
    // are stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.flDone = flDone;
    this.rvCode = rvCode;
    this.rvLanguage = rvLanguage;
    this.rvSubtitle = rvSubtitle;
  }

  @NonNull
  public static ActivityTranscodeSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranscodeSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree. With true,
    // the tree is also added to root.
    return ViewDataBinding.<ActivityTranscodeSubtitleBinding>inflateInternal(inflater, R.layout.activity_transcode_subtitle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranscodeSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranscodeSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<ActivityTranscodeSubtitleBinding>inflateInternal(inflater, R.layout.activity_transcode_subtitle, null, false, component);
  }

  public static ActivityTranscodeSubtitleBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranscodeSubtitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_transcode_subtitle.
    return (ActivityTranscodeSubtitleBinding)bind(component, view, R.layout.activity_transcode_subtitle);
  }
}
