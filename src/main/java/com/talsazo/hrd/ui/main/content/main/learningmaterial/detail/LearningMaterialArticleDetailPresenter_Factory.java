/*
 * Creates LearningMaterialArticleDetailPresenter objects, each built around a DataManager taken
 * from the stored provider at the moment get() runs. The ScopeMetadata names the ConfigPersistent
 * scope for this binding. The factory itself keeps no presenter, so two get() calls return two
 * different presenters.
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
public final class LearningMaterialArticleDetailPresenter_Factory implements Factory<LearningMaterialArticleDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningMaterialArticleDetailPresenter_Factory(
      Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningMaterialArticleDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningMaterialArticleDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningMaterialArticleDetailPresenter_Factory(mDataManagerProvider);
  }

  /**
   * This static path skips the provider when the caller already holds a DataManager.
   */
  public static LearningMaterialArticleDetailPresenter newInstance(DataManager mDataManager) {
    return new LearningMaterialArticleDetailPresenter(mDataManager);
  }
}
