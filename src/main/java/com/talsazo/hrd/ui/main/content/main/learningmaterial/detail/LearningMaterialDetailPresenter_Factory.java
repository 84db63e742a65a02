/*
 * Produces LearningMaterialDetailPresenter objects from a DataManager provider. Each get() calls
 * the provider first and then the presenter constructor, so an exception from the provider stops
 * the presenter from being built. ScopeMetadata tags the binding with ConfigPersistent, though the
 * factory holds no presenter of its own.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class LearningMaterialDetailPresenter_Factory implements Factory<LearningMaterialDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  /**
   * The provider is kept unchecked and unread until get() runs.
   */
  private LearningMaterialDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningMaterialDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningMaterialDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningMaterialDetailPresenter_Factory(mDataManagerProvider);
  }

  public static LearningMaterialDetailPresenter newInstance(DataManager mDataManager) {
    return new LearningMaterialDetailPresenter(mDataManager);
  }
}
