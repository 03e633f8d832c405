/*
 * Wires Hilt injection into the image preview screen. The constructor registers a
 * context-available listener so that inject runs when the activity's context becomes available. A
 * lazily created component manager backs both injection and the saved-state handle holder, which
 * onCreate sets up and onDestroy clears.
 */
package com.bradetro.febboxtv.view.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.bradetro.febboxtv.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImagePreviewActivity extends BaseBindingActivity implements GeneratedComponentManagerHolder {
   /**
    * Created on first use by componentManager; it is volatile so the double-checked read there
    * sees a fully published instance.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Stays null if onCreate never ran, which is why onDestroy checks it before clearing.
    */
   private SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Set before the injector call, so injection happens at most once, and a failed attempt is not
    * retried on a later call.
    */
   private boolean injected = false;

   public Hilt_ImagePreviewActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ImagePreviewActivity.this.inject();
         }
      });
   }

   private void initSavedStateHandleHolder() {
      this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the activity's default view model creation extras; a valid
      // one keeps what it already has.
      if (this.savedStateHandleHolder.isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }

   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Routes view model creation through Hilt's activity factory, with the superclass factory
      // passed in as the fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ImagePreviewActivity_GeneratedInjector)this.generatedComponent()).injectImagePreviewActivity((ImagePreviewActivity)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate; it reads the holder from the component manager and creates that
      // manager here if nothing has done so yet.
      this.initSavedStateHandleHolder();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }

   }

   @Override
   public final ActivityComponentManager componentManager() {
      // The unlocked read skips the lock once the manager is set, and the second check inside
      // stops two threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }
}
