/*
 * Creates identification-photo presenters from a provided data manager. Its scope annotation
 * carries no scope name, unlike the form presenter factories, and get builds a new presenter on
 * every call through newInstance.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IdentificationPhotoPresenter_Factory implements Factory<IdentificationPhotoPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private IdentificationPhotoPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public IdentificationPhotoPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static IdentificationPhotoPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new IdentificationPhotoPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Calls the constructor directly, for callers that already have a data manager.
   */
  public static IdentificationPhotoPresenter newInstance(DataManager dataManager) {
    return new IdentificationPhotoPresenter(dataManager);
  }
}
