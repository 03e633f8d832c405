/*
 * Holds final references to the views of one screen layout: a download widget, two frame
 * containers, an icon, a bottom bar and two text fields. Instances come from inflate, which builds
 * the tree from the layout, or from bind, which wraps a tree that was already inflated. The
 * overloads without a component fetch the default one and forward to the deprecated forms that
 * take it explicitly. The constructor only stores views that a subclass has already cast.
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

import com.bradetro.febboxtv.view.widget.DownloadView;

public abstract class ActivityTxtPreviewBinding extends ViewDataBinding {
  @NonNull
  public final DownloadView downloadView;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final FrameLayout flPlayMode;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvSizeTime;

  /**
   * The parameter order must match the subclass's argument list exactly. flInfo and flPlayMode
   * share a type, as do tvFileName and tvSizeTime, so swapping either pair would not cause a cast
   * error and would go unnoticed.
   */
  public ActivityTxtPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadView downloadView, FrameLayout flInfo, FrameLayout flPlayMode, ImageView ivMode,
      LinearLayout llBottom, TextView tvFileName, TextView tvSizeTime) {
    // The base class takes the root view and the observable field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadView = downloadView;
    this.flInfo = flInfo;
    this.flPlayMode = flPlayMode;
    this.ivMode = ivMode;
    this.llBottom = llBottom;
    this.tvFileName = tvFileName;
    this.tvSizeTime = tvSizeTime;
  }

  @NonNull
  public static ActivityTxtPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and its layout parameters unapplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTxtPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout identifier appears in every inflate path and in bind, and all of them must
    // stay equal.
    return ViewDataBinding.<ActivityTxtPreviewBinding>inflateInternal(inflater, 2131623998, null, false, component);
  }

  @NonNull
  public static ActivityTxtPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call rather than stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTxtPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTxtPreviewBinding>inflateInternal(inflater, 2131623998, root, attachToRoot, component);
  }

  public static ActivityTxtPreviewBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTxtPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result of the base bind is cast to this type.
    return (ActivityTxtPreviewBinding)bind(component, view, 2131623998);
  }
}
