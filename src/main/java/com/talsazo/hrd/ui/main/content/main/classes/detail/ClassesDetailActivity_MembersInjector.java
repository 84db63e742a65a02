/*
 * Fills the injectable fields of a ClassesDetailActivity from three providers: a capture helper, a
 * data-manager helper and a presenter. The two helper fields are inherited, so they are set
 * through the base-activity injector's static methods. Only the presenter field is set by this
 * class. One injectMembers call therefore covers both the activity's own field and its inherited
 * ones.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail;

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
public final class ClassesDetailActivity_MembersInjector implements MembersInjector<ClassesDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ClassesDetailPresenter> presenterProvider;

  private ClassesDetailActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassesDetailActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesDetailPresenter> presenterProvider) {
    return new ClassesDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * Asks each provider for one value at call time and assigns the values in order: the inherited
   * capture and data-manager fields first, then the presenter. An exception from any provider's
   * get stops the assignments that follow it.
   */
  @Override
  public void injectMembers(ClassesDetailActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity.presenter")
  public static void injectPresenter(ClassesDetailActivity instance,
      ClassesDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
