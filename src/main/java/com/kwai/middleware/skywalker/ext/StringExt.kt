/*
 * Converts empty strings to null and produces UTF-8 MD5 and SHA-1 digests in hex, returning an
 * empty string if hashing throws.
 */
package com.kwai.middleware.skywalker.ext

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Only null or zero length gives null. Whitespace-only strings come back unchanged.
 */
fun String?.nullIfEmpty(): String? {
    return if (this == null || isEmpty()) {
        null
    } else {
        this
    }
}

fun String.toMD5(): String {
    return try {
        MessageDigest.getInstance("MD5").run {
            update(toByteArray(Charset.forName("UTF-8")))
            digest()
        }.toHex()
    } catch (e: Exception) {
        ""
    }
}

/**
 * SHA1摘要
 */
fun String.toSHA1(): String {
    return try {
        MessageDigest.getInstance("SHA1").run {
            update(toByteArray(Charset.forName("UTF-8")))
            digest()
        }.toHex()
    } catch (e: Exception) {
        ""
    }
}
