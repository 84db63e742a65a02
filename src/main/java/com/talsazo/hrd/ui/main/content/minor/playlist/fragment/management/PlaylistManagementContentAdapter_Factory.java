/*
 * Supplies PlaylistManagementContentAdapter objects to Dagger through a factory that takes no
 * inputs, because the adapter has no constructor arguments. One shared factory object serves all
 * callers, yet each get call still builds a new adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for the {@link PlaylistManagementContentAdapter}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistManagementContentAdapter_Factory implements Factory<PlaylistManagementContentAdapter> {
  @Override
  public PlaylistManagementContentAdapter get() {
    return newInstance();
  }

  /**
   * Returns the one lazily created factory rather than allocating a new one, since the factory
   * holds no state.
   */
  public static PlaylistManagementContentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaylistManagementContentAdapter newInstance() {
    return new PlaylistManagementContentAdapter();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so the JVM's class
   * initialization creates the shared factory exactly once without locking.
   */
  private static final class InstanceHolder {
    static final PlaylistManagementContentAdapter_Factory INSTANCE = new PlaylistManagementContentAdapter_Factory();
  }
}
