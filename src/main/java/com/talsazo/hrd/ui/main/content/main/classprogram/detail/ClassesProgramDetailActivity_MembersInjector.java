/*
 * Fills a ClassesProgramDetailActivity's injectable fields from three Dagger providers.
 * injectMembers sets the inherited capture and data-manager-utils fields through the base activity
 * injector, then the activity's presenter. Unlike the list screens, this activity has no adapter
 * field to inject here.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail;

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
public final class ClassesProgramDetailActivity_MembersInjector implements MembersInjector<ClassesProgramDetailActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ClassesProgramDetailPresenter> presenterProvider;

  /**
   * Private, so instances come only from create, which stores the three providers for reuse on
   * each injection.
   */
  private ClassesProgramDetailActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesProgramDetailPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassesProgramDetailActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ClassesProgramDetailPresenter> presenterProvider) {
    return new ClassesProgramDetailActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ClassesProgramDetailActivity instance) {
    // Base-class fields are filled first and the presenter last; each value is taken from its
    // provider once per injection.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so ClassesProgramDetailActivity.presenter must remain non-private.
   * The annotation records the target field.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity.presenter")
  public static void injectPresenter(ClassesProgramDetailActivity instance,
      ClassesProgramDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
