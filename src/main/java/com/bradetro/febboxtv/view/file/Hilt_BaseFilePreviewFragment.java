/*
 * Gives the generic list fragment BaseFilePreviewFragment one fragment component, built lazily by
 * a manager that every caller shares. The type parameters T and P pass straight through to
 * BaseListFragment; the injector call casts this to BaseFilePreviewFragment. Attaching fixes the
 * wrapped context before calling inject, and inject runs BaseFilePreviewFragment_GeneratedInjector
 * only once. The context, the layout inflater and the default view model factory then all come
 * from the same component.
 */
package com.bradetro.febboxtv.view.file;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bradetro.febboxtv.base.BaseListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds Hilt injection to BaseFilePreviewFragment: the fragment is injected when it is attached, and its context and
 * view model factory come from the fragment component.
 */
public abstract class Hilt_BaseFilePreviewFragment<T, P> extends BaseListFragment<T, P> implements GeneratedComponentManagerHolder {
  /**
   * Built once, on the first attach or getContext call, and kept for the life of the instance.
   */
  private ContextWrapper componentContext;
  /**
   * Decides whether getContext returns null once the host context is gone.
   */
  private boolean disableGetContextFix;
  /**
   * Marked volatile so that a manager built under the lock is seen fully built by every thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must reach the same activity that the existing wrapper was made for; if it
    // does not, checkState throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Guards the wrapper so that whichever caller comes first, onAttach or getContext, fixes both
    // it and the flag.
    if (componentContext == null) {
      // The wrapper gives views inflated by this fragment the fragment's component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once the fragment is detached, this returns null unless the fix is turned off, in which case
    // the old wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated here reach the fragment's component as
    // well.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is only taken while the manager is still null, and the
      // inner check stops a second creation.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before injecting makes every later call, from either onAttach, return at
      // once.
      injected = true;
      ((BaseFilePreviewFragment_GeneratedInjector) this.generatedComponent()).injectBaseFilePreviewFragment(UnsafeCasts.<BaseFilePreviewFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory becomes the fallback inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
