/*
 * Fills the injectable fields of an ExamUnEnrollFragment from three providers handed in once at
 * creation. The DataManagerUtils field belongs to the base fragment and is set through that
 * class's own injector. The presenter and adapter fields are then set through this class's static
 * helpers. injectMembers asks each provider for one value per call, so injecting the same fragment
 * twice can replace its presenter and adapter with new objects if the providers return new ones.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll;

import com.talsazo.hrd.base.mvp.InjectDaggerFragment_MembersInjector;
import com.talsazo.hrd.util.DataManagerUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExamUnEnrollFragment_MembersInjector implements MembersInjector<ExamUnEnrollFragment> {
  /**
   * Stored rather than resolved at once, so a value is only fetched from the provider when
   * injectMembers runs.
   */
  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<ExamUnEnrollPresenter> presenterProvider;

  private final Provider<ExamUnEnrollAdapter> adapterProvider;

  private ExamUnEnrollFragment_MembersInjector(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamUnEnrollPresenter> presenterProvider,
      Provider<ExamUnEnrollAdapter> adapterProvider) {
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExamUnEnrollFragment> create(
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<ExamUnEnrollPresenter> presenterProvider,
      Provider<ExamUnEnrollAdapter> adapterProvider) {
    return new ExamUnEnrollFragment_MembersInjector(dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExamUnEnrollFragment instance) {
    // Base-class fields are filled before the subclass's own presenter and adapter. Code that
    // reads the inherited field during later injection relies on this order.
    InjectDaggerFragment_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollFragment.adapter")
  public static void injectAdapter(ExamUnEnrollFragment instance, ExamUnEnrollAdapter adapter) {
    // Assigns the field directly, so the fragment's adapter field must stay visible from this
    // package; making it private would break compilation.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.ExamUnEnrollFragment.presenter")
  public static void injectPresenter(ExamUnEnrollFragment instance, ExamUnEnrollPresenter presenter) {
    instance.presenter = presenter;
  }
}
