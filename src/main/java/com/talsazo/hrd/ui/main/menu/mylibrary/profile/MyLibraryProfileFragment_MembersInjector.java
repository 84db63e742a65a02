/*
 * Injects a MyLibraryProfileFragment. create keeps providers for DataManagerUtils and
 * MyLibraryProfilePresenter, and each injectMembers call takes one value from each and stores it
 * in the fragment. The inherited DataManagerUtils member goes through the base fragment's static
 * helper first, and then the presenter field is written directly. injectPresenter does only the
 * second step, for callers that already hold a presenter.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.profile;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyLibraryProfileFragment_MembersInjector implements MembersInjector<MyLibraryProfileFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MyLibraryProfilePresenter> presenterProvider;

  private MyLibraryProfileFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryProfilePresenter> presenterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyLibraryProfileFragment instance) {
    // The providers are read at injection time, not in create, so the bindings behind them are
    // resolved only when a fragment is actually injected.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyLibraryProfileFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryProfilePresenter> presenterProvider) {
    return new MyLibraryProfileFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider);
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.profile.MyLibraryProfileFragment.presenter")
  public static void injectPresenter(MyLibraryProfileFragment instance, MyLibraryProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
