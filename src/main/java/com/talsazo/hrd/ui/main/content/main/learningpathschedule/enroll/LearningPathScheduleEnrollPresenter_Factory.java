/*
 * Builds the schedule enroll presenter: create keeps the data-manager provider, and each get asks
 * it for a data manager and passes that to newInstance, which runs the presenter constructor. The
 * factory caches nothing, so repeated get calls give separate presenters, and the ConfigPersistent
 * scope in the metadata is left to whatever uses this factory.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll;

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
public final class LearningPathScheduleEnrollPresenter_Factory implements Factory<LearningPathScheduleEnrollPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningPathScheduleEnrollPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningPathScheduleEnrollPresenter get() {
    // The provider is consulted on each call, so a provider that returns new data managers gives
    // each presenter its own.
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningPathScheduleEnrollPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningPathScheduleEnrollPresenter_Factory(mDataManagerProvider);
  }

  public static LearningPathScheduleEnrollPresenter newInstance(DataManager mDataManager) {
    return new LearningPathScheduleEnrollPresenter(mDataManager);
  }
}
