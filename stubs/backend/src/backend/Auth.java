/*
 * Stand-in backend: credentials. An RSA key pair made at start (auth/key hands out the public half
 * as PEM; the app encrypts the password with RSA/ECB/OAEPWithSHA1AndMGF1Padding and Base64), the
 * access and refresh tokens it has issued.
 */
package backend;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;

final class Auth {

    private final KeyPair keys;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> access = new ConcurrentHashMap<>();
    private final Map<String, Integer> refresh = new ConcurrentHashMap<>();
    /** access token -> the refresh token issued with it */
    private final Map<String, String> pairs = new ConcurrentHashMap<>();

    Auth() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String publicKeyPem() {
        String body = Base64.getMimeEncoder(64, "\n".getBytes()).encodeToString(keys.getPublic().getEncoded());
        return "-----BEGIN PUBLIC KEY-----\n" + body + "\n-----END PUBLIC KEY-----\n";
    }

    /** The plain text of a password the app encrypted with the public key; null if it does not decrypt. */
    String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), "UTF-8");
        } catch (GeneralSecurityException | IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** A new access and refresh token for the account: {access_token, refresh_token, account_id}. */
    com.google.gson.JsonObject issue(int accountId) {
        String a = token();
        String r = token();
        access.put(a, accountId);
        refresh.put(r, accountId);
        pairs.put(a, r);
        return Json.obj("access_token", a, "refresh_token", r, "account_id", accountId);
    }

    Integer accountOf(String accessToken) {
        return accessToken == null || accessToken.isEmpty() ? null : access.get(accessToken);
    }

    /** Trades a refresh token for a new pair; the old refresh token is spent. Null if unknown. */
    com.google.gson.JsonObject refresh(String refreshToken) {
        Integer id = refreshToken == null ? null : refresh.remove(refreshToken);
        return id == null ? null : issue(id);
    }

    /** Signs out one device: its access token and the refresh token issued with it. */
    void revoke(String accessToken) {
        access.remove(accessToken);
        String r = pairs.remove(accessToken);
        if (r != null) refresh.remove(r);
    }

    /** Ends every token of the account. */
    void revokeAll(int accountId) {
        access.values().removeIf(id -> id == accountId);
        refresh.values().removeIf(id -> id == accountId);
        pairs.keySet().retainAll(access.keySet());
    }

    /** As if every access token's lifetime had passed: calls get 401 until the app refreshes. */
    void expireAccessTokens() {
        access.clear();
    }

    String newCsrf() {
        return token();
    }
}
