/*
 * Fills the injectable fields of an InstructorProfileActivity from three providers that are stored
 * at construction. The constructor is private, so outside code builds an instance through
 * create(). Each injectMembers call then takes one value from each provider and assigns it: first
 * the two fields inherited from the activity base, through InjectDaggerActivity_MembersInjector,
 * then the activity's own presenter.
 */
package com.talsazo.hrd.ui.main.instructor.profile;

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
public final class InstructorProfileActivity_MembersInjector implements MembersInjector<InstructorProfileActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<InstructorProfilePresenter> presenterProvider;

  private InstructorProfileActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InstructorProfilePresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InstructorProfileActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InstructorProfilePresenter> presenterProvider) {
    return new InstructorProfileActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InstructorProfileActivity instance) {
    // The inherited fields are set before the class's own field. Every get() runs again on each
    // injectMembers call, so this class keeps no value between calls.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.instructor.profile.InstructorProfileActivity.presenter")
  public static void injectPresenter(InstructorProfileActivity instance,
      InstructorProfilePresenter presenter) {
    // The assignment is made directly from this package, so the presenter field cannot be private.
    // The value is stored as given, with no null check.
    instance.presenter = presenter;
  }
}
