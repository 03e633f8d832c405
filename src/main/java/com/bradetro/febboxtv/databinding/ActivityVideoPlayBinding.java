/*
 * Holds references for a screen layout made of one container and two view stubs. Each stub is held
 * as a ViewStubProxy, which wraps a ViewStub whose content is inflated only when requested, so the
 * stub's inflated views do not exist until then. Instances come from inflate or bind, and the
 * overloads without a component use the default one.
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
import androidx.databinding.ViewStubProxy;

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Before inflation only the ViewStub itself can be reached through the proxy; the inflated root
   * and any nested binding appear only afterwards.
   */
  @NonNull
  public final ViewStubProxy trafficViewStub;

  @NonNull
  public final ViewStubProxy transcodeViewStub;

  /**
   * Argument order must match the subclass call; the two proxies share a type, so swapping them
   * would go unnoticed.
   */
  public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ViewStubProxy trafficViewStub, ViewStubProxy transcodeViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.trafficViewStub = trafficViewStub;
    this.transcodeViewStub = transcodeViewStub;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout identifier is used in all inflate and bind paths, and they must stay equal.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, 2131624000, null, false, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, 2131624000, root, attachToRoot, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The general base result is cast to this type.
    return (ActivityVideoPlayBinding)bind(component, view, 2131624000);
  }
}
