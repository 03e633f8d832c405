/*
 * Supplies ArticleFilesActivity objects to Dagger. Both get and newInstance call the no-argument
 * constructor, so each call returns a new activity. create always returns the one factory held in
 * InstanceHolder, which the JVM builds only when that holder class is first loaded.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArticleFilesActivity_Factory implements Factory<ArticleFilesActivity> {
  @Override
  public ArticleFilesActivity get() {
    return newInstance();
  }

  public static ArticleFilesActivity_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleFilesActivity newInstance() {
    return new ArticleFilesActivity();
  }

  public static final class InstanceHolder {
    static final ArticleFilesActivity_Factory INSTANCE = new ArticleFilesActivity_Factory();

    private InstanceHolder() {
    }
  }
}
