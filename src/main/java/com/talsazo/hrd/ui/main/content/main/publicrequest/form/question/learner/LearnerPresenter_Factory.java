/*
 * Produces LearnerPresenter objects: the DataManager provider captured by create() is read on
 * every get(), and its value goes to newInstance(). A caller that already holds a DataManager can
 * also call newInstance() directly.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question.learner;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class LearnerPresenter_Factory implements Factory<LearnerPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private LearnerPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Nothing is cached here, so repeated calls yield distinct presenters.
   */
  @Override
  public LearnerPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static LearnerPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new LearnerPresenter_Factory(mDataManagerProvider);
  }

  public static LearnerPresenter newInstance(DataManager mDataManager) {
    return new LearnerPresenter(mDataManager);
  }
}
