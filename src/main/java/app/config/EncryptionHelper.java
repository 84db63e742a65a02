/*
 * Wraps AesCrypto.instance to encrypt or decrypt a string. Each helper returns null for null input
 * or when the call throws.
 */
package app.config;

/** Extensions for [String]. */

public abstract class EncryptionHelper {
    public static final String decrypted(String value) {
        String result = null;
        if (value != null) {
            try {
                result = AesCrypto.instance.decrypt(value);
            } catch (Exception e) {
                // The exception is swallowed and result is still null, so a failure looks the same
                // as null input.
                return result;
            }
        }

        return result;
    }

    public static final String encrypted(String value) {
        String result = null;
        if (value != null) {
            try {
                result = AesCrypto.instance.encrypt(value);
            } catch (Exception e) {
                return result;
            }
        }

        return result;
    }
}
