package app.apm.util

/**
 * Reports this throwable through ExceptionReporter, kept for the next call when the reporter is not
 * ready yet.
 */
fun Throwable.report() {
    ExceptionReporter.reportOrCache(this)
}
