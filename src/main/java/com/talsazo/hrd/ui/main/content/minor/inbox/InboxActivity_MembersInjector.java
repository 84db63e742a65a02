/*
 * Fills an InboxActivity's injected fields from four providers that create() stores. Each
 * injectMembers call pulls one value from every provider and writes it straight into the activity.
 * The capture and data-manager helpers go first, through the base activity's injector, and then
 * the presenter and the adapter. The static inject methods each set one field and can also be
 * called on their own.
 */
package com.talsazo.hrd.ui.main.content.minor.inbox;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {
  // Providers are kept instead of values, so every injection asks them again, and whether it gets
  // a shared or a fresh object depends on the provider.
  private final Provider<CaptureUtils> captureProvider;

  private final Provider<DataManagerUtils> dataManagerUtilsProvider;

  private final Provider<InboxPresenter> presenterProvider;

  private final Provider<InboxAdapter> inboxAdapterProvider;

  private InboxActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InboxPresenter> presenterProvider, Provider<InboxAdapter> inboxAdapterProvider) {
    this.captureProvider = captureProvider;
    this.dataManagerUtilsProvider = dataManagerUtilsProvider;
    this.presenterProvider = presenterProvider;
    this.inboxAdapterProvider = inboxAdapterProvider;
  }

  // Nothing is null-checked here: a null provider only fails, with a NullPointerException, once
  // injectMembers calls its get().
  public static MembersInjector<InboxActivity> create(Provider<CaptureUtils> captureProvider,
      Provider<DataManagerUtils> dataManagerUtilsProvider,
      Provider<InboxPresenter> presenterProvider, Provider<InboxAdapter> inboxAdapterProvider) {
    return new InboxActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, inboxAdapterProvider);
  }

  @Override
  public void injectMembers(InboxActivity instance) {
    // The two base-class fields are set before the activity's own, so they are already assigned
    // when the presenter and adapter arrive.
    InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
    InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectInboxAdapter(instance, inboxAdapterProvider.get());
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.inbox.InboxActivity.presenter")
  public static void injectPresenter(InboxActivity instance, InboxPresenter presenter) {
    // The field is assigned directly, so presenter must stay non-private in InboxActivity or this
    // class no longer compiles.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.inbox.InboxActivity.inboxAdapter")
  public static void injectInboxAdapter(InboxActivity instance, InboxAdapter inboxAdapter) {
    instance.inboxAdapter = inboxAdapter;
  }
}
