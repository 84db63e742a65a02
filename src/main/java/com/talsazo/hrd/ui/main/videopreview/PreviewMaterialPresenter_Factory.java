/*
 * Produces PreviewMaterialPresenter objects. create() wraps a DataManager provider, and get()
 * pulls a DataManager from it and hands it to newInstance(), which calls the presenter's
 * constructor.
 */
package com.talsazo.hrd.ui.main.videopreview;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreviewMaterialPresenter_Factory implements Factory<PreviewMaterialPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  @Override
  public PreviewMaterialPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  private PreviewMaterialPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static PreviewMaterialPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PreviewMaterialPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Static, so a caller already holding a DataManager can build a presenter without a provider.
   * Nothing is cached, so each call returns a new presenter.
   */
  public static PreviewMaterialPresenter newInstance(DataManager mDataManager) {
    return new PreviewMaterialPresenter(mDataManager);
  }
}
