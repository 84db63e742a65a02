/*
 * Fills the injectable fields of an InstructorDetailActivity. The capture and data-manager
 * utilities that belong to the shared base activity are set through the base injector, and then
 * the presenter is set directly. There is no adapter here, so only three providers are held. Each
 * provider is queried once per injectMembers call.
 */
package com.talsazo.hrd.ui.main.instructor.detail;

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
public final class InstructorDetailActivity_MembersInjector implements MembersInjector<InstructorDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<InstructorDetailPresenter> presenterProvider;

  /**
   * Stores the providers without calling them; values are fetched only at injection time.
   */
  private InstructorDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InstructorDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InstructorDetailActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InstructorDetailPresenter> presenterProvider) {
    return new InstructorDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InstructorDetailActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is a direct field write, so presenter cannot be private. The annotation's string records
   * which field is set.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity.presenter")
  public static void injectPresenter(InstructorDetailActivity instance,
      InstructorDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
