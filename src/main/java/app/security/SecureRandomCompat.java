package app.security;

import com.facebook.android.crypto.keychain.SecureRandomFix;

import java.security.SecureRandom;

/**
 * {@link java.security.SecureRandom} that applies {@link SecureRandomFix} before producing bytes.
 */
public class SecureRandomCompat extends SecureRandom {
    @Override
    public synchronized void nextBytes(byte[] bytes) {
        // Being synchronized, the fix and the byte generation run together for each call on this
        // instance.
        SecureRandomFix.a();
        super.nextBytes(bytes);
    }
}
