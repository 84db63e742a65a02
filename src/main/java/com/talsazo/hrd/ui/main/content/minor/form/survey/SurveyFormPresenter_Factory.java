/*
 * Builds survey-form presenters, each from a data manager drawn from the stored provider at get
 * time. The scope annotation is metadata only: this class keeps no instance, so each get call
 * constructs a fresh presenter.
 */
package com.talsazo.hrd.ui.main.content.minor.form.survey;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class SurveyFormPresenter_Factory implements Factory<SurveyFormPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SurveyFormPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SurveyFormPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SurveyFormPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new SurveyFormPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Lets a caller that already holds a data manager construct the presenter without a provider.
   */
  public static SurveyFormPresenter newInstance(DataManager dataManager) {
    return new SurveyFormPresenter(dataManager);
  }
}
