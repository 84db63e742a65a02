/*
 * Populates four fields of a MessageInstructorActivity. The capture and DataManagerUtils fields go
 * through setters from the base activity injector, and the instructor presenter and instructor
 * adapter go through the two static setters below. create() stores the providers, and every
 * injectMembers call pulls one value from each, so objects are freshly requested for every
 * activity injected.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageInstructorActivity_MembersInjector implements MembersInjector<MessageInstructorActivity> {
  // The constructor and create() both take the providers in the order capture, DataManagerUtils,
  // presenter, adapter. The fields simply hold them until injection time.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MessageInstructorPresenter> presenterProvider;

  private final Provider<MessageInstructorAdapter> adapterProvider;

  private MessageInstructorActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MessageInstructorPresenter> presenterProvider,
      Provider<MessageInstructorAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MessageInstructorActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MessageInstructorPresenter> presenterProvider,
      Provider<MessageInstructorAdapter> adapterProvider) {
    return new MessageInstructorActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  // Inherited fields are filled before the instructor-specific ones, one provider call per field.
  // If any provider fails, injection stops there and the remaining fields keep whatever they held.
  @Override
  public void injectMembers(MessageInstructorActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // Assigns the field directly, with no null check. This only compiles while the presenter field
  // stays non-private and reachable from this package.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity.presenter")
  public static void injectPresenter(MessageInstructorActivity instance,
      MessageInstructorPresenter presenter) {
    instance.presenter = presenter;
  }

  // Writes the adapter field in the same direct way as injectPresenter.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity.adapter")
  public static void injectAdapter(MessageInstructorActivity instance,
      MessageInstructorAdapter adapter) {
    instance.adapter = adapter;
  }
}
