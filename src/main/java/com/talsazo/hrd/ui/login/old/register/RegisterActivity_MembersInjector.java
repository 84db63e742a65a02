/*
 * Injects a RegisterActivity's fields after the activity is created. First the base activity's
 * capture and data-manager utilities are set through InjectDaggerActivity_MembersInjector, then
 * the register presenter and the list adapter are set through the static setters here. The four
 * providers are captured by create(), and each is called once per injectMembers invocation.
 * Injecting twice therefore replaces all four fields with whatever the providers return the second
 * time.
 */
package com.talsazo.hrd.ui.login.old.register;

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
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<RegisterPresenter> presenterProvider;

  private final Provider<RegisterAdapter> adapterProvider;

  private RegisterActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<RegisterPresenter> presenterProvider,
      Provider<RegisterAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<RegisterPresenter> presenterProvider,
      Provider<RegisterAdapter> adapterProvider) {
    return new RegisterActivity_MembersInjector(
        captureProvider,
        dataManagerUtilsProvider,
        presenterProvider,
        adapterProvider);
  }

  /**
   * Order matters only for failures: if a get() throws, the fields after it keep their old values.
   */
  @Override
  public void injectMembers(RegisterActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance,
        captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance,
        dataManagerUtilsProvider.get());
    injectPresenter(instance,
        presenterProvider.get());
    injectAdapter(instance,
        adapterProvider.get());
  }

  /**
   * A direct field write, so RegisterActivity.presenter cannot be private. The annotation records
   * the field's full name.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.login.old.register.RegisterActivity.presenter")
  public static void injectPresenter(RegisterActivity instance, RegisterPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The adapter comes from an unscoped factory, so each injection gets a fresh adapter unless the
   * provider supplied says otherwise.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.login.old.register.RegisterActivity.adapter")
  public static void injectAdapter(RegisterActivity instance, RegisterAdapter adapter) {
    instance.adapter = adapter;
  }
}
