/*
 * Fills the four injected fields of an EnrollSessionActivity from the providers passed to create.
 * Each injectMembers call asks every provider once and writes in a fixed order: the capture helper
 * and the data-manager helper through the base activity's injector, then the presenter and the
 * adapter through this class's own static setters. Nothing is cached, so repeated injection takes
 * new values from the providers and overwrites all four fields.
 */
package com.talsazo.hrd.ui.main.content.minor.session.enroll;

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
public final class EnrollSessionActivity_MembersInjector implements MembersInjector<EnrollSessionActivity> {
    private final Provider<CaptureUtils> captureProvider;

    private final Provider<DataManagerUtils> dataManagerUtilsProvider;

    private final Provider<EnrollSessionPresenter> presenterProvider;

    private final Provider<EnrollSessionAdapter> adapterProvider;

    /**
     * Stores the four providers without calling them; because this constructor is private, create
     * is the only way to get an instance.
     */
    private EnrollSessionActivity_MembersInjector(Provider<CaptureUtils> captureProvider,
                                                  Provider<DataManagerUtils> dataManagerUtilsProvider,
                                                  Provider<EnrollSessionPresenter> presenterProvider,
                                                  Provider<EnrollSessionAdapter> adapterProvider) {
        this.captureProvider = captureProvider;
        this.dataManagerUtilsProvider = dataManagerUtilsProvider;
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<EnrollSessionActivity> create(
            Provider<CaptureUtils> captureProvider,
            Provider<DataManagerUtils> dataManagerUtilsProvider,
            Provider<EnrollSessionPresenter> presenterProvider,
            Provider<EnrollSessionAdapter> adapterProvider) {
        return new EnrollSessionActivity_MembersInjector(
                captureProvider, dataManagerUtilsProvider, presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(EnrollSessionActivity instance) {
        // The two inherited fields go through the base activity's injector rather than being
        // assigned here, and they are written before this class's own fields.
        InjectDaggerActivity_MembersInjector.injectCapture(instance, captureProvider.get());
        InjectDaggerActivity_MembersInjector.injectDataManagerUtils(
                instance, dataManagerUtilsProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }

    /**
     * Plain field assignment, so the presenter field cannot be private; it can also be called
     * alone to inject just the presenter.
     */
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity.presenter")
    public static void injectPresenter(
            EnrollSessionActivity instance, EnrollSessionPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Same direct assignment for the adapter field, which injectMembers writes last.
     */
    @InjectedFieldSignature("com.talsazo.hrd.ui.main.content.minor.session.enroll.EnrollSessionActivity.adapter")
    public static void injectAdapter(
            EnrollSessionActivity instance, EnrollSessionAdapter adapter) {
        instance.adapter = adapter;
    }
}
