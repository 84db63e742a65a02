/*
 * Builds QuestionPresenter objects from a DataManager provider: create() wraps the provider, and
 * each get() asks it for a DataManager and passes that to newInstance(), which calls the presenter
 * constructor.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.question;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private QuestionPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Builds a new presenter on every call; this class does not itself apply the ConfigPersistent
   * scope named in the annotation above.
   */
  @Override
  public QuestionPresenter get() {
    return newInstance(mDataManagerProvider.get());
  }

  public static QuestionPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new QuestionPresenter_Factory(mDataManagerProvider);
  }

  public static QuestionPresenter newInstance(DataManager mDataManager) {
    return new QuestionPresenter(mDataManager);
  }
}
