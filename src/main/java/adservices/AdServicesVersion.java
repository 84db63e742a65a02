package adservices;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * Provides the AdServices extension version, or zero if the current API level is below 30.
 */
public final class AdServicesVersion {
    public static final AdServicesVersion INSTANCE = new AdServicesVersion();

    private AdServicesVersion() {}

    public final int version() {
        // The API check must stay ahead of the holder call, since SdkExtensions only exists from
        // API 30; older devices always get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return ExtensionVersionHolder.INSTANCE.getAdServicesVersion();
        }
        return 0;
    }

    /** Holder so that SdkExtensions is only touched when the API level is at least 30. */
    private static final class ExtensionVersionHolder {
        public static final ExtensionVersionHolder INSTANCE = new ExtensionVersionHolder();

        public final int getAdServicesVersion() {
            // 1000000 is the AdServices extension id
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
    }
}
