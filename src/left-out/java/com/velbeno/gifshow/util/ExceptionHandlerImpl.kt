/*
 * Implements ExceptionHandlerInterface without doing anything: each of the four handle methods
 * returns false without using its arguments, and resetLoginState does nothing.
 */
package com.velbeno.gifshow.util

import android.content.Context
import android.view.View
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.log.utils.ExceptionHandlerInterface

class ExceptionHandlerImpl : ExceptionHandlerInterface {
    override fun handleException(
        context: Context,
        e: Throwable?,
        l: ExceptionHandlerInterface.ErrorMessageInterceptor?,
    ): Boolean {
        return false
    }

    override fun handleCaughtException(e: Throwable, l: ClientEvent.ExceptionEvent?): Boolean {
        return false
    }

    override fun handleUserNotLoginFirstTimeAlert(e: Throwable?, view: View?): Boolean {
        return false
    }

    override fun handlePendingActivityException(c: Context, e: Throwable?): Boolean {
        return false
    }

    /**
     * This expression body returns Unit, so it behaves the same as an empty block.
     */
    override fun resetLoginState() =
        Unit
}
