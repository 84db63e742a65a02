/*
 * Fills the injectable fields of a CourseUnEnrollFragment from four providers. Each injectMembers
 * call draws one value from every provider and assigns them in a set order: the data-manager
 * helper inherited from the base fragment first, via the base type's injector, then presenter,
 * adapter and file listener. Because the static inject methods assign fields directly, those
 * fields need at least package visibility, and the methods can be reused wherever the values
 * already exist.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.unenroll;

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
public final class CourseUnEnrollFragment_MembersInjector implements MembersInjector<CourseUnEnrollFragment> {
  // Providers, not values, are stored, so each injection asks them afresh; whether the result is
  // new or shared depends on the provider given to create().
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CourseUnEnrollPresenter> presenterProvider;

  private final Provider<CourseUnEnrollAdapter> adapterProvider;

  private final Provider<MaterialFileListener> presenterFileProvider;

  @Override
  public void injectMembers(CourseUnEnrollFragment instance) {
    // The superclass field is filled before the subclass fields; values are assigned without any
    // null check, so a provider returning null leaves that field null.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenterFile(instance, presenterFileProvider.get());
  }

  // Private constructor; create() is the only way to obtain an instance.
  private CourseUnEnrollFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CourseUnEnrollPresenter> presenterProvider,
      Provider<CourseUnEnrollAdapter> adapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.presenterFileProvider = presenterFileProvider;
  }

  public static MembersInjector<CourseUnEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CourseUnEnrollPresenter> presenterProvider,
      Provider<CourseUnEnrollAdapter> adapterProvider,
      Provider<MaterialFileListener> presenterFileProvider) {
    return new CourseUnEnrollFragment_MembersInjector(
        dataManagerUtilsProvider,
        presenterProvider,
        adapterProvider,
        presenterFileProvider
    );}

  // Direct field write; the annotation records which fragment field it targets.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment.adapter")
  public static void injectAdapter(CourseUnEnrollFragment instance,
      CourseUnEnrollAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment.presenter")
  public static void injectPresenter(CourseUnEnrollFragment instance,
      CourseUnEnrollPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.CourseUnEnrollFragment.presenterFile")
  public static void injectPresenterFile(CourseUnEnrollFragment instance,
      MaterialFileListener presenterFile) {
    instance.presenterFile = presenterFile;
  }
}
