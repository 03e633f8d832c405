/*
 * Holds direct references to ten views of one layout resource (image views, text views, a progress
 * bar and a LinearLayout) and exposes static factories that inflate that layout or bind to a view
 * already inflated from it. All overloads resolve to the library's ViewDataBinding helpers with
 * layout id 2131624124. The fields are final and filled once by the subclass constructor, so the
 * references never change afterwards.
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

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvTryAgain;

  @NonNull
  public final TextView tvWebUrl;

  /**
   * Views arrive in alphabetical order of field name; the subclass picks each from its mapped
   * slot, for example tvWebUrl from slot 3.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView ivQrCode, ImageView ivSwitch, LinearLayout llSwitch,
      ProgressBar progressBar, TextView textView, TextView tvCountry, TextView tvLoginHint,
      TextView tvTryAgain, TextView tvWebUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ivQrCode = ivQrCode;
    this.ivSwitch = ivSwitch;
    this.llSwitch = llSwitch;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tvCountry = tvCountry;
    this.tvLoginHint = tvLoginHint;
    this.tvTryAgain = tvTryAgain;
    this.tvWebUrl = tvWebUrl;
  }

  /**
   * Looks up the default component and delegates to the deprecated overload, which casts the
   * library bind result to this type.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of layout 2131624124 for this cast to hold.
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, 2131624124);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, 2131624124, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root has no parent layout parameters and must
   * be attached by the caller.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, 2131624124, null, false, component);
  }
}
