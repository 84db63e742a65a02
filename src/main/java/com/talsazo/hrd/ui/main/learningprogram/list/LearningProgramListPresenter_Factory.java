/*
 * Creates LearningProgramListPresenter objects from a DataManager provider. Every get() call
 * fetches a DataManager and passes it through newInstance to the presenter constructor, so each
 * call yields a separate presenter. The factory keeps only the provider and caches nothing, and no
 * code here applies the ConfigPersistent scope recorded in its annotation.
 */
package com.talsazo.hrd.ui.main.learningprogram.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
public final class LearningProgramListPresenter_Factory implements Factory<LearningProgramListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningProgramListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningProgramListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningProgramListPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningProgramListPresenter_Factory(mDataManagerProvider);
  }

  public static LearningProgramListPresenter newInstance(DataManager mDataManager) {
    return new LearningProgramListPresenter(mDataManager);
  }
}
