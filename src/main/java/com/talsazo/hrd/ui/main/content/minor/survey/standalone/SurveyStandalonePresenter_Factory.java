/*
 * Creates SurveyStandalonePresenter objects, passing each one the DataManager that the stored
 * provider returns at the moment get() runs. create() wraps a provider in a new factory, while
 * newInstance() builds a presenter directly from a DataManager already in hand.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.standalone;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope name is only recorded here. This class caches nothing, and every get() call constructs
 * a new presenter.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SurveyStandalonePresenter_Factory implements Factory<SurveyStandalonePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private SurveyStandalonePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SurveyStandalonePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static SurveyStandalonePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new SurveyStandalonePresenter_Factory(mDataManagerProvider);
  }

  public static SurveyStandalonePresenter newInstance(DataManager mDataManager) {
    return new SurveyStandalonePresenter(mDataManager);
  }
}
