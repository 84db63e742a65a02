/*
 * Builds QRCodePresenter objects for the dependency graph, passing each one the DataManager taken
 * from the provider given to create.
 */
package com.talsazo.hrd.ui.main.qrcode;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class QRCodePresenter_Factory implements Factory<QRCodePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private QRCodePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public QRCodePresenter get() {
    // Each get() constructs a new presenter; the scope named in the annotation is only recorded as
    // metadata and is not applied by this class.
    return newInstance(mDataManagerProvider.get());
  }

  public static QRCodePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new QRCodePresenter_Factory(mDataManagerProvider);
  }

  public static QRCodePresenter newInstance(DataManager manager) {
    return new QRCodePresenter(manager);
  }
}
