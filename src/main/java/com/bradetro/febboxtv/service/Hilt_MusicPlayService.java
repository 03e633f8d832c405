/*
 * Base class that gives MusicPlayService Hilt field injection before the media-session service
 * starts. onCreate calls inject() before super.onCreate(), so injected fields are set before
 * MediaSessionService's own setup runs. The component manager is created lazily with
 * double-checked locking on a volatile field, so concurrent callers share one instance. The
 * injected flag makes injection happen at most once per service object.
 */
package com.bradetro.febboxtv.service;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaSessionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MusicPlayService extends MediaSessionService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Overridable factory; componentManager() calls it at most once per instance.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        // Guards against a second injection if inject() is called again after onCreate.
        if (!this.injected) {
            this.injected = true;
            ((MusicPlayService_GeneratedInjector) generatedComponent()).injectMusicPlayService((MusicPlayService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.media3.session.MediaSessionService
    @CallSuper
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ServiceComponentManager componentManager() {
        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
