/*
 * Builds CollaboratorPresenter objects from a DataManager. create() holds the DataManager
 * provider, and each get() fetches a DataManager from it and passes it to newInstance, returning a
 * new presenter every call.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.collaborator;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollaboratorPresenter_Factory implements Factory<CollaboratorPresenter> {
  // A provider so the DataManager is looked up on each get(), not when the factory is made.
  private final Provider<DataManager> mDataManagerProvider;

  private CollaboratorPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CollaboratorPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static CollaboratorPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new CollaboratorPresenter_Factory(mDataManagerProvider);
  }

  // Usable without a provider when a DataManager is already at hand.
  public static CollaboratorPresenter newInstance(DataManager mDataManager) {
    return new CollaboratorPresenter(mDataManager);
  }
}
