/*
 * Fills the injected fields of an EnrollFormActivity after it has been constructed. create keeps
 * three providers; injectMembers takes one value from each, sets the capture and
 * data-manager-utils fields through the static helpers of InjectDaggerActivity_MembersInjector,
 * and then assigns the presenter field itself. The fields declared for InjectDaggerActivity are
 * written before this class's own field.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll;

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
public final class EnrollFormActivity_MembersInjector implements MembersInjector<EnrollFormActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  /**
   * Queried on every injectMembers call, so whether each activity gets its own presenter depends
   * on this provider's scoping.
   */
  private final Provider<EnrollFormPresenter> presenterProvider;

  @Override
  public void injectMembers(EnrollFormActivity instance) {
    // These two fields are handled by the injector that belongs to InjectDaggerActivity, so
    // changes to how they are set belong in that injector.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    // Done last, after the InjectDaggerActivity fields have been filled.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Private, so the only way to get an instance is through create.
   */
  private EnrollFormActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<EnrollFormPresenter> presenterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnrollFormActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<EnrollFormPresenter> presenterProvider) {
    return new EnrollFormActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
  }

  /**
   * Static so a component can assign the field directly; that plain write needs presenter to be
   * non-private and visible from this package.
   */
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.form.enroll.EnrollFormActivity.presenter")
  public static void injectPresenter(EnrollFormActivity instance,
      EnrollFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
