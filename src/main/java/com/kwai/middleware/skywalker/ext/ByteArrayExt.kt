package com.kwai.middleware.skywalker.ext

/**
 * Two lowercase hex digits per byte, e.g. the bytes 0x0f 0xa0 give "0fa0" (the digest form
 * StringExt's toMD5/toSHA1 return).
 */
fun ByteArray.toHex(): String {
    val sb = StringBuilder(size * 2)
    for (b in this) {
        sb.append(String.format("%02x", b.toInt() and 0xff))
    }
    return sb.toString()
}
