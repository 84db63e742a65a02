/*
 * Fills the injectable fields of a MaterialActivity from six providers. create wraps the providers
 * in one injector; each injectMembers call asks every provider for exactly one value and assigns
 * it. Capture and data-manager utilities go through the base-class injector first, then presenter,
 * adapter, slotListAdapter and presenterFile are set directly. The static inject methods can also
 * be called alone to set one field without touching the others.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.list;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener;
import com.talsazo.hrd.ui.main.content.minor.material.adapter.MaterialAdapter;
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.SlotListAdapter;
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
public final class MaterialActivity_MembersInjector implements MembersInjector<MaterialActivity> {
  // The providers are kept unchanged for the injector's lifetime and each is queried once per
  // injectMembers call, so whether two injected activities share an object depends only on what
  // the provider returns.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MaterialPresenter> presenterProvider;

  private final Provider<MaterialAdapter> adapterProvider;

  private final Provider<SlotListAdapter> slotListAdapterProvider;

  private final Provider<MaterialFileListener> presenterFileProvider;

  // No argument is null-checked here; a null provider goes unnoticed until injectMembers calls get
  // on it and throws a NullPointerException.
  private MaterialActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MaterialPresenter> presenterProvider,
      Provider<MaterialAdapter> adapterProvider,
      Provider<SlotListAdapter> slotListAdapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.slotListAdapterProvider = slotListAdapterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  public static MembersInjector<MaterialActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MaterialPresenter> presenterProvider,
      Provider<MaterialAdapter> adapterProvider,
      Provider<SlotListAdapter> slotListAdapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    return new MaterialActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider, slotListAdapterProvider, presenterFileProvider);
  }

  @Override
  public void injectMembers(MaterialActivity instance) {
    // Fields of the base activity are filled before the ones MaterialActivity declares itself. If
    // any get call throws, the fields assigned before it stay set and the rest keep their previous
    // values.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectSlotListAdapter(instance, slotListAdapterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity.presenter")
  public static void injectPresenter(MaterialActivity instance, MaterialPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity.adapter")
  public static void injectAdapter(MaterialActivity instance, MaterialAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity.slotListAdapter")
  public static void injectSlotListAdapter(MaterialActivity instance,
      SlotListAdapter slotListAdapter) {
    instance.slotListAdapter = slotListAdapter;
  }

  // Despite its name, presenterFile is typed MaterialFileListener, and its value comes from its
  // own provider, separate from the one that fills presenter.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity.presenterFile")
  public static void injectPresenterFile(MaterialActivity instance,
      MaterialFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
