/*
 * Returns the receiver, or the given fallback when the receiver is null.
 */
package com.velbeno.gifshow.music.util

fun <T> T?.nullOr(`else`: T?) = this ?: `else`
