// Stand-in for com.google.firebase:firebase-config (not served): Firebase's config server can't be had, so a fetch completes with nothing new and every key keeps the default value.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    /** What getString answers for a key with no value, as the real client does. */
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** No server answers, so no new values are fetched: the task's result (activated) is false. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** The app sets no defaults and nothing is ever fetched, so every key has no value. */
    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }
}
