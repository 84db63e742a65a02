/*
 * Builds SurveyDetailPresenter objects from a provided DataManager, with newInstance also callable
 * directly.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class SurveyDetailPresenter_Factory implements Factory<SurveyDetailPresenter> {
  /**
   * Queried once per get call, so each presenter receives whatever DataManager the provider
   * returns at that moment.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private SurveyDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Creates a new presenter every time. The ConfigPersistent scope recorded in the metadata is not
   * enforced by this class.
   */
  @Override
  public SurveyDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SurveyDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SurveyDetailPresenter_Factory(mDataManagerProvider);
  }

  public static SurveyDetailPresenter newInstance(DataManager mDataManager) {
    return new SurveyDetailPresenter(mDataManager);
  }
}
