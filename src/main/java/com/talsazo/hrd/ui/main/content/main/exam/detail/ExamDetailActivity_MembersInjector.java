/*
 * Fills the injectable fields of an ExamDetailActivity from three providers held since
 * construction. Each injectMembers call asks every provider for one value. It hands the capture
 * and data-manager utilities to the base activity's injector first, then sets the activity's own
 * presenter field, so the inherited fields are filled before it.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamDetailActivity_MembersInjector implements MembersInjector<ExamDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ExamDetailPresenter> presenterProvider;

  // Stores the providers as given; nothing is fetched from them until injectMembers runs.
  private ExamDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExamDetailActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamDetailPresenter> presenterProvider) {
    return new ExamDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExamDetailActivity instance) {
    // Inherited fields go through the base class injector, which handles access to them, instead
    // of being assigned here.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  // Writes the field directly, so presenter must stay visible in this package; a null presenter is
  // stored as is.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity.presenter")
  public static void injectPresenter(ExamDetailActivity instance, ExamDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
