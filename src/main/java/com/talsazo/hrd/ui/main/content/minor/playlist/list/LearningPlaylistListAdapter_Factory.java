/*
 * Supplies LearningPlaylistListAdapter objects from a single shared factory that takes no inputs;
 * get() delegates to newInstance, so every call returns a newly constructed adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LearningPlaylistListAdapter_Factory implements Factory<LearningPlaylistListAdapter> {
  @Override
  public LearningPlaylistListAdapter get() {
    return newInstance();
  }

  public static LearningPlaylistListAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LearningPlaylistListAdapter newInstance() {
    return new LearningPlaylistListAdapter();
  }

  /**
   * The holder class defers creating the factory until create() first touches it; the JVM
   * initializes it once, so all callers share one factory.
   */
  private static final class InstanceHolder {
    static final LearningPlaylistListAdapter_Factory INSTANCE = new LearningPlaylistListAdapter_Factory();
  }
}
