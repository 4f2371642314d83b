/*
 * Encrypts log data with AES, using a key and initialization vector that are each read once,
 * lazily, from the security module, with built-in fallbacks if that read fails.
 */
package com.velbeno.gifshow.log

import android.os.Build

import com.kuaishou.android.security.KSecurity
import com.velbeno.bugly.Bugly
import com.velbeno.gifshow.log.utils.ExceptionHandler
import com.velbeno.gifshow.util.CPU
import com.velbeno.utility.DigestUtils

import common.utility.app.context.AppContextHolder

object LogEncryptor {
    const val AES_KEY_INDEX = 30
    const val AES_IV_INDEX = 31
    const val DEFAULT_INIT_VECTOR = "W3HaJGyGrfOVRb42"

    /**
     * Computed on first encryption and cached, so a fallback key chosen then stays in use for the
     * rest of the process.
     */
    private val key: ByteArray by lazy {
        loadEncryptKey().toByteArray(Charsets.UTF_8)
    }

    private val iv: String by lazy {
        loadInitVector()
    }

    val initVector: String
        get() = iv

    fun loadEncryptKey(): String {
        return try {
            // checkNotNull turns a null value into an exception, so a null result also takes the
            // fallback path.
            checkNotNull(KSecurity.getSecurityValue(AES_KEY_INDEX))
        } catch (e: Exception) {
            ExceptionHandler.handleCaughtException(e)
            Bugly.postCatchedException(e)
            // Fall back to a device-derived key when the security module yields nothing.
            CPU.getMagic(AppContextHolder.get().appContext, Build.VERSION.SDK_INT)
        }
    }

    fun loadInitVector(): String {
        return try {
            checkNotNull(KSecurity.getSecurityValue(AES_IV_INDEX))
        } catch (e: Exception) {
            ExceptionHandler.handleCaughtException(e)
            Bugly.postCatchedException(e)
            DEFAULT_INIT_VECTOR
        }
    }

    fun aesEncrypt(data: ByteArray): ByteArray {
        return DigestUtils.aesEncrypt(data, key, iv)
    }
}
