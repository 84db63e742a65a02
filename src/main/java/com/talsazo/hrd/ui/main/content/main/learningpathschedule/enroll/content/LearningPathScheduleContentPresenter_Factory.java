/*
 * Builds LearningPathScheduleContentPresenter objects for Dagger. create wraps a DataManager
 * provider, and get resolves a DataManager and hands it to newInstance, which calls the presenter
 * constructor directly.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ConfigPersistent scope is recorded here only as metadata. This class caches nothing, and
 * every get call builds a new presenter.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class LearningPathScheduleContentPresenter_Factory implements Factory<LearningPathScheduleContentPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningPathScheduleContentPresenter_Factory(
      Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningPathScheduleContentPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningPathScheduleContentPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningPathScheduleContentPresenter_Factory(mDataManagerProvider);
  }

  public static LearningPathScheduleContentPresenter newInstance(DataManager mDataManager) {
    return new LearningPathScheduleContentPresenter(mDataManager);
  }
}
