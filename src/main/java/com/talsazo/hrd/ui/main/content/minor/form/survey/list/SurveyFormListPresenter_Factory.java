/*
 * Produces survey-form list presenters. get draws a data manager from the provider and hands it to
 * newInstance, which only calls the constructor. Despite the scope annotation, this class caches
 * nothing, so two get calls yield two presenters.
 */
package com.talsazo.hrd.ui.main.content.minor.form.survey.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class SurveyFormListPresenter_Factory implements Factory<SurveyFormListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SurveyFormListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SurveyFormListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SurveyFormListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SurveyFormListPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Static so the presenter can be built from an existing data manager with no factory instance.
   */
  public static SurveyFormListPresenter newInstance(DataManager dataManager) {
    return new SurveyFormListPresenter(dataManager);
  }
}
