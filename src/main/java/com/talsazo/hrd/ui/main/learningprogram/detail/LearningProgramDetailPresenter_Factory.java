/*
 * Produces LearningProgramDetailPresenter objects, each wired to a DataManager drawn from the
 * stored provider. get() fetches a DataManager and hands it to newInstance, which runs the
 * presenter constructor, so two get() calls give two distinct presenters. The ConfigPersistent
 * scope in the annotation is not enforced by any code in this class, and no instance is kept here.
 */
package com.talsazo.hrd.ui.main.learningprogram.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
public final class LearningProgramDetailPresenter_Factory implements Factory<LearningProgramDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearningProgramDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public LearningProgramDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearningProgramDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new LearningProgramDetailPresenter_Factory(mDataManagerProvider);
  }

  public static LearningProgramDetailPresenter newInstance(DataManager mDataManager) {
    return new LearningProgramDetailPresenter(mDataManager);
  }
}
