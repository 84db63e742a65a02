// Stand-in for the Facebook Login SDK (a sign-in service that cannot be had here): with no Facebook app to
// hand the login to, a login request never completes and no result reaches the registered callback.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
