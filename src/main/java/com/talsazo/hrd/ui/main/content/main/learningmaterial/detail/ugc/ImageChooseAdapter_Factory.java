/*
 * Supplies ImageChooseAdapter objects, which need no dependencies. create always hands back one
 * shared factory, while get and newInstance build a new adapter on each call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageChooseAdapter_Factory implements Factory<ImageChooseAdapter> {
  @Override
  public ImageChooseAdapter get() {
    return newInstance();
  }

  public static ImageChooseAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageChooseAdapter newInstance() {
    return new ImageChooseAdapter();
  }

  /**
   * The JVM initializes this holder class once, on the first call to create, which creates
   * INSTANCE at that point.
   */
  private static final class InstanceHolder {
    static final ImageChooseAdapter_Factory INSTANCE = new ImageChooseAdapter_Factory();
  }
}
