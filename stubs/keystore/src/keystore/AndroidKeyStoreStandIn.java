// Stand-in for the device's AndroidKeyStore (a host Robolectric lacks): a JCA provider under that name that keeps
// software keys in memory, so that MasterKey and EncryptedSharedPreferences run. Installed by the tests and the
// start command (install()), not by the app.
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreStandIn extends Provider {
  /**
   * Keys are held only in this process's memory, shared by every Store; the device key store keeps
   * them across restarts.
   */
  static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

  public AndroidKeyStoreStandIn() {
    super("AndroidKeyStore", "1.0", "In-memory stand-in for the device key store");
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyGenerator.AES", AesGenerator.class.getName());
  }

  /** Makes the provider available under its name; keys live until the process ends. */
  public static synchronized void install() {
    if (Security.getProvider("AndroidKeyStore") == null) {
      Security.addProvider(new AndroidKeyStoreStandIn());
    }
  }

  public static final class AesGenerator extends KeyGeneratorSpi {
    private String alias;
    private int bits = 256;
    private SecureRandom random = new SecureRandom();

    @Override protected void engineInit(SecureRandom random) { this.random = random; }

    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      // Only the alias and size are read from the spec; its purposes, modes and other limits go
      // unenforced, unlike on a device.
      KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
      alias = spec.getKeystoreAlias();
      if (spec.getKeySize() > 0) bits = spec.getKeySize();
      if (random != null) this.random = random;
    }

    @Override protected void engineInit(int keysize, SecureRandom random) { bits = keysize; engineInit(random); }

    @Override protected SecretKey engineGenerateKey() {
      byte[] bytes = new byte[bits / 8];
      random.nextBytes(bytes);
      // The key's getEncoded gives its raw bytes, whereas a device key store key exposes no
      // material.
      SecretKey key = new SecretKeySpec(bytes, "AES");
      if (alias != null) KEYS.put(alias, key);
      return key;
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      KEYS.put(alias, (SecretKey) key);
    }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      KEYS.put(alias, new SecretKeySpec(key, "AES"));
    }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException("certificates are not kept");
    }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) { }
    @Override public void engineLoad(InputStream stream, char[] password) { }
  }
}
