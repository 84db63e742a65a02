/*
 * Supplies list adapters through one shared factory with no dependencies; get and newInstance both
 * run the no-argument constructor, so each request makes a new adapter.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningPathListAdapter_Factory implements Factory<LearningPathListAdapter> {
  @Override
  public LearningPathListAdapter get() {
    return newInstance();
  }

  public static LearningPathListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningPathListAdapter newInstance() {
    return new LearningPathListAdapter();
  }

  // The holder delays building the shared factory until create first runs, and Java class
  // initialisation makes that happen only once, even across threads.
  private static final class InstanceHolder {
    static final LearningPathListAdapter_Factory INSTANCE = new LearningPathListAdapter_Factory();
  }
}
