/*
 * Builds InstructorProfilePresenter objects from a DataManager provider. get() asks the provider
 * for a DataManager and passes it to newInstance, which calls the presenter constructor, so each
 * get() returns a new presenter. This class holds no presenter itself, and no code here acts on
 * the ConfigPersistent scope named in its annotation.
 */
package com.talsazo.hrd.ui.main.instructor.profile;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
public final class InstructorProfilePresenter_Factory implements Factory<InstructorProfilePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private InstructorProfilePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public InstructorProfilePresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static InstructorProfilePresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new InstructorProfilePresenter_Factory(mDataManagerProvider);
  }

  public static InstructorProfilePresenter newInstance(DataManager mDataManager) {
    return new InstructorProfilePresenter(mDataManager);
  }
}
