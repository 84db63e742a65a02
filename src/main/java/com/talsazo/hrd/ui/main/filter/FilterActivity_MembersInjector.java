/*
 * Fills the injectable fields of a FilterActivity from four providers. injectMembers first fills
 * the capture and DataManagerUtils fields through the injector of the InjectDaggerActivity base
 * type, then sets the FilterPresenter and FilterAdapter fields of FilterActivity. The providers
 * are only stored by create and the constructor. Each injectMembers call draws one value from each
 * provider.
 */
package com.talsazo.hrd.ui.main.filter;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  /**
   * Holding Provider objects rather than values delays building every dependency until injection
   * time.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<FilterPresenter> presenterProvider;

  private final Provider<FilterAdapter> adapterProvider;

  private FilterActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<FilterPresenter> presenterProvider,
      Provider<FilterAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FilterActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<FilterPresenter> presenterProvider,
      Provider<FilterAdapter> adapterProvider) {
    return new FilterActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // The base-class fields are filled first, so they are in place before the presenter and
    // adapter are assigned.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.filter.FilterActivity.presenter")
  public static void injectPresenter(FilterActivity instance, FilterPresenter presenter) {
    // The field is written directly, so presenter must stay reachable from this package; a second
    // call overwrites the first value.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.filter.FilterActivity.adapter")
  public static void injectAdapter(FilterActivity instance, FilterAdapter adapter) {
    // The adapter field is set the same way, with no null check.
    instance.adapter = adapter;
  }
}
