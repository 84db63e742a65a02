package com.talsazo.hrd.util.preference

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides the app's key-value store: the encrypted preferences of SharePreferenceUtility.
 */
@Module
class SharePreferenceModule {

    @Provides
    @Singleton
    fun provideSharedPreference(sharePreferenceUtility: SharePreferenceUtility): SharePreference =
        sharePreferenceUtility
}
