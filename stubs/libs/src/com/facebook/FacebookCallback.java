// Stand-in for the Facebook Login SDK (a sign-in service that cannot be had here): with no Facebook app to
// hand the login to, a login request never completes and no result reaches the registered callback.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
