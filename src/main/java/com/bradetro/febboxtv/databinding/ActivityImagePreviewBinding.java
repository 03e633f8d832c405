/*
 * Abstract data-binding class for an image preview screen: it holds final references to fifteen
 * views plus a bindable ImagePreviewActivity variable. A subclass passes the views in through the
 * constructor and implements setActivity. Every static inflate and bind factory funnels into
 * ViewDataBinding.inflateInternal or bind with one shared layout constant. When no component is
 * given, DataBindingUtil's default component is used, so the concrete class that comes back is
 * picked by the data-binding framework rather than here.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.view.detail.ImagePreviewActivity;
import com.bradetro.febboxtv.view.widget.NoSkinFrameLayout;
import com.bradetro.febboxtv.view.widget.NoSkinTextView;
import com.youth.banner.Banner;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ComposeView downloadView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final NoSkinFrameLayout flPlayMode;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final NoSkinFrameLayout flPreviewMode;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final NoSkinTextView tvContinue;

  @NonNull
  public final NoSkinTextView tvExit;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvSizeTime;

  /**
   * Holds whatever was passed to setActivity and may be null; the concrete binding reads it in
   * executeBindings to reach the observable fields it mirrors into the views.
   */
  @Bindable
  protected ImagePreviewActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the subclass will track; each view
   * argument is stored unchanged in the field of the same name, so argument order must match the
   * subclass's call.
   */
  public ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ComposeView downloadView, FrameLayout flContainer, FrameLayout flInfo,
      NoSkinFrameLayout flPlayMode, FrameLayout flPlayer, NoSkinFrameLayout flPreviewMode,
      ImageView ivMode, ImageView ivPlay, LinearLayout llBottom, ProgressBar pbLoading,
      NoSkinTextView tvContinue, NoSkinTextView tvExit, TextView tvFileName, TextView tvSizeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.downloadView = downloadView;
    this.flContainer = flContainer;
    this.flInfo = flInfo;
    this.flPlayMode = flPlayMode;
    this.flPlayer = flPlayer;
    this.flPreviewMode = flPreviewMode;
    this.ivMode = ivMode;
    this.ivPlay = ivPlay;
    this.llBottom = llBottom;
    this.pbLoading = pbLoading;
    this.tvContinue = tvContinue;
    this.tvExit = tvExit;
    this.tvFileName = tvFileName;
    this.tvSizeTime = tvSizeTime;
  }

  /**
   * Implementations store the activity in mActivity and schedule a rebind; the concrete class also
   * marks its activity dirty bit and notifies property id 1.
   */
  public abstract void setActivity(@Nullable ImagePreviewActivity activity);

  @Nullable
  public ImagePreviewActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates; with attachToRoot true the inflated hierarchy
    // is added to root, with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, delegating to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads and bind share this layout constant, so changing the layout means
    // changing every call site in this class together.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, 2131623986, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the new hierarchy is detached and gets
    // no layout parameters from a container.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, 2131623986, null, false, component);
  }

  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component instead of inflating
    // anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; bind looks up the matching
    // binding class for the given layout constant.
    return (ActivityImagePreviewBinding)bind(component, view, 2131623986);
  }
}
