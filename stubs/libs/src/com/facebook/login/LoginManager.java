// Stand-in for the Facebook Login SDK (a sign-in service that cannot be had here): with no Facebook app to
// hand the login to, a login request never completes and no result reaches the registered callback.
package com.facebook.login;

import android.app.Activity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Would open the Facebook login screen; there is none, so no result ever comes back. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    }
}
