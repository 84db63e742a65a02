/*
 * Injects four fields into a MessageChatActivity. The capture and DataManagerUtils fields go
 * through the base activity injector's setters, then the chat presenter and chat adapter go
 * through this class's own setters. The four providers are fixed when create() runs and are read
 * again on each injectMembers call, so one injector instance can fill many activities.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat;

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
public final class MessageChatActivity_MembersInjector implements MembersInjector<MessageChatActivity> {
  // The providers are kept for the injector's whole life and are not asked for values at
  // construction. Values are fetched only inside injectMembers.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<MessageChatPresenter> presenterProvider;

  private final Provider<MessageChatAdapter> adapterProvider;

  private MessageChatActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MessageChatPresenter> presenterProvider,
      Provider<MessageChatAdapter> adapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MessageChatActivity> create(
      Provider<CaptureUtils> captureProvider, Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<MessageChatPresenter> presenterProvider,
      Provider<MessageChatAdapter> adapterProvider) {
    return new MessageChatActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
  }

  // The base-class fields, capture first and then DataManagerUtils, are filled before the subclass
  // fields. Each provider is asked exactly once. An exception from any provider stops the sequence
  // and leaves the later fields unchanged.
  @Override
  public void injectMembers(MessageChatActivity instance) {
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  // This is a plain assignment with no null check, so the presenter field must be non-private and
  // visible from this package.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity.presenter")
  public static void injectPresenter(MessageChatActivity instance,
      MessageChatPresenter presenter) {
    instance.presenter = presenter;
  }

  // The same direct write as injectPresenter, applied to the adapter field.
  @InjectedFieldSignature("com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.MessageChatActivity.adapter")
  public static void injectAdapter(MessageChatActivity instance, MessageChatAdapter adapter) {
    instance.adapter = adapter;
  }
}
