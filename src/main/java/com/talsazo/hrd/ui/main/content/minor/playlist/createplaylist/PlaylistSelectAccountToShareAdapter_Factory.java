/*
 * Supplies PlaylistSelectAccountToShareAdapter objects, which take no constructor arguments.
 * Because this factory holds no state, one shared factory serves every caller.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistSelectAccountToShareAdapter_Factory implements Factory<PlaylistSelectAccountToShareAdapter> {
  @Override
  public PlaylistSelectAccountToShareAdapter get() {
    return newInstance();
  }

  public static PlaylistSelectAccountToShareAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaylistSelectAccountToShareAdapter newInstance() {
    return new PlaylistSelectAccountToShareAdapter();
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE on the first call to create, only once and without
   * explicit locking. get still builds a new adapter each time.
   */
  private static final class InstanceHolder {
    static final PlaylistSelectAccountToShareAdapter_Factory INSTANCE = new PlaylistSelectAccountToShareAdapter_Factory();
  }
}
