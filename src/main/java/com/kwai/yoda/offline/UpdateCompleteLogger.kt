/*
 * Action that writes one fixed info log line each time it runs.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Action

object UpdateCompleteLogger : Action {

    override fun run() {
        YodaLogUtil.i("Send all offline package complete.")
    }
}
