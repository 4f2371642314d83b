package com.kwai.middleware.skywalker.ext

import io.reactivex.disposables.Disposable

/**
 * Marks a subscription that lives as long as the process: nothing keeps or disposes it.
 */
@Suppress("unused")
fun Disposable?.neverDispose() {
}

/** A missing answer counts as false. */
fun Boolean?.nullAsFalse(): Boolean = this ?: false
