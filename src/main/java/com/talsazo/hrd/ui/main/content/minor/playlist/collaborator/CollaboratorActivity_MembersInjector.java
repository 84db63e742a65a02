/*
 * Writes the injected fields into an existing CollaboratorActivity. Dagger passes three providers
 * to create(), and each injectMembers call reads each provider once and assigns the result.
 * Capture and data-manager go through the base activity's injector helpers, and the presenter
 * through this class's static setter.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.collaborator;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollaboratorActivity_MembersInjector implements MembersInjector<CollaboratorActivity> {
  // Providers, not values, are stored, so every injectMembers call runs get() anew; sharing
  // depends on how each provider is bound.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CollaboratorPresenter> presenterProvider;

  private CollaboratorActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CollaboratorPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollaboratorActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CollaboratorPresenter> presenterProvider) {
    return new CollaboratorActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  // Base-class fields come first and the presenter last; if a provider throws, the fields after it
  // remain unset.
  @Override
  public void injectMembers(CollaboratorActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Static so a component can assign the field directly; presenter must be a field writable from
  // this package.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.playlist.collaborator.CollaboratorActivity.presenter")
  public static void injectPresenter(CollaboratorActivity instance,
      CollaboratorPresenter presenter) {
    instance.presenter = presenter;
  }
}
