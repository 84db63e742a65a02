/*
 * Supplies SelectClassInClassProgramPlaylistAdapter objects through a single factory that takes no
 * inputs. get() and newInstance() both call the no-argument constructor, so each call yields a
 * distinct adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.selectclass;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectClassInClassProgramPlaylistAdapter_Factory implements Factory<SelectClassInClassProgramPlaylistAdapter> {
  @Override
  public SelectClassInClassProgramPlaylistAdapter get() {
    return newInstance();
  }

  /**
   * Returns the holder's shared factory instead of allocating, so repeated create() calls hand
   * back the same object.
   */
  public static SelectClassInClassProgramPlaylistAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectClassInClassProgramPlaylistAdapter newInstance() {
    return new SelectClassInClassProgramPlaylistAdapter();
  }

  private static final class InstanceHolder {
    static final SelectClassInClassProgramPlaylistAdapter_Factory INSTANCE = new SelectClassInClassProgramPlaylistAdapter_Factory();
  }
}
