/*
 * Fills the injectable fields of a MyLibraryHistoryFragment from three providers. injectMembers
 * first sets the DataManagerUtils field through InjectDaggerFragment_MembersInjector, which
 * handles that field. It then sets presenter and adapter through the static methods of this class,
 * which assign the fragment's fields directly.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.history;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyLibraryHistoryFragment_MembersInjector implements MembersInjector<MyLibraryHistoryFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MyLibraryHistoryPresenter> presenterProvider;

  private final Provider<MyLibraryHistoryAdapter> adapterProvider;

  private MyLibraryHistoryFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryHistoryPresenter> presenterProvider,
      Provider<MyLibraryHistoryAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyLibraryHistoryFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryHistoryPresenter> presenterProvider,
      Provider<MyLibraryHistoryAdapter> adapterProvider) {
    return new MyLibraryHistoryFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Each run calls get on all three providers and overwrites the fields. Injecting one fragment
   * twice therefore replaces its presenter and adapter with whatever the providers return at that
   * time.
   */
  @Override
  public void injectMembers(MyLibraryHistoryFragment instance) {
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment.presenter")
  public static void injectPresenter(MyLibraryHistoryFragment instance,
      MyLibraryHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the field directly, so the fragment's adapter field cannot be private; the same holds
   * for presenter above.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.history.MyLibraryHistoryFragment.adapter")
  public static void injectAdapter(MyLibraryHistoryFragment instance,
      MyLibraryHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
