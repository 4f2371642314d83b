/*
 * Subscribes a possibly null Observable and prints any error's stack trace; a null receiver
 * returns null.
 */
@file:JvmName("RxExtKt")

package com.velbeno.gifshow.util.rx

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

fun <T> Observable<T>?.subscribeSafely(consumer: Consumer<T>): Disposable? {
    return this?.subscribe(consumer, Consumer<Throwable> { it.printStackTrace() })
}
