// Stand-in for com.google.firebase:firebase-perf (not served): its network timing goes to Firebase's servers, which can't be had, so connections pass through untimed.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {}

    /** Hands back the connection it is given, to be used as before. */
    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
