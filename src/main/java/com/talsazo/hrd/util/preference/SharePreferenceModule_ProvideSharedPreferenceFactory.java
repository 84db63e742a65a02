/*
 * Dagger factory for the SharePreference binding. get() asks its provider for a
 * SharePreferenceUtility and passes it through SharePreferenceModule.provideSharedPreference,
 * which returns that same object. The factory keeps no instance itself. The Singleton scope named
 * in ScopeMetadata is enforced by whatever wraps this factory.
 */
package com.talsazo.hrd.util.preference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SharePreferenceModule_ProvideSharedPreferenceFactory implements Factory<SharePreference> {
  private final SharePreferenceModule module;

  private final Provider<SharePreferenceUtility> sharePreferenceUtilityProvider;

  private SharePreferenceModule_ProvideSharedPreferenceFactory(SharePreferenceModule module,
      Provider<SharePreferenceUtility> sharePreferenceUtilityProvider) {
    this.module = module;
    this.sharePreferenceUtilityProvider = sharePreferenceUtilityProvider;
  }

  @Override
  public SharePreference get() {
    return provideSharedPreference(module, sharePreferenceUtilityProvider.get());
  }

  public static SharePreferenceModule_ProvideSharedPreferenceFactory create(
      SharePreferenceModule module, Provider<SharePreferenceUtility> sharePreferenceUtilityProvider) {
    return new SharePreferenceModule_ProvideSharedPreferenceFactory(module, sharePreferenceUtilityProvider);
  }

  public static SharePreference provideSharedPreference(SharePreferenceModule instance,
      SharePreferenceUtility sharePreferenceUtility) {
    // A null return from the module method fails here with a NullPointerException, because a
    // @Provides method may not supply null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference(sharePreferenceUtility));
  }
}
