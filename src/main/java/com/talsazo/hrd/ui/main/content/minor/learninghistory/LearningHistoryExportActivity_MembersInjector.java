/*
 * Fills the injectable fields of a LearningHistoryExportActivity from four providers. create wraps
 * the providers in an injector, and injectMembers then takes one value from each provider and
 * writes it into the activity. The capture and data-manager fields are set first through the
 * InjectDaggerActivity injector's static setters, then the presenter and presenterFile fields
 * through this class's own setters. The static inject methods can also be called on their own to
 * set a single field.
 */
package com.talsazo.hrd.ui.main.content.minor.learninghistory;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.attachment.download.DownloadFileListener;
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
public final class LearningHistoryExportActivity_MembersInjector implements MembersInjector<LearningHistoryExportActivity> {
  // Supplies the CaptureUtils value that is handed to the InjectDaggerActivity injector's
  // injectCapture setter.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LearningHistoryExportPresenter> presenterProvider;

  // Despite its name, this provider yields a DownloadFileListener, which goes into the activity's
  // presenterFile field, separate from the LearningHistoryExportPresenter stored in presenter.
  private final Provider<DownloadFileListener> presenterFileProvider;

  private LearningHistoryExportActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningHistoryExportPresenter> presenterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  // The only way to obtain this injector, because the constructor is private; the four providers
  // are kept as given and are not called until injectMembers runs.
  public static MembersInjector<LearningHistoryExportActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LearningHistoryExportPresenter> presenterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    return new LearningHistoryExportActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, presenterFileProvider);
  }

  @Override
  public void injectMembers(LearningHistoryExportActivity instance) {
    // Fields declared on the shared InjectDaggerActivity base are set first, then the fields
    // specific to this activity; each provider's get is called once per injectMembers call.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity.presenter")
  public static void injectPresenter(
      LearningHistoryExportActivity instance, LearningHistoryExportPresenter presenter) {
    // The field is written directly, so presenter must stay non-private and visible within this
    // package for this assignment to compile.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.minor.learninghistory.LearningHistoryExportActivity.presenterFile")
  public static void injectPresenterFile(
      LearningHistoryExportActivity instance, DownloadFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
