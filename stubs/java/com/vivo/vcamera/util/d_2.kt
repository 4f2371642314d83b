// Stand-in for the vendor camera SDK's settable future (com.vivo.vcamera.util, short name d_2):
// a future completed once by a(value), read with get(timeout).
package com.vivo.vcamera.util

import com.google.common.util.concurrent.AbstractFuture

class d_2<T> : AbstractFuture<T>() {
    /** Completes the future; later calls are ignored. */
    fun a(value: T?): Boolean = set(value)
}
