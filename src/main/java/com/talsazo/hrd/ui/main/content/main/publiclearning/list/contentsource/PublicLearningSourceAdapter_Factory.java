/*
 * Produces PublicLearningSourceAdapter objects through the factory interface, using the
 * no-argument constructor each time one is requested. A single factory object is shared through a
 * nested holder class.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PublicLearningSourceAdapter_Factory implements Factory<PublicLearningSourceAdapter> {
  @Override
  public PublicLearningSourceAdapter get() {
    // No caching takes place, so each call returns a brand-new source adapter rather than a
    // previously built one.
    return newInstance();
  }

  public static PublicLearningSourceAdapter_Factory create() {
    // The holder's static field is initialised once, on first access, so every create call hands
    // back the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static PublicLearningSourceAdapter newInstance() {
    return new PublicLearningSourceAdapter();
  }

  private static final class InstanceHolder {
    static final PublicLearningSourceAdapter_Factory INSTANCE = new PublicLearningSourceAdapter_Factory();
  }
}
