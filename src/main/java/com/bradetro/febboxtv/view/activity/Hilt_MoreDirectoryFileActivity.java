/*
 * Adds Hilt dependency injection and Hilt ViewModel creation to MoreDirectoryFileActivity on top
 * of BaseSimpleActivity. The constructor registers a listener so inject() runs once the activity
 * has a context; inject() then asks the lazily built activity component to fill
 * MoreDirectoryFileActivity's members. onCreate binds the SavedStateHandleHolder from the same
 * component manager and onDestroy clears it, while ViewModel requests go through Hilt's activity
 * factory.
 */
package com.bradetro.febboxtv.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.bradetro.febboxtv.base.BaseSimpleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MoreDirectoryFileActivity extends BaseSimpleActivity implements GeneratedComponentManagerHolder {
    /**
     * Created at most once by componentManager(); volatile so a thread that reads it non-null
     * outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    private boolean injected = false;

    /**
     * Creates a Hilt-managed activity which injects its members once a context is available.
     */
    public Hilt_MoreDirectoryFileActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for this callback because the constructor runs before the activity is
        // attached and able to build its component.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder receives this activity's default ViewModel creation extras so
        // SavedStateHandle values for injected ViewModels can be built from them.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null test under the lock stops two threads that both saw null from
                // each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips clearing when onCreate never reached the point where the holder is assigned.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public void inject() {
        // The flag is set before the injector call, so a repeated context callback or direct call
        // does nothing.
        if (!injected) {
            injected = true;
            ((MoreDirectoryFileActivity_GeneratedInjector) generatedComponent()).injectMoreDirectoryFileActivity(UnsafeCasts.<MoreDirectoryFileActivity>unsafeCast(this));
        }
    }
}
