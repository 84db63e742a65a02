/*
 * Fills the six injectable fields of a MaterialVdoAudioActivity: the capture and data-manager
 * helpers from the base injection, the presenter, the file listener, the slot list adapter and the
 * player wrapper. create stores one provider per field, and injectMembers draws one value from
 * each and writes it onto the activity. The two helpers go through the shared InjectDaggerActivity
 * injector. The four fields declared on this activity are written by the static inject methods
 * below, which can also be called on their own.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo;

import com.talsazo.hrd.base.BaseExoPlayer;
import com.talsazo.hrd.base.mvp.InjectDaggerActivity_MembersInjector;
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener;
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.SlotListAdapter;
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
public final class MaterialVdoAudioActivity_MembersInjector implements MembersInjector<MaterialVdoAudioActivity> {
    private final Provider<CaptureUtils> captureProvider;

    private final Provider<DataManagerUtils> dataManagerUtilsProvider;

    private final Provider<MaterialVdoAudioPresenter> presenterProvider;

    // Feeds the activity's presenterFile field; it provides a MaterialFileListener, not a
    // presenter class.
    private final Provider<MaterialFileListener> presenterFileProvider;

    private final Provider<SlotListAdapter> slotListAdapterProvider;

    private final Provider<BaseExoPlayer> exoPlayerProvider;

    // Providers are stored as given; nothing is asked of them until injectMembers runs.
    private MaterialVdoAudioActivity_MembersInjector(
            Provider<CaptureUtils> captureProvider,
            Provider<DataManagerUtils> dataManagerUtilsProvider,
            Provider<MaterialVdoAudioPresenter> presenterProvider,
            Provider<MaterialFileListener> presenterFileProvider,
            Provider<SlotListAdapter> slotListAdapterProvider,
            Provider<BaseExoPlayer> exoPlayerProvider) {
        this.captureProvider = captureProvider;
        this.dataManagerUtilsProvider = dataManagerUtilsProvider;
        this.presenterProvider = presenterProvider;
        this.presenterFileProvider = presenterFileProvider;
        this.slotListAdapterProvider = slotListAdapterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    public static MembersInjector<MaterialVdoAudioActivity> create(
            Provider<CaptureUtils> captureProvider,
            Provider<DataManagerUtils> dataManagerUtilsProvider,
            Provider<MaterialVdoAudioPresenter> presenterProvider,
            Provider<MaterialFileListener> presenterFileProvider,
            Provider<SlotListAdapter> slotListAdapterProvider,
            Provider<BaseExoPlayer> exoPlayerProvider) {
        return new MaterialVdoAudioActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider, presenterFileProvider, slotListAdapterProvider, exoPlayerProvider);
    }

    @Override
    public void injectMembers(MaterialVdoAudioActivity instance) {
        // Each provider is asked once per call, so injecting the same activity twice replaces
        // every field with whatever the providers return the second time.
        InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
        InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectPresenterFile(instance, presenterFileProvider.get());
        injectSlotListAdapter(instance, slotListAdapterProvider.get());
        injectExoPlayer(instance, exoPlayerProvider.get());
    }

    // Like the other setters here, it assigns the field directly, so the named activity field must
    // stay non-private and visible within this package, and the signature string must be updated
    // if the field is renamed.
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity.exoPlayer")
    public static void injectExoPlayer(MaterialVdoAudioActivity instance, BaseExoPlayer exoPlayer) {
        instance.exoPlayer = exoPlayer;
    }

    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity.presenter")
    public static void injectPresenter(MaterialVdoAudioActivity instance,
                                       MaterialVdoAudioPresenter presenter) {
        instance.presenter = presenter;
    }

    // Sets the file listener that the activity keeps in its presenterFile field.
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity.presenterFile")
    public static void injectPresenterFile(MaterialVdoAudioActivity instance,
                                           MaterialFileListener presenterFile) {
        instance.presenterFile = presenterFile;
    }

    // Sets the adapter that the activity keeps in slotListAdapter.
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.MaterialVdoAudioActivity.slotListAdapter")
    public static void injectSlotListAdapter(MaterialVdoAudioActivity instance,
                                             SlotListAdapter slotListAdapter) {
        instance.slotListAdapter = slotListAdapter;
    }
}
