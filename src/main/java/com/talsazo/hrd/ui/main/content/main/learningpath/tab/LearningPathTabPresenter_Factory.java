/*
 * Supplies the tab presenter: create stores the data-manager provider, and get pulls a data
 * manager from it and hands it to newInstance, which runs the presenter constructor. Nothing here
 * caches, so each get returns a new presenter even though the metadata names the ConfigPersistent
 * scope.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.tab;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LearningPathTabPresenter_Factory implements Factory<LearningPathTabPresenter> {
  // Read on every get and never at construction, so the data manager is resolved only when a
  // presenter is needed.
  private final Provider<DataManager> mDataManagerProvider;

  private LearningPathTabPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningPathTabPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningPathTabPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LearningPathTabPresenter_Factory(mDataManagerProvider);
  }

  public static LearningPathTabPresenter newInstance(DataManager mDataManager) {
    return new LearningPathTabPresenter(mDataManager);
  }
}
