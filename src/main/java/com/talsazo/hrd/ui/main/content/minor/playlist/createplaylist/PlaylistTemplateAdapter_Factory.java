/*
 * Supplies PlaylistTemplateAdapter objects with no dependencies, through a single stateless
 * factory that is shared by all callers.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistTemplateAdapter_Factory implements Factory<PlaylistTemplateAdapter> {
  @Override
  public PlaylistTemplateAdapter get() {
    return newInstance();
  }

  /**
   * create always returns the same holder-owned factory. Each get or newInstance call still
   * returns a new adapter.
   */
  public static PlaylistTemplateAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaylistTemplateAdapter newInstance() {
    return new PlaylistTemplateAdapter();
  }

  private static final class InstanceHolder {
    static final PlaylistTemplateAdapter_Factory INSTANCE = new PlaylistTemplateAdapter_Factory();
  }
}
