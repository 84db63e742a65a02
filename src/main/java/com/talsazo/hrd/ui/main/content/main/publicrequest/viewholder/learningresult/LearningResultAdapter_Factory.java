/*
 * Supplies LearningResultAdapter objects to Dagger through its Factory interface. One shared
 * factory object serves every caller, and each get call builds a new adapter with no arguments.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.learningresult;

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
public final class LearningResultAdapter_Factory implements Factory<LearningResultAdapter> {
  @Override
  public LearningResultAdapter get() {
    return newInstance();
  }

  public static LearningResultAdapter_Factory create() {
    // Returns the holder's single instance, so every create call yields the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static LearningResultAdapter newInstance() {
    return new LearningResultAdapter();
  }

  private static final class InstanceHolder {
    /**
     * The nested class is initialized on first access, which delays building the factory until
     * create is first called.
     */
    static final LearningResultAdapter_Factory INSTANCE = new LearningResultAdapter_Factory();
  }
}
