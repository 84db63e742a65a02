/*
 * Fills the injectable fields of a CheckListDetailActivity from five providers stored at
 * construction. injectMembers first hands the capture and data-manager helpers to the base
 * activity's injector, then sets the presenter, adapter and file-download listener on the activity
 * itself. Each provider is asked for a value once per injectMembers call. The static inject
 * methods also work on their own, without building this object.
 */
package com.talsazo.hrd.ui.main.content.main.activity.checklist;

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
public final class CheckListDetailActivity_MembersInjector implements MembersInjector<CheckListDetailActivity> {
  // Provider fields are fixed at construction and read on every injectMembers call. Nothing is
  // cached here, so whether two activities share an instance depends on each provider.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CheckListDetailPresenter> presenterProvider;

  private final Provider<CheckListDetailAdapter> adapterProvider;

  private final Provider<DownloadFileListener> presenterFileProvider;

  private CheckListDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CheckListDetailPresenter> presenterProvider,
      Provider<CheckListDetailAdapter> adapterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  // The constructor is private, so callers go through this method, which stores the five providers
  // as given without checking them.
  public static MembersInjector<CheckListDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CheckListDetailPresenter> presenterProvider,
      Provider<CheckListDetailAdapter> adapterProvider,
      Provider<DownloadFileListener> presenterFileProvider) {
    return new CheckListDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider, presenterFileProvider);
  }

  @Override
  public void injectMembers(CheckListDetailActivity instance) {
    // Base-class fields are set first, before the activity's own fields, through the base
    // injector's static setters rather than by assigning them here.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  // Assigns the field directly, so the activity's adapter field must stay reachable from this
  // package; the annotation names the exact field that is set.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity.adapter")
  public static void injectAdapter(CheckListDetailActivity instance,
      CheckListDetailAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity.presenter")
  public static void injectPresenter(CheckListDetailActivity instance,
      CheckListDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.activity.checklist.CheckListDetailActivity.presenterFile")
  public static void injectPresenterFile(CheckListDetailActivity instance,
      DownloadFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
