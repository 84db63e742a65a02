/*
 * Builds SurveyPresenter objects from a provided DataManager, either through get or directly
 * through newInstance.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.classes;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class SurveyPresenter_Factory implements Factory<SurveyPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SurveyPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Queries the DataManager provider and calls the constructor on every call, so this factory
   * keeps no instance. The ConfigPersistent scope recorded in the metadata is not enforced here.
   */
  @Override
  public SurveyPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SurveyPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SurveyPresenter_Factory(mDataManagerProvider);
  }

  public static SurveyPresenter newInstance(DataManager mDataManager) {
    return new SurveyPresenter(mDataManager);
  }
}
