// Stand-in for the Microsoft Authentication Library (MSAL; a sign-in service that cannot be had here): creating
// the single-account application reports that the service is not available, so no token is ever acquired.
package com.microsoft.identity.client;

import android.content.Context;
import com.microsoft.identity.client.exception.MsalException;
import java.io.File;

public final class PublicClientApplication {
    private PublicClientApplication() {
    }

    /** Reads nothing from the configuration file: the listener hears that the service is not available. */
    public static void createSingleAccountPublicClientApplication(
            Context context, File configFile, IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        listener.onError(new MsalException("service_not_available", "Microsoft sign-in is not available"));
    }
}
