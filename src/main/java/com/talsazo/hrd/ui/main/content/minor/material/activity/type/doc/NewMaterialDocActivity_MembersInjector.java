/*
 * Fills the four injectable fields of a NewMaterialDocActivity, mirroring the MaterialDocActivity
 * injector but with a NewMaterialDocPresenter. injectMembers takes one value from each provider,
 * routes capture and data-manager utilities through the base-class injector, and then sets
 * presenter and presenterFile. The static inject methods each set a single field and can be called
 * on their own.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFileListener;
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
public final class NewMaterialDocActivity_MembersInjector implements MembersInjector<NewMaterialDocActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NewMaterialDocPresenter> presenterProvider;

  // presenterFile here receives a DownloadFileListener, the same type the MaterialDocActivity
  // injector uses for its field of that name.
  private final Provider<DownloadFileListener> presenterFileProvider;

  // Keeps the providers as given; a null provider throws only later, at its first get inside
  // injectMembers.
  private NewMaterialDocActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewMaterialDocPresenter> presenterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  public static MembersInjector<NewMaterialDocActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewMaterialDocPresenter> presenterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    return new NewMaterialDocActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, presenterFileProvider);
  }

  @Override
  public void injectMembers(NewMaterialDocActivity instance) {
    // The base activity's fields are set before the subclass's. If a provider throws midway,
    // fields already assigned keep their new values and the remaining ones are not written.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity.presenter")
  public static void injectPresenter(NewMaterialDocActivity instance,
      NewMaterialDocPresenter presenter) {
    // No null check: a null presenter is stored as is, and the field must not be private, since it
    // is written from outside its class.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.NewMaterialDocActivity.presenterFile")
  public static void injectPresenterFile(NewMaterialDocActivity instance,
      DownloadFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
