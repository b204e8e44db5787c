/*
 * Encrypts and decrypts short strings with an RSA key pair kept in the Android keystore under one
 * fixed alias, and exchanges the ciphertext as Base64 text. Each encode, decode(String) and
 * getCryptoObject call first runs prepare(), which loads the keystore, creates a fresh cipher and
 * generates the key pair if the alias is missing. initCipher() then binds that cipher to the
 * public key for encryption or to the private key for decryption. A failed binding deletes the key
 * entry, so the next call makes a new pair. getCryptoObject hands the decrypt-ready cipher to
 * fingerprint authentication, and the two-argument decode accepts a cipher supplied by the caller.
 */
package com.obrilix.obrilix.rest.utils.encryption;

import android.annotation.SuppressLint;
import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.obrilix.obrilix.rest.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

@SuppressWarnings("ALL")
public class CryptoUtils {

  private static final String KEY_ALIAS = "key_for_pin";
  /**
   * Single shared instance, created by the first get() and never cleared, so the Context of that
   * first call is the one kept and later Context arguments are ignored.
   */
  private static CryptoUtils sCryptoUtils;
  private final static String TAG = CryptoUtils.class.getSimpleName();
  /**
   * Reassigned and reloaded by every getKeyStore() call; initCipher and deleteInvalidKey read
   * entries from it.
   */
  private KeyStore mKeyStore;
  private static final String KEY_STORE = "AndroidKeyStore";
  /**
   * Replaced on each prepare(), so the instance last initialised is the one that encode, decode
   * and getCryptoObject use.
   */
  private Cipher mCipher;
  /**
   * Held weakly and read only when a new key pair needs a generation spec.
   */
  private WeakReference<Context> mContext;
  private KeyPairGenerator mKeyPairGenerator;
  /**
   * RSA with OAEP padding; initEncodeCipher adds explicit OAEP parameters, and the decrypt path
   * passes the key alone.
   */
  private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

  private CryptoUtils(final Context context) {
    mContext = new WeakReference<>(context);
  }

  public static CryptoUtils get(final Context context) {
    if (sCryptoUtils == null) {
      sCryptoUtils = new CryptoUtils(context);
    }
    return sCryptoUtils;
  }

  public synchronized String encode(final String inputString) {
    Logger.log(TAG, "encode() called");
    try {
      // Both calls short-circuit, so a failure in the keystore, cipher, key or init step skips
      // encryption and the method returns null.
      if (prepare()
          && initCipher(Cipher.ENCRYPT_MODE)) {
      // NO_WRAP keeps the Base64 output on one line, and decode reads it back with the same flag.
      // The string bytes use the platform default charset, which new String in decode also uses.
      return Base64.encodeToString(
          mCipher.doFinal(inputString.getBytes()), Base64.NO_WRAP);
      }
    } catch (final IllegalBlockSizeException
        | BadPaddingException e) {
      e.printStackTrace();
    }
    return null;
  }

