/*
 * Fills the injectable fields of a MaterialScormActivity. create stores three providers, and
 * injectMembers asks each of them for a value. It writes the capture and data-manager helpers
 * through the shared activity base injector, then sets the presenter through injectPresenter.
 * Nothing is cached, so each injectMembers call draws fresh values from the providers.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm;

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
public final class MaterialScormActivity_MembersInjector implements MembersInjector<MaterialScormActivity> {
    private final Provider<CaptureUtils> captureProvider;

    private final Provider<DataManagerUtils> dataManagerUtilsProvider;

    private final Provider<MaterialScormPresenter> presenterProvider;

    private MaterialScormActivity_MembersInjector(
            Provider<CaptureUtils> captureProvider,
            Provider<DataManagerUtils> dataManagerUtilsProvider,
            Provider<MaterialScormPresenter> presenterProvider) {
        this.captureProvider = captureProvider;
        this.dataManagerUtilsProvider = dataManagerUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MaterialScormActivity> create(
            Provider<CaptureUtils> captureProvider,
            Provider<DataManagerUtils> dataManagerUtilsProvider,
            Provider<MaterialScormPresenter> presenterProvider) {
        return new MaterialScormActivity_MembersInjector(captureProvider, dataManagerUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MaterialScormActivity instance) {
        // The capture and data-manager helper fields belong to the activity's base injection, so
        // that injector's static methods set them, before the presenter is set.
        InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
        InjectDaggerActivity_MembersInjector.injectDataManagerUtils(instance, dataManagerUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    // Writes the field directly, so MaterialScormActivity.presenter must stay non-private and
    // reachable from this package; the signature string names that field and must change with it.
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.material.activity.type.scorm.MaterialScormActivity.presenter")
    public static void injectPresenter(MaterialScormActivity instance, MaterialScormPresenter presenter) {
        instance.presenter = presenter;
    }
}
