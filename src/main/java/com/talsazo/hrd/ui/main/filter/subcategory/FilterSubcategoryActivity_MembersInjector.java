/*
 * Fills the injectable fields of a FilterSubcategoryActivity from four providers. The capture and
 * data-manager utilities belong to the shared base activity, so they are set through that base
 * class's injector. The presenter and adapter fields are then set by this class's own static
 * helpers. Each injectMembers call asks every provider for a value at that moment, so whether
 * instances are shared depends only on the providers passed to create.
 */
package com.talsazo.hrd.ui.main.filter.subcategory;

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
public final class FilterSubcategoryActivity_MembersInjector implements MembersInjector<FilterSubcategoryActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<FilterSubcategoryPresenter> presenterProvider;

  private final Provider<FilterSubcategoryAdapter> adapterProvider;

  /**
   * The providers are only stored here; none is queried until injectMembers runs, so building the
   * injector has no side effects on the dependency graph.
   */
  private FilterSubcategoryActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<FilterSubcategoryPresenter> presenterProvider,
      Provider<FilterSubcategoryAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FilterSubcategoryActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<FilterSubcategoryPresenter> presenterProvider,
      Provider<FilterSubcategoryAdapter> adapterProvider) {
    return new FilterSubcategoryActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FilterSubcategoryActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so adapter must stay visible to this package. The annotation's
   * string names the field this assigns and would need to follow a rename.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryActivity.adapter")
  public static void injectAdapter(FilterSubcategoryActivity instance,
      FilterSubcategoryAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.filter.subcategory.FilterSubcategoryActivity.presenter")
  public static void injectPresenter(FilterSubcategoryActivity instance,
      FilterSubcategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
