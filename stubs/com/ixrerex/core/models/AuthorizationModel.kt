// Stand-in for the ixrerex SDK's authorization model: the session's AES key that encrypts images kept on the device.
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.model.StaticModel
import java.io.Serializable
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@PersistWith("AuthorizationModel")
data class AuthorizationModel(val sessionKey: SessionKey = SessionKey.generate()) : StaticModel {

    /** AES key and IV of one session; each call gives a fresh cipher. */
    class SessionKey(private val key: ByteArray, private val iv: ByteArray) : Serializable {
        val encryptCipher: Cipher get() = cipher(Cipher.ENCRYPT_MODE)
        val decryptCipher: Cipher get() = cipher(Cipher.DECRYPT_MODE)

        private fun cipher(mode: Int): Cipher =
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }

        companion object {
            @JvmStatic
            fun generate(): SessionKey {
                val random = SecureRandom()
                return SessionKey(ByteArray(32).also(random::nextBytes), ByteArray(16).also(random::nextBytes))
            }
        }
    }
}
