package app.security;

import android.content.SharedPreferences;

import com.zalnotix.module.base.BaseApplication;
import crypto.KeySize;

public final class CryptoKeyStore  {

    public boolean initialized;
    public byte[] key;
    public final SharedPreferences preferences;
    public final KeySize keyLength;
    public final SecureRandomCompat secureRandom;

    public CryptoKeyStore(BaseApplication context, KeySize keyLength) {
        // 128-bit keys use the file "crypto". Other sizes append their string form, so each size
        // keeps its own preferences. Mode 0 is private.
        this.preferences = context.getSharedPreferences(
                keyLength == KeySize.KEY_128 ? "crypto" : "crypto."+keyLength,
                0);
        this.secureRandom = new SecureRandomCompat();
        this.keyLength = keyLength;
    }

}
