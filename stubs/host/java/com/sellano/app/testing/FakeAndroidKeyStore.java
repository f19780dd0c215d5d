// Host-side stand-in for the device's key store: a JCA provider named "AndroidKeyStore" (AES keys in memory).
// Installed by tests and the start example, never by the app.
package com.sellano.app.testing;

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
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Host-side stand-in for the device's key store: Robolectric has no "AndroidKeyStore" JCA provider,
 * so androidx.security:security-crypto (MasterKey(s), EncryptedSharedPreferences, EncryptedFile) fails
 * with KeyStoreException: AndroidKeyStore not found. This provider keeps AES keys in memory. Installed
 * by the host's part of a run (tests, the start example), never by the app.
 */
public final class FakeAndroidKeyStore {
    public static final String NAME = "AndroidKeyStore";

    private FakeAndroidKeyStore() {}

    public static synchronized void install() {
        if (Security.getProvider(NAME) != null) return;
        Provider p = new Provider(NAME, "1.0", "in-memory AndroidKeyStore for JVM tests") {};
        p.put("KeyStore." + NAME, FakeKeyStore.class.getName());
        p.put("KeyGenerator.AES", FakeAesKeyGenerator.class.getName());
        Security.addProvider(p);
    }

    public static synchronized void uninstall() {
        Security.removeProvider(NAME);
        FakeKeyStore.KEYS.clear();
    }

    public static class FakeKeyStore extends KeyStoreSpi {
        static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * Gives the current time on each call, even for an unknown alias, whereas the device's key
         * store reports the entry's creation time or null.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Does nothing, whereas the device's key store refuses to be written to a stream.
         */
        @Override public void engineStore(OutputStream stream, char[] password) {}
        @Override public void engineLoad(InputStream stream, char[] password) {}
    }

    public static class FakeAesKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private final KeyGenerator aes;

        public FakeAesKeyGenerator() throws Exception {
            aes = KeyGenerator.getInstance("AES", "SunJCE");
        }

        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException("needs KeyGenParameterSpec"); }
        @Override protected void engineInit(int keysize, SecureRandom random) { throw new UnsupportedOperationException("needs KeyGenParameterSpec"); }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Only the key size (256 when unset) and alias are read; purposes and block modes in
            // the spec are not enforced as on a device.
            spec = (KeyGenParameterSpec) params;
            aes.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256, random);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // A plain SunJCE key whose bytes are readable, unlike the device's non-exportable
            // keys.
            SecretKey key = aes.generateKey();
            FakeKeyStore.KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
