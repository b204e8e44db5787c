/*
 * Generator puts each new RSA pair into the static KEYS map under the alias read from its spec,
 * Store answers key-store queries from that same map, and OaepCipher unwraps a StoredKey to run a
 * host RSA OAEP cipher. install must run before the provider is looked up, a key must be generated
 * before Store can return it, and a cipher must be initialised before any other call on it.
 */
package com.obrilix.obrilix;

import java.io.InputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.spec.MGF1ParameterSpec;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's "AndroidKeyStore" provider, which the host (Robolectric) lacks: an
 * in-memory key store whose RSA key pairs come from the host's default provider, registered under
 * the same provider name the app asks for. As on a device, its private keys are usable only through
 * its own cipher, whose RSA OAEP padding uses SHA-1 for MGF1 unless told otherwise. Tests install
 * it before the app starts; the app's code is unchanged.
 */
public final class AndroidKeyStoreStandIn extends java.security.Provider {

    /**
     * Shared by every Store and Generator instance, with one entry per alias; generating again
     * under an alias replaces its pair. A ConcurrentHashMap takes no null key, so an alias that
     * was never set fails on put and on get.
     */
    private static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
        // The JCA creates each registered class by name through its public no-argument
        // constructor; only these three services exist here, so any other algorithm asked of this
        // provider is not found.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
        // Registered under the full transformation, so mode and padding come with it and the
        // setters below have nothing to do.
        put("Cipher.RSA/ECB/OAEPWithSHA-256AndMGF1Padding", OaepCipher.class.getName());
    }

    /** A private key that stays inside the key store: it only names the real one. */
    private static final class StoredKey implements PrivateKey {
        /**
         * The real key, read only by OaepCipher when it initialises.
         */
        final PrivateKey key;

        StoredKey(PrivateKey key) {
            this.key = key;
        }

        @Override
        public String getAlgorithm() {
            return key.getAlgorithm();
        }

        @Override
        public String getFormat() {
            // Null format and encoding: the key material cannot be read out through this object.
            return null;
        }

        @Override
        public byte[] getEncoded() {
            return null;
        }
    }

    public static final class OaepCipher extends CipherSpi {
        private Cipher cipher;

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException {
            // Any other key, a public key included, is refused.
            if (!(key instanceof StoredKey)) {
                throw new InvalidKeyException("not a key of this store");
            }
            try {
                // This transformation names no digest, so the spec decides: SHA-256 for OAEP, MGF1
                // over SHA-1, an empty label, unless the caller passes its own spec. With a
                // 2048-bit key one block carries at most 256 - 2*32 - 2 = 190 bytes.
                cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
                cipher.init(opmode, ((StoredKey) key).key, params != null ? params : new OAEPParameterSpec(
                        "SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT));
            } catch (GeneralSecurityException e) {
                // Only InvalidKeyException may leave engineInit, so set-up failures are wrapped in
                // it.
                throw new InvalidKeyException(e);
            }
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException {
            // The given AlgorithmParameters are dropped and the default spec is used.
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int offset, int length)
                throws IllegalBlockSizeException, BadPaddingException {
            // Every operation delegates to the cipher made in engineInit.
            return cipher.doFinal(input, offset, length);
        }

        @Override
        protected int engineDoFinal(byte[] input, int offset, int length, byte[] output, int outputOffset)
                throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
            return cipher.doFinal(input, offset, length, output, outputOffset);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int offset, int length) {
            return cipher.update(input, offset, length);
        }

        @Override
        protected int engineUpdate(byte[] input, int offset, int length, byte[] output, int outputOffset)
                throws ShortBufferException {
            return cipher.update(input, offset, length, output, outputOffset);
        }

        @Override
        protected void engineSetMode(String mode) {
        }

        @Override
        protected void engineSetPadding(String padding) {
        }

        @Override
        protected int engineGetBlockSize() {
            return 0;
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return cipher.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return null;
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            // Null until engineInit has run.
            return cipher == null ? null : cipher.getParameters();
        }
    }

    /** Registers the provider once per JVM; keys live as long as the JVM (like a device's). */
    public static synchronized void install() {
        // Checked by name under the lock, so repeated or concurrent calls add it once; addProvider
        // puts it after the providers already present.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        /**
         * Set by initialize with a spec; generateKeyPair needs it first.
         */
        private String alias;

        /**
         * The key size is ignored: keys are always 2048 bits.
         */
        @Override
        public void initialize(int keysize, SecureRandom random) {
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // Reads the alias by reflection from any spec class with a public getKeystoreAlias
                // method; one without it gives IllegalArgumentException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Since this provider sits after the host's providers, getInstance finds the
                // host's RSA generator first.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                // The caller gets the bare pair, but Store only ever returns its private key
                // wrapped.
                KEYS.put(alias, pair);
                return pair;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            KeyPair pair = KEYS.get(alias);
            return pair == null ? null : new StoredKey(pair.getPrivate());
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyPair pair = KEYS.get(alias);
            // The certificate carries only the public key; getEncoded returns that key's own
            // encoding.
            return pair == null ? null : new Certificate("X.509") {
                @Override
                public byte[] getEncoded() {
                    return pair.getPublic().getEncoded();
                }

                @Override
                public void verify(PublicKey key) {
                }

                @Override
                public void verify(PublicKey key, String sigProvider) {
                }

                @Override
                public String toString() {
                    return "stand-in certificate of " + alias;
                }

                @Override
                public PublicKey getPublicKey() {
                    return pair.getPublic();
                }
            };
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // A chain of one certificate, or null when the alias has no pair.
            Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // The date is the moment of the call, not when the pair was made.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Entries come only from Generator; setting one directly throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            // After this, getKey and getCertificate for the alias give null.
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry; none is certificate-only.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Keys exist only in memory, so storing writes nothing.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * Loading does nothing, so KeyStore.load, which a caller must run before use, succeeds
         * with any stream and keeps the keys already in the map.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
