/*
 * Builds EcertificatePresenter objects from a DataManager. create() stores the DataManager
 * provider, and each get() asks that provider for a value and passes it to newInstance(), which
 * calls the presenter's constructor.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class EcertificatePresenter_Factory implements Factory<EcertificatePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private EcertificatePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  // A new presenter is built on every call. The scope named on the class is not applied here, so
  // any reuse of one presenter depends on whatever wraps this factory.
  @Override
  public EcertificatePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static EcertificatePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new EcertificatePresenter_Factory(mDataManagerProvider);
  }

  public static EcertificatePresenter newInstance(DataManager mDataManager) {
    return new EcertificatePresenter(mDataManager);
  }
}
