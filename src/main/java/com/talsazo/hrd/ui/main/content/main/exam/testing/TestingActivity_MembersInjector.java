/*
 * Injects the six fields a TestingActivity needs from providers captured at creation. The capture
 * and DataManagerUtils fields are inherited, so they are filled through the base activity's
 * injector before the subclass fields. The presenter, the section adapter and two player fields
 * are then assigned through static helpers that write the fields directly. Every injectMembers
 * call asks each of the six providers for exactly one value.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing;

import com.talsazo.hrd.base.BaseExoPlayer;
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
public final class TestingActivity_MembersInjector implements MembersInjector<TestingActivity> {
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<TestingPresenter> presenterProvider;

  private final Provider<TestingSectionAdapter> sectionListAdapterProvider;

  /**
   * Both player fields have the same type, so they are kept apart by being separate providers,
   * each bound to its own field.
   */
  private final Provider<BaseExoPlayer> exoPlayerProvider;

  /**
   * Whether this yields the same BaseExoPlayer as exoPlayerProvider depends entirely on how the
   * two providers are bound, since each get is independent.
   */
  private final Provider<BaseExoPlayer> attachmentExoPlayerProvider;

  private TestingActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<TestingPresenter> presenterProvider,
      Provider<TestingSectionAdapter> sectionListAdapterProvider,
      Provider<BaseExoPlayer> exoPlayerProvider,
      Provider<BaseExoPlayer> attachmentExoPlayerProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.sectionListAdapterProvider = sectionListAdapterProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.attachmentExoPlayerProvider = attachmentExoPlayerProvider;
  }

  /**
   * Argument order matters: the two BaseExoPlayer providers have the same type, so swapping them
   * compiles but would put each player into the other's field.
   */
  public static MembersInjector<TestingActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<TestingPresenter> presenterProvider,
      Provider<TestingSectionAdapter> sectionListAdapterProvider,
      Provider<BaseExoPlayer> exoPlayerProvider,
      Provider<BaseExoPlayer> attachmentExoPlayerProvider) {
    return new TestingActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, sectionListAdapterProvider, exoPlayerProvider, attachmentExoPlayerProvider);
  }

  @Override
  public void injectMembers(TestingActivity instance) {
    // The inherited capture and DataManagerUtils fields are set before the activity's own fields.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSectionListAdapter(instance, sectionListAdapterProvider.get());
    // The main player and the attachment player are requested separately, so with unscoped
    // bindings the activity gets two distinct player objects.
    injectExoPlayer(instance, exoPlayerProvider.get());
    injectAttachmentExoPlayer(instance, attachmentExoPlayerProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity.attachmentExoPlayer")
  public static void injectAttachmentExoPlayer(TestingActivity instance,
      BaseExoPlayer attachmentExoPlayer) {
    // Direct assignment, so this field must remain accessible from this package.
    instance.attachmentExoPlayer = attachmentExoPlayer;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity.exoPlayer")
  public static void injectExoPlayer(TestingActivity instance, BaseExoPlayer exoPlayer) {
    instance.exoPlayer = exoPlayer;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity.presenter")
  public static void injectPresenter(TestingActivity instance, TestingPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.main.exam.testing.TestingActivity.sectionListAdapter")
  public static void injectSectionListAdapter(TestingActivity instance,
      TestingSectionAdapter sectionListAdapter) {
    instance.sectionListAdapter = sectionListAdapter;
  }
}
