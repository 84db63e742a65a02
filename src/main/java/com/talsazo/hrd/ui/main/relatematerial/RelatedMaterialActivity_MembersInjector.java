/*
 * Fills the four injectable fields of a RelatedMaterialActivity. create stores four providers, and
 * injectMembers takes one value from each in constructor order. The capture and data-manager
 * utilities go to the base-activity injector's static setters, while the presenter and adapter are
 * assigned directly. The two static setters let the presenter or adapter be set separately.
 */
package com.talsazo.hrd.ui.main.relatematerial;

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
public final class RelatedMaterialActivity_MembersInjector implements MembersInjector<RelatedMaterialActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<RelatedMaterialPresenter> presenterProvider;

  private final Provider<RelatedMaterialAdapter> adapterProvider;

  private RelatedMaterialActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<RelatedMaterialPresenter> presenterProvider,
      Provider<RelatedMaterialAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RelatedMaterialActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<RelatedMaterialPresenter> presenterProvider,
      Provider<RelatedMaterialAdapter> adapterProvider) {
    return new RelatedMaterialActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Inherited fields go in first, then the presenter, then the adapter. Each provider is asked
   * once per injection, so injecting two activities calls each get() twice.
   */
  @Override
  public void injectMembers(RelatedMaterialActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Direct assignment into the package-visible adapter field, replacing any value already there,
   * with no null check.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity.adapter")
  public static void injectAdapter(
      RelatedMaterialActivity instance, RelatedMaterialAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Same pattern as injectAdapter, targeting the presenter field named in the annotation.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity.presenter")
  public static void injectPresenter(
      RelatedMaterialActivity instance, RelatedMaterialPresenter presenter) {
    instance.presenter = presenter;
  }
}
