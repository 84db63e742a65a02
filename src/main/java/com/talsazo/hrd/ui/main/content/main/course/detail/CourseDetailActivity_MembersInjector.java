/*
 * Fills the injected fields of a CourseDetailActivity. injectMembers resolves three providers in
 * turn. The CaptureUtils and DataManagerUtils values go to the InjectDaggerActivity base injector,
 * and the CourseDetailPresenter goes into the activity's own presenter field. The static
 * injectPresenter lets callers set that field on its own.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
  // Unlike the fragment injectors, this injector also takes a CaptureUtils, which injectMembers
  // passes to the base activity injector's injectCapture.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CourseDetailPresenter> presenterProvider;

  private CourseDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CourseDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CourseDetailActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CourseDetailPresenter> presenterProvider) {
    return new CourseDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    // Base-type fields come first, capture before data-manager utilities, then the presenter. A
    // provider that throws leaves every later field unset.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity.presenter")
  public static void injectPresenter(CourseDetailActivity instance,
      CourseDetailPresenter presenter) {
    // Overwrites any presenter already present, so injecting a second time replaces it.
    instance.presenter = presenter;
  }
}
