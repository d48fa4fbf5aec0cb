/*
 * Holds the state for one key length's crypto key store: a SharedPreferences file, the key length
 * and a random source. The constructor sets only these, leaving initialized false and key null.
 */
package app.security;

import android.content.SharedPreferences;

import com.zalnotix.module.base.BaseApplication;
import com.facebook.android.crypto.keychain.SecureRandomFix;
import com.facebook.crypto.CryptoConfig;

public final class CryptoKeyStore  {

    public boolean initialized;
    public byte[] key;
    public final SharedPreferences preferences;
    public final CryptoConfig keyLength;
    public final SecureRandomFix.LocalSecureRandom secureRandom;

    public CryptoKeyStore(BaseApplication context, CryptoConfig keyLength) {
        // KEY_128 keeps the plain name "crypto", while any other length adds its own string form,
        // so each key length keeps separate entries; mode 0 is private mode.
        this.preferences = context.getSharedPreferences(
                keyLength == CryptoConfig.KEY_128 ? "crypto" : "crypto."+keyLength,
                0);
        this.secureRandom = new SecureRandomFix.LocalSecureRandom();
        this.keyLength = keyLength;
    }

}
