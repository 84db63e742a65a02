/*
 * Builds EnrollSessionPresenter objects from a DataManager provider. get fetches a DataManager and
 * hands it to newInstance, which always constructs a new presenter. The ScopeMetadata names a
 * ConfigPersistent scope, but get itself holds no cache, so any reuse of one presenter has to
 * happen outside this factory.
 */
package com.talsazo.hrd.ui.main.content.minor.session.enroll;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@DaggerGenerated
public final class EnrollSessionPresenter_Factory implements Factory<EnrollSessionPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    private EnrollSessionPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public EnrollSessionPresenter get() {
        return newInstance(mDataManagerProvider.get());
    }

    public static EnrollSessionPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
        return new EnrollSessionPresenter_Factory(mDataManagerProvider);
    }

    /**
     * Lets callers build a presenter directly from a DataManager they already hold.
     */
    public static EnrollSessionPresenter newInstance(DataManager mDataManager) {
        return new EnrollSessionPresenter(mDataManager);
    }
}
