/*
 * Fills the four injectable fields of a MaterialDocActivity. create bundles the providers into an
 * injector, and injectMembers draws one value from each, passing capture and data-manager
 * utilities to the base-class injector before setting presenter and presenterFile. The two static
 * inject methods assign a single field each and may be used independently.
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
public final class MaterialDocActivity_MembersInjector implements MembersInjector<MaterialDocActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MaterialDocPresenter> presenterProvider;

  // Supplies a DownloadFileListener, a different type from the MaterialFileListener that the list
  // activity receives under the same field name.
  private final Provider<DownloadFileListener> presenterFileProvider;

  // Stores the providers without checks; a null one fails only when injectMembers calls get on it.
  private MaterialDocActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MaterialDocPresenter> presenterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  public static MembersInjector<MaterialDocActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MaterialDocPresenter> presenterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    return new MaterialDocActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, presenterFileProvider);
  }

  @Override
  public void injectMembers(MaterialDocActivity instance) {
    // Base-class fields first, then the activity's own. A get that throws stops the sequence,
    // leaving earlier fields assigned and later ones untouched.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity.presenter")
  public static void injectPresenter(MaterialDocActivity instance,
      MaterialDocPresenter presenter) {
    // Assigns whatever it is given, null included; the field must be visible within this package
    // for this write to compile.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity.presenterFile")
  public static void injectPresenterFile(MaterialDocActivity instance,
      DownloadFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
