/*
 * Fills an InstructorListActivity's injected fields from four providers held since create(). Each
 * injectMembers call pulls one value per provider and assigns it directly. The base activity's
 * capture and data-manager fields are set first through its own injector, followed by the
 * presenter and the list adapter. The adapter type comes from the instructor list package under
 * ui.main, not from this package. Each static inject method can set its single field without a
 * full injection.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list;

import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.instructor.list.InstructorListAdapter;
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
public final class InstructorListActivity_MembersInjector implements MembersInjector<InstructorListActivity> {
  // Only provider references are stored; no dependency is resolved until injectMembers runs, and
  // each run resolves them all again.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<InstructorListPresenter> presenterProvider;

  private final Provider<InstructorListAdapter> instructorListAdapterProvider;

  // Private; create() is the only way in and forwards the four providers in field order.
  private InstructorListActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InstructorListPresenter> presenterProvider,
      Provider<InstructorListAdapter> instructorListAdapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.instructorListAdapterProvider = instructorListAdapterProvider;
  }

  public static MembersInjector<InstructorListActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InstructorListPresenter> presenterProvider,
      Provider<InstructorListAdapter> instructorListAdapterProvider) {
    return new InstructorListActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, instructorListAdapterProvider);
  }

  // The four get() calls run one after another; an exception from one leaves the earlier fields
  // set and the later ones unset.
  @Override
  public void injectMembers(InstructorListActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInstructorListAdapter(instance, instructorListAdapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity.presenter")
  public static void injectPresenter(InstructorListActivity instance,
      InstructorListPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.list.InstructorListActivity.instructorListAdapter")
  public static void injectInstructorListAdapter(InstructorListActivity instance,
      InstructorListAdapter instructorListAdapter) {
    // Written as a plain field assignment, so instructorListAdapter must not be private in
    // InstructorListActivity.
    instance.instructorListAdapter = instructorListAdapter;
  }
}
