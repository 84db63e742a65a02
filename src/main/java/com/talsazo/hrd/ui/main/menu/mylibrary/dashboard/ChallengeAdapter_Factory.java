/*
 * Creates ChallengeAdapter instances with the no-argument constructor, a new one on each get().
 * create() always returns the same factory, kept in a lazily loaded holder class.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChallengeAdapter_Factory implements Factory<ChallengeAdapter> {
  @Override
  public ChallengeAdapter get() {
    return newInstance();
  }

  public static ChallengeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengeAdapter newInstance() {
    return new ChallengeAdapter();
  }

  private static final class InstanceHolder {
    static final ChallengeAdapter_Factory INSTANCE = new ChallengeAdapter_Factory();
  }
}
