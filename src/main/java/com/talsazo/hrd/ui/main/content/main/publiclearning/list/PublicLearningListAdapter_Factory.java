/*
 * Supplies PublicLearningListAdapter objects by calling the no-argument constructor on every
 * request. One shared factory instance is kept in a nested holder class.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PublicLearningListAdapter_Factory implements Factory<PublicLearningListAdapter> {
  @Override
  public PublicLearningListAdapter get() {
    // No instance is remembered, so two calls to get return two distinct list adapters.
    return newInstance();
  }

  public static PublicLearningListAdapter_Factory create() {
    // The JVM creates the holder's single instance once, the first time the holder is used, and
    // each create call returns it after that.
    return InstanceHolder.INSTANCE;
  }

  public static PublicLearningListAdapter newInstance() {
    return new PublicLearningListAdapter();
  }

  private static final class InstanceHolder {
    static final PublicLearningListAdapter_Factory INSTANCE = new PublicLearningListAdapter_Factory();
  }
}
