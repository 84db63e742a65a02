// Stand-in for the Facebook Login SDK (a sign-in service that cannot be had here): with no Facebook app to
// hand the login to, a login request never completes and no result reaches the registered callback.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    /** Hands a finished login activity's result to the registered callback; false when it is not a login result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
