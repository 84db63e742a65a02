/*
 * Creates FormSummaryPresenter objects for injection. create() stores a DataManager provider, and
 * get() fetches a DataManager from it at call time and hands it to newInstance(), which calls the
 * presenter constructor.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class FormSummaryPresenter_Factory implements Factory<FormSummaryPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private FormSummaryPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FormSummaryPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  /**
   * Each create() call returns a new factory around the given provider, unlike
   * FormSummaryAdapter_Factory, which always hands back one shared instance.
   */
  public static FormSummaryPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new FormSummaryPresenter_Factory(mDataManagerProvider);
  }

  public static FormSummaryPresenter newInstance(DataManager mDataManager) {
    return new FormSummaryPresenter(mDataManager);
  }
}
