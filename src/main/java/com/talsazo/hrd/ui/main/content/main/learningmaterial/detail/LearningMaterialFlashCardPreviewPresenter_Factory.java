/*
 * Builds LearningMaterialFlashCardPreviewPresenter objects for Dagger. create stores a DataManager
 * provider. Each get asks that provider for a DataManager and hands it to the presenter
 * constructor through newInstance.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is named here, and get builds a new presenter on every call with no caching. Two
 * requests therefore give two presenters, each with its own call to the DataManager provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningMaterialFlashCardPreviewPresenter_Factory implements Factory<LearningMaterialFlashCardPreviewPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningMaterialFlashCardPreviewPresenter_Factory(
      Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningMaterialFlashCardPreviewPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningMaterialFlashCardPreviewPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningMaterialFlashCardPreviewPresenter_Factory(mDataManagerProvider);
  }

  // Callers that already hold a DataManager can build the presenter here without a provider.
  public static LearningMaterialFlashCardPreviewPresenter newInstance(DataManager mDataManager) {
    return new LearningMaterialFlashCardPreviewPresenter(mDataManager);
  }
}
