/*
 * Lets Dagger build BaseExoPlayer objects with the no-argument constructor. create returns one
 * shared factory, and each get makes a new player.
 */
package com.talsazo.hrd.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseExoPlayer_Factory implements Factory<BaseExoPlayer> {
  @Override
  public BaseExoPlayer get() {
    return newInstance();
  }

  public static BaseExoPlayer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseExoPlayer newInstance() {
    return new BaseExoPlayer();
  }

  /**
   * Because this holder is a nested class, the shared factory is built only when create first
   * reads it.
   */
  private static final class InstanceHolder {
    static final BaseExoPlayer_Factory INSTANCE = new BaseExoPlayer_Factory();
  }
}
