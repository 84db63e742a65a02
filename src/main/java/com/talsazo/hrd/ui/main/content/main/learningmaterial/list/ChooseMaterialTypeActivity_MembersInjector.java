/*
 * Fills the injectable fields of a ChooseMaterialTypeActivity from four providers. A CaptureUtils
 * and a DataManagerUtils go into the fields handled by InjectDaggerActivity_MembersInjector, then
 * a ChooseMaterialTypePresenter and a CreateMaterialAdapter go straight into the activity's
 * presenter and adapter fields. The providers are fixed once through create. Each injectMembers
 * call asks every provider for one value.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list;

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
public final class ChooseMaterialTypeActivity_MembersInjector
    implements MembersInjector<ChooseMaterialTypeActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ChooseMaterialTypePresenter> presenterProvider;

  private final Provider<CreateMaterialAdapter> adapterProvider;

  private ChooseMaterialTypeActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ChooseMaterialTypePresenter> presenterProvider,
      Provider<CreateMaterialAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The shared base fields are set before the activity's own two fields. Whether a later call
   * hands over the same presenter or adapter depends on what each provider returns, not on this
   * class.
   */
  @Override
  public void injectMembers(ChooseMaterialTypeActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the injector. It only stores the
   * providers and does not call them yet.
   */
  public static MembersInjector<ChooseMaterialTypeActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ChooseMaterialTypePresenter> presenterProvider,
      Provider<CreateMaterialAdapter> adapterProvider) {
    return new ChooseMaterialTypeActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  /**
   * Assigns the field directly, so ChooseMaterialTypeActivity.presenter must not be private. It
   * can also be called alone to replace just this one field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity.presenter")
  public static void injectPresenter(
      ChooseMaterialTypeActivity instance, ChooseMaterialTypePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Works the same way as injectPresenter, for the adapter field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.learningmaterial.list.ChooseMaterialTypeActivity.adapter")
  public static void injectAdapter(
      ChooseMaterialTypeActivity instance, CreateMaterialAdapter adapter) {
    instance.adapter = adapter;
  }
}
