/*
 * Logs any throwable it receives through YodaLogUtil.e, as an RxJava error consumer.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer

internal object OfflinePackageSelfCheckErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        YodaLogUtil.e(e)
    }
}
