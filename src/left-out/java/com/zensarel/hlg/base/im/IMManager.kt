/*
 * Initialises a messaging client and forwards session calls to it. init fills the builder from
 * x.a() with channel, server environment, tag, log and cache directories and a device-name
 * supplier, then passes the built value and the context to z.e().a. It also registers a
 * process-wide observer that passes false to z.e().a when the app stops and true when it starts.
 * login, logout and loadConversations forward to the same z.e() object, and the per-conversation
 * results of loadConversations are discarded.
 */
package com.zensarel.hlg.base.im

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.AppEnvironment
import com.kwai.chat.sdk.utils.Supplier
import com.kwai.imsdk.KwaiConversation
import com.kwai.middleware.azeroth.utils.SystemUtils
import im.d0
import im.f0
import im.s_2
import im.x
import im.z
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

object IMManager {

    fun init(context: Application) {
        val imageDir = File("/mnt/sdcard/hlg").absolutePath

        // Log output goes under the external cache dir when one exists, otherwise the internal
        // cache dir, with "/logger/im" appended to either.
        val extraLogDir = (context.externalCacheDir ?: context.cacheDir).absolutePath + "/logger/im"
        // Null when external storage is unavailable, which selects the fixed fallback path below.
        val cacheDir = context.externalCacheDir?.absolutePath

        val builder = x.a()
        builder.a(0, 1, 2, 3, 4, 5, 6, 12)
        builder.a(AppEnvironment.AppRuntimeConfig.readChannel(context))
        builder.b("hlg")
        builder.d(extraLogDir)
        // Falls back to a fixed path when no external cache dir is available
        builder.c(
            cacheDir ?: (imageDir + File.separator + "kwaiimsdk" + "/img")
        )
        builder.b(AppEnvironment.AppRuntimeConfig.getServerEnv())
        builder.a(0)
        builder.a(DeviceNameSupplier(context))
        z.e().a(context, builder.a())
        // ProcessLifecycleOwner reports ON_START and ON_STOP for the app as a whole, not per
        // activity, and delivers ON_STOP with a short delay after the last activity stops.
        val owner = ProcessLifecycleOwner.get()
        owner.lifecycle
            .addObserver(AppLifecycleObserver())
    }

    fun logout() {
        // The call runs on the IO dispatcher in GlobalScope, so logout returns at once and the
        // work is not cancelled with any screen.
        GlobalScope.launch(Dispatchers.IO) {
            z.e().c()
        }
    }

    /**
     * The device name is read on every get() call, not once at construction.
     */
    class DeviceNameSupplier(private val context: Application) :
        Supplier<String> {
        override fun get(): String {
            return SystemUtils.getDeviceName(context)
        }
    }

    class AppLifecycleObserver : LifecycleObserver {
        /**
         * ProcessLifecycleOwner only emits ON_STOP after ON_START, so the false and true calls
         * alternate.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private fun onBackground() {
            Timber.tag("IMManager").d("app onBackground")
            z.e().a(false)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private fun onForeground() {
            Timber.tag("IMManager").d("app onForeground")
            z.e().a(true)
        }
    }

    /**
     * Both callbacks are empty, so failures passed here are dropped without logging.
     */
    class IgnoreResultListener : s_2 {
        override fun onError(code: Int, errMsg: String) {

        }

        override fun onSuccess() {

        }
    }

    fun login(
        userId: String,
        token: String,
        sid: String,
        security: String,
        onKwaiConnectListener: f0
    ) {
        // Only the user id is logged; token, sid and security are not.
        Timber.tag("IMManager").d("IM login...userId:$userId")
        z.e()
            .a(userId, token, sid, security, onKwaiConnectListener)
    }


    fun loadConversations() {
        z.e().a(
            0,
            ConversationLoadCallback()
        )
    }

    private class ConversationLoadCallback :
        d0<List<KwaiConversation>>() {

        override fun a(result: List<KwaiConversation>?) {
            // A null result does nothing, and each conversation triggers its own call with a fresh
            // ignoring listener.
            result?.forEach {
                z.e()
                    .a(it, true, IgnoreResultListener())
            }
        }

        /**
         * Load errors are dropped without logging.
         */
        override fun onError(code: Int, errMsg: String) {
        }

    }
}
