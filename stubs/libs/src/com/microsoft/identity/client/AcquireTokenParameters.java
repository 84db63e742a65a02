// Stand-in for the Microsoft Authentication Library (MSAL; a sign-in service that cannot be had here): creating
// the single-account application reports that the service is not available, so no token is ever acquired.
package com.microsoft.identity.client;

import android.app.Activity;
import java.util.List;

public final class AcquireTokenParameters {
    private AcquireTokenParameters() {
    }

    public static final class Builder {
        public Builder withScopes(List<String> scopes) {
            return this;
        }

        public Builder withOtherScopesToAuthorize(List<String> scopes) {
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            return this;
        }

        public Builder startAuthorizationFromActivity(Activity activity) {
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters();
        }
    }
}
