/*
 * Declares the two view fields of fragment_choose_external_audio and the static ways to get a
 * binding for it, either by inflating the layout or by binding an existing root view. Every
 * overload without a component fetches DataBindingUtil's default component and delegates to the
 * overload that takes one. Inflation therefore always goes through inflateInternal with this
 * layout's id, and binding goes through the base bind with the same id.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;

/**
 * Base binding for fragment_choose_external_audio: one field for each view with an id.
 */
public abstract class FragmentChooseExternalAudioBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvName;

  /**
   * Views come in the alphabetical order of their field names.
   */
  public FragmentChooseExternalAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      TextView tvName) {
    // The fields are final and set only here, so a binding always refers to the views found when
    // it was built.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentChooseExternalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and when
    // false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseExternalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseExternalAudioBinding>inflateInternal(inflater, R.layout.fragment_choose_external_audio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChooseExternalAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseExternalAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root's layout_ attributes have nothing to apply
    // against, and the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentChooseExternalAudioBinding>inflateInternal(inflater, R.layout.fragment_choose_external_audio, null, false, component);
  }

  public static FragmentChooseExternalAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseExternalAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_choose_external_audio.
    return (FragmentChooseExternalAudioBinding)bind(component, view, R.layout.fragment_choose_external_audio);
  }
}
