/*
 * Supplies PublicLearningAdapter objects through the factory interface by calling the no-argument
 * constructor. A single shared factory instance lives in a nested holder class.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PublicLearningAdapter_Factory implements Factory<PublicLearningAdapter> {
  @Override
  public PublicLearningAdapter get() {
    // Nothing is cached here, so each get returns a separate adapter object.
    return newInstance();
  }

  public static PublicLearningAdapter_Factory create() {
    // The holder class is initialised by the JVM on first use, so every create call returns that
    // same single factory.
    return InstanceHolder.INSTANCE;
  }

  public static PublicLearningAdapter newInstance() {
    return new PublicLearningAdapter();
  }

  private static final class InstanceHolder {
    static final PublicLearningAdapter_Factory INSTANCE = new PublicLearningAdapter_Factory();
  }
}
