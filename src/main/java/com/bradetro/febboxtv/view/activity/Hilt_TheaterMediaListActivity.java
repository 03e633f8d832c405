/*
 * Wires TheaterMediaListActivity into Hilt. The constructor registers a listener so that inject
 * runs once the activity has a context, and ComponentActivity dispatches that at the start of its
 * onCreate. A lazily created component manager is shared by injection, generatedComponent and the
 * saved-state holder. onCreate attaches view-model creation extras to the holder, and onDestroy
 * clears it.
 */
package com.bradetro.febboxtv.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.bradetro.febboxtv.base.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TheaterMediaListActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
/**
 * Volatile because componentManager reads it outside the lock. Without that, another thread could
 * see a manager that is only partly built.
 */
private volatile ActivityComponentManager componentManager;
private final Object componentManagerLock = new Object();
/**
 * Becomes true on the first injection, so a repeated context-available callback does not inject a
 * second time.
 */
private boolean injected = false;
private SavedStateHandleHolder savedStateHandleHolder;

public Hilt_TheaterMediaListActivity() {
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
       // Extras are supplied only while the holder reports itself invalid. A valid holder is left
       // untouched.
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
    // Wraps the default factory so that view models bound through Hilt can be created for this
    // activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
}

public void inject() {
    if (!injected) {
        injected = true;
        ((TheaterMediaListActivity_GeneratedInjector) generatedComponent()).injectTheaterMediaListActivity(UnsafeCasts.<TheaterMediaListActivity>unsafeCast(this));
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
        // The holder is assigned only in onCreate, so this check covers an instance that is
        // destroyed without one.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
     }

@Override
public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked test skips synchronization once the manager exists,
        // and the locked re-test stops two threads from each creating one.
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
