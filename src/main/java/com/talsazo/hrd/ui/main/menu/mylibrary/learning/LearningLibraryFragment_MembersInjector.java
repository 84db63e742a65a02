/*
 * Fills the dependencies of a LearningLibraryFragment for Dagger. injectMembers pulls a
 * DataManagerUtils and a MyLibraryPresenter from the two providers kept since create, and writes
 * them into the fragment. The DataManagerUtils assignment goes through the base fragment's
 * injector, so the inherited member is set before the fragment's own presenter field.
 * injectPresenter lets a caller set the presenter alone.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.learning;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryPresenter;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LearningLibraryFragment_MembersInjector implements MembersInjector<LearningLibraryFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MyLibraryPresenter> presenterProvider;

  private LearningLibraryFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryPresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LearningLibraryFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // This is a direct field write, so presenter cannot be private. Each call to injectMembers
    // asks the provider again, which may yield a new presenter unless its binding is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LearningLibraryFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryPresenter> presenterProvider) {
    return new LearningLibraryFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.learning.LearningLibraryFragment.presenter")
  public static void injectPresenter(LearningLibraryFragment instance, MyLibraryPresenter presenter) {
    instance.presenter = presenter;
  }
}
