/*
 * Produces InstructorListPresenter objects by passing the DataManager from the held provider to
 * the presenter's constructor. get does no caching, and newInstance bypasses the provider
 * entirely, so each call creates a fresh presenter. ConfigPersistent appears only as metadata.
 */
package com.talsazo.hrd.ui.main.instructor.list;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class InstructorListPresenter_Factory implements Factory<InstructorListPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Private, so factories are obtained only through create, which wraps the given provider
   * unchanged.
   */
  private InstructorListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public InstructorListPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static InstructorListPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new InstructorListPresenter_Factory(mDataManagerProvider);
  }

  public static InstructorListPresenter newInstance(DataManager mDataManager) {
    return new InstructorListPresenter(mDataManager);
  }
}
