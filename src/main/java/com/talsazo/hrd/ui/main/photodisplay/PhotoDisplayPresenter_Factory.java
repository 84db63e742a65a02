/*
 * Builds PhotoDisplayPresenter objects: each get call takes a DataManager from the stored provider
 * and hands it to the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.photodisplay;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The annotation only records the ConfigPersistent scope name. Nothing is cached here, so each get
 * returns a new presenter, and any sharing has to come from a wrapper.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class PhotoDisplayPresenter_Factory implements Factory<PhotoDisplayPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public PhotoDisplayPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  private PhotoDisplayPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static PhotoDisplayPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PhotoDisplayPresenter_Factory(mDataManagerProvider);
  }

  public static PhotoDisplayPresenter newInstance(DataManager mDataManager) {
    return new PhotoDisplayPresenter(mDataManager);
  }
}
