/*
 * Fills an InformationActivity's injected fields from five providers that create() stores. Each
 * injectMembers call takes one value from every provider and assigns it directly to the activity.
 * The capture and data-manager helpers come first, via the base activity's injector, then the
 * presenter, the adapter and a MaterialFileListener kept in presenterFile. Each static inject
 * method sets a single field and can also be used by itself.
 */
package com.talsazo.hrd.ui.main.content.minor.information;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener;
import com.talsazo.hrd.util.CaptureUtils;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationActivity_MembersInjector implements MembersInjector<InformationActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<InformationPresenter> presenterProvider;

  private final Provider<InformationAdapter> informationAdapterProvider;

  // The file listener is typed from the material screen's package and has its own provider, so
  // nothing here ties it to presenterProvider; presenter and presenterFile are filled
  // independently.
  private final Provider<MaterialFileListener> presenterFileProvider;

  // Private, so instances come only from create(), which passes the five providers in field order.
  private InformationActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InformationPresenter> presenterProvider,
      Provider<InformationAdapter> informationAdapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.informationAdapterProvider = informationAdapterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  public static MembersInjector<InformationActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InformationPresenter> presenterProvider,
      Provider<InformationAdapter> informationAdapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    return new InformationActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, informationAdapterProvider, presenterFileProvider);
  }

  // Every provider's get() runs once, in order; if one throws, the fields before it are already
  // set and the ones after it stay unassigned.
  @Override
  public void injectMembers(InformationActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInformationAdapter(instance, informationAdapterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.information.InformationActivity.presenter")
  public static void injectPresenter(InformationActivity instance, InformationPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.information.InformationActivity.informationAdapter")
  public static void injectInformationAdapter(InformationActivity instance,
      InformationAdapter informationAdapter) {
    instance.informationAdapter = informationAdapter;
  }

  // Being public and static, this sets presenterFile alone without a full injection pass; the
  // direct write needs the field to remain non-private.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.information.InformationActivity.presenterFile")
  public static void injectPresenterFile(InformationActivity instance,
      MaterialFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
