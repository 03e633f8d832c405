/*
 * Lets the singleton component inject MyApplication; Hilt_MyApplication casts the component to
 * this interface once the component class is found.
 */
package com.bradetro.febboxtv;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the singleton component that injects the application.
 */
@OriginatingElement(topLevelClass = MyApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MyApplication_GeneratedInjector {
  /**
   * Fills the application's injected members.
   */
  void injectMyApplication(MyApplication myApplication);
}
