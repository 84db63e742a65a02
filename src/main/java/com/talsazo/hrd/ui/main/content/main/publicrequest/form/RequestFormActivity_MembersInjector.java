/*
 * Fills the injectable fields of a RequestFormActivity from three providers. injectMembers sets
 * the two inherited helper fields through InjectDaggerActivity_MembersInjector and then the
 * activity's presenter through this class's setter. The constructor is private, so create is the
 * only way to get an injector.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form;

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
public final class RequestFormActivity_MembersInjector implements MembersInjector<RequestFormActivity> {
  /**
   * Holding providers means each injectMembers call requests new values from all three of them.
   */
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<RequestFormPresenter> presenterProvider;

  private RequestFormActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<RequestFormPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RequestFormActivity instance) {
    // Inherited fields come first, then the activity's own presenter.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<RequestFormActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<RequestFormPresenter> presenterProvider) {
    return new RequestFormActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, so presenter must stay accessible within this package.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.publicrequest.form.RequestFormActivity.presenter")
  public static void injectPresenter(RequestFormActivity instance,
      RequestFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
