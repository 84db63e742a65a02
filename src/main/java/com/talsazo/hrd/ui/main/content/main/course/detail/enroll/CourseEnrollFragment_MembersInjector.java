/*
 * Fills the injectable fields of a CourseEnrollFragment from four providers. injectMembers asks
 * each provider for one value per call and assigns them in a fixed order: the base fragment's
 * data-manager helper first, through that base type's own injector, then presenter, adapter and
 * file listener. The static inject methods write the fields directly, so those fields cannot be
 * private, and any code already holding the values can call them.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.enroll;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener;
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
public final class CourseEnrollFragment_MembersInjector implements MembersInjector<CourseEnrollFragment> {
  // Providers are kept instead of values, so every injectMembers call asks them again; whether
  // that returns a new or shared object is up to each provider.
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CourseEnrollPresenter> presenterProvider;

  private final Provider<CourseEnrollAdapter> adapterProvider;

  private final Provider<MaterialFileListener> presenterFileProvider;

  @Override
  public void injectMembers(CourseEnrollFragment instance) {
    // The inherited field is set before this fragment's own fields, so base-type state is in place
    // first; no provided value is checked for null, so a null is stored as is.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  // Private, so instances come only from create().
  private CourseEnrollFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CourseEnrollPresenter> presenterProvider,
      Provider<CourseEnrollAdapter> adapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  public static MembersInjector<CourseEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CourseEnrollPresenter> presenterProvider,
      Provider<CourseEnrollAdapter> adapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    return new CourseEnrollFragment_MembersInjector(
        dataManagerUtilsProvider,
        presenterProvider,
        adapterProvider,
        presenterFileProvider
    );}

  // A plain field assignment; the annotation names the exact field it sets.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment.adapter")
  public static void injectAdapter(CourseEnrollFragment instance, CourseEnrollAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment.presenter")
  public static void injectPresenter(CourseEnrollFragment instance,
      CourseEnrollPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.course.detail.enroll.CourseEnrollFragment.presenterFile")
  public static void injectPresenterFile(CourseEnrollFragment instance,
      MaterialFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
