/*
 * Fills the injectable fields of a CourseListFragment from three providers. injectMembers takes
 * one value from each provider per call: the base fragment's data-manager helper first, through
 * the base type's injector, then presenter and adapter. The static inject methods assign the
 * fields directly, so those fields cannot be private.
 */
package com.talsazo.hrd.ui.main.content.main.course.list;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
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
public final class CourseListFragment_MembersInjector implements MembersInjector<CourseListFragment> {
  // Stored as providers so each injection requests values anew; sharing across fragments depends
  // on the providers passed in.
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<CourseListPresenter> presenterProvider;

  private final Provider<CourseListAdapter> adapterProvider;

  @Override
  public void injectMembers(CourseListFragment instance) {
    // Inherited field first; no null checks, so a null from any provider is stored unchanged.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Private, so create() is the only way to build one.
  private CourseListFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CourseListPresenter> presenterProvider,
      Provider<CourseListAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CourseListFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<CourseListPresenter> presenterProvider,
      Provider<CourseListAdapter> adapterProvider) {
    return new CourseListFragment_MembersInjector(
        dataManagerUtilsProvider,
        presenterProvider,
        adapterProvider
    );}

  // Plain assignment; the annotation names the target field.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment.adapter")
  public static void injectAdapter(CourseListFragment instance, CourseListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment.presenter")
  public static void injectPresenter(CourseListFragment instance, CourseListPresenter presenter) {
    instance.presenter = presenter;
  }
}
