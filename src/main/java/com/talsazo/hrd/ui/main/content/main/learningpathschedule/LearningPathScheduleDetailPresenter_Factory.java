/*
 * Creates the schedule detail presenter from a data manager: get takes a data manager from the
 * stored provider and passes it to newInstance, which calls the presenter constructor with it.
 * Each get builds a new presenter; the ConfigPersistent scope in the metadata is not enforced by
 * this factory.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule;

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
public final class LearningPathScheduleDetailPresenter_Factory implements Factory<LearningPathScheduleDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningPathScheduleDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningPathScheduleDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  // With the constructor private, this static method is the only way to make the factory, and it
  // takes exactly one provider.
  public static LearningPathScheduleDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningPathScheduleDetailPresenter_Factory(mDataManagerProvider);
  }

  public static LearningPathScheduleDetailPresenter newInstance(DataManager mDataManager) {
    return new LearningPathScheduleDetailPresenter(mDataManager);
  }
}
