// Stand-in for the Facebook Login SDK (a sign-in service that cannot be had here): with no Facebook app to
// hand the login to, a login request never completes and no result reaches the registered callback.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
