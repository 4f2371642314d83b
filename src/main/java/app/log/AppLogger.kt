/*
 * Logs through Timber, either untagged or with a fixed tag. Logger sets its tag on Timber before
 * each call, because Timber applies a tag only to the next log call. The five factory functions
 * all build a new, uncached Logger. The names in each group are synonyms: d/debug, i/info/log and
 * error.
 */
package app.log

import timber.log.Timber

/**
 * The app's log facade over Timber. Callers log untagged (d/i/info/log/error/logError) or through a
 * tagged [Logger] (tag/forTag/withTag/getLogger/logger); Java callers pass a format and its arguments.
 */
object AppLogger {

    class Logger(private val tag: String) {
        fun d(message: String) = Timber.tag(tag).d(message)
        fun debug(message: String) = Timber.tag(tag).d(message)
        fun i(message: String) = Timber.tag(tag).i(message)
        fun info(message: String) = Timber.tag(tag).i(message)
        fun log(message: String) = Timber.tag(tag).i(message)
        fun error(tr: Throwable) = Timber.tag(tag).e(tr)
        fun error(message: String) = Timber.tag(tag).e(message)
    }

    @JvmStatic
    fun tag(tag: String) = Logger(tag)

    @JvmStatic
    fun forTag(tag: String) = Logger(tag)

    @JvmStatic
    fun withTag(tag: String) = Logger(tag)

    @JvmStatic
    fun getLogger(tag: String) = Logger(tag)

    @JvmStatic
    fun logger(tag: String) = Logger(tag)

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun i(message: String) = Timber.i(message)

    /**
     * With arguments, Timber formats the message as a format string. Without arguments, the
     * message is logged as it is.
     */
    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.i(message, *args)

    /**
     * Unlike logError, this logs only a message, with no throwable.
     */
    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun logError(tr: Throwable) = Timber.e(tr)
}
