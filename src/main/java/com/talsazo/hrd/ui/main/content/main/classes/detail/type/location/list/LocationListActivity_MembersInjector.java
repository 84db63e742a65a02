/*
 * Fills the injectable fields of a LocationListActivity from four providers: a CaptureUtils, a
 * DataManagerUtils, a presenter and an adapter. create only stores the providers. injectMembers
 * then asks each provider for one value and assigns it. The two helper fields go through the base
 * activity's injector, and presenter and adapter are set through this class's own static setters,
 * which can also be called alone to set a single field.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list;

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
public final class LocationListActivity_MembersInjector implements MembersInjector<LocationListActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LocationListPresenter> presenterProvider;

  private final Provider<LocationListAdapter> adapterProvider;

  private LocationListActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LocationListPresenter> presenterProvider,
      Provider<LocationListAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Holds the providers without calling them, so no dependency is built until injectMembers runs
   * on an activity.
   */
  public static MembersInjector<LocationListActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LocationListPresenter> presenterProvider,
      Provider<LocationListAdapter> adapterProvider) {
    return new LocationListActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LocationListActivity instance) {
    // Base-class fields are filled before the activity's own, in this fixed order; if a provider's
    // get throws, the fields after it stay unset.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity.presenter")
  public static void injectPresenter(LocationListActivity instance, LocationListPresenter presenter) {
    // Assigns the field directly with no null check, so the field must not be private.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity.adapter")
  public static void injectAdapter(LocationListActivity instance, LocationListAdapter adapter) {
    instance.adapter = adapter;
  }
}
