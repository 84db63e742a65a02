/*
 * Creates LearningPathScheduleUnEnrollPresenter objects for Dagger. The stored DataManager
 * provider is resolved on each get, and the result goes through newInstance into the presenter's
 * constructor.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ConfigPersistent scope named here is metadata only. The factory itself builds a fresh
 * presenter on each get and keeps no instance.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class LearningPathScheduleUnEnrollPresenter_Factory implements Factory<LearningPathScheduleUnEnrollPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningPathScheduleUnEnrollPresenter_Factory(
      Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningPathScheduleUnEnrollPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningPathScheduleUnEnrollPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningPathScheduleUnEnrollPresenter_Factory(mDataManagerProvider);
  }

  public static LearningPathScheduleUnEnrollPresenter newInstance(DataManager mDataManager) {
    return new LearningPathScheduleUnEnrollPresenter(mDataManager);
  }
}
