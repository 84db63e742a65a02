/*
 * Supplies GetYoutubeIdFromURLUseCase objects to Dagger with no dependencies; create() hands out
 * one shared factory, yet each get() builds a fresh use case instead of caching one.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetYoutubeIdFromURLUseCase_Factory implements Factory<GetYoutubeIdFromURLUseCase> {
  @Override
  public GetYoutubeIdFromURLUseCase get() {
    return newInstance();
  }

  public static GetYoutubeIdFromURLUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetYoutubeIdFromURLUseCase newInstance() {
    return new GetYoutubeIdFromURLUseCase();
  }

  /**
   * Class initialization runs once, on the first call to create(), so every caller shares this
   * single factory object.
   */
  private static final class InstanceHolder {
    static final GetYoutubeIdFromURLUseCase_Factory INSTANCE = new GetYoutubeIdFromURLUseCase_Factory();
  }
}
