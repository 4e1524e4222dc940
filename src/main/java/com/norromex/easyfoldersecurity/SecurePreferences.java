/*
 * Wraps a private SharedPreferences file so that each stored value goes through AES in CBC mode
 * with PKCS5 padding and is saved as Base64 text; keys get the same treatment when encryptKeys is
 * true. The key and IV are derived once in the constructor with PBKDF2 from secureKey, salted with
 * the preference file name. As a result, the same file name and secureKey always turn a given
 * plaintext into the same stored text. That lets getString find an encrypted key: it encrypts the
 * lookup key the same way and reads that entry.
 */
package com.norromex.easyfoldersecurity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A SharedPreferences file whose values, and keys too when encryptKeys is set, are stored
 * AES-encrypted with a key derived from secureKey.
 */
public class SecurePreferences {
    private final SharedPreferences preferences;
    private final boolean encryptKeys;
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public SecurePreferences(Context context, String preferenceName, String secureKey, boolean encryptKeys) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        this.encryptKeys = encryptKeys;
        // Uses 1000 PBKDF2 iterations; an unsupported algorithm is rethrown as
        // IllegalStateException, so the constructor declares no checked exception.
        try {
            // 48 derived bytes: the first 32 are the AES key, the last 16 the IV.
            byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    secureKey.toCharArray(), preferenceName.getBytes(StandardCharsets.UTF_8), 1000, 384)).getEncoded();
            key = new SecretKeySpec(Arrays.copyOf(derived, 32), "AES");
            iv = new IvParameterSpec(Arrays.copyOfRange(derived, 32, 48));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk later, so a getString
        // right after sees the new value.
        preferences.edit().putString(toKey(key), encrypt(value)).apply();
    }

    /** The stored value, or null when the key was never put. */
    public String getString(String key) {
        String value = preferences.getString(toKey(key), null);
        // A failure inside doFinal reaches the caller as an IllegalStateException from transform,
        // not as a null result.
        return value == null ? null : new String(transform(Cipher.DECRYPT_MODE, Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private String toKey(String key) {
        return encryptKeys ? encrypt(key) : key;
    }

    private String encrypt(String text) {
        return Base64.encodeToString(transform(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private byte[] transform(int mode, byte[] data) {
        try {
            // A new Cipher is created for each call, so no cipher state is shared between calls.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, iv);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
