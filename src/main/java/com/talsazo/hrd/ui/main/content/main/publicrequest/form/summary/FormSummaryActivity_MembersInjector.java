/*
 * Injects a FormSummaryActivity from four providers. The constructor only stores them, and
 * injectMembers() later asks each one for a value and assigns it. The CaptureUtils and
 * DataManagerUtils fields are delegated to InjectDaggerActivity_MembersInjector. The summary
 * presenter and adapter are set through static helpers in this class, which can also be called on
 * their own.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary;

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
public final class FormSummaryActivity_MembersInjector implements MembersInjector<FormSummaryActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<FormSummaryPresenter> presenterProvider;

  /**
   * Read once per injectMembers() call; whether the adapter is new each time depends on the
   * provider passed in.
   */
  private final Provider<FormSummaryAdapter> adapterProvider;

  private FormSummaryActivity_MembersInjector(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<FormSummaryPresenter> presenterProvider,
      Provider<FormSummaryAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FormSummaryActivity> create(
      Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<FormSummaryPresenter> presenterProvider,
      Provider<FormSummaryAdapter> adapterProvider) {
    return new FormSummaryActivity_MembersInjector(
        captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FormSummaryActivity instance) {
    // Fields handled by the base injector are set first, then the presenter, then the adapter. A
    // provider that throws stops injection and leaves the later fields unset.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
        instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly with no null check. The annotation names that field, which must stay
   * non-private for this assignment to compile.
   */
  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryActivity.presenter")
  public static void injectPresenter(FormSummaryActivity instance, FormSummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature(
      "com.talsazo.hrd.ui.main.content.main.publicrequest.form.summary.FormSummaryActivity.adapter")
  public static void injectAdapter(FormSummaryActivity instance, FormSummaryAdapter adapter) {
    instance.adapter = adapter;
  }
}
