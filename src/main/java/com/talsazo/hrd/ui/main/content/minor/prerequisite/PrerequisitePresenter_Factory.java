/*
 * Builds PrerequisitePresenter objects around a DataManager drawn from the provider stored at
 * creation.
 */
package com.talsazo.hrd.ui.main.content.minor.prerequisite;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope name is recorded only as metadata; get itself makes a new presenter on every call.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class PrerequisitePresenter_Factory implements Factory<PrerequisitePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private PrerequisitePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PrerequisitePresenter get() {
    // The DataManager is fetched when get runs, not when the factory is built, so each presenter
    // receives whatever the provider returns at that moment.
    return newInstance(mDataManagerProvider.get());
  }

  public static PrerequisitePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PrerequisitePresenter_Factory(mDataManagerProvider);
  }

  public static PrerequisitePresenter newInstance(DataManager mDataManager) {
    return new PrerequisitePresenter(mDataManager);
  }
}
