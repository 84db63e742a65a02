/*
 * Supplies MaterialVdoAudioPresenter objects for Dagger: create captures a DataManager provider,
 * and get asks it for a DataManager and hands it to newInstance, which wraps the presenter
 * constructor.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo;

import com.talsazo.hrd.data.DataManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope name is recorded only as metadata; get holds no presenter of its own, so each call
 * constructs a new one around the provider's current DataManager.
 */
@ScopeMetadata("com.talsazo.hrd.di.ConfigPersistent")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MaterialVdoAudioPresenter_Factory implements Factory<MaterialVdoAudioPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    private MaterialVdoAudioPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public MaterialVdoAudioPresenter get() {
        return newInstance(mDataManagerProvider.get());
    }

    public static MaterialVdoAudioPresenter_Factory create(
            Provider<DataManager> mDataManagerProvider) {
        return new MaterialVdoAudioPresenter_Factory(mDataManagerProvider);
    }

    public static MaterialVdoAudioPresenter newInstance(DataManager mDataManager) {
        return new MaterialVdoAudioPresenter(mDataManager);
    }
}
