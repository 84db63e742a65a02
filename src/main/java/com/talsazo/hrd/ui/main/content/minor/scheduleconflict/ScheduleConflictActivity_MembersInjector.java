/*
 * Fills the injected fields of a ScheduleConflictActivity from three providers. create only stores
 * the providers. Each injectMembers call takes one value from each provider and writes them in a
 * fixed order: first the capture helper and the data-manager helper through the base activity's
 * injector, then the presenter through this class's own injectPresenter. Nothing is cached, so
 * injecting the same activity again overwrites all three fields with whatever the providers return
 * at that moment.
 */
package com.talsazo.hrd.ui.main.content.minor.scheduleconflict;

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
public final class ScheduleConflictActivity_MembersInjector implements MembersInjector<ScheduleConflictActivity> {
    private final Provider<CaptureUtils> captureProvider;

    private final Provider<DataManagerUtils> dataManagerUtilsProvider;

    private final Provider<ScheduleConflictPresenter> presenterProvider;

    /**
     * Private, so instances come only from create; the providers are kept uncalled until
     * injectMembers runs.
     */
    private ScheduleConflictActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
                                                     Provider<DataManagerUtils> dataManagerUtilsProvider,
                                                     Provider<ScheduleConflictPresenter> presenterProvider) {
        this.captureProvider = captureProvider;
        this.dataManagerUtilsProvider = dataManagerUtilsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ScheduleConflictActivity> create(
            Provider<CaptureUtils> captureProvider,
            Provider<DataManagerUtils> dataManagerUtilsProvider,
            Provider<ScheduleConflictPresenter> presenterProvider) {
        return new ScheduleConflictActivity_MembersInjector(
                captureProvider, dataManagerUtilsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ScheduleConflictActivity instance) {
        // The two inherited fields are written through the base activity's injector instead of
        // being assigned here, and they are set before the presenter.
        InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
        InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
                instance, dataManagerUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the presenter field directly, so that field cannot be private; the annotation
     * records its full name.
     */
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity.presenter")
    public static void injectPresenter(
            ScheduleConflictActivity instance, ScheduleConflictPresenter presenter) {
        instance.presenter = presenter;
    }
}
