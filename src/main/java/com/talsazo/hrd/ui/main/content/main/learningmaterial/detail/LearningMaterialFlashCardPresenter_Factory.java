/*
 * Builds LearningMaterialFlashCardPresenter objects for Dagger. create wraps a DataManager
 * provider. Each get call then takes one DataManager from that provider and passes it to the
 * presenter constructor through newInstance.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names ConfigPersistent, but this factory caches nothing and builds a new
 * presenter on every get. Any sharing within that scope has to come from whatever holds this
 * factory.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningMaterialFlashCardPresenter_Factory implements Factory<LearningMaterialFlashCardPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningMaterialFlashCardPresenter_Factory(
      Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningMaterialFlashCardPresenter get() {
    // The provider is asked again on every get, so each presenter receives whatever DataManager
    // the provider returns at that moment.
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningMaterialFlashCardPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningMaterialFlashCardPresenter_Factory(mDataManagerProvider);
  }

  public static LearningMaterialFlashCardPresenter newInstance(DataManager mDataManager) {
    return new LearningMaterialFlashCardPresenter(mDataManager);
  }
}
