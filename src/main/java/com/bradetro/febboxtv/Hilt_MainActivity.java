/*
 * Ties the activity's dependency injection to its lifecycle. The constructor registers a listener
 * so inject() runs as soon as a context is available. inject() asks the lazily built component
 * manager for the activity component and hands this instance to the MainActivity_GeneratedInjector
 * entry point. After super.onCreate, the saved-state holder is taken from the same manager, and
 * onDestroy clears it. The default ViewModel factory is wrapped so Hilt can supply view models and
 * fall back to the stock factory.
 */
package com.bradetro.febboxtv;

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

/**
 * Adds Hilt injection to MainActivity. The unchecked cast in inject() is valid only when
 * this instance is a MainActivity.
 */
public abstract class Hilt_MainActivity extends BaseBindingActivity implements GeneratedComponentManagerHolder {
/**
 * Null until componentManager() first runs; every path to the component, including inject() and
 * generatedComponent(), goes through that getter.
 */
private volatile ActivityComponentManager componentManager;
private final Object componentManagerLock = new Object();
/**
 * Guards inject() so the activity is injected once per instance, even if the context listener
 * fires again.
 */
private boolean injected = false;
/**
 * Taken from the component manager after super.onCreate; onDestroy clears it.
 */
private SavedStateHandleHolder savedStateHandleHolder;

public Hilt_MainActivity() {
_initHiltInternal();
}

private void _initHiltInternal() {
    // Runs inject() once a context is attached, which happens before the subclass's onCreate body
    // can use injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
@Override
public void onContextAvailable(Context context) {
inject();
}
});
}

private void initSavedStateHandleHolder() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // The holder gets creation extras only when it is invalid. An already valid holder is left
    // untouched.
    if (savedStateHandleHolder.isInvalid()) {
       savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
}

/**
 * Called at most once, under the lock in componentManager(); the manager it returns is bound to
 * this activity.
 */
public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
}

@Override
public final Object generatedComponent() {
    return componentManager().generatedComponent();
}

@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's stock factory, which the Hilt factory falls back to for view models
    // it does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
}

public void inject() {
    if (!injected) {
        // Marked before the injector runs, so a second or nested call does nothing.
        injected = true;
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
}

@CallSuper
@Override
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time the context listener has run inject() and the
    // component manager exists.
    initSavedStateHandleHolder();
    }

@Override
public void onDestroy() {
        super.onDestroy();
        // Stays null when onCreate did not get as far as initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
     }

@Override
public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
         // Checked again under the lock so two threads cannot each create a manager. Volatile
         // publishes the result.
         synchronized (componentManagerLock) {
             if (componentManager == null) {
                  componentManager = createComponentManager();
             }
         }
        }
        return componentManager;
    }
}
