/*
 * Supplies SelectPlaylistAdapter objects to Dagger with no dependencies, so one shared factory
 * serves all requests and every get() constructs a fresh adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectPlaylistAdapter_Factory implements Factory<SelectPlaylistAdapter> {
  @Override
  public SelectPlaylistAdapter get() {
    return newInstance();
  }

  public static SelectPlaylistAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectPlaylistAdapter newInstance() {
    return new SelectPlaylistAdapter();
  }

  // INSTANCE is created once, when create() first touches this holder class, and the JVM makes
  // that initialization thread-safe.
  private static final class InstanceHolder {
    static final SelectPlaylistAdapter_Factory INSTANCE = new SelectPlaylistAdapter_Factory();
  }
}
