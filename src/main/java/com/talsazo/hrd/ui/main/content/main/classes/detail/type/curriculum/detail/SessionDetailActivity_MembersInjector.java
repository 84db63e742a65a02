/*
 * Fills the injectable fields of a SessionDetailActivity from five providers that are passed in
 * once through create(). Each injectMembers call first gives the capture and data-manager
 * utilities to the base-class injector. It then writes the presenter, the adapter and a
 * MaterialFileListener into the activity's own fields, in that order.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail;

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
public final class SessionDetailActivity_MembersInjector implements MembersInjector<SessionDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<SessionDetailPresenter> presenterProvider;

  private final Provider<SessionDetailAdapter> adapterProvider;

  /**
   * This provider supplies the activity's presenterFile field. Its type, MaterialFileListener,
   * comes from the material file package rather than from this curriculum detail package.
   */
  private final Provider<MaterialFileListener> presenterFileProvider;

  private SessionDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SessionDetailPresenter> presenterProvider,
      Provider<SessionDetailAdapter> adapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the injector. The five providers
   * must be given in the constructor's order. Swapping two providers of different types fails to
   * compile, but a null provider fails only when injectMembers calls get() on it.
   */
  public static MembersInjector<SessionDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<SessionDetailPresenter> presenterProvider,
      Provider<SessionDetailAdapter> adapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    return new SessionDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider, presenterFileProvider);
  }

  @Override
  public void injectMembers(SessionDetailActivity instance) {
    // Inherited fields are set before the subclass fields, so the capture and data-manager
    // utilities exist by the time presenter, adapter and presenterFile are assigned.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    // presenterFile is the last value set, so at this point the other four fields are already
    // filled.
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity.presenter")
  public static void injectPresenter(SessionDetailActivity instance,
      SessionDetailPresenter presenter) {
    // These are direct field writes, so the activity's presenter, adapter and presenterFile fields
    // must stay non-private and keep these names and types.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity.adapter")
  public static void injectAdapter(SessionDetailActivity instance, SessionDetailAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity.presenterFile")
  public static void injectPresenterFile(SessionDetailActivity instance,
      MaterialFileListener presenterFile) {
    // The value is stored as given, typed as the MaterialFileListener interface rather than as any
    // concrete class.
    instance.presenterFile = presenterFile;
  }
}
