/*
 * Sets the injectable fields of a MyLibraryFragment from two stored providers: the
 * DataManagerUtils field on the fragment base class and the fragment's own presenter field. create
 * captures both providers. Each injectMembers call then draws a fresh value from each provider and
 * assigns it, base class first.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyLibraryFragment_MembersInjector implements MembersInjector<MyLibraryFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MyLibraryPresenter> presenterProvider;

  @Override
  public void injectMembers(MyLibraryFragment instance) {
    // Only DataManagerUtils is set on the fragment base class. This injector holds no CaptureUtils
    // provider, unlike the activity injectors.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  private MyLibraryFragment_MembersInjector(Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryPresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyLibraryFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryPresenter> presenterProvider) {
    return new MyLibraryFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.MyLibraryFragment.presenter")
  public static void injectPresenter(MyLibraryFragment instance, MyLibraryPresenter presenter) {
    // Assigns the field directly, so calling injectMembers a second time replaces the presenter
    // with whatever the provider returns next.
    instance.presenter = presenter;
  }
}
