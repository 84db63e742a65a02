/*
 * Supplies the same-package ReviewAdapter, making a new instance with the no-argument constructor
 * on every get or newInstance call.
 */
package com.talsazo.hrd.ui.main.content.minor.review;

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
   * One stateless factory is shared, created lazily when create first loads this holder.
   */
  private static final class InstanceHolder {
    private static final ReviewAdapter_Factory INSTANCE = new ReviewAdapter_Factory();
  }
}
