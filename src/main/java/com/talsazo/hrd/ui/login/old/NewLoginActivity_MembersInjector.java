/*
 * Populates a NewLoginActivity after construction, in the same way and order as the older login
 * activity. The base activity's capture and data-manager utilities are set first through
 * InjectDaggerActivity_MembersInjector's helpers. Then this class's setters store a
 * NewLoginPresenter and the same LoginSCGAuthPresenter type used by LoginActivity. The four
 * providers are fixed at create() time, and each one is queried again on every injectMembers call.
 */
package com.talsazo.hrd.ui.login.old;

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
public final class NewLoginActivity_MembersInjector implements MembersInjector<NewLoginActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<NewLoginPresenter> presenterProvider;

  private final Provider<LoginSCGAuthPresenter> loginSCGAuthPresenterProvider;

  /**
   * Only create() calls this. The providers are kept as given and not used until injectMembers().
   */
  private NewLoginActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewLoginPresenter> presenterProvider,
      Provider<LoginSCGAuthPresenter> loginSCGAuthPresenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.loginSCGAuthPresenterProvider = loginSCGAuthPresenterProvider;
  }

  public static MembersInjector<NewLoginActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<NewLoginPresenter> presenterProvider,
      Provider<LoginSCGAuthPresenter> loginSCGAuthPresenterProvider) {
    return new NewLoginActivity_MembersInjector(
        captureProvider,
        dataManagerUtilsProvider,
        presenterProvider,
        loginSCGAuthPresenterProvider);
  }

  /**
   * Each provider's get() runs in the listed order. A failure part way leaves the earlier fields
   * set and the later ones untouched.
   */
  @Override
  public void injectMembers(NewLoginActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance,
        captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance,
        dataManagerUtilsProvider.get());
    injectPresenter(instance,
        presenterProvider.get());
    injectLoginSCGAuthPresenter(instance,
        loginSCGAuthPresenterProvider.get());
  }

  /**
   * Writes NewLoginActivity.presenter directly, so that field must be reachable from this package.
   * The annotation names the exact field targeted.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.login.old.NewLoginActivity.presenter")
  public static void injectPresenter(NewLoginActivity instance, NewLoginPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The SCG-auth presenter comes from its own provider, separate from the main presenter.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.login.old.NewLoginActivity.loginSCGAuthPresenter")
  public static void injectLoginSCGAuthPresenter(NewLoginActivity instance,
      LoginSCGAuthPresenter loginSCGAuthPresenter) {
    instance.loginSCGAuthPresenter = loginSCGAuthPresenter;
  }
}
