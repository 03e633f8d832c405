/*
 * Connects VideoPlayActivity to Hilt. A context-available listener registered in the constructor
 * triggers inject as ComponentActivity's onCreate begins. A single, lazily built component manager
 * serves injection, generatedComponent and the saved-state holder. onCreate gives the holder
 * view-model creation extras, and onDestroy clears it.
 */
package com.bradetro.febboxtv.view.activity;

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

public abstract class Hilt_VideoPlayActivity extends BaseBindingActivity implements GeneratedComponentManagerHolder {
/**
 * Volatile because it is checked outside the lock. Without it, a thread could observe the
 * reference before the manager's construction is visible.
 */
private volatile ActivityComponentManager componentManager;
private final Object componentManagerLock = new Object();
/**
 * Makes inject idempotent: after the first call sets it, later calls skip the injector.
 */
private boolean injected = false;
private SavedStateHandleHolder savedStateHandleHolder;

public Hilt_VideoPlayActivity() {
_initHiltInternal();
}

private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
@Override
public void onContextAvailable(Context context) {
inject();
}
});
}

private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
       // The default creation extras are handed over only while the holder is invalid.
       savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
}

public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
}

@Override
public final Object generatedComponent() {
    return componentManager().generatedComponent();
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's activity view-model factory, built on the superclass default, so that Hilt
    // view models can be created here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
}

public void inject() {
    if (!injected) {
        injected = true;
        ((VideoPlayActivity_GeneratedInjector) generatedComponent()).injectVideoPlayActivity(UnsafeCasts.<VideoPlayActivity>unsafeCast(this));
    }
}

@CallSuper
@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
    }

@Override
public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running on an instance whose onCreate never assigned the
        // holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
     }

@Override
public final ActivityComponentManager componentManager() {
        // Double-checked creation: lock-free once the manager exists, and the re-check under the
        // lock prevents a second instance.
        if (componentManager == null) {
         synchronized (componentManagerLock) {
             if (componentManager == null) {
                  componentManager = createComponentManager();
             }
         }
        }
        return componentManager;
    }
}
