/*
 * Fills the injectable fields of an already constructed PrerequisiteActivity from four providers
 * that are held from creation onward. create builds the injector, and injectMembers takes one
 * object from each provider and writes it into the activity. The capture and data-manager
 * utilities go in first through the base-activity injector's static setters, then the presenter
 * and adapter through this class's own setters. The static setters can also be called alone to set
 * a single field.
 */
package com.talsazo.hrd.ui.main.content.minor.prerequisite;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PrerequisiteActivity_MembersInjector implements MembersInjector<PrerequisiteActivity> {
  /**
   * Providers are kept rather than objects, so each injectMembers call asks them again; whether
   * that yields a fresh or shared instance depends on each provider's binding.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PrerequisitePresenter> presenterProvider;

  private final Provider<PrerequisiteAdapter> adapterProvider;

  /**
   * Private so that instances come only through create.
   */
  private PrerequisiteActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PrerequisitePresenter> presenterProvider,
      Provider<PrerequisiteAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PrerequisiteActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PrerequisitePresenter> presenterProvider,
      Provider<PrerequisiteAdapter> adapterProvider) {
    return new PrerequisiteActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PrerequisiteActivity instance) {
    // Fields owned by the base-activity injector are set before this activity's own, following the
    // injection rule that supertype members come first.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity.presenter")
  public static void injectPresenter(PrerequisiteActivity instance,
      PrerequisitePresenter presenter) {
    // Plain assignment with no check, so a null presenter is stored as null.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.prerequisite.PrerequisiteActivity.adapter")
  public static void injectAdapter(PrerequisiteActivity instance, PrerequisiteAdapter adapter) {
    // Overwrites any adapter already in the field, so a second injection replaces the first.
    instance.adapter = adapter;
  }
}