  public synchronized String decode(final String encodedString) {
    Logger.log(TAG, "decode() called with: encodedString = ["
        + encodedString + "]");
    try {
      if (prepare()
          && initCipher(Cipher.DECRYPT_MODE)) {
        // The input must come from encode on this device, because only this keystore's private key
        // can open it; padding failures are caught and give null.
        final byte[] encodeByte = Base64.decode(encodedString, Base64.NO_WRAP);
        return new String(mCipher.doFinal(encodeByte));
      }
    } catch (final IllegalBlockSizeException
        | BadPaddingException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Skips prepare() and initCipher(). The caller's cipher must already be initialised for
   * decryption, for example the one wrapped by getCryptoObject, and mCipher and the keystore are
   * left untouched.
   */
  public synchronized String decode(final String encodedString,
                                    final Cipher cipher) {
    try {
      final byte[] encodeByte = Base64.decode(encodedString, Base64.NO_WRAP);
      return new String(cipher.doFinal(encodeByte));
    } catch (final IllegalBlockSizeException
        | BadPaddingException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Order matters: getKey queries mKeyStore, so getKeyStore has to run first, and && stops at the
   * first step that returns false.
   */
  private boolean prepare() {
    return getKeyStore()
        && getCipher()
        && getKey();
  }

  @SuppressLint("NewApi")
  private boolean getKeyStore() {
    try {
      mKeyStore = KeyStore.getInstance(KEY_STORE);
      // An AndroidKeyStore must be loaded before it can be queried; it takes no stream or
      // password.
      mKeyStore.load(null);
      return true;
    } catch (final KeyStoreException
        | IOException
        | NoSuchAlgorithmException
        | CertificateException e) {
      e.printStackTrace();
    }
    return false;
  }

  @SuppressLint("NewApi")
  private boolean getKeyPairGenerator() {
    try {
      // With the AndroidKeyStore provider, the generated pair is stored in the keystore under the
      // spec's alias.
      mKeyPairGenerator = KeyPairGenerator.getInstance(
          "RSA", KEY_STORE);
      return true;
    } catch (final NoSuchAlgorithmException
        | NoSuchProviderException e) {
      e.printStackTrace();
    }
    return false;
  }

  @SuppressLint("NewApi")
  private boolean getCipher() {
    try {
      mCipher = Cipher.getInstance(TRANSFORMATION);
      return true;
    } catch (final NoSuchAlgorithmException
        | NoSuchPaddingException e) {
      e.printStackTrace();
      return false;
    }
  }

  @SuppressLint("NewApi")
  private boolean getKey() {
    try {
      // An existing entry is reused; otherwise the success of generating a new pair becomes the
      // result.
      return mKeyStore.containsAlias(KEY_ALIAS)
          || generateNewKey();
    } catch (final KeyStoreException e) {
      e.printStackTrace();
      return false;
    }
  }

  @SuppressLint("NewApi")
  private boolean generateNewKey() {
    if (getKeyPairGenerator()) {
      try {
        final Calendar start = new GregorianCalendar();
        final Calendar end = new GregorianCalendar();
        // The self-signed certificate is valid from now until the same moment one year later.
        end.add(Calendar.YEAR, 1);
        mKeyPairGenerator.initialize(new KeyPairGeneratorSpec.Builder(mContext.get())
            .setAlias(KEY_ALIAS)
            .setSubject(new X500Principal("CN=" + KEY_ALIAS))
            .setSerialNumber(BigInteger.valueOf(1337))
            .setStartDate(start.getTime())
            .setEndDate(end.getTime())
            .build());
        // The returned pair is discarded; the provider keeps it under KEY_ALIAS, where
        // containsAlias and getKey find it.
        mKeyPairGenerator.generateKeyPair();
        return true;
      } catch (final InvalidAlgorithmParameterException e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  @SuppressLint("NewApi")
  private boolean initCipher(final int mode) {
    try {
      mKeyStore.load(null);
      switch (mode) {
        case Cipher.ENCRYPT_MODE:
          initEncodeCipher(mode);
          break;
        case Cipher.DECRYPT_MODE:
          initDecodeCipher(mode);
          break;
        default:
          // Any mode other than encrypt or decrypt returns false without reading a key.
          return false;
      }
      return true;
    } catch (final KeyStoreException
        | CertificateException
        | UnrecoverableKeyException
        | IOException
        | NoSuchAlgorithmException
        | InvalidKeyException
        | InvalidKeySpecException
        | InvalidAlgorithmParameterException
        | UnsupportedOperationException e) {
      // Any listed failure removes the entry, so the next prepare() generates a new pair, and text
      // encrypted with the old pair can no longer be decoded.
      deleteInvalidKey();
      return false;
    }
  }

  private void initDecodeCipher(final int mode)
      throws KeyStoreException
      , NoSuchAlgorithmException
      , UnrecoverableKeyException
      , InvalidKeyException
      , UnsupportedOperationException {
    // The private key is read with a null password.
    final PrivateKey key = (PrivateKey) mKeyStore.getKey(KEY_ALIAS, null);
    mCipher.init(mode, key);
  }

  private void initEncodeCipher(final int mode)
      throws KeyStoreException
      , InvalidKeySpecException
      , NoSuchAlgorithmException
      , InvalidKeyException
      , InvalidAlgorithmParameterException
      , UnsupportedOperationException {
    // Takes the public half from the alias's certificate and rebuilds it from its X.509 encoding
    // through a KeyFactory for the same algorithm.
    final PublicKey publicKey = mKeyStore.getCertificate(KEY_ALIAS)
        .getPublicKey();
    final PublicKey key =
        KeyFactory.getInstance(publicKey.getAlgorithm())
            .generatePublic(new X509EncodedKeySpec(publicKey.getEncoded()));
    // OAEP with SHA-256 as the main digest, SHA-1 for MGF1 and the default label.
    final OAEPParameterSpec spec = new OAEPParameterSpec(
        "SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
    mCipher.init(mode, key, spec);
  }

  @SuppressLint("NewApi")
  private void deleteInvalidKey() {
    // Reopens the keystore before deleting; if reopening fails, the entry stays.
    if (getKeyStore()) {
      try {
        mKeyStore.deleteEntry(KEY_ALIAS);
      } catch (final KeyStoreException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns a CryptoObject wrapping the decrypt-ready cipher, or null when preparation or cipher
   * init fails.
   */
  public FingerprintManagerCompat.CryptoObject getCryptoObject() {
    if (prepare()) {
      if (initCipher(Cipher.DECRYPT_MODE)) {
        return new FingerprintManagerCompat.CryptoObject(mCipher);
      }
    }
    return null;
  }
}
