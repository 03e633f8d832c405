/*
 * Holds final references to the views of one screen layout: two frame containers, a cover image, a
 * bottom bar and two text fields. Instances come from inflate, which builds the tree from the
 * layout, or from bind, which wraps a tree that was already inflated. The overloads that take no
 * component fetch the default one and forward to the deprecated forms. The constructor only stores
 * views that a subclass has already found and cast.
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

public abstract class ActivityUnSupportPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvSizeTime;

  /**
   * The argument order must match the subclass call exactly. flDownload and flInfo share a type,
   * so swapping them would still cast without error and would silently exchange the two fields.
   */
  public ActivityUnSupportPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flDownload, FrameLayout flInfo, ImageView ivCover,
      LinearLayout llBottom, TextView tvFileName, TextView tvSizeTime) {
    // The base class receives the root and the observable field count before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.flDownload = flDownload;
    this.flInfo = flInfo;
    this.ivCover = ivCover;
    this.llBottom = llBottom;
    this.tvFileName = tvFileName;
    this.tvSizeTime = tvSizeTime;
  }

  @NonNull
  public static ActivityUnSupportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnSupportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate and bind path uses this same layout identifier, and changing one alone would
    // make them disagree.
    return ViewDataBinding.<ActivityUnSupportPreviewBinding>inflateInternal(inflater, 2131623999, null, false, component);
  }

  @NonNull
  public static ActivityUnSupportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnSupportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnSupportPreviewBinding>inflateInternal(inflater, 2131623999, root, attachToRoot, component);
  }

  public static ActivityUnSupportPreviewBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnSupportPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is narrowed to this type by the cast.
    return (ActivityUnSupportPreviewBinding)bind(component, view, 2131623999);
  }
}
