// Stand-in for the ixrerex SDK's file helpers: files are written and read through the session key's cipher.
package com.ixrerex.commons.utils

import com.ixrerex.core.models.AuthorizationModel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream

object FileUtil {
    /** Writes the remaining bytes of [buffer] to [file], encrypted. */
    @JvmStatic
    fun saveToFile(buffer: ByteBuffer, file: File, sessionKey: AuthorizationModel.SessionKey) {
        val bytes = ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
        CipherOutputStream(FileOutputStream(file), sessionKey.encryptCipher).use { it.write(bytes) }
    }

    /** The decrypted content of the file at [path]. */
    @JvmStatic
    fun readFile(path: String?, sessionKey: AuthorizationModel.SessionKey): ByteArray =
        CipherInputStream(FileInputStream(requireNotNull(path) { "No file" }), sessionKey.decryptCipher).use { it.readBytes() }
}
