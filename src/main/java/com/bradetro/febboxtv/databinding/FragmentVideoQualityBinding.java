/*
 * Exposes the views of the fragment_video_quality layout as public final fields and offers static
 * factories that inflate that layout or attach to an already inflated view. The non-deprecated
 * inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.fragment_video_quality and cast
 * the result to this type.
 */
package com.bradetro.febboxtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public abstract class FragmentVideoQualityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRememberPreference;

  @NonNull
  public final ConstraintLayout clRememberPreference;

  @NonNull
  public final TvRecyclerView recyclerView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvRememberDesc;

  @NonNull
  public final TextView tvRememberTitle;

  /**
   * Stores the views handed in by a subclass that has already located them; _localFieldCount is
   * the number of observable slots that subclass uses.
   */
  public FragmentVideoQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRememberPreference, ConstraintLayout clRememberPreference,
      TvRecyclerView recyclerView, TextView tvFileName, TextView tvRememberDesc,
      TextView tvRememberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRememberPreference = btnRememberPreference;
    this.clRememberPreference = clRememberPreference;
    this.recyclerView = recyclerView;
    this.tvFileName = tvFileName;
    this.tvRememberDesc = tvRememberDesc;
    this.tvRememberTitle = tvRememberTitle;
  }

  @NonNull
  public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoQualityBinding>inflateInternal( inflater, R.layout.fragment_video_quality, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentVideoQualityBinding>inflateInternal( inflater, R.layout.fragment_video_quality, root, attachToRoot, component);
  }

  public static FragmentVideoQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the binding created for the view matches this class before the
    // cast.
    return (FragmentVideoQualityBinding)bind(component, view, R.layout.fragment_video_quality);
  }
}
