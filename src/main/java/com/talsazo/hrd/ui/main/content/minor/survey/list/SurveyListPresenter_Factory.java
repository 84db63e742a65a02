/*
 * Builds SurveyListPresenter objects from a provided DataManager, with newInstance also callable
 * directly.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class SurveyListPresenter_Factory implements Factory<SurveyListPresenter> {
  /**
   * Queried once per get call, so each presenter receives whatever DataManager the provider
   * returns at that moment.
   */
  private final Provider<DataManager> mDataManagerProvider;

  private SurveyListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Creates a new presenter every time. The ConfigPersistent scope recorded in the metadata is not
   * enforced by this class.
   */
  @Override
  public SurveyListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SurveyListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SurveyListPresenter_Factory(mDataManagerProvider);
  }

  public static SurveyListPresenter newInstance(DataManager mDataManager) {
    return new SurveyListPresenter(mDataManager);
  }
}
