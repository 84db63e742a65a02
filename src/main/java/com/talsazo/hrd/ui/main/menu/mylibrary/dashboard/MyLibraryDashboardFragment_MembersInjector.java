/*
 * Injects a MyLibraryDashboardFragment's fields in three steps: the DataManagerUtils field from
 * the InjectDaggerFragment base, then the dashboard presenter, then the dashboard adapter. The
 * three providers are captured once in create(), and each injectMembers call pulls a value from
 * each and assigns it directly. The static injectPresenter and injectAdapter methods let other
 * code set one field alone.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyLibraryDashboardFragment_MembersInjector implements MembersInjector<MyLibraryDashboardFragment> {
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MyLibraryDashboardPresenter> presenterProvider;

  private final Provider<MyLibraryDashboardAdapter> adapterProvider;

  private MyLibraryDashboardFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryDashboardPresenter> presenterProvider,
      Provider<MyLibraryDashboardAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyLibraryDashboardFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MyLibraryDashboardPresenter> presenterProvider,
      Provider<MyLibraryDashboardAdapter> adapterProvider) {
    return new MyLibraryDashboardFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyLibraryDashboardFragment instance) {
    // The base injector's static method sets the inherited field, so this class needs no knowledge
    // of how the base declares it.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment.presenter")
  public static void injectPresenter(MyLibraryDashboardFragment instance,
      MyLibraryDashboardPresenter presenter) {
    // The field is written directly, so it must be reachable from this package; null is stored as
    // is.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.MyLibraryDashboardFragment.adapter")
  public static void injectAdapter(MyLibraryDashboardFragment instance,
      MyLibraryDashboardAdapter adapter) {
    // This assignment has the same direct-write and no-null-check rule as the presenter field.
    instance.adapter = adapter;
  }
}
