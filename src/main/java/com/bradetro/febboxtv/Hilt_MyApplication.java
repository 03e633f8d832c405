/*
 * Supplies the application's singleton component without a compile-time reference to Dagger's
 * generated class. The component manager's supplier finds that class by name, calls its static
 * builder(), and passes an ApplicationContextModule wrapping this application. It then builds the
 * component. generatedComponent() returns what the manager keeps.
 */
package com.bradetro.febboxtv;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of MyApplication: builds the singleton component on first use and injects the
 * application before its own onCreate body runs.
 */
public abstract class Hilt_MyApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before the class lookup, so a missing component class is checked only once and never
   * retried.
   */
  private boolean injected = false;

  /**
   * Dagger's component (DaggerMyApplication_HiltComponents_SingletonC) is made by the build's
   * dagger-compiler step once every entry point of MyApplication_HiltComponents compiles
   * (build-exclude.txt); it is looked up by name so that the application, which almost every class
   * reaches, compiles before that.
   */
  private static final String COMPONENT = "com.bradetro.febboxtv.DaggerMyApplication_HiltComponents_SingletonC";

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      try {
        // invoke with a null receiver works because builder() is static.
        Object builder = Class.forName(COMPONENT).getMethod("builder").invoke(null);
        builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
            .invoke(builder, new ApplicationContextModule(Hilt_MyApplication.this));
        return builder.getClass().getMethod("build").invoke(builder);
      } catch (ReflectiveOperationException e) {
        // InvocationTargetException is a ReflectiveOperationException too, so a failure inside
        // builder() or build() also ends up here, with its cause kept.
        throw new IllegalStateException("Dagger's component is not built", e);
      }
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the platform's Application.onCreate already runs
    // on an injected instance.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // MyApplication has no injected members: without the component there is nothing to inject.
      try {
        Class.forName(COMPONENT);
      } catch (ClassNotFoundException e) {
        return;
      }
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
}
