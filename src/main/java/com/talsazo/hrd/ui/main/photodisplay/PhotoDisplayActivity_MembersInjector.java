/*
 * Fills the injectable fields of a PhotoDisplayActivity from three providers. The capture and
 * data-manager helpers go through the base-activity injector, then the static setter here sets the
 * presenter. This screen takes no adapter, so it has no adapter provider or setter.
 */
package com.talsazo.hrd.ui.main.photodisplay;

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
public final class PhotoDisplayActivity_MembersInjector implements MembersInjector<PhotoDisplayActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<PhotoDisplayPresenter> presenterProvider;

  /**
   * Base fields are set first and the presenter last. Every call reads each provider again and
   * overwrites the fields.
   */
  @Override
  public void injectMembers(PhotoDisplayActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Private so that create is the only way to build one. The providers are kept as given.
   */
  private PhotoDisplayActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PhotoDisplayPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoDisplayActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<PhotoDisplayPresenter> presenterProvider) {
    return new PhotoDisplayActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * Assigns the field directly, so any code holding a presenter can call it on its own.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity.presenter")
  public static void injectPresenter(PhotoDisplayActivity instance,
      PhotoDisplayPresenter presenter) {
    instance.presenter = presenter;
  }
}
