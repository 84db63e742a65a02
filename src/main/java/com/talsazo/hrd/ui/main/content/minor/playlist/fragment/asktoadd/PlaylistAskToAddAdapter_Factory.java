/*
 * Supplies PlaylistAskToAddAdapter objects with no dependencies. The factory object itself is one
 * shared instance that is created lazily.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistAskToAddAdapter_Factory implements Factory<PlaylistAskToAddAdapter> {
  @Override
  public PlaylistAskToAddAdapter get() {
    return newInstance();
  }

  /**
   * Repeated create calls return the identical factory. Adapters are never reused, because get
   * constructs a new one on every call.
   */
  public static PlaylistAskToAddAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaylistAskToAddAdapter newInstance() {
    return new PlaylistAskToAddAdapter();
  }

  private static final class InstanceHolder {
    static final PlaylistAskToAddAdapter_Factory INSTANCE = new PlaylistAskToAddAdapter_Factory();
  }
}
