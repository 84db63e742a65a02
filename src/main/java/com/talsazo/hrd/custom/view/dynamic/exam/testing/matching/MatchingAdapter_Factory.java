/*
 * Hands out a new MatchingAdapter on every get() through the no-argument newInstance, with nothing
 * to read from providers. create returns one shared factory from a holder class, which is loaded
 * on first use; the factory has no fields, so one copy serves all callers.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.matching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchingAdapter_Factory implements Factory<MatchingAdapter> {
  @Override
  public MatchingAdapter get() {
    return newInstance();
  }

  public static MatchingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchingAdapter newInstance() {
    return new MatchingAdapter();
  }

  private static final class InstanceHolder {
    static final MatchingAdapter_Factory INSTANCE = new MatchingAdapter_Factory();
  }
}
