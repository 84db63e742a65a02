/*
 * Fills the injectable fields of a MaterialWeblinkActivity. create keeps three providers, and
 * injectMembers draws one value from each. It writes the capture and data-manager helpers through
 * the shared activity base injector before setting the presenter with injectPresenter. Values are
 * fetched anew on every injectMembers call.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink;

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
public final class MaterialWeblinkActivity_MembersInjector implements MembersInjector<MaterialWeblinkActivity> {
    private final Provider<CaptureUtils> captureProvider;

    private final Provider<DataManagerUtils> dataManagerUtilsProvider;

    private final Provider<MaterialWeblinkPresenter> presenterProvider;

    private MaterialWeblinkActivity_MembersInjector(
            Provider<CaptureUtils> captureProvider,
            Provider<DataManagerUtils> dataManagerUtilsProvider,
            Provider<MaterialWeblinkPresenter> presenterProvider) {
        this.captureProvider = captureProvider;
        this.dataManagerUtilsProvider = dataManagerUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MaterialWeblinkActivity> create(
            Provider<CaptureUtils> captureProvider,
            Provider<DataManagerUtils> dataManagerUtilsProvider,
            Provider<MaterialWeblinkPresenter> presenterProvider) {
        return new MaterialWeblinkActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MaterialWeblinkActivity instance) {
        // These two fields come from the activity's base injection, so the base injector's static
        // methods set them rather than a setter in this class.
        InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
        InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    // Assigns the field directly, so MaterialWeblinkActivity.presenter has to stay non-private and
    // reachable from this package; the signature string names that field and must track any
    // rename.
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity.presenter")
    public static void injectPresenter(MaterialWeblinkActivity instance,
                                       MaterialWeblinkPresenter presenter) {
        instance.presenter = presenter;
    }
}
