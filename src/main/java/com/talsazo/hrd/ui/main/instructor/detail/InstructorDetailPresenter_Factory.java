/*
 * Creates InstructorDetailPresenter objects, each built around a DataManager taken from the stored
 * provider. The factory keeps no presenter of its own, so repeated get calls give distinct
 * presenters. The ConfigPersistent value in the scope metadata is not enforced by this class.
 */
package com.talsazo.hrd.ui.main.instructor.detail;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
public final class InstructorDetailPresenter_Factory implements Factory<InstructorDetailPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private InstructorDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public InstructorDetailPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static InstructorDetailPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new InstructorDetailPresenter_Factory(mDataManagerProvider);
  }

  public static InstructorDetailPresenter newInstance(DataManager mDataManager) {
    return new InstructorDetailPresenter(mDataManager);
  }
}
