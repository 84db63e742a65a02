/*
 * Builds a LearningMaterialListPresenter from a DataManager taken from the provider given to
 * create. The ScopeMetadata names com.talsazo.hrd.di.ConfigPersistent, but the factory itself
 * keeps no instance, and each get call constructs a new presenter.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class LearningMaterialListPresenter_Factory
    implements Factory<LearningMaterialListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningMaterialListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * The DataManager is read from its provider on every call, so it is not fixed when the factory
   * is created.
   */
  @Override
  public LearningMaterialListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningMaterialListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningMaterialListPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Builds the presenter from a DataManager the caller already holds, without going through a
   * provider.
   */
  public static LearningMaterialListPresenter newInstance(DataManager manager) {
    return new LearningMaterialListPresenter(manager);
  }
}
