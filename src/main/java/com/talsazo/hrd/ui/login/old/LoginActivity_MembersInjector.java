/*
 * Fills in a LoginActivity's injected fields once the activity object exists. create() stores four
 * providers, and injectMembers() takes one value from each and writes it onto the activity. The
 * capture and data-manager utilities are fields of the base activity, so they go through
 * InjectDaggerActivity_MembersInjector's helpers; the two login presenters go through this class's
 * own static setters. Every injectMembers call asks each provider again, so whether activities
 * share these objects depends on the providers given to create().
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
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<LoginSCGAuthPresenter> loginSCGAuthPresenterProvider;

  /**
   * Private, so create() is the only way to build one. No provider is called here; they are only
   * read during injection.
   */
  private LoginActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<LoginSCGAuthPresenter> loginSCGAuthPresenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.loginSCGAuthPresenterProvider = loginSCGAuthPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<LoginSCGAuthPresenter> loginSCGAuthPresenterProvider) {
    return new LoginActivity_MembersInjector(
        captureProvider,
        dataManagerUtilsProvider,
        presenterProvider,
        loginSCGAuthPresenterProvider);
  }

  /**
   * Base-class fields are written before the subclass's. If a provider's get() throws, every field
   * after it stays unset.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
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
   * The field is assigned directly, so LoginActivity.presenter must be visible from this package.
   * The annotation records which field is written.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.login.old.LoginActivity.presenter")
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.login.old.LoginActivity.loginSCGAuthPresenter")
  public static void injectLoginSCGAuthPresenter(LoginActivity instance,
      LoginSCGAuthPresenter loginSCGAuthPresenter) {
    instance.loginSCGAuthPresenter = loginSCGAuthPresenter;
  }
}
