/*
 * Supplies ReviewAdapter objects, which take no dependencies. create returns one shared factory,
 * and each get call builds a new adapter through newInstance.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewAdapter_Factory implements Factory<ReviewAdapter> {
  @Override
  public ReviewAdapter get() {
    return newInstance();
  }

  public static ReviewAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewAdapter newInstance() {
    return new ReviewAdapter();
  }

  /**
   * The JVM initializes this holder class, and so INSTANCE, only once, on the first call to
   * create.
   */
  private static final class InstanceHolder {
    static final ReviewAdapter_Factory INSTANCE = new ReviewAdapter_Factory();
  }
}
