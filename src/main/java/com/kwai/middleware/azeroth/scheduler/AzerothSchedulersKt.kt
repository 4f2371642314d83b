/*
 * Extension helpers that subscribe upstream on the computation scheduler or the shared net pool
 * and deliver results on the Android main thread; JvmName fixes the class name Java callers see.
 */
@file:JvmName("AzerothSchedulersKt")

package com.kwai.middleware.azeroth.scheduler

import io.reactivex.Observable

fun <T> Observable<T>.applyAzerothComputeSchedulers(): Observable<T> =
    this.subscribeOn(AzerothSchedulers.computation())
        .observeOn(AzerothSchedulers.mainThread())


fun <T> Observable<T>.applyAzerothNetworkSchedulers(): Observable<T> =
    this.subscribeOn(AzerothSchedulers.net())
        .observeOn(AzerothSchedulers.mainThread())
