/*
 * Gives Dagger a source of PlaylistProgressCurriculumAdapter objects whose constructor needs
 * nothing. A single stateless factory is shared across requests, while get creates a fresh adapter
 * each time.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} for the {@link PlaylistProgressCurriculumAdapter}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistProgressCurriculumAdapter_Factory implements Factory<PlaylistProgressCurriculumAdapter> {
  @Override
  public PlaylistProgressCurriculumAdapter get() {
    return newInstance();
  }

  /**
   * Hands out the shared factory from the holder instead of allocating, which is possible because
   * the factory carries no fields.
   */
  public static PlaylistProgressCurriculumAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaylistProgressCurriculumAdapter newInstance() {
    return new PlaylistProgressCurriculumAdapter();
  }

  /**
   * The JVM initializes this nested class on first access to INSTANCE, which gives one lazily
   * built factory with no explicit synchronization.
   */
  private static final class InstanceHolder {
    static final PlaylistProgressCurriculumAdapter_Factory INSTANCE = new PlaylistProgressCurriculumAdapter_Factory();
  }
}
